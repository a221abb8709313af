// Stand-in for SmartRefreshLayout 1.1.0 SmartRefreshLayout: a frame around one content view; a pull down at the
// content's top refreshes, a pull up at its bottom loads more. Obfuscated names: a(..) = set listener/header/footer,
// b() = finishRefresh, c() = finishLoadMore, b(boolean) = setEnableLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.b;
import com.scwang.smartrefresh.layout.b.d;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private View headerView;
    private View footerView;
    private d refreshListener;
    private b loadMoreListener;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean refreshing;
    private boolean loading;
    private float downX;
    private float downY;
    private final int touchSlop;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** A header or footer declared as a child in the layout file is used as such. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                setRefreshHeader((RefreshHeader) child);
            } else if (child instanceof RefreshFooter) {
                setRefreshFooter((RefreshFooter) child);
            }
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        headerView = swap(headerView, header.getView(), Gravity.TOP);
        return this;
    }

    public SmartRefreshLayout a(RefreshHeader header) {
        return setRefreshHeader(header);
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        footerView = swap(footerView, footer.getView(), Gravity.BOTTOM);
        return this;
    }

    public SmartRefreshLayout a(RefreshFooter footer) {
        return setRefreshFooter(footer);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        return a((d) listener);
    }

    public SmartRefreshLayout a(d listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns load-more on unless b(boolean) chose otherwise. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        return a((b) listener);
    }

    public SmartRefreshLayout a(b listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    /** setEnableLoadMore */
    public SmartRefreshLayout b(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        return b();
    }

    /** finishRefresh */
    public SmartRefreshLayout b() {
        // The header is hidden at once, where the library's finishRefresh slides it closed with an
        // animation.
        refreshing = false;
        show(headerView, false);
        return this;
    }

    /** finishLoadMore */
    public SmartRefreshLayout c() {
        // The footer likewise vanishes at once instead of animating closed.
        loading = false;
        show(footerView, false);
        return this;
    }

    /** Shows the header and calls the refresh listener, as a pull down does. */
    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        // The header appears and the listener runs at once, where the library first animates the
        // header open.
        refreshing = true;
        if (headerView == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        show(headerView, true);
        if (refreshListener != null) {
            refreshListener.a_(this);
        }
        return true;
    }

    /** Shows the footer and calls the load-more listener, as a pull up does. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading) {
            return false;
        }
        loading = true;
        if (footerView == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
        show(footerView, true);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                View content = content();
                if (dy > 0 && (content == null || !content.canScrollVertically(-1))) {
                    return true;
                }
                if (dy < 0 && enableLoadMore && (content == null || !content.canScrollVertically(1))) {
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Unlike the library, nothing follows the finger: header, footer and content stay still
        // during a drag, and a refresh or load-more starts only when the finger lifts.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop) {
                autoRefresh();
            } else if (dy < -touchSlop) {
                autoLoadMore();
            }
        }
        return true;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    private View swap(View old, View view, int gravity) {
        if (old != null) {
            removeView(old);
        }
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        view.setVisibility(gravity == Gravity.TOP ? (refreshing ? VISIBLE : GONE) : (loading ? VISIBLE : GONE));
        return view;
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
