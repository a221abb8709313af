/*
 * Diagnosis search-and-list view built on SearchRecycleView. It supplies the row layout, the
 * search hint and the row binding, and it ends the selection when a row is tapped. Each row shows
 * only the model's text, and no header is used. Tapping a row posts the whole model through the
 * hosting BaseActivity and finishes that activity.
 */
package com.branodor.hospital.function.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.netease.nim.uikit.R;

/**
 * 输入诊断
 */
public class CommonSelectAndSearchUiView extends SearchRecycleView<CommonSelectAndSearchModel> {

    private TextView nameView;

    public CommonSelectAndSearchUiView(Context context) {
        super(context);
    }


    public CommonSelectAndSearchUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonSelectAndSearchUiView(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getItemlayout() {
        // The layout comes from the app's R, but convert looks up R.id.name from the uikit R, so
        // this layout must contain a TextView with that id.
        return com.medrd.ehospital.zs2y.doctor.R.layout.common_selectandearch_listitem_layout;
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public boolean isHeaderEnabled() {
        return false;
    }

    @Override
    public String getHint() {
        return "诊断名称/诊断简码";
    }

    @Override
    public void convert(BaseViewHolder helper, CommonSelectAndSearchModel item) {
        // nameView is overwritten on every bind, so it only refers to the row bound last.
        nameView = (TextView) helper.getView(R.id.name);
        nameView.setText(item.text);
    }

    @Override
    public void onItemClick(CommonSelectAndSearchModel item, int position) {
        // The host must be a BaseActivity, or the cast throws.
        BaseActivity activity = (BaseActivity) getActivity();
        // The entire model is posted, so receivers get the code, name, type and input code, not
        // just the display text.
        activity.postIntentMessage(item, null);
        activity.finish();
    }

    @Override
    public void onSearch(String text) {
        super.onSearch(text);
    }

    @Override
    public void onClear() {
        super.onClear();
    }
}
