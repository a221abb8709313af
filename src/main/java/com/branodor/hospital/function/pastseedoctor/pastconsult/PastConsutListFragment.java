/*
 * Hosts the consultation-history tab. It reads the WaitDetailsNetResult that newInstance packed
 * into its arguments, asks PastConsultPresenter to load consults for that patient's ID card, and
 * shows the results in PastConsutListUiView. The same load runs once when the view is created and
 * again on every pull-to-refresh. showConsultList hands the rows straight to the UI view. One
 * ChatBroadcastReceiver is registered for three chat actions in onCreate and unregistered by
 * action name in onDestroy.
 */
package com.branodor.hospital.function.pastseedoctor.pastconsult;

import android.os.Bundle;

import com.branodor.hospital.base.base.fragment.BaseFragment;
import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.messaging.BroadcastManager;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.common.receiver.ChatBroadcastReceiver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class PastConsutListFragment extends BaseFragment implements ChatBroadcastReceiver.ActionListener,PastConsultView{
    private PastConsutListUiView uiView;
    /**
     * Created together with the fragment and returned through getPresenters, so createPresenters
     * and createViewLifecycle work with this same instance.
     */
    private PastConsultPresenter presenter = new PastConsultPresenter();
    private WaitDetailsNetResult waitDetails;

    @Override
    protected Presenter[] createPresenters() {
        return getPresenters();
    }

    @Override
    public ViewLifecycle getViewLifecycle() {
        return getListUiView();
    }

    /**
     * Stores the wait details under the "wait_detail" key. createViewLifecycle reads that same key
     * back, so the two strings must match.
     */
    public static PastConsutListFragment newInstance(WaitDetailsNetResult action_data){
        Bundle bundle = new Bundle();
        PastConsutListFragment fragment = new PastConsutListFragment();
        bundle.putSerializable("wait_detail",action_data);
        fragment.setArguments(bundle);
        return fragment;
    }

    public PastConsutListUiView getListUiView() {
        return uiView;
    }
    protected PastConsultPresenter[] getPresenters() {
        return new PastConsultPresenter[]{presenter};
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册医生接收待接诊的通知
        ChatBroadcastReceiver chatBroadcastReceiver = new ChatBroadcastReceiver();
        // All three actions go to one receiver instance. onDestroy removes them using the same
        // three action strings.
        BroadcastManager.getInstance(getActivity()).registerReceiver("com.branodor.imagechat.tzzx",chatBroadcastReceiver);
        BroadcastManager.getInstance(getActivity()).registerReceiver("com.branodor.imagechat.bqzl",chatBroadcastReceiver);
        BroadcastManager.getInstance(getActivity()).registerReceiver("com.branodor.imagechat.hzbz",chatBroadcastReceiver);
        chatBroadcastReceiver.setListener(this);
    }

    @Override
    protected ViewLifecycle createViewLifecycle() {
        uiView = new PastConsutListUiView(getContext());
        // When no wait details were passed, no load is started, either here or on refresh.
        waitDetails = (WaitDetailsNetResult) getArguments().getSerializable("wait_detail");
        if(waitDetails!= null){
            // The first load starts before the view is returned. uiView is already assigned above,
            // so showConsultList has a target whenever the reply arrives.
            presenter.loadPastConsults(waitDetails.getData().getIdCard());
        }
        // A pull-to-refresh repeats the same load. The UI view's setData calls finishRefresh once
        // the rows arrive.
        uiView.setOnRefreshListener(new PastConsutListUiView.OnRefreshListener() {
            @Override
            public void onRefresh5(SmartRefreshLayout refreshLayout) {
                if(waitDetails!= null){
                    presenter.loadPastConsults(waitDetails.getData().getIdCard());
                }
            }
        });
        return uiView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void showConsultList(List<UserChatInfoModel> userChatInfoModels) {
        // Receives both the converted rows on success and the empty list on failure.
        uiView.setData(userChatInfoModels);
    }

    @Override
    public void onNoticeReceived() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastManager.getInstance(getActivity()).unregisterReceivers("com.branodor.imagechat.tzzx");
        BroadcastManager.getInstance(getActivity()).unregisterReceivers("com.branodor.imagechat.bqzl");
        BroadcastManager.getInstance(getActivity()).unregisterReceivers("com.branodor.imagechat.hzbz");
    }
}
