/*
 * Marker view contract for the visit detail screen, adding no methods to MvpView.
 */
package com.branodor.hospital.function.pastseedoctor.pastseedocdetail;

import com.branodor.hospital.base.mvp.MvpView;

public interface MedicalHisDetailsView extends MvpView {
}
