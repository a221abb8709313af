/*
 * Searchable list of check items for the add-item screen. It renders each item's name and spec in
 * a row, turns off load-more, and reports taps and submitted queries to the single
 * ItemSelectListener set by the host screen.
 */
package com.branodor.hospital.function.writechecklist.addchecklist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.function.writerx.model.CheckItem;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.netease.nim.uikit.R;

/**
 * 检验检查搜索项目的ui
 */

public class AddChecklistUiView extends SearchRecycleView<CheckItem>{
    private TextView nameText;
    private TextView specText;
    private ItemSelectListener listener;

    public AddChecklistUiView setListener(ItemSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public AddChecklistUiView(Context context) {
        super(context);
    }

    public AddChecklistUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddChecklistUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean enableLoadMore() {
        return false;
    }

    @Override
    public void bindItem(BaseViewHolder h, CheckItem item) {
        // The name id comes from the imported library R class and the spec id from the app's R
        // class, so both ids must exist in the item layout.
        nameText=h.getView(R.id.name);
         specText=h.getView(com.medrd.ehospital.zs2y.doctor.R.id.spec);
         nameText.setText(item.name);
         specText.setText(item.spec);
    }
    /**
     * With no listener set, a tap is ignored.
     */
    @Override
    public void onItemClick(CheckItem item) {
        if(listener != null){
            listener.onItemSelected(item);
        }
    }

    /**
     * The base search handling runs first, then the listener receives the submitted text.
     */
    @Override
    public void onQuery(String name) {
        super.onQuery(name);
        if(listener != null){
            listener.onQuerySubmit(name);
        }
    }

    @Override
    public int getItemlayout() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.add_checklist_item_layout;
    }

    @Override
    public View getHeaderView() {
        return null;
    }
    /**
     * Implemented by the host screen. onItemSelected receives the tapped item, and onQuerySubmit
     * receives the submitted query.
     */
    public interface ItemSelectListener{
        void onItemSelected(CheckItem i);
        void onQuerySubmit(String name);
    }
}
