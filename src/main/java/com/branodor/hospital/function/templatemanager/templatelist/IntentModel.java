package com.branodor.hospital.function.templatemanager.templatelist;

import com.branodor.hospital.common.net.responsedata.InsertModelNetResult;

import java.io.Serializable;

/**
 * Action data of the template detail screens: the template to show, or none with the type of a
 * new one.
 */
public class IntentModel implements Serializable {
    private InsertModelNetResult.DataBean bean;
    private String type;

    public InsertModelNetResult.DataBean getBean() {
        return bean;
    }

    public void setBean(InsertModelNetResult.DataBean bean) {
        this.bean = bean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
