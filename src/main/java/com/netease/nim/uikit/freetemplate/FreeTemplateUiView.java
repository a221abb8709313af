/*
 * Shows the free templates in a pull-to-refresh list and turns taps, pulls and load-more gestures
 * into calls on one listener. onCreateView finds the refresh layout and the recycler, sets up the
 * header and footer, and binds each template's content through a delegate. setFreeTemplateList
 * receives each page and either replaces the shown items or appends to them. Gestures do nothing
 * until the listener is set.
 */
package com.netease.nim.uikit.freetemplate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.netease.nim.uikit.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class FreeTemplateUiView extends BaseUiView {
    private MRecycleView mRecycler;

    private SmartRefreshLayout mRefreshLayout;


    /**
     * Receives every gesture. Each forwarding site checks it for null, so gestures made before
     * setOnItemClickListener are dropped.
     */
    private OnItemClickListener mListener;

    /**
     * Set after the divider is first added, so later list updates do not add it again.
     */
    private boolean mDividerAdded;

    public FreeTemplateUiView(Context context) {
        super(context);
    }

    public FreeTemplateUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeTemplateUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {

        // Both lookups need onCreateView to run before setFreeTemplateList, which uses mRecycler
        // without a null check.
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.free_template_refresh_layout);
        mRecycler = (MRecycleView) findViewById(R.id.free_template_recycler);

        mRefreshLayout.setRefreshHeader(new BezierRadarHeader(getActivity())
                .b(getActivity().getResources().getColor(R.color.app_white))
                .a(getActivity().getResources().getColor(R.color.colorAccent))
                .b(true));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        mRecycler.setDelegate(new RecycleDelegate<FreeTemplateResponse.DataBean.ListBean>() {
            private TextView mContent;

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, FreeTemplateResponse.DataBean.ListBean listBean) {
                // The text view is looked up on every bind, so this field only holds the view of
                // the row bound last.
                mContent = holder.getView(R.id.free_template_content);

                mContent.setText(listBean.getContent());
            }

            @Override
            public void onItemClick(FreeTemplateResponse.DataBean.ListBean listBean, int i) {
                if (mListener != null) {
                    mListener.onItemClick(listBean, i);
                }
            }

            @Override
            public int getLayout() {
                return R.layout.item_free_template_view;
            }

            @Override
            public View emptyView() {
                return null;
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mListener != null) {
                    mListener.onRefresh(refreshLayout);
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mListener != null) {
                    mListener.onLoadMore(refreshLayout);
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.freetemplate_activity_layout;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mListener = onItemClickListener;
    }

    public void setFreeTemplateList(List<FreeTemplateResponse.DataBean.ListBean> freeTemplateList, boolean append) {
        if (mRefreshLayout != null) {
            // Runs on every update, including the empty list passed for a failed page. It is
            // skipped only when onCreateView has not set the layout.
            mRefreshLayout.c();
            mRefreshLayout.b();
        }
        if (append) {
            // Puts the shown items in front of the new page inside the given list, so this call
            // changes that list. For example, 10 shown items and a page of 10 become 20, with the
            // old items first. An empty list with append set leaves the 10 as they are.
            freeTemplateList.addAll(0, mRecycler.getDataList());
        }
        // The merged list replaces the recycler's data, so a refresh with append false drops every
        // earlier page.
        mRecycler.setData(freeTemplateList);
        if (!mDividerAdded) {
            mDividerAdded = true;
            mRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .a(getResources().getColor(R.color.app_grayline))
                    .a(20, 20)
                    .b());
        }
    }

    /**
     * Implemented by the activity, which keeps the page counter that these callbacks move.
     */
    public interface OnItemClickListener {
        void onItemClick(FreeTemplateResponse.DataBean.ListBean listBean, int i);

        void onRefresh(RefreshLayout refreshLayout);

        void onLoadMore(RefreshLayout refreshLayout);
    }
}
