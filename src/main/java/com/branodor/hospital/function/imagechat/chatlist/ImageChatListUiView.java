/*
 * Hosts a two-tab NavigationRecycleView inside image_chat_root: tab 0 holds waiting and ongoing
 * consultations, tab 1 finished ones. onCreateView builds that view and installs
 * ImageChatItemRender for the rows, plus a separate pull-to-refresh listener for each tab.
 * setInitData fills both tabs and enables load-more for a tab only when its first page was full.
 * The setRecycler methods append a page and complete or end load-more, while the refresh methods
 * replace a tab and stop its spinner. User actions leave through ImageChatListListener.
 */
package com.branodor.hospital.function.imagechat.chatlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.branodor.hospital.base.data.UserChatInfoModel;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.widget.NavigationTitleView;
import com.branodor.hospital.widget.navigationrecycle.NavigationRecycleView;
import com.branodor.hospital.widget.navigationrecycle.OnLoadMoreListener;
import com.branodor.hospital.widget.navigationrecycle.PageData;
import com.branodor.hospital.widget.navigationrecycle.PageRefreshListener;
import com.medrd.ehospital.zs2y.doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class ImageChatListUiView extends BaseUiView {

    private NavigationRecycleView<UserChatInfoModel> recycleView;
    private SmartRefreshLayout waitRefresh;
    private SmartRefreshLayout doneRefresh;
    private LinearLayout rootLayout;
    /**
     * This may be null; every callback checks it before forwarding.
     */
    private ImageChatListListener listener;

    public ImageChatListUiView(Context context) {
        super(context);
    }

    public ImageChatListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageChatListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null or empty page ends load-more for tab 0, so no further requests are made. Ten items,
     * for example, append and re-arm load-more, while zero items end it.
     */
    public void setRecyclerWaitData(ArrayList<UserChatInfoModel> mList) {
        if (mList != null && mList.size() > 0) {
            recycleView.addPageData(mList, 0);
            recycleView.loadMoreComplete(0);
        } else {
            recycleView.loadMoreEnd(0);
        }
    }

    /**
     * mList is null after a failed load. waitRefresh stays null until the first pull on tab 0,
     * which is why it is checked.
     */
    public void setWaitDataRefresh(ArrayList<UserChatInfoModel> mList) {
        recycleView.setPageData(mList, 0);
        if (waitRefresh != null) {
            waitRefresh.finishRefresh();
        }
    }

    public void setRecyclerDoneData(ArrayList<UserChatInfoModel> mList) {
        if (mList != null && mList.size() > 0) {
            recycleView.addPageData(mList, 1);
            recycleView.loadMoreComplete(1);
        } else {
            recycleView.loadMoreEnd(1);
        }
    }


    public void setReceiveDataRefresh(ArrayList<UserChatInfoModel> mList) {
        recycleView.setPageData(mList, 1);
        if (doneRefresh != null) {
            doneRefresh.finishRefresh();
        }
    }

    @Override
    public void onCreateView() {
        rootLayout = findViewById(R.id.image_chat_root);
        // The recycle view is built in code and only added to rootLayout once all its setup is
        // done.
        recycleView = new NavigationRecycleView<>(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        recycleView.setLayoutParams(layoutParams);
        ArrayList<NavigationTitleView.NavigationItem> titles = new ArrayList<>();
        NavigationTitleView.NavigationItem item1 = new NavigationTitleView.NavigationItem("咨询列表");
        NavigationTitleView.NavigationItem item2 = new NavigationTitleView.NavigationItem("咨询历史");
        item1.enabled = true;
        titles.add(item1);
        titles.add(item2);
        recycleView.setTitles(titles);

        // The renderer's context is set before it becomes the callback, because binding rows and
        // creating the empty view use it.
        ImageChatItemRender itemRender = new ImageChatItemRender();
        itemRender.setContext(getContext());
        recycleView.setCallback(itemRender);
        itemRender.setListener(new ImageChatItemRender.ConsultClickListener() {
            @Override
            public void onConsultClick(UserChatInfoModel model) {
                if (listener != null) {
                    listener.onConsultStart(model);
                }
            }
        });

        // There is one listener per tab, so each remembers its own SmartRefreshLayout for the
        // matching refresh method to finish. The tab index passes through unchanged, and the
        // activity maps it to a presenter code.
        recycleView.setRefreshListener(new PageRefreshListener() {
            @Override
            public void onRefresh(SmartRefreshLayout refreshLayout, int tab) {
                waitRefresh = refreshLayout;
                if (listener != null) {
                    listener.onTabRefreshed(tab);
                }
            }
        }, 0);

        recycleView.setRefreshListener(new PageRefreshListener() {
            @Override
            public void onRefresh(SmartRefreshLayout refreshLayout, int tab) {
                doneRefresh = refreshLayout;
                if (listener != null) {
                    listener.onTabRefreshed(tab);
                }
            }
        }, 1);


        rootLayout.addView(recycleView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.imagechatlist_activity_layout;
    }

    /**
     * Both lists must be non-null, since their sizes are read. The presenter always passes its own
     * list fields here.
     */
    public void setInitData(ArrayList<UserChatInfoModel> mList1, ArrayList<UserChatInfoModel> mList2) {
        ArrayList<PageData<UserChatInfoModel>> pageDatas = new ArrayList<>();
        PageData<UserChatInfoModel> page1 = new PageData<>();
        page1.viewType = 0;
        page1.items = mList1;
        pageDatas.add(page1);
        PageData<UserChatInfoModel> page2 = new PageData<>();
        page2.viewType = 1;
        page2.items = mList2;
        pageDatas.add(page2);
        // Load more is only enabled when the first page was full
        if (mList1.size() >= 10) {
            recycleView.setLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(int tab) {
                    if (listener != null) {
                        listener.onTabSelected(tab);
                    }
                }
            }, 0);
        }
        if (mList2.size() >= 10) {
            recycleView.setLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(int tab) {
                    if (listener != null) {
                        listener.onTabSelected(tab);
                    }
                }
            }, 1);
        }
        recycleView.setInitData(pageDatas);

    }

    public ImageChatListUiView setListener(ImageChatListListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ImageChatListListener {
        void onTabSelected(int tab);

        void onConsultStart(UserChatInfoModel model);

        void onTabRefreshed(int tab);
    }
}
