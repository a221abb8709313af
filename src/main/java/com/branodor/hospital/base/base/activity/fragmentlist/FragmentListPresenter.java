package com.branodor.hospital.base.base.activity.fragmentlist;

import com.branodor.hospital.base.base.other.BaseListPresenter;

/**
 * Adds nothing to BaseListPresenter and only fixes its item type to Object.
 */
public class FragmentListPresenter extends BaseListPresenter<Object>{
}
