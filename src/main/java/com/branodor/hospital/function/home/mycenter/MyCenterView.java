/*
 * Callbacks MyCenterPresenter uses: personal-center data to display, and signature-key details,
 * where null means there is no key to show.
 */
package com.branodor.hospital.function.home.mycenter;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.PersonCenterNetResult;
import com.branodor.hospital.common.net.responsedata.SigntureKeyDetailResponseBody;

public interface MyCenterView extends MvpView {
   void showPersonCenter(PersonCenterNetResult result);
   void showSignKey(SigntureKeyDetailResponseBody result);
}
