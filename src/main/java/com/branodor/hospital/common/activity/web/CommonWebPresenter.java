/*
 * Empty BaseListPresenter subclass typed on MvpView, used as CommonWebActivity's only presenter.
 */
package com.branodor.hospital.common.activity.web;

import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.mvp.MvpView;

public class CommonWebPresenter extends BaseListPresenter<MvpView>
{
}
