/*
 * Screen titled for soft-key signing. It shows KeyEmptyUiView, has a presenter with no logic, and
 * registers itself in ActivityStack during onInit.
 */
package com.branodor.hospital.function.me.keyempty;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.util.ActivityStack;

public class KeyEmptyActivity extends BaseTitleActivity{
    private KeyEmptyPresenter presenter = new KeyEmptyPresenter();
    private KeyEmptyUiView uiView;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected KeyEmptyPresenter[] getPresenters() {
        return new KeyEmptyPresenter[]{ presenter };
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new KeyEmptyUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        this.setCenterTitle("软Key签章");
        // The contains check keeps repeated onInit calls from adding this activity to
        // ActivityStack more than once.
        if (!ActivityStack.activities.contains(this)) {
            ActivityStack.addActivity(this);
        }
    }

}
