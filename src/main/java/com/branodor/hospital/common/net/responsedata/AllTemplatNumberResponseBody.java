package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * Template categories of the doctor with the number of templates in each.
 */
public class AllTemplatNumberResponseBody extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /** MEDICAL, RECIPE, EXAM or the lab type */
        private String templateType;
        private int templateNum;

        public String getTemplateType() {
            return templateType;
        }

        public int getTemplateNum() {
            return templateNum;
        }

        /** Display name of the category, by templateType. */
        public String returnTemplateName() {
            if ("MEDICAL".equals(templateType)) {
                return "病历模板";
            } else if ("RECIPE".equals(templateType)) {
                return "处方模板";
            } else if ("EXAM".equals(templateType)) {
                return "检查模板";
            }
            return "检验模板";
        }
    }
}
