/*
 * Callback the mzyy presenter uses to deliver its list of pie entries to the screen.
 */
package com.branodor.hospital.function.datastatistics.mzyy;

import com.branodor.hospital.base.mvp.MvpView;

import java.util.List;

public interface MzyyView extends MvpView
{
	void showData(List<MzyyStat> itemList);
}
