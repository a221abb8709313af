/*
 * Holds a response that carries a list of exam item entries together with msg, code and token
 * strings. Each DataBean is one entry and implements Serializable, so a single entry can go
 * through Java serialization on its own. Both classes override toString to print every field. The
 * outer toString relies on List.toString calling each entry's own toString.
 */
package com.branodor.hospital.common.net.responsedata;

import java.io.Serializable;
import java.util.List;

public class JcExamItemListNetResult extends NetResult{

    private String msg;
    private String code;
    private String token;
    /**
     * Unlike the recipe detail result, data here is a list. It is null until setData runs, and
     * getData returns that same list rather than a copy.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Quotes msg, code and token but not data. A null string therefore prints as 'null' in quotes,
     * a null list prints as data=null, and a list of two entries prints as data=[DataBean{...},
     * DataBean{...}].
     */
    @Override
    public String toString() {
        return "JcExamItemListNetResult{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", token='" + token + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping a field changes that value, and entries serialized before the change can then no
     * longer be read back.
     */
    public static class DataBean implements Serializable{

        private String inputCode;
        private String examClass;
        private String hospitalId;
        private String implDeptCode;
        /**
         * Typed Object, so a value of any type can be stored. When the entry is serialized, this
         * value must itself be Serializable, or writeObject throws NotSerializableException.
         */
        private Object seqNum;
        private String implDeptName;
        private String description;
        private String examItem;
        private String id;
        private String examItemCode;
        private String examSubClass;
        /**
         * A primitive int: it reads 0 until setStatus runs and cannot represent an absent value.
         */
        private int status;
        private String multiItemFlag;
        private String requestModelName;
        private String requestModelId;

        public String getInputCode() {
            return inputCode;
        }

        public void setInputCode(String inputCode) {
            this.inputCode = inputCode;
        }

        public String getExamClass() {
            return examClass;
        }

        public void setExamClass(String examClass) {
            this.examClass = examClass;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getImplDeptCode() {
            return implDeptCode;
        }

        public void setImplDeptCode(String implDeptCode) {
            this.implDeptCode = implDeptCode;
        }

        public Object getSeqNum() {
            return seqNum;
        }

        /**
         * Stores the reference as given, with no type check. Code reading getSeqNum must cast it
         * to whatever type was actually set.
         */
        public void setSeqNum(Object seqNum) {
            this.seqNum = seqNum;
        }

        public String getImplDeptName() {
            return implDeptName;
        }

        public void setImplDeptName(String implDeptName) {
            this.implDeptName = implDeptName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getExamItem() {
            return examItem;
        }

        public void setExamItem(String examItem) {
            this.examItem = examItem;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExamItemCode() {
            return examItemCode;
        }

        public void setExamItemCode(String examItemCode) {
            this.examItemCode = examItemCode;
        }

        public String getExamSubClass() {
            return examSubClass;
        }

        public void setExamSubClass(String examSubClass) {
            this.examSubClass = examSubClass;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMultiItemFlag() {
            return multiItemFlag;
        }

        public void setMultiItemFlag(String multiItemFlag) {
            this.multiItemFlag = multiItemFlag;
        }

        public String getRequestModelName() {
            return requestModelName;
        }

        public void setRequestModelName(String requestModelName) {
            this.requestModelName = requestModelName;
        }

        public String getRequestModelId() {
            return requestModelId;
        }

        public void setRequestModelId(String requestModelId) {
            this.requestModelId = requestModelId;
        }

        /**
         * Prints the String fields inside single quotes but seqNum and status bare. An entry with
         * only id set to "7" prints id='7', seqNum=null and status=0, and shows every other String
         * as 'null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "inputCode='" + inputCode + '\'' +
                    ", examClass='" + examClass + '\'' +
                    ", hospitalId='" + hospitalId + '\'' +
                    ", implDeptCode='" + implDeptCode + '\'' +
                    ", seqNum=" + seqNum +
                    ", implDeptName='" + implDeptName + '\'' +
                    ", description='" + description + '\'' +
                    ", examItem='" + examItem + '\'' +
                    ", id='" + id + '\'' +
                    ", examItemCode='" + examItemCode + '\'' +
                    ", examSubClass='" + examSubClass + '\'' +
                    ", status=" + status +
                    ", multiItemFlag='" + multiItemFlag + '\'' +
                    ", requestModelName='" + requestModelName + '\'' +
                    ", requestModelId='" + requestModelId + '\'' +
                    '}';
        }
    }

}
