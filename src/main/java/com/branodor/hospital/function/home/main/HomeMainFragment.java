/*
 * Hosts the home dashboard screen. It pairs one HomeMainPresenter with a HomeMainUiView that is
 * built on demand, and hands that view back to the base fragment as its activity view. Each time
 * the fragment is shown, it asks the hosting activity to refresh.
 */
package com.branodor.hospital.function.home.main;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.base.fragment.BaseFragment;
import com.branodor.hospital.base.mvp.ActivityView;
import com.branodor.hospital.base.mvp.MvpPresenter;

public class HomeMainFragment extends BaseFragment implements HomeMainView{
    /**
     * Created with the fragment, so every getPresenters call wraps this same instance.
     */
    private HomeMainPresenter presenter=new HomeMainPresenter();
    private HomeMainUiView uiView;
    @Override
    protected MvpPresenter[] createPresenters() {
        return getPresenters();
    }

    @Override
    public ActivityView getActivityView() {
        return getUiView();
    }

    public HomeMainUiView getUiView() {
        return uiView;
    }

    protected HomeMainPresenter[] getPresenters(){
        return new HomeMainPresenter[]{presenter};
    }

    @Override
    protected ActivityView createUiView() {
         uiView =new HomeMainUiView(getContext());
         return uiView;
    }

    @Override
    protected void initialize(Bundle bundle) {
        super.initialize(bundle);

    }

    /**
     * The hosting activity must be a BaseActivity, because any other host fails the cast with a
     * ClassCastException.
     */
    @Override
    public void onShow() {
        super.onShow();
        ((BaseActivity)getActivity()).refreshView();
    }
}
