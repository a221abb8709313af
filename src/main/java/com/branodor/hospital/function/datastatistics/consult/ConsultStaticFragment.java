/*
 * Shows a month's consultation statistics: it builds the screen, connects month picks to the
 * presenter and requests the current month when data is initialised. One presenter instance serves
 * as both the registered presenter and the target of date picks, so all replies come back to this
 * fragment through showData, which hands them to the screen.
 */
package com.branodor.hospital.function.datastatistics.consult;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.branodor.hospital.base.base.fragment.BaseFragment;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.DataStaticConsultResult;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConsultStaticFragment extends BaseFragment implements ConsultStaticView{

	private ConsultStaticUiView uiView;
	/**
	 * Wrapped by getPresenterArray, so the presenter the base class manages is the object that
	 * initData and the date listener call.
	 */
	private ConsultStaticPresenter presenter = new ConsultStaticPresenter();

	@Override
	protected Presenter[] createPresenters() {
		return getPresenterArray();
	}

	@Override
	public ViewLifecycle getViewLifecycle() {
		return getStaticUiView();
	}


	public ConsultStaticUiView getStaticUiView() {
		return uiView;
	}

	public static Fragment newInstance() {
		return new ConsultStaticFragment();
	}

	protected ConsultStaticPresenter[] getPresenterArray() {
		return new ConsultStaticPresenter[]{presenter};
	}

	@Override
	protected ViewLifecycle createViewLifecycle() {
		// uiView is set only here; showData and getViewLifecycle depend on this having run.
		uiView = new ConsultStaticUiView(getContext());
		uiView.setOnDateSeletced(new ConsultStaticUiView.OnDateSelectedListener() {
			@Override
			public void onDateSelected(String date) {
				presenter.loadConsultStatistics(date);
			}

		});

		return uiView;

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);

		// A month padded to two digits, the same form the header shows and splits on "-" when the
		// picker opens.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
		String date = format.format(new Date());
		presenter.loadConsultStatistics(date);

	}
	@Override
	public void showData(DataStaticConsultResult data) {
		uiView.setData(data);

	}
}
