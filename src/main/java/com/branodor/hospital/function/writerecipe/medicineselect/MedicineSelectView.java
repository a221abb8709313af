/*
 * Callback the medicine presenter uses to deliver a loaded list. The list is null when the server
 * answers with code "204".
 */
package com.branodor.hospital.function.writerecipe.medicineselect;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;

import java.util.List;

public interface MedicineSelectView extends MvpView {
    void showMedicines(List<MedicineListResponseBody.DataBean> dataBeans);
}
