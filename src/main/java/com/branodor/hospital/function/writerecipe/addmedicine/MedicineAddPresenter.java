/*
 * Presenter for the add-medicine screen that adds nothing to the generic list presenter.
 */
package com.branodor.hospital.function.writerecipe.addmedicine;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.mvp.MvpView;

public class MedicineAddPresenter extends BaseListPresenter<MvpView>{}
