/*
 * Callback through which MzrcPresenter hands the full item list to the screen.
 */
package com.branodor.hospital.function.datastatistics.mzrc;

import com.branodor.hospital.base.mvp.MvpView;

import java.util.List;

public interface MzrcView extends MvpView {
    void renderData(List<MzrcItem> data);
}
