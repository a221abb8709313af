/*
 * Form for one drug entry. It shows the chosen drug's name, spec and units, takes typed count,
 * dose per use, notes and days, and opens picker screens for the drug, the frequency and the
 * route. It holds no data model of its own: picker results are written in by the hosting activity
 * through setNameAndSpec, setFrequency and setWay. On commit it checks the displayed fields,
 * passes the typed values to the AddMedicineListener, and calls onSubmit last, so the listener's
 * copy is complete before the submit check runs.
 */
package com.branodor.hospital.function.writerx.addmedicine;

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
import com.branodor.hospital.function.writerecipe.commonmedicine.CommonMedicineActivity;
import com.branodor.hospital.function.writerecipe.medicinefrequency.MedicineFrequencyActivity;
import com.branodor.hospital.function.writerecipe.medicineway.MedicineWayActivity;
import com.netease.nim.uikit.R;
import com.ruffian.library.widget.RTextView;

public class AddMedicineUiView extends BaseUiView {
    private TextView medicineNameView;
    private TextView specView;
    private RTextView selectButton;


    private RelativeLayout numLayout; // 药品数量
    private EditText numEdit;
    /**
     * Shows the package unit beside the count input; filled by setNameAndSpec.
     */
    private TextView numTip;


    private EditText dosageEdit;
    /**
     * Shows the dose unit beside the per-use amount input; filled by setNameAndSpec.
     */
    private TextView dosageTip;

    private RelativeLayout frequencyLayout; // 选择用药频次
    private TextView frequencyText;

    private RelativeLayout wayLayout; // 选择药品方式
    private TextView wayText;

    private EditText describeEdit;
    private RTextView commitButton;

    private EditText daysEdit; // 用药天数

    /**
     * Optional; without it the commit button still validates, but nothing is passed on.
     */
    private AddMedicineListener listener;

    /**
     * Returns this so that the call can be chained.
     */
    public AddMedicineUiView setListener(AddMedicineListener listener) {
        this.listener = listener;
        return this;
    }

    public AddMedicineUiView(Context context) {
        super(context);
    }

    public AddMedicineUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddMedicineUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The package unit goes beside the count and the dose unit beside the per-use amount, matching
     * what each number is measured in.
     */
    public void setNameAndSpec(MedicineListResponseBody.DataBean dataBean) {
        medicineNameView.setText(dataBean.getDrugName());
        specView.setText(dataBean.getDrugSpec());
        numTip.setText(dataBean.getPackageUnit());
        dosageTip.setText(dataBean.getDoseUnit());
    }

    public void setFrequency(String frequency) {
        frequencyText.setText(frequency);
    }

    public void setWay(String way) {
        wayText.setText(way);
    }

    @Override
    public void initView() {
        medicineNameView = (TextView) findViewById(R.id.name);
        specView = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.spec);
        selectButton = (RTextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.select);


        numLayout = (RelativeLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.num_rela);
        numEdit = (EditText) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.num);
        numTip = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.num_tip);


        dosageEdit = (EditText) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.dosage);
        dosageTip = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.dosage_tip);


        frequencyLayout = (RelativeLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.frequency_rela);
        frequencyText = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.frequency);

        wayLayout = (RelativeLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.way_rela);
        wayText = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.way);

        describeEdit = (EditText) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.discribe);
        commitButton = (RTextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.commit);

        daysEdit = (EditText) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.days);

        // Units, name and spec start blank, so the emptiness checks on commit fail until a drug
        // has been picked.
        setTextEmpty(numTip, dosageTip);
        medicineNameView.setText("");
        specView.setText("");

        // 药品名称
        medicineNameView.setHint("药品名称");
        specView.setHint("药品规格");

        // 选择按钮
        selectButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                launchActivity(CommonMedicineActivity.class);
            }
        });


        // 频次
        frequencyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MedicineFrequencyActivity.launch(getActivity(), MedicineFrequencyActivity.class, "frequency");
            }
        });

        // 方式
        wayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MedicineWayActivity.launch(getActivity(), MedicineWayActivity.class, "way");
            }
        });

        commitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the view is not attached to a base activity.
                if (getBaseActivity() != null) {
                    // The checks run in this order and only the first failure is reported;
                    // frequencyText and wayText pass once a picker result has been shown in them.
                    if (isTextEmpty(medicineNameView)) {
                        e.a("请输入药品名称");
                    } else if (isTextEmpty(specView)) {
                        e.a("请输入药品规格");
                    } else if (isTextEmpty(numEdit)) {
                        e.a("请输入药品数量");
                    } else if (isTextEmpty(dosageEdit)) {
                        e.a("请输入每次用量");
                    } else if (isTextEmpty(frequencyText)) {
                        e.a("请输入药品频次");
                    } else if (isTextEmpty(wayText)) {
                        e.a("请输入药品方式");
                    } else if (isTextEmpty(daysEdit)) {
                        e.a("请输入用药天数");
                    } else if (NumberParser.toInt(daysEdit.getText().toString()) <= 0) {
                        e.a("用药天数输入有误");
                    } else {
                        // 传入数据类
                        if (listener != null) {
                            // These setters must run before onSubmit, because onSubmit reads the
                            // values they store.
                            listener.onCountChanged(NumberParser.toInt(numEdit.getText().toString()));

                            listener.onDoseChanged(NumberParser.toFloat(dosageEdit.getText().toString()));

                            listener.onDescribeChanged(describeEdit.getText().toString());

                            // Days are passed on as raw text, while count and dose are parsed to
                            // numbers first.
                            listener.onDaysChanged(daysEdit.getText().toString());

                            listener.onSubmit();
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.addmedicine_activity_layout;
    }

    /**
     * Fired only from the commit button, in declaration order, with onSubmit last.
     */
    public interface AddMedicineListener {
        void onCountChanged(int count);

        void onDoseChanged(float dose);

        void onDescribeChanged(String descriable);

        void onDaysChanged(String days);

        void onSubmit();
    }
}
