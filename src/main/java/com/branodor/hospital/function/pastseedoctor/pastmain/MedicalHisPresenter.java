/*
 * Adds nothing to BaseListPresenter; binds the presenter type to MedicalHisView.
 */
package com.branodor.hospital.function.pastseedoctor.pastmain;

import com.branodor.hospital.base.base.other.BaseListPresenter;

public class MedicalHisPresenter extends BaseListPresenter<MedicalHisView>{
}
