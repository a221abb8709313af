/*
 * Backs the navigation ViewPager with a list of PageData, using each page's viewType as its item
 * type. createItem builds one PageHolder per type. On the first handleData with non-null items,
 * the holder creates a list adapter for that type and wires clicks, the empty view and the refresh
 * and load-more listeners. Listeners come from pageConfigs, keyed by the number given to the
 * setters, which must equal the page's viewType. Later handleData calls only swap the data.
 * setCallback and the listener setters must run before a page first receives items, because the
 * adapter and its listeners are attached only then.
 */
package com.branodor.hospital.widget.navigationrecycle;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branodor.hospital.base.widget.recycleview.MEmptyView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kale.adapter.CommonPagerAdapter;
import kale.adapter.item.AdapterItem;

public class NavigationRecyclePagerAdapter<T> extends CommonPagerAdapter<PageData<T>> {

    /**
     * Entries are only ever added, in creation order. getAdapter searches them in that order.
     */
    private List<PageHolder> pageHolders = new ArrayList<>();
    /**
     * The key is the "position" argument of the setters. bindLoadListeners compares it with a
     * page's viewType.
     */
    private HashMap<Integer, PageConfig> pageConfigs = new HashMap<>();
    private AdapterCallback callback;
    /**
     * Shared by all pages. It holds the layout of the page that was bound or given items last.
     */
    private SmartRefreshLayout refreshLayout;


    /**
     * position always equals the map key, and it is handed back to both listeners as their int
     * argument.
     */
    public class PageConfig {
        public int position;
        public OnLoadMoreListener loadMoreListener;
        public PageRefreshListener refreshListener;
    }

    public NavigationRecyclePagerAdapter(List<PageData<T>> mDatas) {
        super(mDatas);
    }

    /**
     * Creates or reuses the config for this key. Whether a listener gets attached is decided when
     * the page's adapter is first created. After that, the attached callbacks read the config's
     * current listener each time they fire.
     */
    public NavigationRecyclePagerAdapter setLoadMoreListener(OnLoadMoreListener loadMoreListener, int position) {
        PageConfig pageConfig;
        if (pageConfigs.containsKey(position)) {
            pageConfig = pageConfigs.get(position);
        } else {
            pageConfig = new PageConfig();
            this.pageConfigs.put(position, pageConfig);
        }
        pageConfig.loadMoreListener = loadMoreListener;
        pageConfig.position = position;
        return this;
    }

    public NavigationRecyclePagerAdapter setRefreshListener(PageRefreshListener refreshListener, int position) {
        PageConfig pageConfig;
        if (pageConfigs.containsKey(position)) {
            pageConfig = pageConfigs.get(position);
        } else {
            pageConfig = new PageConfig();
            this.pageConfigs.put(position, pageConfig);
        }
        pageConfig.refreshListener = refreshListener;
        pageConfig.position = position;
        return this;
    }

