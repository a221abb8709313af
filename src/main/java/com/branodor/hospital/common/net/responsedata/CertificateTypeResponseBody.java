/*
 * Lists identity document types, each as a code paired with its readable name. The list stays null
 * if the answer carried none.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

/**
 * Certificate (identity document) types for a soft-key application.
 */
public class CertificateTypeResponseBody extends NetResult {
    private String code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Code of the type. identTypeName holds its readable name, and the two are set separately.
         */
        private String identType;
        private String identTypeName;

        public String getIdentType() {
            return identType;
        }

        public String getIdentTypeName() {
            return identTypeName;
        }
    }
}
