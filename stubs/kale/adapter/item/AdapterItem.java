// Stand-in for kale CommonAdapter item.AdapterItem: builds and fills one page (or row) view.
package kale.adapter.item;

import android.view.View;

public interface AdapterItem<T> {
    int getLayoutResId();

    void bindViews(View root);

    void setViews();

    void handleData(T t, int position);
}
