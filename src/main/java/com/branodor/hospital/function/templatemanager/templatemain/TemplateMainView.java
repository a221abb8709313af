/*
 * Callback contract through which the template-main presenter delivers the loaded template counts
 * to its screen.
 */
package com.branodor.hospital.function.templatemanager.templatemain;

import com.branodor.hospital.base.mvp.MvpView;
import com.branodor.hospital.common.net.responsedata.AllTemplatNumberResponseBody;

public interface TemplateMainView extends MvpView {
    public void showTemplates(AllTemplatNumberResponseBody networkData);
}
