package com.branodor.hospital.function.home.main;

import com.branodor.hospital.base.mvp.MvpView;

/**
 * No callbacks; the legacy home tiles only open other screens.
 */
public interface HomeMainView extends MvpView {
}
