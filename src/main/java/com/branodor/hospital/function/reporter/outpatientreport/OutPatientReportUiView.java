/*
 * Draws each PatientReportModel as one row of a SearchRecycleView using
 * patient_report_listitem_layout, and opens ReportDetailActivity with the model that is tapped.
 * The row's tag text comes from the bean's type. The name and date come from its checkName and
 * reportTime.
 */
package com.branodor.hospital.function.reporter.outpatientreport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.reporter.detail.ReportDetailActivity;
import com.branodor.hospital.function.reporter.pastseedocreport.PatientReportModel;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;
import com.medrd.ehospital.zs2y.doctor.R;

public class OutPatientReportUiView extends SearchRecycleView<PatientReportModel> {
    private LinearLayout leftLayout;
    private View checkIcon;
    private TextView checkTipText;
    private LinearLayout contentLayout;
    private TextView nameText;
    private TextView doctorText;
    private TextView dateText;
    private WaitDetailsNetResult detailResult;

    public OutPatientReportUiView setDetailResult(WaitDetailsNetResult detailResult) {
        this.detailResult = detailResult;
        return this;
    }

    public OutPatientReportUiView(Context context) {
        super(context);
    }

    public OutPatientReportUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OutPatientReportUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void convert(BaseViewHolder helper, PatientReportModel item) {
        leftLayout = helper.getView(R.id.recipel_left);
        checkIcon = helper.getView(R.id.check_icon);
        checkTipText = helper.getView(R.id.check_texttip);
        contentLayout = helper.getView(R.id.content_lin);
        // Unlike the other views, the name view is looked up with an id from
        // com.netease.nim.uikit.R rather than the app's own R.
        nameText = helper.getView(com.netease.nim.uikit.R.id.name);
        doctorText = helper.getView(R.id.doctor);
        dateText = helper.getView(R.id.date);

        // Only the exact type examine shows 检查. Every other value, check included, shows 检验.
        if (item.getBean().getType().equals("examine")) {
            checkTipText.setText("检查");
        } else {
            checkTipText.setText("检验");
        }
        nameText.setText(item.getBean().getCheckName());
        dateText.setText(item.getBean().getReportTime());
    }

    @Override
    public void onItemClick(PatientReportModel data, int position) {
        // The whole model goes to the detail screen. PatientReportModel is Serializable.
        ReportDetailActivity.toThisActivity(getActivity(), ReportDetailActivity.class, data);
    }

    @Override
    public int getItemlayout() {
        return R.layout.patient_report_listitem_layout;
    }

    @Override
    public View getEmptyView() {
        // Returns null, so no custom empty view is given to the base list.
        return null;
    }
}
