/*
 * Callback through which the presenter gives the statistics page its tab titles and fragments.
 */
package com.branodor.hospital.function.datastatistics;

import com.branodor.hospital.base.base.activity.fragmentpager.PageItem;
import com.branodor.hospital.base.mvp.MvpView;

import java.util.List;

/**
 * 业务统计
 */
public interface DataStatisticsView extends MvpView {

    void showTabs(List<PageItem> result);
}
