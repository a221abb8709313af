/*
 * Shows the common-medicine picker. The constructor creates a CommonMedicinePresenter and
 * createUiView builds a CommonMedicineUiView. initData sets the title, registers this instance
 * with util once and requests the list right away. Results come back through showData, which hands
 * the inner list to the view.
 */
package com.branodor.hospital.function.writerx.commonmedicine;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.manager.util;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.MvpPresenter;
import com.branodor.hospital.common.net.responsedata.DoctorTreatmentNetResult;

public class CommonMedicineActivity extends BaseTitleActivity implements CommonMedicineView
{
    private CommonMedicinePresenter presenter;

    private CommonMedicineUiView uiView;

    public CommonMedicineActivity()
    {
        super();
        presenter = new CommonMedicinePresenter();
    }

    @Override
    protected MvpPresenter[] getMvpPresenters()
    {
        return getPresenters();
    }

    protected CommonMedicinePresenter[] getPresenters()
    {
        return new CommonMedicinePresenter[]{presenter};
    }

    @Override
    protected ActivityView createUiView()
    {
        uiView = new CommonMedicineUiView(this);
        return uiView;
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        setTitleText("选择药品");

        // The contains check keeps a repeated initData call from registering the same instance
        // twice.
        if (!util.activities.contains(this))
            util.addActivity(this);
        // An empty keyword with TYPE_COMMON loads the common list at startup, unlike the
        // all-medicine screen, which waits for input.
        presenter.searchMedicine("", CommonMedicinePresenter.TYPE_COMMON);
    }

    @Override
    public void showData(DoctorTreatmentNetResult data)
    {
        uiView.setData(data.getData());
    }
}
