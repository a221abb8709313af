/*
 * Minimal activity that runs with no presenters and shows a testUiView created in createUiView.
 * onCreate adds nothing beyond the base class.
 */
package com.branodor.hospital.function.test;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.MvpPresenter;

public class Main2Activity extends BaseActivity {
    testUiView uiView;
    @Override
    protected MvpPresenter[] createPresenters() {
        // Returns an empty array rather than null, meaning there are no presenters.
        return new MvpPresenter[0];
    }

    @Override
    protected ActivityView createUiView() {
        uiView=new testUiView(this);
        return uiView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
