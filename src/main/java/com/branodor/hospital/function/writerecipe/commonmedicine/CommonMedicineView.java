/*
 * Declares the single callback the presenter uses to deliver a successful medicine-list response
 * to the screen.
 */
package com.branodor.hospital.function.writerecipe.commonmedicine;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;

public interface CommonMedicineView extends MvpView {
    void showMedicineList(MedicineListResponseBody result);
}
