/*
 * Lets the consultation presenter pass a fetched month's result to the screen through showData.
 */
package com.branodor.hospital.function.datastatistics.consult;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.DataStaticConsultResult;

public interface ConsultStaticView extends MvpView{
	void showData(DataStaticConsultResult result);
}
