/*
 * Tracks page-by-page loading for a list screen and drives the adapter's load-more footer. Callers
 * ask nextPage for the page to request. They then report results through onLoaded, which appends
 * the items, advances pageIndex and records whether the page was full, or through onLoadEnd when
 * nothing more came back. reset returns every counter and the item list to the first-page state.
 */
package com.branodor.hospital.common.manager;

import com.branodor.hospital.base.base.other.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagingHelper<T>
{
    private BaseAdapter adapter;

    public PagingHelper(BaseAdapter adapter)
    {
        this.adapter = adapter;
    }

    private boolean refreshing = false;
    private boolean resetAfterLoad = false;

    public int getPageSize()
    {
        return pageSize;
    }

    /**
     * Only advances after a successful load; before that, or after onLoadEnd, it returns the
     * current index unchanged.
     */
    public int nextPage()
    {
        if (loaded)
        {
            pageIndex++;
        }
        return pageIndex;
    }

    /**
     * A page counts as full only when it held exactly pageSize items, for example 10 of 10; a
     * shorter page means there is no more data.
     */
    public boolean hasFullPage()
    {
        return lastPageSize == pageSize;
    }

    public void reset()
    {
        resetAfterLoad = false;
        loaded = false;
        refreshing = false;
        pageIndex = 1;
        pageSize = 10;
        lastPageSize = 10;

        totalCount = 0;
        totalPages = 0;

        items.clear();
    }

    /**
     * pageIndex here is the page just loaded and is stored plus one. For example, onLoaded(1, 25,
     * 3, ten items) sets pageIndex to 2, sees a full page and calls loadMoreComplete, while five
     * items would call loadMoreEnd instead.
     */
    public void onLoaded(int pageIndex, int totalCount, int totalPages, List<T> items)
    {
        lastPageSize = items.size();

        loaded = true;

        this.pageIndex = pageIndex + 1;
        this.totalCount = totalCount;
        this.totalPages = totalPages;

        this.items.addAll(items);


        if (adapter != null)
        {
            // This branch runs only when the page passed in was 0; it then turns load-more on or
            // off depending on whether that page was full.
            if (this.pageIndex == 1)
            {
                if (! hasFullPage())
                {
                    adapter.setEnableLoadMore(false);
                }
                else
                {
                    adapter.setEnableLoadMore(true);
                }
            }
            else
            {

                if (hasFullPage())
                {
                    adapter.loadMoreComplete();
                }
                else
                {
                    adapter.loadMoreEnd();
                }
            }
        }


        if (resetAfterLoad)
        {
            reset();
        }
    }




    public void onLoadEnd()
    {
        loaded = false;
        if (adapter != null)
        {
                adapter.loadMoreEnd();
        }
        if (resetAfterLoad)
        {
            reset();
        }
    }


    /**
     * 总页数
     */
    private int totalPages;
    /**
     * 总数量
     */
    private int totalCount;
    /**
     * 当前页
     */
    private int pageIndex = 1;
    /**
     * 页条数
     */
    private int pageSize = 10;
    /**
     * 已加载
     */
    private boolean loaded = false;

    /**
     * 最后一页加载条数
     */
    private int lastPageSize = 10;



    private List<T> items = new ArrayList<>();

    public List<T> getItems()
    {
        return items;
    }
}
