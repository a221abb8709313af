/*
 * Base for title-bar screens that page through fragments in a ViewPager under a sliding tab strip.
 * buildUiView gives the support FragmentManager to FragmentPagerUiView. onInit then styles the
 * strip with the subclass's getIndicatorStyle, and pages arrive through setFragmentList.
 */
package com.branodor.hospital.base.base.activity.fragmentpager;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

import java.util.List;

public abstract class FragmentPagerActivity<V extends MvpView, P extends Presenter<V>> extends BaseTitleActivity<V, P> {

    private FragmentPagerUiView uiView;
    private FragmentManager fragmentManager;

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new FragmentPagerUiView(this);
        fragmentManager = getSupportFragmentManager();
        uiView.setFragmentManager(fragmentManager);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);

        uiView.setIndicator(getIndicatorStyle());
    }

    public void setFragmentList(List<PageItem> pages){
        // A null list leaves the current pages unchanged.
        uiView.setFragmentList(pages);
    }

    public abstract TabStyle getIndicatorStyle();
}
