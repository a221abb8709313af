package com.branodor.hospital.base.base.activity.fragmentlist;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.mvp.MvpView;

/**
 * Adds nothing to BaseListPresenter and only fixes its view type to MvpView.
 */
public class FragmentListPresenter extends BaseListPresenter<MvpView>{
}
