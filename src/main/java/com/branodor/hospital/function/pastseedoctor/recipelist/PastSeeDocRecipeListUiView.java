/*
 * Shows a patient's prescription list and opens the detail screen for a tapped row. onCreateView
 * finds the recycler and installs a delegate that fills each row with the name, recipe number,
 * prescribing doctor and department, and billing time, and hides the type label. setData gives the
 * response's data list to the recycler. It uses recyclerView, which only onCreateView assigns, so
 * onCreateView must run first. A row click passes that row's bean to
 * PastSeeDocRecipeDetailActivity, which reads its recipe number to load the detail.
 */
package com.branodor.hospital.function.pastseedoctor.recipelist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.PastSeeDocRecipeListBody;
import com.branodor.hospital.function.pastseedoctor.recipedetail.PastSeeDocRecipeDetailActivity;
import com.medrd.ehospital.zs2y.doctor.R;

public class PastSeeDocRecipeListUiView extends BaseUiView {
    private MRecycleView recyclerView;
    public PastSeeDocRecipeListUiView(Context context) {
        super(context);
    }

    public PastSeeDocRecipeListUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PastSeeDocRecipeListUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(PastSeeDocRecipeListBody recipeListBean) {
        // The response's data list goes straight to the recycler, and nothing here filters or
        // copies it.
        recyclerView.setData(recipeListBean.getData());
    }

    @Override
    public void onCreateView() {
        recyclerView = (MRecycleView) findViewById(R.id.past_see_doc_recipe_recycler);
        recyclerView.setDelegate(new RecycleDelegate<PastSeeDocRecipeListBody.DataBean>() {
            // These hold the views of whichever row was bound last and are reassigned in every
            // convertRecipe call.
            private TextView nameView;
            private TextView checkNoView;
            private TextView doctorView;
            private TextView dateView;
            private TextView typeView;

            @Override
            public int getLayout() {
                return R.layout.item_past_see_doc_recipe_list;
            }

            @Override
            public View emptyView() {
                // This screen supplies no empty placeholder, unlike the detail screen.
                return null;
            }

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder helper, PastSeeDocRecipeListBody.DataBean recipeListBean) {
                convertRecipe(adapter, helper, recipeListBean);
            }

            @Override
            public void onItemClick(PastSeeDocRecipeListBody.DataBean recipeListBean, int position) {
                onRecipeClick(recipeListBean, position);
            }

            public void convertRecipe(BaseAdapter adapter, BaseViewHolder helper, PastSeeDocRecipeListBody.DataBean recipeListBean) {
                nameView = (TextView) helper.getView(R.id.write_recipe_patient_name);
                checkNoView = (TextView) helper.getView(R.id.write_recipe_checkno);
                doctorView = (TextView) helper.getView(R.id.write_recipe_doctor_name);
                dateView = (TextView) helper.getView(R.id.write_recipe_date);
                typeView = (TextView) helper.getView(R.id.recipe_type);

                nameView.setText(recipeListBean.getName());
                checkNoView.setText("处方单号:" + recipeListBean.getRecipeNo());
                // TextUtils.isEmpty treats null and "" alike. For example, doctor "D" with
                // department "X" gives "开具医生:D(X)", and with no department just "开具医生:D".
                String dept = TextUtils.isEmpty(recipeListBean.getSeeDept()) ? "" : "(" + recipeListBean.getSeeDept() + ")";
                doctorView.setText("开具医生:" + recipeListBean.getSeeDoctor() + dept);
                dateView.setText(recipeListBean.getBillingTime());
                // The shared row layout has a type label that this list always hides.
                typeView.setVisibility(View.GONE);
            }
            public void onRecipeClick(PastSeeDocRecipeListBody.DataBean recipeListBean, int position) {
                // The row's own bean becomes the detail screen's action data, and its onInit casts
                // it back to PastSeeDocRecipeListBody.DataBean.
                PastSeeDocRecipeDetailActivity.toThisActivity(getActivity(), PastSeeDocRecipeDetailActivity.class, recipeListBean);
            }

        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.pastseedocrecipelist_activity_layout;
    }
}
