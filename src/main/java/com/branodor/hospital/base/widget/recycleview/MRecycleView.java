/*
 * Vertical RecyclerView that builds its own MAdapter from a RecycleDelegate and offers list
 * operations that forward to that adapter. setDelegate creates the adapter once over dataList. It
 * wires load-more, up-fetch, the empty view and item clicks from whatever was set beforehand, so
 * setEmptyViewEnabled and the listeners must come first. Until a delegate is set the adapter is
 * null, and every data method does nothing.
 */
package com.branodor.hospital.base.widget.recycleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MRecycleView<T> extends RecyclerView {

    private RecycleDelegate delegate;

    private MAdapter<T> adapter;

    /**
     * The list handed to the adapter when it is created, so it starts out as the adapter's data.
     */
    private List<T> dataList = new ArrayList<>();

    private boolean emptyViewEnabled = true;

    private LoadMoreListener loadMoreListener;

    private UpFetchListener upFetchListener;

    public MRecycleView(Context context) {
        super(context);
        initLayoutManager();
    }

    public MRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutManager();
    }

    public MRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayoutManager();
    }

    public MRecycleView setEmptyViewEnabled(boolean emptyViewEnabled) {
        this.emptyViewEnabled = emptyViewEnabled;
        return this;
    }

    /**
     * Before the adapter exists the listener is only stored, and setDelegate wires it later; after
     * that it is wired at once. A null listener leaves any earlier wiring in place.
     */
    public MRecycleView setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
        if (adapter != null) {
            if (listener != null) {
                adapter.setEnableLoadMore(true);
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        listener.onLoadMore();
                    }
                }, this);
            }
        }
        return this;
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public MAdapter<T> getAdapter() {
        return adapter;
    }

    /**
     * Only the first call with a non-null delegate builds the adapter. Later calls keep that first
     * delegate's layout, converter, empty view and click handler, and only set the adapter again.
     * A null delegate is stored but changes nothing.
     */
    public MRecycleView setDelegate(RecycleDelegate delegate) {
        this.delegate = delegate;
        if (this.delegate != null) {
            if (adapter == null) {
                adapter = new MAdapter<>(this.delegate.getLayout(), dataList);

                //设置可加载更多
                if (loadMoreListener != null) {
                    adapter.setEnableLoadMore(true);
                    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            loadMoreListener.onLoadMore();
                        }
                    }, this);
                }

                //向上拉加载
                if (upFetchListener != null) {
                    adapter.setUpFetchEnable(true);
                    adapter.setUpFetchListener(new BaseQuickAdapter.UpFetchListener() {
                        @Override
                        public void onUpFetch() {
                            upFetchListener.onUpFetch();
                        }
                    });
                }

                adapter.setConverter(delegate);
                adapter.bindToRecyclerView(this);

                //start空态下的内容显示逻辑
                if (emptyViewEnabled) {
                    View emptyView = this.delegate.emptyView();
                    if (emptyView != null) {
                        adapter.setEmptyView(emptyView);
                    }
                    else {
                        MEmptyView defaultEmpty = new MEmptyView(getContext());
                        adapter.setEmptyView(defaultEmpty);
                    }
                }
                //end空态下的内容显示逻辑

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item is read from the adapter's current data at the clicked position, so
                    // it matches the row even after replaceData or remove calls.
                    delegate.onItemClick(MRecycleView.this.adapter.getData().get(position), position);
                    }
                });
            }
            // Runs for every non-null delegate, also when the adapter was already built.
            setAdapter(adapter);
        }
        return this;
    }

    public MRecycleView setItemCallback(AdapterItemCallback<T> callback) {
        return setDelegate(callback);
    }

    public MRecycleView setAdapterCallback(AdapterItemCallback<T> callback) {
        return setDelegate(callback);
    }

    public MRecycleView setOnLoadMoreListener(LoadMoreListener listener) {
        return setLoadMoreListener(listener);
    }

    private void initLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    public void setData(List<T> list) {
        if (adapter != null) {
            // A null list clears the rows; any non-null list, even an empty one, replaces the
            // data.
            if (list != null && list.size() >= 0) {
                adapter.replaceData(list);
            } else {
                clearData();
            }
        }
    }

    public void addItem(T item) {
        if (adapter != null) {
            adapter.addData(item);
        }
    }

    public void addData(T item) {
        addItem(item);
    }

    /**
     * Redraws the rows from the current data.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void removeItem(int index) {
        if (adapter != null) {
            adapter.remove(index);
        }
    }

    public void setItem(T item, int index) {
        if (adapter != null) {
            adapter.setData(index, item);
        }
    }

    public void clearData() {
        if (adapter != null) {
            // Clears the adapter's own list in place and then redraws all rows.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

}
