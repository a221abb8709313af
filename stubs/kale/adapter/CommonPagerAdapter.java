// Stand-in for kale CommonAdapter CommonPagerAdapter: a PagerAdapter whose pages are AdapterItems made per item
// type; views of destroyed pages are kept per type and reused, and every page is rebound on notifyDataSetChanged.
package kale.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kale.adapter.item.AdapterItem;

public abstract class CommonPagerAdapter<T> extends PagerAdapter {

    private List<T> mDataList;
    private final Map<View, AdapterItem> items = new IdentityHashMap<>();
    private final Map<View, Object> types = new IdentityHashMap<>();
    private final Map<Object, LinkedList<View>> cache = new HashMap<>();

    public CommonPagerAdapter(List<T> data) {
        mDataList = data == null ? new ArrayList<T>() : data;
    }

    public abstract AdapterItem createItem(Object type);

    public Object getItemType(T t) {
        return -1;
    }

    public void setData(List<T> data) {
        mDataList = data;
    }

    public List<T> getData() {
        return mDataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        T data = mDataList.get(position);
        Object type = getItemType(data);
        LinkedList<View> cached = cache.get(type);
        View view = cached == null ? null : cached.poll();
        if (view == null) {
            AdapterItem item = createItem(type);
            view = LayoutInflater.from(container.getContext()).inflate(item.getLayoutResId(), container, false);
            item.bindViews(view);
            item.setViews();
            items.put(view, item);
            types.put(view, type);
        }
        container.addView(view);
        items.get(view).handleData(data, position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        Object type = types.get(view);
        LinkedList<View> cached = cache.get(type);
        if (cached == null) {
            cached = new LinkedList<>();
            cache.put(type, cached);
        }
        cached.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
