/*
 * Renders the prescription list on top of SearchRecycleView. onCreateView registers seven filter
 * labels, and convert binds each RecipeMainModel row. An item click opens RecipelDetailsActivity
 * with that model, and each row's bottom text opens a confirmation dialog. Rows are bound through
 * BaseViewHolder, so the view fields here only ever refer to the row bound last.
 */
package com.branodor.hospital.function.me.recipel.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.widget.dialog.MessageTipDialog;
import com.branodor.hospital.function.me.recipel.details.RecipelDetailsActivity;
import com.branodor.hospital.function.me.recipel.main.entity.RecipeMainModel;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;

public class RecipelMainUiView extends SearchRecycleView<RecipeMainModel> {
    /**
     * Overwritten on every convert call, so they point at whichever row was bound most recently.
     */
    private LinearLayout leftLayout, contentLayout;
    private TextView nameText, recipeNoText, doctorText, dateText, typeText;
    private View lineView;
    private TextView bottomText;

    public RecipelMainUiView(Context context) {
        super(context);
    }

    public RecipelMainUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecipelMainUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void convert(BaseViewHolder baseviewholder, RecipeMainModel recipelMainModel) {
        leftLayout = baseviewholder.getView(R.id.recipel_left);
        contentLayout = baseviewholder.getView(R.id.content_lin);
        nameText = baseviewholder.getView(com.netease.nim.uikit.R.id.name);
        recipeNoText = baseviewholder.getView(R.id.recipeno);
        doctorText = baseviewholder.getView(R.id.doctor);
        dateText = baseviewholder.getView(R.id.date);
        typeText = baseviewholder.getView(R.id.recipe_type);
        lineView = baseviewholder.getView(com.netease.nim.uikit.R.id.line);
        bottomText = baseviewholder.getView(R.id.bottom_textview);
        // Name and date are shown as stored; the prescription number and the doctor get fixed
        // prefixes.
        nameText.setText(recipelMainModel.name);
        recipeNoText.setText("处方编号:" + recipelMainModel.recipeNo);
        doctorText.setText("开具医生:" + recipelMainModel.doctor);
        dateText.setText(recipelMainModel.date);
        // Maps recipeType codes 1 to 6 onto the same labels that onCreateView lists after its
        // first entry, in the same order. Any other value clears the text, which keeps a reused
        // row from showing the status of its previous item.
        if (recipelMainModel.recipeType == 1) {
            typeText.setText("未审方");
        } else if (recipelMainModel.recipeType == 2) {
            typeText.setText("未缴费");
        } else if (recipelMainModel.recipeType == 3) {
            typeText.setText("已缴费");
        } else if (recipelMainModel.recipeType == 4) {
            typeText.setText("审核未通过");
        } else if (recipelMainModel.recipeType == 5) {
            typeText.setText("已作废");
        } else if (recipelMainModel.recipeType == 6) {
            typeText.setText("已失效");
        } else {
            typeText.setText("");
        }
        // A new listener is set each time the row is bound, replacing the one left from the row's
        // previous item.
        bottomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MessageTipDialog(getActivity()).setListener(new MessageTipDialog.ConfirmListener() {
                    @Override
                    public void onOk() {

                    }

                    @Override
                    public void onCancel() {

                    }
                }).setTitle("撤销处方").setContent("是否撤销该处方？").show();
            }
        });
    }

    @Override
    public void onItemClick(RecipeMainModel entity, int position) {
        // Passes the clicked model as the action data that RecipelDetailsActivity reads back in
        // onCreate.
        RecipelDetailsActivity.toThisActivity(getActivity(), RecipelDetailsActivity.class, entity);
    }

    @Override
    public int getItemlayout() {
        return R.layout.recipel_main_listitem;
    }

    @Override
    public View getEmptyView() {
        return null;
    }


    @Override
    public void onSearchText(String search) {
        super.onSearchText(search);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // The first entry matches the label RecipelMainActivity passes to setData; the remaining
        // six follow the recipeType codes 1 to 6 used in convert.
        ArrayList<String> types = new ArrayList<>();
        types.add("全部");
        types.add("未审方");
        types.add("未缴费");
        types.add("已缴费");
        types.add("审核未通过");
        types.add("已作废");
        types.add("已失效");
        setFilterTypes(types);
    }
    //未审方、未缴费、已缴费、审核未通过、已作废、已失效
}
