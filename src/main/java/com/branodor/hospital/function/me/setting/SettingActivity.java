/*
 * Hosts the settings screen: it builds SettingUiView, registers one AppUpdatePresenter through
 * getPresenterArray, and routes the view's update-row tap to presenter.checkUpdate. The presenter
 * is created together with the activity. The instance returned to the base class is therefore the
 * same one the click listener calls.
 */
package com.branodor.hospital.function.me.setting;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.mvp.Presenter;

public class SettingActivity extends BaseTitleActivity {
    private SettingUiView uiView;
    private AppUpdatePresenter presenter = new AppUpdatePresenter();

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected AppUpdatePresenter[] getPresenters() {
        return new AppUpdatePresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new SettingUiView(this);
        // Without this listener, tapping the update row in SettingUiView does nothing, because the
        // view only notifies its listener.
        uiView.setOnAppUpdateClickListener(new SettingUiView.OnAppUpdateClickListener() {
            @Override
            public void onUpdateClick() {
                presenter.checkUpdate();
            }
        });
        return uiView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenterTitle("设置");
    }
}
