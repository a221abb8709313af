/*
 * Declares nothing beyond MvpView; MedicalHisPresenter is typed to it.
 */
package com.branodor.hospital.function.pastseedoctor.pastmain;

import com.branodor.hospital.base.mvp.MvpView;

public interface MedicalHisView extends MvpView {
}
