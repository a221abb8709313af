/*
 * Renders the template-type list for the template-main screen. onCreateView looks up the recycler
 * and installs a delegate that binds each DataBean row and opens the matching template list on
 * tap. setData feeds the body's data list into that recycler. The icon choice by template type and
 * the count label both live in the delegate.
 */
package com.branodor.hospital.function.templatemanager.templatemain;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.AllTemplatNumberResponseBody;
import com.branodor.hospital.function.templatemanager.templatelist.TemplateListActivity;
import com.medrd.ehospital.zs2y.doctor.R;

public class TemplateMainUiView extends BaseUiView {
    private MRecycleView recyclerView;
    public TemplateMainUiView(Context context) {
        super(context);
    }

    public TemplateMainUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateMainUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public int getLayoutRes() {
        return R.layout.templatemain_activity_layout;
    }

    public void setData(AllTemplatNumberResponseBody data){
        // Requires onCreateView to have run, since recyclerView is only assigned there.
        recyclerView.setData(data.getData());
    }
    @Override
    public void onCreateView() {
        recyclerView = (MRecycleView)findViewById(R.id.main_template_recycler);
        recyclerView.setDelegate(new RecycleDelegate<AllTemplatNumberResponseBody.DataBean>() {
            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder helper, AllTemplatNumberResponseBody.DataBean item) {
                bindItem(adapter,helper,item);
            }

            @Override
            public View emptyView() {
                // The delegate supplies no empty view for an empty list.
                return null;
            }

            @Override
            public int getLayout() {
                return R.layout.item_template_main_list;
            }

            @Override
            public void onItemClick(AllTemplatNumberResponseBody.DataBean item, int position) {
                openTemplateList(item,position);
            }

            // These hold only the views of the most recently bound row, because each bindItem call
            // overwrites them.
            ImageView icon;
            TextView type;
            TextView number;
            public void bindItem(BaseAdapter adapter, BaseViewHolder holder,AllTemplatNumberResponseBody.DataBean item){
                icon = (ImageView) holder.getView(R.id.template_icon);
                type = (TextView)holder.getView(R.id.template_type);
                number = (TextView)holder.getView(R.id.template_number);
                // The constant-first equals keeps a null type safe. MEDICAL, RECIPE and EXAM each
                // get their own icon, and any other value, including null, falls back to the
                // test-template icon.
                if("MEDICAL".equals(item.getTemplateType())){
                    icon.setBackground(getResources().getDrawable(R.drawable.icon_case_template));
                }else if("RECIPE".equals(item.getTemplateType())){
                    icon.setBackground(getResources().getDrawable(R.drawable.icon_recipe_remplate));
                }else if("EXAM".equals(item.getTemplateType())){
                    icon.setBackground(getResources().getDrawable(R.drawable.icon_exam_template));
                }else{
                    icon.setBackground(getResources().getDrawable(R.drawable.icon_test_template));
                }
                type.setText(item.returnTemplateName());
                // The count follows a fixed prefix, so for example templateNum 12 is shown as
                // "模板：12".
                number.setText("模板："+item.getTemplateNum());
            }
            public void openTemplateList(AllTemplatNumberResponseBody.DataBean item,int position){
                // The tapped item is handed to TemplateListActivity as its extra, and the list
                // position plays no part.
                TemplateListActivity.toThisActivity(getActivity(),TemplateListActivity.class, item);
            }
        });
    }
}
