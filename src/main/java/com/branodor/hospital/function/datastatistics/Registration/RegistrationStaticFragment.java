/*
 * Shows a month's registration statistics: it builds the screen, wires the month picker to the
 * presenter and loads the current month when data is first initialised. The one presenter instance
 * is both registered with the base fragment and called from the date listener, so every request
 * and its reply go through the same presenter. Results come back through showData, which hands
 * them to the screen.
 */
package com.branodor.hospital.function.datastatistics.Registration;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.branodor.hospital.base.base.fragment.BaseFragment;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.DataStaticRegistrationResult;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RegistrationStaticFragment extends BaseFragment implements RegistrationStaticView{

	private RegistrationStaticUiView uiView;
	/**
	 * Created with the fragment and wrapped by getPresenterArray, so the presenter the base class
	 * manages is the same object that initData and the date listener call.
	 */
	private RegistrationStaticPresenter presenter = new RegistrationStaticPresenter();

	@Override
	protected Presenter[] createPresenters() {
		return getPresenterArray();
	}

	@Override
	public ViewLifecycle getViewLifecycle() {
		return getStaticUiView();
	}


	public RegistrationStaticUiView getStaticUiView() {
		return uiView;
	}

	public static Fragment newInstance() {
		return new RegistrationStaticFragment();
	}

	protected RegistrationStaticPresenter[] getPresenterArray() {
		return new RegistrationStaticPresenter[]{presenter};
	}

	@Override
	protected ViewLifecycle createViewLifecycle() {
		// The screen is built here and kept in uiView; showData and getViewLifecycle return null
		// or fail if they run before this.
		uiView = new RegistrationStaticUiView(getContext());
		uiView.setOnDateSeletced(new RegistrationStaticUiView.OnDateSelectedListener() {
			@Override
			public void onDateSelected(String date) {
				presenter.loadRegistrationStatistics(date);
			}

		});

		return uiView;

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);

		// The pattern pads the month to two digits, matching the text the header shows and later
		// splits on "-".
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
		String date = format.format(new Date());
		presenter.loadRegistrationStatistics(date);

	}
	@Override
	public void showData(DataStaticRegistrationResult data) {
		uiView.setData(data);

	}
}
