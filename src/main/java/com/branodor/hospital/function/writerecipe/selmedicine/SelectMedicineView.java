/*
 * Contract through which the presenter hands the common and all lists to the screen; after a
 * search one of them is null.
 */
package com.branodor.hospital.function.writerecipe.selmedicine;

import com.branodor.hospital.base.mvp.MvpView;

import java.util.ArrayList;

@Deprecated
public interface SelectMedicineView extends MvpView {

    /**
     * 设置药品列表数据
     */
    void setInitData(ArrayList<SelecMedicineModel> commonMedicines, ArrayList<SelecMedicineModel> allMedicines);
}
