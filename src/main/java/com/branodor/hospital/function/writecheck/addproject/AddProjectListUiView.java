/*
 * Searchable list of check items used by the add-project screen. Each row shows the item name and
 * the department that performs it. Taps are passed up to a listener that the screen sets. There is
 * no header view, and the search box prompts for an item name.
 */
package com.branodor.hospital.function.writecheck.addproject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.common.net.responsedata.JyCheckItemListNetResult;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.netease.nim.uikit.R;

public class AddProjectListUiView extends SearchRecycleView<JyCheckItemListNetResult.DataBean> {
    private TextView nameView;
    private TextView specView;

    public AddProjectListUiView(Context context) {
        super(context);
    }

    public AddProjectListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddProjectListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getHint() {
        return "输入项目名称进行搜索";
    }

    @Override
    public void bindItem(BaseViewHolder helper, JyCheckItemListNetResult.DataBean item) {
        // The name id comes from the uikit library's R class, while the spec id and the row layout
        // come from the app's own R class. Both ids must exist in add_checklist_item_layout.
        nameView = helper.getView(R.id.name);
        specView = helper.getView(com.medrd.ehospital.zs2y.doctor.R.id.spec);
        nameView.setText(item.getItemName());
        specView.setText(item.getImplDeptName());
    }

    @Override
    public void onItemClick(JyCheckItemListNetResult.DataBean item, int position) {
        // Taps made before a listener is set are dropped.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item, position);
        }
    }

    //把事件往上抛
    private ItemClickListener itemClickListener;

    @Override
    public int getItemlayout() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.add_checklist_item_layout;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    public void setOnItemClickListener(ItemClickListener<JyCheckItemListNetResult.DataBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener<T> {
        public void onItemClick(T item, int position);
    }
}
