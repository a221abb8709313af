/*
 * Fetches registration statistics for one month and hands the result to the view. The date is sent
 * as the only request parameter. The reply is cast to the registration result type and passed to
 * showData. A failure with code "204" is turned into an empty result, so the screen still gets a
 * new month.
 */
package com.branodor.hospital.function.datastatistics.Registration;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.DataStaticRegistrationResult;

import java.util.HashMap;

public class RegistrationStaticPresenter extends BaseListPresenter<RegistrationStaticView>{

	public void loadRegistrationStatistics(final String date)
	{
		// Needs a fragment attached to an activity when it is called, because the request is bound
		// to getFragment().getActivity().
		AbsNetManager
				.getCommonNet("/api/doctorStatistics/registrationStatistics")
				.bindActivity(getFragment().getActivity())
				.resultClass(DataStaticRegistrationResult.class)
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
						handleResult(requestInfo, (DataStaticRegistrationResult)result);
					}

					@Override
					public void onFailure(String errMsg, String errCode) {
						// "204" means no data, so no message is shown and the month is shown empty
						if(!"204".equals(errCode)) {
							com.blankj.utilcode.util.e.a(errMsg);
						} else {
							// The built result has totals "0" and empty lists, so the header shows
							// 0 and 0 and the list holds only its title row.
							getView().showData(new com.google.gson.Gson().fromJson("{\"data\":{\"totalNum\":\"0\",\"totalFee\":\"0\",\"numList\":[],\"moenyList\":[]}}", DataStaticRegistrationResult.class));
						}
					}
					@Override
					public void onComplete() {

					}

					public void handleResult(RequestInfo requestInfo, DataStaticRegistrationResult result){
						// Reached only on success. On a failure other than "204" showData is not
						// called, so the screen keeps the previous result.
						getView().showData(result);
					}
				});
	}
}
