/*
 * Business statistics page built as a tabbed fragment pager. On init it sets the title and asks
 * the presenter for tabs. The presenter calls showTabs back synchronously, and showTabs hands the
 * page list to the pager.
 */
package com.branodor.hospital.function.datastatistics;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.fragmentpager.FragmentPagerActivity;
import com.branodor.hospital.base.base.activity.fragmentpager.PageItem;
import com.branodor.hospital.base.base.activity.fragmentpager.TabStyle;
import com.branodor.hospital.base.mvp.Presenter;

import java.util.List;

/**
 * 业务统计
 */
public class DataStatisticsActivity extends FragmentPagerActivity implements DataStatisticsView {
    private DataStatisticsPresenter presenter = new DataStatisticsPresenter();

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    protected DataStatisticsPresenter[] getPresenters() {
        return new DataStatisticsPresenter[]{presenter};
    }


    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("业务统计");
        presenter.loadTabs();
    }

    @Override
    public TabStyle getIndicatorStyle() {
        return new TabStyle();
    }

    @Override
    public void showTabs(List<PageItem> result) {
        setFragmentList(result);
    }
}
