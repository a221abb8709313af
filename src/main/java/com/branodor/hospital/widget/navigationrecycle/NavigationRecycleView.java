/*
 * Combines a title strip above a ViewPager that shows one list page per PageData. onCreateView
 * creates the pager adapter over the current page list, and setInitData later supplies pages,
 * links page selection to the title strip and tracks the visible page's viewType. Clicking a title
 * scrolls the pager to the same index. setPageData and addPageData change one page's items, tell
 * the pager to refresh and show the new row count in that page's title. Callback and listener
 * setters forward to the pager adapter only when it already exists.
 */
package com.branodor.hospital.widget.navigationrecycle;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.widget.NavigationTitleView;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationRecycleView<T> extends BaseUiView {


    private ViewPager viewPager;
    private NavigationTitleView titleView;
    private NavigationRecyclePagerAdapter pagerAdapter;
    private ArrayList<PageData<T>> pagerData = new ArrayList<>();
    private ArrayList<NavigationTitleView.NavigationItem> titles = new ArrayList<>();
    private OnLoadMoreListener loadMoreListener;
    private PageRefreshListener refreshListener;
    private AdapterCallback callback;
    // -1000 means no page type has been chosen yet
    private int currentShowType = -1000;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public NavigationRecycleView(Context context) {
        super(context);
    }

    public NavigationRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurrentShowType() {
        return currentShowType;
    }

    /**
     * Forwards to the adapter only here, and only if it exists. position is used as the config key
     * and must equal the target page's viewType.
     */
    public NavigationRecycleView setLoadMoreListener(OnLoadMoreListener loadMoreListener,int position) {
        this.loadMoreListener = loadMoreListener;
        if (pagerAdapter != null) {
            pagerAdapter.setLoadMoreListener(loadMoreListener,position);
        }
        return this;
    }

    public NavigationRecycleView setRefreshListener(PageRefreshListener refreshListener,int pageType) {
        this.refreshListener = refreshListener;
        if (pagerAdapter != null) {
            pagerAdapter.setRefreshListener(refreshListener,pageType);
        }
        return this;
    }

    public ArrayList<PageData<T>> getPagerArrayList() {
        return pagerData;
    }

    public NavigationRecycleView setCallback(AdapterCallback callback) {
        this.callback = callback;
        if (pagerAdapter != null) {
            pagerAdapter.setCallback(callback);
        }
        return this;
    }

    public NavigationRecycleView setTitles(ArrayList<NavigationTitleView.NavigationItem> titles) {
        this.titles = titles;
        // The first title starts out selected, to match the pager's first page.
        if (titles.size() > 0) {
            titles.get(0).selected = true;
        }
        // titleView exists only after onCreateView. Before that, titles are stored but not shown
        // and get no click listener.
        if (titleView != null) {
            titleView.setOnItemClickListener(new NavigationTitleView.OnNavigationItemClickListener() {
                @Override
                public void onItemClick(NavigationTitleView.NavigationItem navigationItem, int position) {
                    viewPager.setCurrentItem(position, true);
                }
            });
            titleView.setNavigationData(titles);
        }
        return this;
    }

    /**
     * viewPager and titleView are used without checks, so this must run after onCreateView.
     */
    public void setInitData(ArrayList<PageData<T>> pagerData) {
        this.pagerData = pagerData;
        if (this.pagerData != null) {
            // Only the first call with pages picks the shown type. Later calls keep the current
            // value.
            if (this.pagerData.size() > 0 && currentShowType == -1000) {
                currentShowType = this.pagerData.get(0).viewType;
            }
            if (pagerAdapter == null) {
                pagerAdapter = new NavigationRecyclePagerAdapter(this.pagerData);
            } else {
                pagerAdapter.setData(pagerData);
            }
            pagerAdapter.setCallback(callback);
            // Removes the previous listener so that repeated calls do not stack listeners.
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    titleView.setPosition(position);
                    // Pager index equals list index, so the selected page's viewType is read from
                    // the current list.
                    currentShowType = NavigationRecycleView.this.pagerData.get(position).viewType;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
            pagerAdapter.notifyDataSetChanged();
            // Runs on a later pass of the UI thread and uses the list passed to this call. Only
            // the first page's title gets a count here.
            titleView.post(new Runnable() {
                @Override
                public void run() {
                    if (!pagerData.isEmpty() && pagerData.get(0).items != null) {
                        updateTitleCount(0, pagerData.get(0).items.size());
                    }
                }
            });

        }
    }

    /**
     * position is a list index and must be in range. Null items are ignored.
     */
    public void setPageData(ArrayList<T> items, int position) {
        if (items != null) {
            PageData pageData = pagerData.get(position);
            pageData.items = items;
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            updateTitleCount(position, pageData.items.size());
        }
    }

    public void addPageData(ArrayList<T> items, int position) {
        if (items != null) {
            PageData pageData = pagerData.get(position);
            // Appends to the page's existing list. For example, 10 rows plus 5 new rows shows
            // "(15)" in the title.
            pageData.items.addAll(items);
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            updateTitleCount(position, pageData.items.size());
        }
    }

    public List<T> getData() {
        return pagerAdapter.getData();
    }

    @Override
    public void onCreateView() {
        viewPager = findViewById(R.id.pager);
        titleView = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.navigation);
        pagerAdapter = new NavigationRecyclePagerAdapter(pagerData);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public int getLayoutRes() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.navigation_recycle_layout;
    }

    private void updateTitleCount(int position, int dataSize) {
        // position must be a valid index into the title list. Disabled titles keep their plain
        // text.
        if (titleView != null && titleView.getNavigationModelArrayList().size() > 0) {
            NavigationTitleView.NavigationItem navigationItem =
                    titleView.getNavigationModelArrayList().get(position);
            TextView tv = navigationItem.textView;
            if (navigationItem.enabled) {
                if (tv != null) {
                    // For example, a title "Pending" with 3 rows becomes "Pending(3)".
                    tv.setText(navigationItem.title + "(" + dataSize + ")");
                }
            }
        }
    }

    /**
     * type is a page viewType. Ends the current load-more round for that page, and does nothing if
     * the page has no adapter yet.
     */
    public void loadMoreComplete(int type) {
        if (pagerAdapter != null) {
            NavigationRecycleAdapter adapter = pagerAdapter.getAdapter(type);
            if (adapter != null) {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Tells that page's adapter there is no more data to load. Does nothing if no adapter exists
     * for the type.
     */
    public void loadMoreEnd(int type) {
        if (pagerAdapter != null) {
            NavigationRecycleAdapter adapter = pagerAdapter.getAdapter(type);
            if (adapter != null) {
                adapter.loadMoreEnd();
            }
        }
    }
}
