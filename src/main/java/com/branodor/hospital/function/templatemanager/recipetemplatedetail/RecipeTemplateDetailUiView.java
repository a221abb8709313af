/*
 * Layout and behaviour of the recipe template screen: a name field, a medicine list, an add row,
 * and delete and edit/save buttons. It has three states: create (createStatus true, no template),
 * view (template not editable) and edit (template editable). setModel or setCreateStatus sets
 * field focus, button visibility and the edit button label to match. Clicks become
 * TemplateOptionListener calls for the activity, except that the first edit press on a viewed
 * template switches it to edit state locally.
 */
package com.branodor.hospital.function.templatemanager.recipetemplatedetail;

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
import com.branodor.hospital.function.writerecipe.entity.MedicineModel;
import com.branodor.hospital.function.writerx.widget.WriteRxEmptyUiView;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.util.List;

public class RecipeTemplateDetailUiView extends BaseUiView {
    private EditText templateNameEdit;
    private LinearLayout addObjectLayout,optionLayout;
    private MRecycleView<MedicineModel> medicineRecycler;
    private RTextView deleteButton,editButton;
    /**
     * The template being shown, or null in create mode. Its isEdit flag switches between view and
     * edit state, and the edit button changes it in place.
     */
    private InsertModelNetResult.DataBean template;
    /**
     * True only after setCreateStatus; setModel resets it to false.
     */
    private boolean createStatus = false;
    /**
     * Set by the activity through setOnTempLateOptionClick; button and row clicks are forwarded to
     * it.
     */
    private TemplateOptionListener optionListener;


    public RecipeTemplateDetailUiView(Context context) {
        super(context);
    }

    public RecipeTemplateDetailUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecipeTemplateDetailUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Applies view or edit state from the bean's isEdit flag. View state hides the add row and
     * makes the name field unfocusable; edit state hides delete, shows the add row and relabels
     * the edit button as save. Edit state does not make the name focusable again, which is why the
     * edit button click does that itself.
     */
    public void setModel(InsertModelNetResult.DataBean model){
        this.createStatus = false;
       this.template = model;
       templateNameEdit.setText(template.getTemplateName());
       if (!template.isEdit()){
           optionLayout.setVisibility(VISIBLE);
           templateNameEdit.setFocusable(false);
           templateNameEdit.setFocusableInTouchMode(false);
           addObjectLayout.setVisibility(GONE);
       }
       else {
           deleteButton.setVisibility(GONE);
           optionLayout.setVisibility(VISIBLE);
           editButton.setText("保存");
           addObjectLayout.setVisibility(VISIBLE);
       }

    }

    /**
     * Create state looks like edit state: delete is hidden, the add row is shown and the edit
     * button is relabelled; template is left as it was, which is null on the activity's create
     * path.
     */
    public void setCreateStatus(){
        this.createStatus = true;
        deleteButton.setVisibility(GONE);
        optionLayout.setVisibility(VISIBLE);
        editButton.setText("保存");
        addObjectLayout.setVisibility(VISIBLE);
    }

    public void setData(List<MedicineModel> datas){
        medicineRecycler.setData(datas);
    }

    /**
     * Returns the recycler's data list; the activity reads it for the size and duplicate checks
     * and to refresh writeRecipeTemp.
     */
    public List<MedicineModel> getData(){
       return medicineRecycler.getDataList();
    }

    public void addMedicine(MedicineModel model){
        medicineRecycler.addItem(model);
    }

    public String getTemplateName(){
        return templateNameEdit.getText().toString();
    }
    /**
     * Compares by drug code, not by object: with rows coded A and B, a new model coded B returns
     * true. The loop scans every row without stopping early, and the result is true if any row
     * matched.
     */
    public boolean containsMedicine(MedicineModel model){
        List<MedicineModel> list = getData();
        boolean isContain = false;
        for (int i=0; i<list.size();i++){
            if (model.getMedicine().getDrugCode().equals(list.get(i).getMedicine().getDrugCode())){
                isContain = true;
            }
        }
        return isContain;
    }


