/*
 * Lists templates of one type, each with an id, name, type and creation date. Each row also has an
 * edit flag that the caller sets to switch the row between viewing and editing.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * The doctor's templates of one type (RECIPE, TEST, EXAM, MEDICAL); edit is the screen's own view/edit flag.
 */
public class InsertModelNetResult extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A long, unlike the string ids in the other answers here, so pass it on as a number; it
         * reads as 0 when absent.
         */
        private long id;
        private String templateName;
        private String templateType;
        private String createdDate;
        /**
         * Stays false until setEdit is called.
         */
        private boolean edit;

        public long getId() {
            return id;
        }

        public String getTemplateName() {
            return templateName;
        }

        public String getTemplateType() {
            return templateType;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }
    }
}
