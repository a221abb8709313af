/*
 * Form for adding or editing one prescription line: the drug's name, spec and units come from
 * setMedicineDetail or setNameAndSpec, and frequency and use way come back through setFrequency
 * and setWay after their picker screens close. onCreateView must run before any setter, since it
 * binds every view the setters write to. On commit, fields are checked in a fixed order and only
 * then handed to the OnSubmitListener set through setListener, ending with submit().
 */
package com.branodor.hospital.function.writerecipe.addmedicine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.NumberParser;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;
import com.branodor.hospital.function.writerecipe.entity.MedicineModel;
import com.branodor.hospital.function.writerecipe.medicinefrequency.MedicineFrequencyActivity;
import com.branodor.hospital.function.writerecipe.medicineselect.MedicineSelectNewActivity;
import com.branodor.hospital.function.writerecipe.medicineway.MedicineWayActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class MedicineAddUiView extends BaseUiView {
    private TextView drugNameView;
    private TextView drugSpecView;
    private RTextView selectButton;
    private RelativeLayout numLayout;
    private EditText quantityEdit;
    private TextView quantityTip;
    private EditText dosageEdit;
    private TextView dosageTip;
    private RelativeLayout frequencyLayout;
    private TextView frequencyView;
    private RelativeLayout wayLayout;
    private TextView wayView;
    private EditText daysEdit;
    private EditText adviceEdit;
    private RTextView commitButton;
    /**
     * Receives the entered values on commit; while null, a valid commit does nothing.
     */
    private OnSubmitListener listener;

    /**
     * Returns this so the listener can be chained onto construction.
     */
    public MedicineAddUiView setListener(OnSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    public MedicineAddUiView(Context context) {
        super(context);
    }

    public MedicineAddUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MedicineAddUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Units always come from the event's medicine. Only events from "edit_medicine" or "restart"
     * with a line already filled in (the reissue screen's new lines are "restart" too) fill in the
     * entered values and make the select button unclickable and grey, so the drug itself cannot be
     * swapped while editing.
     */
    public void setMedicineDetail(AddMedicineEvent event) {
        MedicineModel model = event.getMedicineModel();
        drugNameView.setText(model.getMedicine().getDrugName());
        drugSpecView.setText(model.getMedicine().getDrugSpec());
        quantityTip.setText(model.getMedicine().getPackageUnit());
        dosageTip.setText(model.getMedicine().getDoseUnit());
        if ("edit_medicine".equals(event.getFrom())||("restart".equals(event.getFrom()) && model.getFreq() != null)) {
            // Numbers are turned into text by string concatenation, so a quantity of 3 shows as
            // "3" and a float dose of 0.5 shows as "0.5".
            quantityEdit.setText(model.getQuantity() + "");
            dosageEdit.setText(model.getEachQuantity() + "");
            frequencyView.setText(model.getFreq().getFreqDesc());
            wayView.setText(model.getUseway().getUseWayName());
            daysEdit.setText(String.valueOf(model.getDays()));
            adviceEdit.setText(model.getAdvice());
            selectButton.setClickable(false);
            selectButton.getHelper().a(getActivity().getResources().getColor(R.color.app_grayline));
        }
    }

    /**
     * Sets only the drug's name, spec and units from a list entry; entered amounts and the select
     * button's state are left as they are.
     */
    public void setNameAndSpec(MedicineListResponseBody.DataBean dataBean) {
        drugNameView.setText(dataBean.getDrugName());
        drugSpecView.setText(dataBean.getDrugSpec());
        quantityTip.setText(dataBean.getPackageUnit());
        dosageTip.setText(dataBean.getDoseUnit());
    }

    public void setFrequency(String frequency) {
        frequencyView.setText(frequency);
    }

    public void setWay(String way) {
        wayView.setText(way);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.medicineadd_activity_layout;
    }

    @Override
    public void onCreateView() {
        // The name id comes from a different R class than the other ids.
        drugNameView = findViewById(com.netease.nim.uikit.R.id.name);
        drugSpecView = findViewById(R.id.spec);
        selectButton = findViewById(R.id.select);
        numLayout = findViewById(R.id.num_rela);
        quantityEdit = findViewById(R.id.num);
        quantityTip = findViewById(R.id.num_tip);
        dosageEdit = findViewById(R.id.dosage);
        dosageTip = findViewById(R.id.dosage_tip);
        frequencyLayout = findViewById(R.id.frequency_rela);
        frequencyView = findViewById(R.id.frequency);
        wayLayout = findViewById(R.id.way_rela);
        wayView = findViewById(R.id.way);
        adviceEdit = findViewById(R.id.discribe);
        commitButton = findViewById(R.id.commit);
        daysEdit = findViewById(R.id.days);
        setTextEmpty(quantityTip, dosageTip);
        adviceEdit.clearFocus();
        // Name and spec start as empty text so their hints show, and the commit checks treat them
        // as missing until a drug is chosen.
        drugNameView.setText("");
        drugSpecView.setText("");
        drugNameView.setHint("药品名称");
        drugSpecView.setHint("药品规格");
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the drug picker tagged "edit"; the picked drug comes back to this form
                // through setNameAndSpec.
                MedicineSelectNewActivity.toThisActivity(getActivity(), MedicineSelectNewActivity.class, "edit");
            }
        });
        frequencyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen frequency text comes back through setFrequency.
                MedicineFrequencyActivity.toThisActivity(getActivity(), MedicineFrequencyActivity.class, "frequency");
            }
        });
        wayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen use way text comes back through setWay.
                MedicineWayActivity.toThisActivity(getActivity(), MedicineWayActivity.class, "way");
            }
        });
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no base activity attached, a commit is ignored and nothing is checked.
                if (getBaseActivity() == null) {
                    return;
                }
                // Checks run from top to bottom and stop at the first failure, so only one message
                // is passed to e.a per click.
                if (isEmpty(drugNameView)) {
                    e.a("请输入药品名称");
                } else if (isEmpty(drugSpecView)) {
                    e.a("请输入药品规格");
                } else if (isEmpty(quantityEdit)) {
                    e.a("请输入药品数量");
                } else if (isEmpty(dosageEdit)) {
                    e.a("请输入每次用量");
                } else if (isEmpty(frequencyView)) {
                    e.a("请输入药品频次");
                } else if (isEmpty(wayView)) {
                    e.a("请输入药品方式");
                }else if(isEmpty(daysEdit)){
                    e.a("请输入用药天数");
                } else if(NumberParser.parseInt(daysEdit.getText().toString())<=0){
                    e.a("用药天数输入有误");
                } else {
                    // Reached only when every check has passed.
                    if (listener != null) {
                        // The quantity box's integer goes to setDosage, whose parameter is named
                        // quantity, and the per-dose box's float goes to setQuantity, whose
                        // parameter is named eachDosage.
                        listener.setDosage(NumberParser.parseInt(quantityEdit.getText().toString()));
                        listener.setQuantity(NumberParser.parseFloat(dosageEdit.getText().toString()));
                        listener.setAdvice(adviceEdit.getText().toString());
                        // Days are passed as the raw text, not as the number parsed for the check
                        // above.
                        listener.setDays(daysEdit.getText().toString());
                        // submit() comes last so the listener already holds all four values when
                        // it acts.
                        listener.submit();
                    }
                }
            }
        });
    }

    /**
     * On a valid commit the four setters are each called once before submit().
     */
    public interface OnSubmitListener {
        void submit();

        void setQuantity(float eachDosage);

        void setDosage(int quantity);

        void setAdvice(String advice);

        void setDays(String days);
    }

}
