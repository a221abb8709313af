/*
 * Callback through which the all-medicine presenter hands a loaded list to the screen.
 */
package com.branodor.hospital.function.writerecipe.allmedicine;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;

public interface AllMedicineView extends MvpView {

    void showMedicineList(MedicineListResponseBody body);
}
