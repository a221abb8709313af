/*
 * Searchable list of exam items. Each row shows the item name and its performing department. Row
 * taps are passed to a single listener set from outside, and no empty view is supplied.
 */
package com.branodor.hospital.function.writetest.addexam;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.common.net.responsedata.JcExamItemListNetResult;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.netease.nim.uikit.R;

public class AddExamListUiView extends SearchRecycleView<JcExamItemListNetResult.DataBean> {

    public AddExamListUiView(Context context) {
        super(context);
    }

    public AddExamListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddExamListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getHint() {
        return "输入项目名称进行搜索";
    }

    private TextView nameView;
    private TextView specView;

    @Override
    public void convert(BaseViewHolder helper, JcExamItemListNetResult.DataBean item) {
        // The two fields are overwritten on every bind and hold only the last bound row's views,
        // so they must not be used outside convert.
        nameView = helper.getView(R.id.name);
        // The name id comes from the uikit R and the spec id from the app R, so the row layout
        // must define both.
        specView = helper.getView(com.medrd.ehospital.zs2y.doctor.R.id.spec);

        nameView.setText(item.getExamItem());
        specView.setText(item.getImplDeptName());
    }

    @Override
    public void onItemClick(JcExamItemListNetResult.DataBean item, int position) {
        // Taps are dropped while no listener is set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item, position);
        }
    }

    @Override
    public int getItemlayout() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.add_checklist_item_layout;
    }

    @Override
    public View getEmptyView() {
        // Returning null supplies no empty-state view to the base list.
        return null;
    }

    private OnItemClickListener<JcExamItemListNetResult.DataBean> itemClickListener;

    public void setOnItemClickListener(OnItemClickListener<JcExamItemListNetResult.DataBean> listener){
        this.itemClickListener = listener;
    }

    /**
     * Generic callback that receives the tapped item and its row position.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }
}
