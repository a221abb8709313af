/*
 * Custom view for the template detail screen. It holds a name field, a list of exam or lab items,
 * an add-item row, and delete and edit buttons. It has three modes. Read-only, when a model has
 * isEdit false, locks the name field, hides the add row and hides each row's close icon. Edit,
 * when isEdit is true, and create, when there is no model, hide delete, relabel the edit button as
 * save and show the add row. The edit button either switches a read-only model into edit mode in
 * place or forwards a save. All clicks go to the OptionClickListener. The widgets are bound in
 * onCreateView, so the setters work only after it has run.
 */
package com.branodor.hospital.function.templatemanager.othertemplatedetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;
import com.branodor.hospital.function.writerx.entity.CheckItemChoice;
import com.branodor.hospital.function.writerx.template.DiagnoseDispatch;
import com.branodor.hospital.function.writerx.widget.WriteRxEmptyUiView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class OtherTemplateDetailUiView extends BaseUiView {

    private EditText templateNameEdit;

    private android.widget.LinearLayout addObjectLayout;

    private MRecycleView<CheckItemChoice> contentRecycler;

    private android.widget.LinearLayout optionLayout;

    private RTextView deleteButton;

    private RTextView editButton;

    /**
     * Template being shown, or null in create mode. Its isEdit flag decides read-only or editable
     * for the form and for every row's close icon.
     */
    InsertModelNetResult.DataBean model;

    /**
     * Receiver of the three button events. Each click checks it for null, so clicks before
     * setOnTempLateOptionClick do nothing.
     */
    private OptionClickListener optionClickListener;

    public OtherTemplateDetailUiView(Context context) {
        super(context);
    }

    public OtherTemplateDetailUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OtherTemplateDetailUiView(Context context, AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The read-only branch locks the name field and hides the add row. The edit branch hides
     * delete and relabels the edit button as save, but it does not restore focusability, so the
     * edit-button handler does that itself.
     */
    public void setModel(InsertModelNetResult.DataBean model) {
        this.model = model;
        templateNameEdit.setText(model.getTemplateName());
        if (!model.isEdit()) {
            optionLayout.setVisibility(VISIBLE);
            templateNameEdit.setFocusable(false);
            templateNameEdit.setFocusableInTouchMode(false);
            addObjectLayout.setVisibility(GONE);

        } else {
            deleteButton.setVisibility(GONE);
            optionLayout.setVisibility(VISIBLE);
            editButton.setText("保存");
            addObjectLayout.setVisibility(VISIBLE);
        }

    }


    /**
     * Gives the same layout as the edit branch of setModel, used when there is no model, so model
     * stays null.
     */
    public void setCreateStatus() {
        deleteButton.setVisibility(GONE);
        optionLayout.setVisibility(VISIBLE);
        editButton.setText("保存");
        addObjectLayout.setVisibility(VISIBLE);
    }

    public void setData(List<CheckItemChoice> data) {
        contentRecycler.setData(data);
    }

    /**
     * Returns the list the recycler holds now, including removals made with the close icon.
     */
    public List<CheckItemChoice> getData() {
        return contentRecycler.getDataList();
    }

    public void addItem(CheckItemChoice t) {
        contentRecycler.addItem(t);
    }

    /**
     * Returns the raw text; the activity checks it for emptiness before saving.
     */
    public String getTemplateName() {
        return templateNameEdit.getText()
                .toString();
    }

    /**
     * Binds every widget by id. All the setters above dereference these fields, so they fail if
     * called before this method.
     */
    @Override
    public void onCreateView() {
        templateNameEdit = (EditText) findViewById(R.id.template_name);
        addObjectLayout = (LinearLayout) findViewById(R.id.add_object);
        contentRecycler = (MRecycleView<CheckItemChoice>) findViewById(
                R.id.template_content_recycler);
        optionLayout = (LinearLayout) findViewById(R.id.template_option_layout);
        deleteButton = (RTextView) findViewById(R.id.delete_template);
        editButton = (RTextView) findViewById(R.id.edit_template);

        contentRecycler.setDelegate(
                new RecycleDelegate<CheckItemChoice>() {
                    TextView textView;

                    private ImageView closeView;

                    @Override
                    public int getLayout() {
                        return R.layout.writerx_main_listitem;
                    }

                    @Override
                    public void onConvert(final BaseAdapter adapter,
                                          final BaseViewHolder holder,
                                          final CheckItemChoice item) {
                        // These two fields are reassigned on every bind, so they always refer to
                        // the row being bound.
                        textView = (TextView) holder.getView(R.id.text);
                        closeView = (ImageView) holder.getView(
                                com.netease.nim.uikit.R.id.close);

                        // The close icon is hidden but keeps its space while viewing a read-only
                        // model. In edit mode, or create mode with a null model, it is shown with
                        // a remove handler.
                        if (model != null && !model.isEdit()) {
                            closeView.setVisibility(INVISIBLE);
                        } else {
                            closeView.setVisibility(VISIBLE);
                            closeView.setOnClickListener(
                                    new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The position is read at click time, not bind time,
                                            // so a row still removes itself after rows above it
                                            // were removed.
                                            final int p = holder.getLayoutPosition();
                                            adapter.remove(p);
                                        }
                                    });
                        }
                        // The label is the exam item's examItem or the lab item's itemName,
                        // followed by the department in brackets. For example, an exam item "CT"
                        // with department "Radiology" shows "CT(Radiology)".
                        DiagnoseDispatch.dispatch(
                                item.diagnoseType,
                                new DiagnoseDispatch.DiagnoseCallback() {
                                    @Override
                                    public void onPrescription() {

                                    }

                                    @Override
                                    public void onCheck() {
                                        textView.setText(
                                                item.getJcItem()
                                                        .getExamItem() + "(" + item.getJcItem()
                                                        .getImplDeptName() + ")");

                                    }

                                    @Override
                                    public void onLab() {
                                        textView.setText(
                                                item.getJyItem()
                                                        .getItemName() + "(" + item.getJyItem()
                                                        .getImplDeptName() + ")");
                                    }
                                });
                    }

                    @Override
                    public void onItemClick(CheckItemChoice data, int position) {

                    }

                    @Override
                    public View emptyView() {
                        // Shown by the recycler in place of rows when the list is empty.
                        return new WriteRxEmptyUiView(
                                getContext());
                    }
                });

        addObjectLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionClickListener != null) {
                    optionClickListener.onAddObjectClick();
                }
            }
        });

        editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // In edit mode, or with no model, the click means save. With a read-only model the
                // click switches to edit mode in place: it sets the flag, re-runs setModel for the
                // layout, restores focus, and rebinds the rows so their close icons appear.
                if (model != null) {
                    if (model.isEdit()) {
                        if (optionClickListener != null) {
                            optionClickListener.onSaveClick();
                        }
                    } else {
                        model.setEdit(true);
                        setModel(model);
                        templateNameEdit.setFocusable(true);
                        templateNameEdit.setFocusableInTouchMode(true);
                        contentRecycler.getAdapter()
                                .notifyDataSetChanged();
                    }

                } else {
                    if (optionClickListener != null) {
                        optionClickListener.onSaveClick();
                    }
                }
            }
        });


        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionClickListener != null) {
                    optionClickListener.onDeleteClick();
                }
            }
        });

    }


    @Override
    public int getLayoutRes() {
        return R.layout.othertemplatedetail_activity_layout;
    }

    /**
     * Implemented by the activity, which sets it in buildUiView.
     */
    public interface OptionClickListener {

        void onDeleteClick();

        void onSaveClick();

        void onAddObjectClick();
    }

    public void setOnTempLateOptionClick(OptionClickListener listener) {
        this.optionClickListener = listener;
    }

}
