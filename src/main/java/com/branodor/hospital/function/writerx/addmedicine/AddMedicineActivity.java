/*
 * Collects one drug entry for a prescription and returns it to whichever screen opened this one.
 * Drug, frequency and route choices arrive through onDataLoaded and are stored in a shared
 * AddedMedicine. Typed count, dose, notes and days are written into the same object by the view's
 * listener just before onSubmit. onSubmit checks that object; if it is complete, it sends it
 * either to the prescription-writing screen or to the reopened-prescription screen, depending on
 * the launch tag, and then closes.
 */
package com.branodor.hospital.function.writerx.addmedicine;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.MvpPresenter;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;
import com.branodor.hospital.common.net.responsedata.DrugFrequencyListNetResult;
import com.branodor.hospital.common.net.responsedata.DrugUseWayListNetResult;
import com.branodor.hospital.function.writerecipe.resetCF.RestartCfActivity;
import com.branodor.hospital.function.writerx.main.WriteRxMainActivity;
import com.branodor.hospital.function.writerx.selmedicine.SelectedMedicine;

public class AddMedicineActivity extends BaseTitleActivity {
    private AddMedicinePresenter presenter = new AddMedicinePresenter();

    private AddMedicineUiView uiView;

    // 记录发起方的TAG， 是从开具处方界面发起的还是从重新开处方界面发起的
    private String sourceTag;

    // 药品数据、药品频次、用药方式
    private AddedMedicine medicine;

    @Override
    protected MvpPresenter[] getPresenters() {
        return createPresenters();
    }

    @Override
    protected ActivityView createUiView() {

        // 接收该界面发起的TAG
        sourceTag = (String) getIntentData();

        // 用药方变量
        medicine = new AddedMedicine();

        uiView = new AddMedicineUiView(this);

        uiView.setListener(new AddMedicineUiView.AddMedicineListener() {
            @Override
            public void onCountChanged(int count) {
                medicine.setCount(count);
            }

            @Override
            public void onDoseChanged(float dose) {
                medicine.setDose(dose);
            }

            @Override
            public void onDescribeChanged(String descriable) {
                medicine.setDescribe(descriable);
            }

            @Override
            public void onDaysChanged(String days) {
                medicine.setDays(days);
            }

            @Override
            public void onSubmit() {
                // The checks run in this order and only the first failure is reported; a count of
                // 0, or a dose of exactly 0.0f, counts as not entered.
                if (medicine.getMedicine() == null) {
                    e.a("请选择药品");
                } else if (medicine.getCount() == 0) {
                    e.a("请输入药品数量");
                } else if (medicine.getDose() == 0.0f) {
                    e.a("请输入每次用量");
                } else if (medicine.getFrequency() == null) {
                    e.a("请输入用药频次");
                } else if (medicine.getWay() == null) {
                    e.a("请输入用药方式");
                } else {
                    if (TextUtils.isEmpty(sourceTag)) {
                        // 说明是开具处方发起的添加药品请求
                        sendResultTo(medicine, WriteRxMainActivity.class);
                    } else {
                        sendResultTo(medicine, RestartCfActivity.class);
                    }
                    // The activity closes only after a result has been sent; any failed check
                    // keeps it open.
                    finish();
                }
            }
        });

        return uiView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("添加药品");
    }

    /**
     * Wraps the single presenter field; getPresenters returns this array.
     */
    protected AddMedicinePresenter[] createPresenters() {
        return new AddMedicinePresenter[]{
                presenter
        };
    }

    @Override
    public void onDataLoaded(Object dataObj) {
        super.onDataLoaded(dataObj);

        // Each branch both stores the choice in medicine and updates the matching display; after
        // the base call, objects of any other type are ignored.
        if (dataObj instanceof MedicineListResponseBody.DataBean) {
            MedicineListResponseBody.DataBean m = (MedicineListResponseBody.DataBean) dataObj;
            // The response fields are copied into a SelectedMedicine, which is what medicine
            // holds, instead of keeping the response bean itself.
            SelectedMedicine sm = new SelectedMedicine(m.getDrugName(), m.getDrugSpec(), m.getDoseUnit(), m.getPackageUnit());
            sm.drugCode = m.getDrugCode();
            sm.drugType = m.getDrugType();
            sm.firmName = m.getFirmName();
            sm.hospitalId = m.getHospitalId();
            sm.inputCode = m.getInputCode();
            sm.minDose = m.getMinDose();
            sm.nameFlag = m.getNameFlag();
            sm.packageNum = m.getPackageNum();

            // 设置用药控件显示
            uiView.setNameAndSpec(m);

            // 设置药品实体
            medicine.setMedicine(sm);
        } else if (dataObj instanceof DrugFrequencyListNetResult.DataBean) {
            DrugFrequencyListNetResult.DataBean m = (DrugFrequencyListNetResult.DataBean) dataObj;

            // 设置药品实体
            medicine.setFrequency(m);

            // 设置用药频次显示
            uiView.setFrequency(m.getFreqDesc() + " >");

        } else if (dataObj instanceof DrugUseWayListNetResult.DataBean) {
            DrugUseWayListNetResult.DataBean m = (DrugUseWayListNetResult.DataBean) dataObj;

            // 设置药品实体
            medicine.setWay(m);

            // 设置用药方式
            uiView.setWay(m.getUseWayName() + " >");
        }
    }
}
