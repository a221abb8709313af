/*
 * Shows the template-management screen. On init it sets the title and asks the presenter to load
 * the template counts for each type. The result comes back through showTemplates into the UI view,
 * and any data message triggers a reload.
 */
package com.branodor.hospital.function.templatemanager.templatemain;

import android.os.Bundle;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.common.net.responsedata.AllTemplatNumberResponseBody;

public class TemplateMainActivity extends BaseTitleActivity implements TemplateMainView {

    private TemplateMainPresenter presenter = new TemplateMainPresenter();
    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }
    protected TemplateMainPresenter[] getPresenters(){
        return new TemplateMainPresenter[]{presenter};
    }
    private TemplateMainUiView uiView;

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new TemplateMainUiView(this);
        return uiView;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        setCenterTitle("模板管理");
        presenter.loadTemplates();
    }

    @Override
    public void showTemplates(AllTemplatNumberResponseBody networkData) {
        // This relies on buildUiView having already assigned uiView.
        uiView.setData(networkData);
    }

    @Override
    public void onDataMessage(Object param) {
        // The payload is ignored; a message of any type simply triggers a fresh load.
        super.onDataMessage(param);
        //刷新
        presenter.loadTemplates();
    }
}
