/*
 * Hosts the inspection statistics screen: it builds the UI view, wires its month selection to the
 * presenter, and starts by loading the current month. Results come back through renderData, which
 * hands them to statisticsView, so that view must exist before any response arrives.
 */
package com.branodor.hospital.function.datastatistics.inspection;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.branodor.hospital.base.base.fragment.BaseFragment;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.DataStaticInspectionResult;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InspectionStatisticsFragment extends BaseFragment implements InspectionStatisticsView {


    /**
     * Single presenter instance, returned by getPresenters and also used by the date callback, so
     * both work on the same object.
     */
    private InspectionStatisticsPresenter presenter = new InspectionStatisticsPresenter();

    @Override
    protected Presenter[] createPresenters() {
        return getPresenters();
    }

    private InspectionStatisticsUiView statisticsView;

    @Override
    public ViewLifecycle getViewLifecycle() {
        // Returns null until createViewLifecycle has built the view.
        return getStatisticsView();
    }

    public InspectionStatisticsUiView getStatisticsView() {
        return statisticsView;
    }

    public static Fragment newInstance() {
        return new InspectionStatisticsFragment();
    }

    protected InspectionStatisticsPresenter[] getPresenters() {
        return new InspectionStatisticsPresenter[]{presenter};
    }


    @Override
    protected ViewLifecycle createViewLifecycle() {
        statisticsView = new InspectionStatisticsUiView(getContext());

        // Each month picked in the header triggers a fresh load for that month.
        statisticsView.setOnDateSeletced(new InspectionStatisticsUiView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                presenter.loadStatistics(selectedDate);
            }
        });


        return statisticsView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Uses the same "yyyy-MM" pattern the header uses for its first text, so the first load
        // matches the shown month.
        String currentDate = new SimpleDateFormat("yyyy-MM").format(new Date());
        presenter.loadStatistics(currentDate);
    }

    @Override
    public void renderData(DataStaticInspectionResult statisicsResult) {
        statisticsView.setData(statisicsResult);
    }
}
