/*
 * Renders each recipe row of the list and wires its action buttons according to the row's numeric
 * status code. Row actions call back into the hosting WriteRecipeListActivity. Submit and sign go
 * to the WriteRecipePresenter at presenter index 1, and abolish goes to the RecipeListPresenter at
 * index 0. Row clicks and reopening start other activities with a WaitDetailsNetResult that
 * carries the row's recipe. The shared waitDetail, set through
 * WriteRecipeListUiView.setWaitDetail, serves as the base for those details unless it holds no
 * data.
 */
package com.branodor.hospital.function.writerecipe.recipelist;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.e;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.CfListModelNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.writerecipe.resetCF.RestartCfActivity;
import com.branodor.hospital.function.writerecipe.writerecipe.WriteRecipeActivity;
import com.branodor.hospital.function.writerecipe.writerecipe.WriteRecipePresenter;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class WriteRecipeSearchView extends SearchRecycleView<CfListModelNetResult.DataBean> {

    /**
     * These view fields are rebound on every convert call, so they refer to the most recently
     * bound row. The click handlers use the bean captured for their own row instead.
     */
    private LinearLayout leftLayout;
    private LinearLayout contentLayout;
    private TextView nameView;
    private TextView nameTypeView;
    private TextView recipeNoView;
    private TextView dateView;
    private TextView checkTypeView;
    private View lineView;
    private RTextView button1;
    private RTextView button2;
    private RTextView button3;
    private LinearLayout buttonLayout;
    private TextView doctorNameView;
    /**
     * Supplied by WriteRecipeListUiView.setWaitDetail. The abolish confirmation fills it from a
     * row when it is still null.
     */
    private WaitDetailsNetResult waitDetail;

    public WriteRecipeSearchView(Context context) {
        super(context);
    }

    public WriteRecipeSearchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WriteRecipeSearchView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * The activity replaces this hint through setHint in setupSearch and in the refresh handler.
     */
    @Override
    public String getHint() {
        return "患者姓名/编号";
    }

    public void setWaitDetail(WaitDetailsNetResult detailDataBean) {
        waitDetail = detailDataBean;
    }

    @Override
    public void convert(BaseViewHolder holder, CfListModelNetResult.DataBean bean) {
        leftLayout = (LinearLayout) holder.getView(R.id.checkl_left);
        contentLayout = (LinearLayout) holder.getView(R.id.content_lin);
        nameView = (TextView) holder.getView(com.netease.nim.uikit.R.id.name);
        nameTypeView = (TextView) holder.getView(R.id.name_type);
        recipeNoView = (TextView) holder.getView(R.id.checkno);
        dateView = (TextView) holder.getView(R.id.date);
        checkTypeView = (TextView) holder.getView(R.id.check_type);
        lineView = holder.getView(com.netease.nim.uikit.R.id.line);
        button1 = (RTextView) holder.getView(R.id.button_1);
        button2 = (RTextView) holder.getView(R.id.button_2);
        button3 = (RTextView) holder.getView(R.id.button_3);
        buttonLayout = (LinearLayout) holder.getView(R.id.button_lin);
        doctorNameView = (TextView) holder.getView(R.id.doctor_name);

        nameView.setText(bean.getPatiName());
        dateView.setText(bean.getRecipeDate());
        nameTypeView.setText("处方");
        checkTypeView.setText(bean.getStatusName());
        // Rows with no recipe id show only the doctor name and hide the recipe number. Otherwise a
        // non-empty department is appended, so department X gives "(X)".
        if (TextUtils.isEmpty(bean.getRecipeId())) {
            doctorNameView.setText("开具医生:" + bean.getDoctorName());
            recipeNoView.setVisibility(View.GONE);
        } else {
            String str = "";
            if (!TextUtils.isEmpty(bean.getDeptName())) {
                str = "(" + bean.getDeptName() + ")";
            }
            doctorNameView.setText("开具医生:" + bean.getDoctorName() + str);
            recipeNoView.setVisibility(View.VISIBLE);
            recipeNoView.setText("处方单号:" + bean.getRecipeId());
        }

        //处方状态，0 未提交，1 未签章，2 未审方，3 未缴费，4 未发药，5 已发药，6 审方不通过，7 已作废
        if (Integer.valueOf(bean.getStatusCode()).intValue() == 4) {
            // Every branch parses the status code again with Integer.valueOf, so a code that is
            // not a decimal integer throws here. Status 4 hides the divider and the whole button
            // row.
            checkTypeView.setTextColor(Color.BLACK);
            lineView.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        } else if (Integer.valueOf(bean.getStatusCode()).intValue() == 0) {
            // Status 0 shows button1 for submit and button3 for the confirm dialog set below;
            // button2 stays hidden.
            checkTypeView.setTextColor(Color.RED);
            lineView.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.VISIBLE);
            button1.setText("提交");
            button2.setText("编辑");
            button3.setText("删除");
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WriteRecipeListActivity activity = (WriteRecipeListActivity) getActivity();
                    // Index 1 of getPresenters is the WriteRecipePresenter.
                    WriteRecipePresenter recipePresenter = (WriteRecipePresenter) activity.getPresenters()[1];
                    // As in the other row actions, the recipe is attached to the shared detail, or
                    // to one built from this row when the shared one has no data.
                    WaitDetailsNetResult detail = waitDetail.getData() == null ? new WaitDetailsNetResult(bean) : waitDetail;
                    detail.setCFdataBean(bean);
                    if (activity != null && recipePresenter != null) {
                        recipePresenter.loadRecipeForCommit(bean.getRegiNumber(),bean.getRecipeId(), bean.getRecipeRedisKey(), detail);
                    }
                }
            });
        } else if (Integer.valueOf(bean.getStatusCode()).intValue() == 1) {
            // Status 1 keeps button3 visible and shows the sign button only when the logged-in
            // username equals the row's doctor number.
            checkTypeView.setTextColor(Color.BLACK);
            lineView.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            button1.setVisibility(View.GONE);
            button3.setVisibility(View.VISIBLE);
            if (AppLoginTable.getFromDb().username.equals(bean.getDoctorNo())) {
                button2.setVisibility(View.VISIBLE);
            } else {
                button2.setVisibility(View.GONE);
            }
            button2.setText("签章");
            button3.setText("删除");
            button2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WriteRecipeListActivity activity = (WriteRecipeListActivity) getActivity();
                    WriteRecipePresenter recipePresenter = (WriteRecipePresenter) activity.getPresenters()[1];
                    // Signing needs only the recipe id; the two flags are passed as fixed values.
                    recipePresenter.signRecipe(bean.getRecipeId(), false, true);
                }
            });
        } else if (Integer.valueOf(bean.getStatusCode()).intValue() == 2) {
            // Status 2 shows only button3, labelled for abolishing, and the dialog set below does
            // the work.
            checkTypeView.setTextColor(Color.BLACK);
            buttonLayout.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.VISIBLE);
            button3.setText("作废");
        } else if (Integer.valueOf(bean.getStatusCode()).intValue() == 3) {
            // Statuses 3 and 5, like status 4, hide the divider and the button row.
            checkTypeView.setTextColor(Color.BLACK);
            lineView.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        } else if (Integer.valueOf(bean.getStatusCode()).intValue() == 5) {
            checkTypeView.setTextColor(Color.BLACK);
            lineView.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
        } else if (Integer.valueOf(bean.getStatusCode()).intValue() == 6) {
            // Status 6 shows only button1, which reopens the recipe through RestartCfActivity.
            checkTypeView.setTextColor(Color.BLACK);
            lineView.setVisibility(View.VISIBLE);
            buttonLayout.setVisibility(View.VISIBLE);
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
            button1.setText("作废重开");
            button1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    WaitDetailsNetResult detail = waitDetail.getData() == null ? new WaitDetailsNetResult(bean) : waitDetail;
                    detail.setCFdataBean(bean);
                    // Reopening requires the stored preference recipe_status to equal "1". Any
                    // other value instead passes the no-permission message to e.a.
                    PreferenceHelper preferences = PreferenceHelper.getInstance("PREFERENCE_HYKD");
                    String recipe_status = preferences.getString("recipe_status");
                    if ("1".equals(recipe_status)) {
                        RestartCfActivity.toThisActivity(getActivity(), RestartCfActivity.class, detail);
                    } else {
                        e.a("您没有开方权限，请联系医务科！");
                    }
                }
            });
        } else if (Integer.valueOf(bean.getStatusCode()).intValue() == 7) {
            // Status 7 hides the divider, the button row and each button. Codes that match no
            // branch keep whatever visibility the reused row view last had.
            checkTypeView.setTextColor(Color.BLACK);
            lineView.setVisibility(View.GONE);
            buttonLayout.setVisibility(View.GONE);
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.GONE);
            button3.setVisibility(View.GONE);
        }
        // This listener is set on every row after the status branches, so button3 always acts on
        // this row's bean, even where the button is hidden.
        button3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new MessageTipDialog(getActivity()).setTitle("温馨提示").setContent("您确定要作废该单？").setListener(new MessageTipDialog.ConfirmListener() {
                    @Override
                    public void onOk() {
                        // Fills the shared waitDetail from this row when none has been set. The
                        // abolish call itself uses only the bean's redis key, recipe id and
                        // registration number.
                        if (waitDetail == null) {
                            waitDetail = new WaitDetailsNetResult(bean);
                        }
                        WriteRecipeListActivity activity = (WriteRecipeListActivity) getActivity();
                        // Casts getPresenter() to a BaseListPresenter array and takes index 0,
                        // which matches the order that getPresenters returns.
                        RecipeListPresenter listPresenter = (RecipeListPresenter) ((BaseListPresenter[]) activity.getPresenter())[0];
                        listPresenter.abolishRecipe(bean.getRecipeRedisKey(), bean.getRecipeId(), bean.getRegiNumber());
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
        });
    }


    @Override
    public void onItemClick(CfListModelNetResult.DataBean dataBean, int i) {
        // As in the reopen action, a shared detail without data gives way to one built from the
        // clicked recipe.
        WaitDetailsNetResult detail = waitDetail.getData() == null ? new WaitDetailsNetResult(dataBean) : waitDetail;
        detail.setCFdataBean(dataBean);
        // The detail carries this row's recipe, unlike the create button in WriteRecipeListUiView,
        // which clears it.
        WriteRecipeActivity.toThisActivity(getActivity(), WriteRecipeActivity.class, detail);
    }

    @Override
    public int getItemlayout() {
        return R.layout.check_mainlist_item_layout;
    }

    @Override
    public View getEmptyView() {
        return null;
    }
}
