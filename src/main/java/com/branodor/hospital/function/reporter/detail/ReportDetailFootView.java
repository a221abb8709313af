/*
 * Footer of the lab result table that lists who handled the sample and when. onCreateView looks up
 * six text views, and setFootData fills them from the report data. ReportDetailUiView creates this
 * view, calls setFootData and adds it as the table's footer.
 */
package com.branodor.hospital.function.reporter.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.common.net.responsedata.ReportDetailResult;
import com.medrd.ehospital.zs2y.doctor.R;

public class ReportDetailFootView extends BaseUiView {

    //医生名字  // 采样者 // 检验者 // 审核者 // 采样时间 // 报告时间
    private TextView doctorNameView, sampleTakerView, testerView, checkerView, sampleTimeView, reportTimeView;

    public ReportDetailFootView(Context context) {
        super(context);
    }

    public ReportDetailFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportDetailFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Expects onCreateView to have run and result.getData() to be non-null, since each view is set
     * from it directly.
     */
    public void setFootData(ReportDetailResult result){
        doctorNameView.setText(result.getData().getDoctor());
        sampleTakerView.setText(result.getData().getSamplingPerson());
        // The tester slot shows the report doctor, and the checker slot shows the review doctor.
        testerView.setText(result.getData().getReportDoctor());
        checkerView.setText(result.getData().getReviewDoctor());
        // Times are shown as the strings the server sends, with no formatting.
        sampleTimeView.setText(result.getData().getSamplingTime());
        reportTimeView.setText(result.getData().getReportTime());
    }
    @Override
    public void onCreateView() {
        doctorNameView = (TextView) findViewById(R.id.doctor_name);
        sampleTakerView = (TextView) findViewById(R.id.take_sample_people);
        testerView = (TextView) findViewById(R.id.test_people);
        checkerView = (TextView) findViewById(R.id.check_people);
        sampleTimeView = (TextView) findViewById(R.id.take_sample_time);
        reportTimeView = (TextView) findViewById(R.id.report_time);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_report_detail_foot;
    }
}
