package com.branodor.hospital.function.me.keyempty;

import com.branodor.hospital.base.base.other.BaseListPresenter;

public class KeyEmptyPresenter extends BaseListPresenter<Object>{
	
	public KeyEmptyPresenter(){}
}
