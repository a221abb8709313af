/*
 * Presenter with no logic, there so that KeyEmptyActivity has a presenter to return.
 */
package com.branodor.hospital.function.me.keyempty;

import com.branodor.hospital.base.base.other.BaseListPresenter;

public class KeyEmptyPresenter extends BaseListPresenter<com.branodor.hospital.base.mvp.MvpView>{
	
	public KeyEmptyPresenter(){}
}
