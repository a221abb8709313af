/*
 * Inflates the remark layout and exposes its single EditText. setRemark fills the field and locks
 * it, and PatientRemarkActivity re-enables it when switching to save mode.
 */
package com.branodor.hospital.function.patientremark;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;

public class PatientRemarkUiView extends BaseUiView{

    private EditText remarkEdit;

    public EditText getRemarkView(){
        return remarkEdit;
    }

    public void setRemark(String remark){
        remarkEdit.setText(remark);
        remarkEdit.setEnabled(false);
    }

    @Override
    public void onCreateView() {
        // remarkEdit stays null until onCreateView runs, so getRemarkView and setRemark rely on it
        // having been called first.
        remarkEdit= (EditText) findViewById(R.id.patient_remark);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.patientremark_activity_layout;
    }

    public PatientRemarkUiView(Context context) {
        super(context);
    }

    public PatientRemarkUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatientRemarkUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
