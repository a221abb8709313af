package com.branodor.hospital.function.writechecklist.main;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.mvp.MvpView;

/**
 * Presenter registered by WriteChecklistActivity; the screen sends no request of its own (saving a
 * template only refreshes the template cache).
 */
public class WriteChecklistPresenter extends BaseListPresenter<MvpView> {
}
