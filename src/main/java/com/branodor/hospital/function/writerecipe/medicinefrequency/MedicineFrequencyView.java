/*
 * Callback the frequency presenter uses to deliver a successful frequency-list result to the
 * screen.
 */
package com.branodor.hospital.function.writerecipe.medicinefrequency;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.DrugFrequencyListNetResult;

public interface MedicineFrequencyView extends MvpView {
    void showFrequencies(DrugFrequencyListNetResult result);
}
