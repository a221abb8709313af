/*
 * Carries the template an item tap picked. It is posted on the default EventBus just before the
 * list screen closes.
 */
package com.netease.nim.uikit.freetemplate;

public class FreeTemplateEvent {
    private FreeTemplateResponse.DataBean.ListBean template;

    public FreeTemplateResponse.DataBean.ListBean getTemplate() {
        return template;
    }

    public void setTemplate(FreeTemplateResponse.DataBean.ListBean template) {
        this.template = template;
    }
}
