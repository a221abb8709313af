/*
 * Header block for the home menu list, showing the user's name with a role label plus outpatient
 * and consultation counters. onCreateView looks up the views and blanks the three outpatient
 * counters. It also sets the name once from the stored login record through HomeRouter's role
 * callbacks. bindData later fills the counters from a personal-center result and uses the views
 * found in onCreateView, so onCreateView must run first.
 */
package com.branodor.hospital.function.home.main2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.PersonCenterNetResult;
import com.medrd.ehospital.zs2y.doctor.R;

public class HomeMainNewHeader extends BaseUiView {
    private TextView doctorName;
    private LinearLayout middleLayout;
    private TextView dayOutpatientNum;
    private TextView monthOutpatientNum;
    private TextView allOutpatientNum;
    private TextView consultWaitCount;
    private TextView registrationWaitCount;
    private PersonCenterNetResult personCenterResult;
    private AppLoginTable loginTable;
    private TextView allConsultNum, dayConsultNum, monthConsultNum;


    /**
     * Returns this for chaining. When getData() is null, nothing on screen changes. Otherwise
     * every counter is overwritten, and the two waiting counts and the outpatient total are made
     * visible. A null waiting count leaves that view's previous text in place.
     */
    public HomeMainNewHeader bindData(PersonCenterNetResult result) {
        this.personCenterResult = result;
        if (result.getData() != null) {
            dayOutpatientNum.setText(result.getData().getDayTotal());
            monthOutpatientNum.setText(result.getData().getMonthTotal());
            // The totals carry a fixed label prefix, while the day and month values are set with
            // no label.
            allOutpatientNum.setText("总门诊：" + result.getData().getTotal());

            allConsultNum.setText("总咨询：" + result.getData().getConsultTotal());
            dayConsultNum.setText(result.getData().getConsultDayTotal());
            monthConsultNum.setText(result.getData().getConsultMonthTotal());

            registrationWaitCount.setVisibility(View.VISIBLE);
            consultWaitCount.setVisibility(View.VISIBLE);
            allOutpatientNum.setVisibility(View.VISIBLE);
            if (result.getData().getRegistrationWait() != null) {
                registrationWaitCount.setText("门诊候诊：" + result.getData().getRegistrationWait());
            }
            if (result.getData().getConsulWait() != null) {
                consultWaitCount.setText("咨询候诊：" + result.getData().getConsulWait());
            }

        }
        return this;
    }

    public HomeMainNewHeader(Context context) {
        super(context);
    }

    public HomeMainNewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeMainNewHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        // These ids come from the home_mainnew_header layout returned by getLayoutRes.
        doctorName = (TextView) findViewById(R.id.doctor);
        middleLayout = (LinearLayout) findViewById(R.id.middle_lin);
        dayOutpatientNum = (TextView) findViewById(R.id.day_outpatient_num);
        monthOutpatientNum = (TextView) findViewById(R.id.month_outpatient_num);
        allOutpatientNum = (TextView) findViewById(R.id.outpatient_allnum);
        consultWaitCount = (TextView) findViewById(R.id.consult_count);
        registrationWaitCount = (TextView) findViewById(R.id.wait_count);
        allConsultNum = (TextView) findViewById(R.id.outpatient_all_consult_num);
        dayConsultNum = (TextView) findViewById(R.id.day_consult_num);
        monthConsultNum = (TextView) findViewById(R.id.month_consult_num);
        // Only the three outpatient counters are blanked here. The consultation counters keep
        // their layout text until bindData runs.
        this.setTextEmpty(dayOutpatientNum, monthOutpatientNum, allOutpatientNum);
        loginTable = AppLoginTable.getFromDb();
        // Each callback appends a different role label to the nickname read from loginTable.
        HomeRouter.dispatchByRole(new HomeRouter.RoleCallback() {
            @Override
            public void onDoctor() {
                doctorName.setText(loginTable.getNickName() + " 医生");
            }

            @Override
            public void onChecker() {
                doctorName.setText(loginTable.getNickName() + " 药师");
            }

            @Override
            public void onManager() {
                doctorName.setText(loginTable.getNickName() + " 管理员");
            }
        });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.home_mainnew_header;
    }

}
