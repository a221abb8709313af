/*
 * Builds the message list screen from fragment_notice_message_layout: a SmartRefreshLayout around
 * an MRecycleView of item_notice_message rows. Refresh gestures, load-more gestures and row taps
 * are forwarded to listeners that the fragment sets. setMessages replaces the rows with the list
 * it is given. Each row shows title, content and time, and the unread dot is visible only for
 * status "0".
 */
package com.branodor.hospital.function.home.noticemessagelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.refresh.RefreshStateListener;
import com.chad.library.adapter.base.BaseViewHolder;
import com.medrd.ehospital.zs2y.doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Message list with pull-to-refresh and load-more; an unread row shows its dot. Paging lives in
 * the fragment.
 */
public class NoticeMessageUiView extends BaseUiView {

    private SmartRefreshLayout refreshLayout;
    /**
     * Set in onCreateView; setMessages and refreshRows use it directly, so call them only after
     * the view is created.
     */
    private MRecycleView<MyMessageModel> recyclerView;
    /**
     * Both listeners may be null, and events that arrive before they are set are dropped.
     */
    private RefreshStateListener refreshListener;
    private OnMessageClickListener messageClickListener;

    /**
     * The three constructors only pass through to BaseUiView; the fragment uses the context-only
     * one.
     */
    public NoticeMessageUiView(Context context) {
        super(context);
    }

    public NoticeMessageUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoticeMessageUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMessages(List<MyMessageModel> list) {
        // Calls the layout's c() and b() before setting the new rows, and skips them while the
        // layout has not been found yet.
        if (refreshLayout != null) {
            refreshLayout.c();
            refreshLayout.b();
        }
        // A null list is passed on as is; the presenter sends null for an empty first page.
        recyclerView.setData(list);
    }

    public void refreshRows() {
        // Redraws the existing rows in place after a row's status changes, without new data.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreateView() {
        refreshLayout = findViewById(R.id.notice_message_refresh);
        recyclerView = findViewById(R.id.notice_message_recycler);

        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Same routing as the consult lists: pull goes to onFooterStateChanged (page 1), load-more
        // to onHeaderStateChanged (next page).
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (refreshListener != null) {
                    refreshListener.onFooterStateChanged(refreshLayout);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (refreshListener != null) {
                    refreshListener.onHeaderStateChanged(refreshLayout);
                }
            }
        });
        // The delegate binds each MyMessageModel to a row and turns a row tap into onMessageClick
        // with the tapped item.
        recyclerView.setDelegate(new RecycleDelegate<MyMessageModel>() {
            @Override
            public int getLayout() {
                return R.layout.item_notice_message;
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, MyMessageModel item) {
                TextView title = holder.getView(R.id.notice_message_title);
                TextView content = holder.getView(R.id.notice_message_content);
                TextView time = holder.getView(R.id.notice_message_time);
                View unread = holder.getView(R.id.notice_message_unread);
                title.setText(item.title);
                content.setText(item.content);
                time.setText(item.crtTime);
                // Any status other than exactly "0", including null, hides the dot.
                unread.setVisibility("0".equals(item.status) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemClick(MyMessageModel item, int index) {
                if (messageClickListener != null) {
                    messageClickListener.onMessageClick(item);
                }
            }

            @Override
            public View emptyView() {
                return null;
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_notice_message_layout;
    }

    public void setOnRefreshListener(RefreshStateListener listener) {
        refreshListener = listener;
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        messageClickListener = listener;
    }

    public interface OnMessageClickListener {
        void onMessageClick(MyMessageModel message);
    }
}