    @Override
    public void onCreateView() {
        templateNameEdit = (EditText) findViewById(R.id.template_name);
        addObjectLayout = (LinearLayout) findViewById(R.id.add_object);
        medicineRecycler = (MRecycleView<MedicineModel>) findViewById(R.id.template_content_recycler);
        optionLayout = (LinearLayout) findViewById(R.id.template_option_layout);
        deleteButton = (RTextView) findViewById(R.id.delete_template);
        editButton = (RTextView) findViewById(R.id.edit_template);

        medicineRecycler.setDelegate(new RecycleDelegate<MedicineModel>(){

            // Reassigned on every onConvert call, so they only hold the views of the most recently
            // bound row.
            private TextView textView;
            private ImageView closeView;
            @Override
            public void onItemClick(MedicineModel model, int position) {
                // Row clicks are forwarded for editing in create state and when the template is
                // editable; a template in view state ignores them.
                if (createStatus){
                    optionListener.onEditMedicineClick(model, position);
                }
                if (template != null && template.isEdit()) {
                    if (optionListener != null)
                        optionListener.onEditMedicineClick(model, position);
                }

            }
            @Override
            public int getLayout() {
                return R.layout.writerx_main_listitem;
            }

            @Override
            public View emptyView() {
                return new WriteRxEmptyUiView(getContext());
            }

            @Override
            public void onConvert(final BaseAdapter adapter, final BaseViewHolder holder, MedicineModel model) {
                textView = (TextView) holder.getView(R.id.text);
                closeView = (ImageView) holder.getView(R.id.close);
                // Close icons show in create and edit states. The click reads
                // holder.getLayoutPosition() when it happens rather than a position captured at
                // bind time, so the tapped row is removed even after earlier rows have gone.
                if (template == null || template.isEdit()){
                    closeView.setVisibility(VISIBLE);
                    closeView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = holder.getLayoutPosition();
                            adapter.remove(position);
                        }
                    });

            }
                else if (template != null && !template.isEdit()){
                    // INVISIBLE keeps the icon's space in the row, unlike GONE.
                    closeView.setVisibility(INVISIBLE);
                }

                // A null description is shown as an empty string.
                textView.setText(model.toDiscribeText() == null ? "" : model.toDiscribeText());
            }
        });
        addObjectLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (optionListener != null)
                    optionListener.onAddMedicineClick();
            }
        });
        editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a template, a press in edit state means save and goes to the listener,
                // while a press in view state flips isEdit to true and reapplies setModel to enter
                // edit state. Without a template, which is create state, a press always means
                // save.
                if (template != null){
                    if (template.isEdit()){
                        if (optionListener != null)
                            optionListener.onEditClick();
                    }
                    else {
                        template.setEdit(true);
                        setModel(template);
                        // setModel's edit branch leaves focus as the view branch set it, so focus
                        // is restored here explicitly.
                        templateNameEdit.setFocusable(true);
                        templateNameEdit.setFocusableInTouchMode(true);
                        // Rebinding every row lets onConvert show the close icons now that the
                        // template is editable.
                        medicineRecycler.getAdapter().notifyDataSetChanged();

                    }
                }
                else {
                    if (optionListener !=null){
                        optionListener.onEditClick();
                    }
                }

            }
        });
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete has no logic of its own here; the activity's listener shows the
                // confirmation dialog.
                if (optionListener !=null){
                    optionListener.onDeleteClick();
                }
            }
        });
    }


    @Override
    public int getLayoutRes() {
        return R.layout.recipetemplatedetail_activity_layout;
    }


    public void setOnTempLateOptionClick(RecipeTemplateDetailUiView.TemplateOptionListener listener){
        this.optionListener = listener;
    }

    /**
     * Replaces the row at pos; pos comes from the row click that opened the editor.
     */
    public void updateMedicine(MedicineModel model, int pos){
        medicineRecycler.setItem(model, pos);
    }


    /**
     * Implemented by the activity: add and edit-medicine open other screens, onEditClick saves,
     * and onDeleteClick asks for confirmation.
     */
    public interface TemplateOptionListener{
        void onAddMedicineClick();
        void onEditMedicineClick(MedicineModel model, int position);
        void onEditClick();
        void onDeleteClick();
    }

}
