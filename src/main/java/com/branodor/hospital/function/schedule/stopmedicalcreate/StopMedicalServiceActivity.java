/*
 * Hosts the outpatient stop application form. On init it asks the presenter for the current
 * departments and passes the result to the UI view. The UI view's submit listener forwards each
 * built request to the presenter. Shifts chosen on another screen arrive through onRefresh under
 * the key selected_scheduling and replace the form's shift list. After a successful submit,
 * StopMedicalListActivity is told to refresh and this screen finishes.
 */
package com.branodor.hospital.function.schedule.stopmedicalcreate;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.requestbody.StopSchedulingNetRequest;
import com.branodor.hospital.common.net.responsedata.CurrentDeptRespoenseBody;
import com.branodor.hospital.function.schedule.stopmedicallist.StopMedicalListActivity;

import java.util.List;

public class StopMedicalServiceActivity extends BaseTitleActivity implements StopMedicalCreateView
{

    private StopMedicalServiceUiView uiView;
    private StopMedicalCreatePresenter presenter = new StopMedicalCreatePresenter();

    @Override
    protected Presenter[] getPresenterArray()
    {
        return createPresenters();
    }

    protected StopMedicalCreatePresenter[] createPresenters()
    {
        return new StopMedicalCreatePresenter[]{
                presenter
        };
    }

    @Override
    protected ViewLifecycle buildUiView()
    {
        uiView = new StopMedicalServiceUiView(this);
        // The listener is attached while the view is built, so every submit from the form reaches
        // submitStopApply, called with true and the built request.
        uiView.setSubmitListener(new StopMedicalServiceUiView.SubmitListener()
        {
            @Override
            public void onSubmit(StopSchedulingNetRequest request)
            {
                presenter.submitStopApply(true, request);
            }
        });
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState)
    {
        super.onInit(savedInstanceState);
        setCenterTitle("停诊申请");
        presenter.loadCurrentDepts();
    }


    @Override
    protected void onRefresh(String key, Object param)
    {
        super.onRefresh(key, param);
        // The key must match exactly. The param is used as a raw List of selected shifts and
        // replaces whatever the recycler held.
        if ("selected_scheduling".equals(key))
        {
            uiView.getRecyclerView().setData((List) param);
        }
    }

    @Override
    public void onSubmitSuccess()
    {
        // The list activity is refreshed with a null key and param before this activity finishes.
        refresh(StopMedicalListActivity.class,null, null);
        getActivity().finish();
    }


    @Override
    public void showCurrentDepts(CurrentDeptRespoenseBody body)
    {
        uiView.setCurrentDepts(body);
    }
}