    public NavigationRecyclePagerAdapter setCallback(AdapterCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public AdapterItem createItem(Object type) {
        // type is the viewType from getItemType, so the holder's "position" holds a page type, not
        // a pager index.
        PageHolder pageHolder = new PageHolder((int) type);
        pageHolders.add(pageHolder);
        return pageHolder;
    }

    @Override
    public Object getItemType(PageData<T> tPageData) {
        return tPageData.viewType;
    }

    public class PageHolder<T> implements AdapterItem<PageData<T>> {

        private RecyclerView recyclerView;
        private SmartRefreshLayout pageRefreshLayout;
        /**
         * At most one adapter per viewType. A second handleData for the same type reuses the
         * stored adapter.
         */
        private HashMap<Integer, NavigationRecycleAdapter> adapters = new HashMap<>();
        int position;

        public PageHolder(int position) {
            this.position = position;
        }

        public HashMap<Integer, NavigationRecycleAdapter> getAdapters() {
            return adapters;
        }

        @Override
        public int getLayoutResId() {
            return R.layout.main_pager_item;
        }

        @Override
        public void bindViews(View itemView) {
            recyclerView = itemView.findViewById(R.id.recycleview);
            // Writes the outer field and keeps this page's own layout for bindLoadListeners.
            refreshLayout = itemView.findViewById(R.id.refresh_layout);
            // Adds the pull-to-refresh header to this page's layout.
            pageRefreshLayout = refreshLayout;
            refreshLayout.setRefreshHeader(new ClassicsHeader(recyclerView.getContext()));
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        }

        @Override
        public void setViews() {

        }

        @Override
        public void handleData(final PageData<T> pageData, int position) {
            // If items are null, neither branch runs. A page whose items are null gets no adapter
            // until non-null items arrive.
            if (adapters.containsKey(pageData.viewType)) {
                if (pageData.items != null) {
                    adapters.get(pageData.viewType).setNewData(pageData.items);
                }
            } else {
                if (pageData.items != null) {
                    NavigationRecycleAdapter<T> navigationRecycleAdapter = new NavigationRecycleAdapter<>(
                            callback.getItemLayout(), pageData.items);
                    navigationRecycleAdapter.setCallback(callback);
                    navigationRecycleAdapter.bindToRecyclerView(recyclerView);
                    // Other pages' bindViews may have overwritten the shared field. Restoring it
                    // ensures bindLoadListeners attaches the refresh listener to this page's
                    // layout.
                    refreshLayout = pageRefreshLayout;
                    bindLoadListeners(pageData.viewType,recyclerView,navigationRecycleAdapter);
                    View emptyView = callback.getEmptyView();
                    if (emptyView != null) {
                        navigationRecycleAdapter.setEmptyView(emptyView);
                    } else {
                        // Used only when the callback supplies no empty view.
                        navigationRecycleAdapter.setEmptyView(new MEmptyView(recyclerView.getContext()));
                    }
                    recyclerView.setAdapter(navigationRecycleAdapter);
                    // Stored so later data only replaces rows, and so getAdapter can find this
                    // adapter by type.
                    adapters.put(pageData.viewType, navigationRecycleAdapter);
                    navigationRecycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (callback != null) {
                                // Looks the item up in the adapter's current list.
                                T item = (T) adapter.getData().get(position);
                                callback.onItemClick(item, position);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Does nothing if no config exists for this type. It reads the shared refreshLayout, so the
     * caller must first point that field at the page's own layout.
     */
    private void bindLoadListeners(final int type, final RecyclerView recyclerView,
                                   final NavigationRecycleAdapter navigationRecycleAdapter) {
        if (pageConfigs.size() > 0) {
            if (pageConfigs.containsKey(type)) {
                PageConfig config = pageConfigs.get(type);
                final int position = config.position;

                if (navigationRecycleAdapter != null) {
                    if (config.refreshListener != null) {
                        // When the page uses the layout's pull-to-refresh, the adapter's own
                        // up-fetch is turned off.
                        navigationRecycleAdapter.setUpFetchEnable(false);
                        // Copied to a final local so the callback keeps this page's layout even
                        // after the shared field is reassigned.
                        final SmartRefreshLayout pageLayout = refreshLayout;
                        pageLayout.setOnRefreshListener(new OnRefreshListener() {

                            @Override
                            public void onRefresh(RefreshLayout refreshLayout) {
                                // The listener receives the layout that fired and the config key.
                                // For example, a page of type 2 reports 2.
                                config.refreshListener.onRefresh(pageLayout, position);
                            }
                        });
                    }
                    if (config.loadMoreListener != null) {
                        // Load-more is enabled only when a listener is configured. The host ends
                        // each round through loadMoreComplete or loadMoreEnd on the view.
                        navigationRecycleAdapter.setEnableLoadMore(true);
                        navigationRecycleAdapter.setOnLoadMoreListener(
                                new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                config.loadMoreListener.onLoadMore(position);
                            }
                        }, recyclerView);
                    }
                }
            }
        }
    }

    /**
     * Returns the adapter of the first holder, in creation order, that has one for this type.
     * Returns null if no page of that type has received items yet.
     */
    public NavigationRecycleAdapter getAdapter(int type) {
        for (int i=0;i<pageHolders.size();i++){
            PageHolder holder = pageHolders.get(i);
            if (holder != null) {
                NavigationRecycleAdapter recycleAdapter = (NavigationRecycleAdapter) holder.getAdapters().get(type);
                if (recycleAdapter != null) {
                    return  recycleAdapter;
                }
            }
        }
        return null;
    }

}
