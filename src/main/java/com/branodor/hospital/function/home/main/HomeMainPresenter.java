package com.branodor.hospital.function.home.main;

import com.branodor.hospital.base.base.other.BaseListPresenter;

/**
 * Adds nothing; the legacy home fragment registers it as its only presenter.
 */
public class HomeMainPresenter extends BaseListPresenter<HomeMainView> {
}
