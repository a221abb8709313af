/*
 * Shows a stored exception message on a titled screen. buildUiView creates the ExceptionUiView and
 * keeps it in uiView; onInit sets the title, reads the action data as an ExceptionIntentObj and
 * hands it to that view, so onInit needs buildUiView to have run first.
 */
package com.branodor.hospital.common.activity.exception;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

public class ExceptionActivity extends BaseTitleActivity {
    private ExceptionIntentObj intentObj;
    private ExceptionUiView uiView;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    private ExceptionPresenter presenter = new ExceptionPresenter();

    protected ExceptionPresenter[] getPresenters() {
        return new ExceptionPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new ExceptionUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("异常信息");

        // The cast throws ClassCastException if the action data is another type, while null data
        // leaves the view's text as the layout set it.
        intentObj = (ExceptionIntentObj) getAction_Data();
        if (intentObj != null) {
            uiView.setExceptionIntentObj(intentObj);
        }
    }

}
