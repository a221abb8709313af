/*
 * Requests consultation statistics for one month, sending the date as the only parameter. A
 * successful reply is cast to the consult result type and given to showData. Every failure message
 * is passed to the utility call first. A "204" code then also sends an empty result, so the screen
 * moves to the new month.
 */
package com.branodor.hospital.function.datastatistics.consult;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.DataStaticConsultResult;

import java.util.HashMap;

public class ConsultStaticPresenter extends BaseListPresenter<ConsultStaticView>{

	public void loadConsultStatistics(final String date)
	{
		// getFragment().getActivity() must be non-null when this runs, since the request is bound
		// to that activity.
		AbsNetManager
				.getCommonNet("/api/doctorStatistics/consultStatistics")
				.bindActivity(getFragment().getActivity())
				.resultClass(DataStaticConsultResult.class)
				.paramsBuilder(new ParamsBuilder()
				{
					@Override
					protected void onBuildParams(HashMap<String, String> params, JsonParams jsonParams)
					{
						params.put("date", date);
					}
				})
				.request(new RequestCallback2() {

					@Override
					public void onStart(RequestInfo requestInfo) {

					}

					@Override
					public void onSuccess(RequestInfo requestInfo, Object result) {
						handleResult(requestInfo, (DataStaticConsultResult)result);
					}

					@Override
					public void onFailure(String errMsg, String errCode) {
							// Runs for every failure code, "204" included, before the code check.
							com.blankj.utilcode.util.e.a(errMsg);
							// "204" means no data, so the month is shown empty
							if("204".equals(errCode)) {
								// With totals "0" and empty lists, the header reads 0 and 0 and
								// the list holds only its title row.
								getView().showData(new com.google.gson.Gson().fromJson("{\"data\":{\"totalNum\":\"0\",\"totalFee\":\"0\",\"numList\":[],\"moenyList\":[]}}", DataStaticConsultResult.class));
							}
					}
					@Override
					public void onComplete() {

					}

					public void handleResult(RequestInfo requestInfo, DataStaticConsultResult result){
						// Reached only on success. A failure other than "204" leaves the previous
						// result on screen.
						getView().showData(result);
					}
				});
	}
}
