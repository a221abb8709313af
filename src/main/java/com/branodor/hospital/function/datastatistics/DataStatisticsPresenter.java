/*
 * Builds the fixed tab list for the statistics page and hands it straight to the view; no data is
 * loaded here.
 */
package com.branodor.hospital.function.datastatistics;

import com.branodor.hospital.base.base.activity.fragmentpager.PageItem;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.function.datastatistics.Registration.RegistrationStaticFragment;
import com.branodor.hospital.function.datastatistics.consult.ConsultStaticFragment;
import com.branodor.hospital.function.datastatistics.inspection.InspectionStatisticsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务统计
 */
public class DataStatisticsPresenter extends BaseListPresenter<DataStatisticsView> {

    /**
     * Makes three tabs in a fixed order: registration, consultation and inspection income. Each
     * tab gets a fresh fragment instance, so every call creates new fragments.
     */
    public void loadTabs() {
        List<PageItem> list = new ArrayList<>();

        PageItem item = new PageItem();
        item.title = "挂号收入";
        item.fragment = RegistrationStaticFragment.newInstance();
        list.add(item);

        // Each tab needs a new PageItem, because reusing the earlier object would leave the list
        // holding the same item three times.
        item = new PageItem();
        item.title = "咨询收入";
        item.fragment = ConsultStaticFragment.newInstance();
        list.add(item);

        item = new PageItem();
        item.title = "检查收入";
        item.fragment = InspectionStatisticsFragment.newInstance();
        list.add(item);

        getView().showTabs(list);
    }
}
