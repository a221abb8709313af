/*
 * Callback the use-way presenter uses to deliver a successful use-way list to the screen.
 */
package com.branodor.hospital.function.writerecipe.medicineway;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.DrugUseWayListNetResult;

public interface MedicineWayView extends MvpView {
    void showUseWays(DrugUseWayListNetResult result);
}
