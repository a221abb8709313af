/*
 * Hosts the ywsr list screen, which serves three tab variants chosen by tabType. It owns one
 * YwsrPresenter and one YwsrUiView. loadData sends the presenter's rows through showData into the
 * list, which needs uiView to have been created first.
 */
package com.branodor.hospital.function.datastatistics.styleone;

import android.os.Bundle;

import com.branodor.hospital.base.base.fragment.BaseFragment;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

import java.util.List;

public class YwsrFragment extends BaseFragment implements YwsrView
{
	/**
	 * Read only in createViewLifecycle, so it must be set before the view is created. Values 1, 2
	 * and 3 choose the header and the column titles; any other value adds no header.
	 */
	public int tabType = 1;

	private YwsrPresenter presenter = new YwsrPresenter();
	private YwsrUiView uiView;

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

	public YwsrUiView getUiView()
	{
		return uiView;
	}

	protected YwsrPresenter[] getPresenters(){
		return new YwsrPresenter[]{presenter};
	}

	@Override
	protected ViewLifecycle createViewLifecycle()
	{
		uiView = new YwsrUiView(getContext());
		uiView.setTabType(tabType);
		return uiView;
	}

	@Override
	protected void initData(Bundle savedInstanceState)
	{
		super.initData(savedInstanceState);
		presenter.loadData();
	}

	@Override
	public void showData(List<YwsrItem> itemList)
	{
		uiView.setData(itemList);
	}
}
