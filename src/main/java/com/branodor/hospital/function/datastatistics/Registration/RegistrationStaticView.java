/*
 * Lets the registration presenter pass a fetched month's result to the screen through showData.
 */
package com.branodor.hospital.function.datastatistics.Registration;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.DataStaticRegistrationResult;

public interface RegistrationStaticView extends MvpView{
	void showData(DataStaticRegistrationResult result);
}
