/*
 * Shows one row per template in a searchable list and opens the detail screen that matches each
 * template's type. bindItemView fills in the name and creation date and wires two buttons. The
 * edit button marks the bean as editable and opens its detail screen. The delete button hands the
 * row to a listener that the owning screen registers. openTemplateDetail uses the same routing
 * with the edit flag cleared. "MEDICAL" templates pass the bean itself; every other type wraps it
 * in an IntentModel.
 */
package com.branodor.hospital.function.templatemanager.templatelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;
import com.branodor.hospital.function.templatemanager.casetemplatedetail.CaseTemplateDetailActivity;
import com.branodor.hospital.function.templatemanager.othertemplatedetail.OtherTemplateDetailActivity;
import com.branodor.hospital.function.templatemanager.recipetemplatedetail.RecipeTemplateDetailActivity;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class TemplatListSearchView extends SearchRecycleView<InsertModelNetResult.DataBean> {

    /**
     * These four view fields are reassigned on every bindItemView call, so they only ever point at
     * the views of the most recently bound row.
     */
    private TextView nameView;
    private TextView dateView;
    private RTextView insertButton;
    private RTextView deleteButton;
    /**
     * Stays null until setOnItemDeleteListener is called, and delete taps do nothing until then.
     */
    private OnItemDeleteListener deleteListener;

    public TemplatListSearchView(Context context) {
        super(context);
    }

    public TemplatListSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplatListSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getHint() {
        return "输入模板名称进行搜索";
    }

    @Override
    public void bindItemView(final BaseViewHolder holder, final InsertModelNetResult.DataBean bean) {
        nameView = holder.getView(R.id.model_item_name);
        dateView = holder.getView(R.id.model_item_date);
        insertButton = holder.getView(R.id.model_teim_insert);
        deleteButton = holder.getView(R.id.model_teim_delete);
        nameView.setText(bean.getTemplateName());
        dateView.setText("创建时间：" + bean.getCreatedDate());
        // The shared row layout's insert button is relabelled so that in this list it acts as an
        // edit button.
        insertButton.setText("编辑");

        insertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set on the list's own bean before it is passed on. It stays true
                // until openTemplateDetail resets it for that bean.
                bean.setEdit(true);
                // Equality is tested on the literal, so a null template type falls through to the
                // last branch.
                if ("MEDICAL".equals(bean.getTemplateType())) {
                    //病历模板
                    CaseTemplateDetailActivity.toThisActivity(getActivity(), CaseTemplateDetailActivity.class, bean);
                } else if ("RECIPE".equals(bean.getTemplateType())) {
                    //处方模板
                    IntentModel model = new IntentModel();
                    model.setBean(bean);
                    RecipeTemplateDetailActivity.toThisActivity(getActivity(), RecipeTemplateDetailActivity.class, model);
                } else {
                    //检验检查
                    IntentModel model = new IntentModel();
                    model.setBean(bean);
                    OtherTemplateDetailActivity.toThisActivity(getActivity(), OtherTemplateDetailActivity.class, model);
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null) {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // reflects rows that moved after earlier removals.
                    deleteListener.onItemDelete(view, bean, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public void openTemplateDetail(InsertModelNetResult.DataBean bean, int position) {
        // Clears the flag so the detail screen gets a non-edit bean, even if an earlier edit tap
        // left it true.
        bean.setEdit(false);
        if ("MEDICAL".equals(bean.getTemplateType())) {
            //病历模板
            CaseTemplateDetailActivity.toThisActivity(getActivity(), CaseTemplateDetailActivity.class, bean);
        } else if ("RECIPE".equals(bean.getTemplateType())) {
            //处方模板
            IntentModel model = new IntentModel();
            model.setBean(bean);
            RecipeTemplateDetailActivity.toThisActivity(getActivity(), RecipeTemplateDetailActivity.class, model);
        } else {
            //检验检查
            IntentModel model = new IntentModel();
            model.setBean(bean);
            OtherTemplateDetailActivity.toThisActivity(getActivity(), OtherTemplateDetailActivity.class, model);
        }
    }

    @Override
    public int getItemlayout() {
        return R.layout.inser_model_listitem_layout;
    }

    @Override
    public View createEmptyView() {
        return null;
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(View view, InsertModelNetResult.DataBean bean, int position);
    }
}
