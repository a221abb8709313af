package com.branodor.hospital.function.writerx.addmedicine;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.mvp.MvpView;

/**
 * Presenter registered by AddMedicineActivity; the drug, frequency and way come from the picker
 * screens, so it sends no request of its own.
 */
public class AddMedicinePresenter extends BaseListPresenter<MvpView> {
}
