/*
 * Hosts the pie chart screen: it builds MzrcUiView, owns one MzrcPresenter and asks it for data in
 * initData. The presenter answers synchronously through renderData, which passes the list to
 * uiView. The view must therefore already be created when initData runs.
 */
package com.branodor.hospital.function.datastatistics.mzrc;

import android.os.Bundle;

import com.branodor.hospital.base.base.fragment.BaseFragment;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

import java.util.List;

public class MzrcFragment extends BaseFragment implements MzrcView {


    private MzrcUiView uiView;
    private MzrcPresenter presenter = new MzrcPresenter();

    @Override
    protected Presenter[] createPresenters() {
        return getPresenters();
    }

    @Override
    public ViewLifecycle getViewLifecycle() {
        return getUiView();
    }

    public MzrcUiView getUiView() {
        return uiView;
    }


    protected MzrcPresenter[] getPresenters() {
        return new MzrcPresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle createViewLifecycle() {
        uiView = new MzrcUiView(getContext());
        return uiView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter.loadData();
    }

    @Override
    public void renderData(List<MzrcItem> data) {
        uiView.setData(data);
    }
}
