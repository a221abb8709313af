/*
 * Renders a report detail in one of two modes. setDetailData stores the result and fills the
 * patient header. Then, by the isCheck flag, it relabels four shared label/value pairs and shows
 * either a lab test table or an examination conclusion panel. The table path builds a
 * non-scrolling list whose first row is a header placeholder and whose footer is a
 * ReportDetailFootView; the examination path shows the first detail's result and hint.
 * onCreateView must have run first, since every view used here is looked up there.
 */
package com.branodor.hospital.function.reporter.detail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.common.net.responsedata.ReportDetailResult;

import java.util.ArrayList;
import java.util.List;

import com.medrd.ehospital.zs2y.doctor.R;

public class ReportDetailUiView extends BaseUiView {
    public ReportDetailUiView(Context context) {
        super(context);
    }

    public ReportDetailUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportDetailUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ImageView imageView;
    private TextView patientNameView,patientAgeView;
    /**
     * Each InfoView is a label whose text changes with the report mode, paired with the value view
     * that follows it.
     */
    private TextView roomInfoView, roomView,roomNumInfoView, roomNumView,checkNoInfoView, checkNoView, reporterInfoView, reporterView ,
            reportTimeView;

    private LinearLayout checkTypeLayout;
    private TextView checkResultView, checkHintView;

    private LinearLayout testLayout;
    private MRecycleView testRecycler;
    private ReportDetailFootView footView;

    /**
     * Stored by setDetailData so that setupTestTable and showCheckResult can read it without a
     * parameter.
     */
    private ReportDetailResult result;
    @Override
    public void onCreateView() {
        imageView = (ImageView) findViewById(org.litepal.R.id.image);
        patientNameView = (TextView) findViewById(R.id.report_detail_patient_name);
        patientAgeView = (TextView) findViewById(R.id.report_detail_patient_age);
        roomInfoView = (TextView) findViewById(R.id.report_detail_room_info);
        roomView = (TextView) findViewById(R.id.report_detail_room);
        roomNumInfoView = (TextView) findViewById(R.id.report_detail_room_num_info);
        roomNumView = (TextView) findViewById(R.id.report_detail_room_num);
        checkNoInfoView = (TextView) findViewById(R.id.report_detail_check_no_info);
        checkNoView = (TextView) findViewById(R.id.report_detail_check_no);
        reporterInfoView = (TextView) findViewById(R.id.report_detail_reporter_info);
        reporterView = (TextView) findViewById(R.id.report_detail_reporter);
        reportTimeView = (TextView) findViewById(R.id.report_detail_report_time);

        checkTypeLayout = (LinearLayout) findViewById(R.id.report_detail_type_check);
        checkResultView = (TextView) findViewById(R.id.report_detail_check_result);
        checkHintView = (TextView) findViewById(R.id.report_detail_check_hint);

        testLayout = (LinearLayout) findViewById(R.id.report_detail_test_layout);
        testRecycler = (MRecycleView) findViewById(R.id.report_detail_test_result);
    }
/**
 * Backs the table; it holds the header placeholder followed by the server's details.
 */
private List<ReportDetailResult.CheckDetails> checkDetails = new ArrayList<>();
    public void setDetailData(ReportDetailResult result, boolean isCheck){
        this.result = result;
        ReportDetailResult.DataBean bean = result.getData();
        patientNameView.setText(bean.getName());
        // Joins sex and age with two spaces and appends 岁; for example, a sex of 男 and an age of
        // 30 give "男  30岁".
        patientAgeView.setText(bean.getSex() + "  " + bean.getAge() + "岁");
        reportTimeView.setText(bean.getReportTime());
        // Lab report: the labels become sample, department, clinical impression and test number,
        // the conclusion panel hides and the results table shows.
        if (isCheck){
            roomInfoView.setText("标本");
            roomView.setText(bean.getSample());
            roomNumInfoView.setText("科室");
            roomNumView.setText(bean.getDeptName());
            checkNoInfoView.setText("临床印象");
            checkNoView.setText(bean.getClinicImpression());
            reporterInfoView.setText("检验号");
            reporterView.setText(bean.getReportNameId());

            checkTypeLayout.setVisibility(View.GONE);

            testLayout.setVisibility(View.VISIBLE);
            setupTestTable();
        } else {
            roomInfoView.setText("科室");
            roomView.setText(bean.getDeptName());
            roomNumInfoView.setText("部位");
            roomNumView.setText(bean.getCheckPoint());
            checkNoInfoView.setText("检查号");
            checkNoView.setText(bean.getReportNameId());
            reporterInfoView.setText("报告者");
            reporterView.setText(bean.getReportDoctor());

            testLayout.setVisibility(View.GONE);
            checkTypeLayout.setVisibility(View.VISIBLE);
            showCheckResult();

        }
    }

    // 检验结果表格，表尾为报告信息
    private void setupTestTable() {
        // Each row binds name, result and reference range from a CheckDetails; the delegate keeps
        // the three views as its own fields, refreshed on every bind.
        RecycleDelegate delegate = new RecycleDelegate() {
            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder holder, Object object) {
                bindDetail(adapter, holder, (ReportDetailResult.CheckDetails) object);
            }

            TextView nameView, resultView,standardView;

            public void bindDetail(BaseAdapter adapter, BaseViewHolder holder, ReportDetailResult.CheckDetails details) {
                nameView = (TextView) holder.getView(com.netease.nim.uikit.R.id.name);
                resultView = (TextView) holder.getView(com.netease.nim.uikit.R.id.result);
                standardView = (TextView) holder.getView(com.medrd.ehospital.zs2y.doctor.R.id.standard);
                // Position 0 is the placeholder row, so its views keep the header text from the
                // row layout; data rows start at position 1.
                if (holder.getLayoutPosition() == 0){
                    //当前行为表头
                } else {
                    nameView.setText(details.getName());
                    resultView.setText(details.getResult());
                    standardView.setText(details.getScope());
                }
            }

            @Override
            public void onItemClick(Object o, int position) {
                onDetailClick((ReportDetailResult.CheckDetails) o, position);
            }

            public void onDetailClick(ReportDetailResult.CheckDetails details, int position) {

            }

            @Override
            public int getLayout() {
                return R.layout.item_report_test_list;
            }

            @Override
            public View emptyView() {
                return null;
            }
        };
        testRecycler.setDelegate(delegate);
        // Vertical scrolling is turned off so the table does not scroll on its own inside the
        // page.
        testRecycler.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The footer is filled from the same result and appended to the adapter, so it sits after
        // the last result row.
        footView = new ReportDetailFootView(getContext());
        footView.setFootData(result);
        List<ReportDetailResult.CheckDetails> allDetails = result.getData().getCheckDetails();
        // For example, three details from the server give a list of four: the empty placeholder at
        // 0 and the results at 1 to 3.
        checkDetails.add(new ReportDetailResult.CheckDetails()); //插入空白行 作为表头的占位。
        checkDetails.addAll(allDetails);
        testRecycler.setData(checkDetails);

        testRecycler.getAdapter().addFooterView(footView);
    }

    // 显示检查结果与提示
    private void showCheckResult() {
        // Only the first detail is shown; a null or empty list clears both texts so that no
        // earlier values remain.
        List<ReportDetailResult.CheckDetails> details = result.getData().getCheckDetails();
        if (details == null || details.size() == 0){
            checkResultView.setText("");
            checkHintView.setText("");
        } else {
            checkResultView.setText(details.get(0).getResult());
            checkHintView.setText(details.get(0).getSay());
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.reportdetail_activity_layout;
    }
}
