package com.branodor.hospital.common.activity.web;

import com.branodor.hospital.base.base.other.BaseListPresenter;

/**
 * Adds nothing; the web screen only needs a presenter instance to register.
 */
public class CommonWebPresenter extends BaseListPresenter<Object>
{
}
