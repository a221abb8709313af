/*
 * Hosts the full medicine search screen. The constructor creates the presenter, and createUiView
 * builds a search list whose onSearch sends each keyword to presenter.searchMedicine with the type
 * "all". showData pushes the returned list into that view. Nothing loads until the user searches,
 * and initData registers the instance with util so it can be closed as part of a group.
 */
package com.branodor.hospital.function.writerx.allmedicine;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.manager.util;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.MvpPresenter;
import com.branodor.hospital.common.net.responsedata.DoctorTreatmentNetResult;
import com.branodor.hospital.widget.searchrecycleview.SearchRecycleView;

public class AllMedicineActivity extends BaseTitleActivity implements MedicineListView
{
    private MedicinePresenter presenter;

    private AllMedicineUiView uiView;

    public AllMedicineActivity()
    {
        super();
        // Created here so the field is already set before any override hands it out.
        presenter = new MedicinePresenter();
    }

    @Override
    protected MvpPresenter[] getMvpPresenters()
    {
        // Hands back the one-element presenter array, accepted as the base array type through Java
        // array covariance.
        return getPresenters();
    }

    protected MedicinePresenter[] getPresenters()
    {
        return new MedicinePresenter[]{presenter};
    }

    @Override
    protected ActivityView createUiView()
    {
        uiView = new AllMedicineUiView(this);
        uiView.setShowSelectUi(false);
        uiView.setHint("请输入关键字");
        uiView.setSearchListener(new SearchRecycleView.SearchListener()
        {
            @Override
            public void onSearch(String key)
            {
                presenter.searchMedicine(key, "all");
            }

            @Override
            public void onClear() {

            }
        });
        return uiView;
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        super.initData(savedInstanceState);
        setTitleText("全部药品");
        // register so the selection screens can be closed together later
        if (!util.activities.contains(this))
            util.addActivity(this);
    }

    @Override
    public void showData(DoctorTreatmentNetResult data)
    {
        // Relies on createUiView having already assigned uiView, and only the list inside the
        // result is passed on.
        uiView.setData(data.getData());
    }
}
