/*
 * Requests history pages of consultations, ten per page, and keeps the rows loaded so far in
 * chatList. Page 1 replaces the list and later pages are appended. Every success or failure ends
 * in one showList call. On a failure other than 204, the view first gets onLoadFailed and then the
 * unchanged list.
 */
package com.branodor.hospital.function.imagechat.consultdonelist;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.NetRequestFactory;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.responsedata.ImageChatListResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConsultDoneListPresenter extends BaseListPresenter<ConsultDoneListView> {


    /**
     * Rows gathered across pages. After a page-1 success it is the server's own list object, and
     * later pages are added into it.
     */
    List<ImageChatListResult.DataBean.ListBean> chatList = new ArrayList<>();

    public void loadList(boolean load, int page){
        // onListResult may have replaced chatList with whatever the response held, so a null list
        // is replaced with an empty one before the next request.
        if(chatList == null) {
            chatList = new ArrayList<>();
        }
        NetRequestFactory
                .buildRequest("/api/doctorTreatment/consult/historyList")
                .bindActivity(getFragment().getActivity())
                .showLoading(load)
                .resultType(ImageChatListResult.class)
                .params(new ParamsBuilder(){

                    @Override
                    protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams) {
                        params.put("pageSize","10");
                        // Page numbers start at 1 and are sent as strings.
                        params.put("currentPage",page+"");
                    }

                })
                .request(new RequestCallback2(){

                    @Override
                    public void onStart(RequestInfo info) {

                    }

                    @Override
                    public void onSuccess(RequestInfo info, Object data) {
                        onListResult(info,(ImageChatListResult) data);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        if(!"204".equals(code)){
                            com.blankj.utilcode.util.e.a(msg);
                            getView().onLoadFailed();
                            getView().showList(chatList);
                        }else {
                            // A 204 on page 1 passes null instead of the kept list. On a later
                            // page, the rows already loaded are shown again.
                            if(page == 1) {
                                getView().showList(null);
                            }else {
                                getView().showList(chatList);
                            }
                        }
                    }

                    public void onListResult(RequestInfo info,ImageChatListResult listResult){
                        // Example: page 1 returning 10 rows sets chatList to those 10, then page 2
                        // returning 4 makes it 14, and the whole list is shown again.
                        if(page ==1){
                            chatList = listResult.getData().getList();
                        }else {
                            chatList.addAll(listResult.getData().getList());
                        }
                        getView().showList(chatList);
                    }

                });
    }




}
