/*
 * Callback the ywsr presenter uses to hand its rows to the screen.
 */
package com.branodor.hospital.function.datastatistics.styleone;

import com.branodor.hospital.base.mvp.MvpView;

import java.util.List;

public interface YwsrView extends MvpView
{
	void showData(List<YwsrItem> itemList);
}
