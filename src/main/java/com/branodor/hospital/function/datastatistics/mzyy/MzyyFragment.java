/*
 * Hosts the mzyy statistics screen, owning one MzyyPresenter and one MzyyUiView. The presenter's
 * loadData pushes its list back through showData into the view's pie chart. The view is built in
 * createViewLifecycle and must exist before initData starts loading, because showData dereferences
 * uiView.
 */
package com.branodor.hospital.function.datastatistics.mzyy;

import android.os.Bundle;

import com.branodor.hospital.base.base.fragment.BaseFragment;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

import java.util.List;

public class MzyyFragment extends BaseFragment implements MzyyView
{
	private MzyyPresenter presenter = new MzyyPresenter();
	private MzyyUiView uiView;

	@Override
	protected Presenter[] createPresenters()
	{
		return getPresenters();
	}

	@Override
	public ViewLifecycle getViewLifecycle()
	{
		return getUiView();
	}

	public MzyyUiView getUiView()
	{
		return uiView;
	}

	/**
	 * Returns a new array on each call, but it always wraps the same presenter instance created
	 * with the fragment.
	 */
	protected MzyyPresenter[] getPresenters(){
		return new MzyyPresenter[]{presenter};
	}

	@Override
	protected ViewLifecycle createViewLifecycle()
	{
		uiView = new MzyyUiView(getContext());
		return uiView;
	}

	@Override
	protected void initData(Bundle savedInstanceState)
	{
		super.initData(savedInstanceState);
		presenter.loadData();
	}

	@Override
	public void showData(List<MzyyStat> itemList)
	{
		uiView.setData(itemList);
	}
}
