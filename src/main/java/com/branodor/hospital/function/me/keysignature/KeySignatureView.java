/*
 * Callbacks the presenter uses to hand certificate types to the screen and to start the code
 * cooldown.
 */
package com.branodor.hospital.function.me.keysignature;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.CertificateTypeResponseBody;

public interface KeySignatureView extends MvpView {

  void showCertificateTypes(CertificateTypeResponseBody body);

  void startCountdown();
}
