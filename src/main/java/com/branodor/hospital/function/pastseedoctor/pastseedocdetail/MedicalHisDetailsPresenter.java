/*
 * Presenter for the detail screen, adding nothing to BaseListPresenter.
 */
package com.branodor.hospital.function.pastseedoctor.pastseedocdetail;

import com.branodor.hospital.base.base.other.BaseListPresenter;

public class MedicalHisDetailsPresenter extends BaseListPresenter<MedicalHisDetailsView> {
}
