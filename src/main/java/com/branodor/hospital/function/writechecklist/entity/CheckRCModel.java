/*
 * Turns one row from any of three server list results (exam, test or prescription) into a single
 * Serializable row model. Each setter stores the raw bean, sets the DiagnoseType, copies the
 * shared display fields and returns this, so it can be chained after a constructor. Two integer
 * status families live here. CHECK_STATUS_* (1 to 4) is used by the exam and test setters for
 * voided rows. Status_* (0 to 7) is what the list screen turns into server filter strings. The
 * same number means different things in each family.
 */
package com.branodor.hospital.function.writechecklist.entity;

import com.branodor.hospital.base.util.NumberParser;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.CfListModelNetResult;
import com.branodor.hospital.common.net.responsedata.JcListModelNetResult;
import com.branodor.hospital.common.net.responsedata.JyListModelNetResult;
import com.branodor.hospital.function.writerx.DiagnoseType;

import java.io.Serializable;

public class CheckRCModel implements Serializable {
    public DiagnoseType type;
    public String name;
    public String checkNum;
    public String date;
    public String doctorName;
    public String deptName;
    /**
     * Read this together with type: exam and test rows use CHECK_STATUS_YIZUOWEI (4) for voided
     * rows, while 4 in the Status_* family is Status_YiJiaoFei.
     */
    public int status;
    public String statusName;
    public String sex;
    public String age;
    public String idCard;
    public String cfKey;
    public String id;
    public String userId;
    public String regiNumber;
    public String repcipeId;
    public String doctorNo;

    /**
     * Each *_SRC label below has the same text as the matching Status_Src_* constant, so a label
     * alone does not tell which code family it came from.
     */
    public static final int CHECK_STATUS_WEIQIANZHANG = 1;//未签章
    public static final int CHECK_STATUS_WEIJIAOFEI = 2;//未缴费
    public static final int CHECK_STATUS_YIJIAOFEI = 3;//已缴费
    public static final int CHECK_STATUS_YIZUOWEI = 4;//已作废

    public static final String CHECK_STATUS_WEIQIANZHANG_SRC = "未签章";//未签章
    public static final String CHECK_STATUS_WEIJIAOFEI_SRC = "未缴费";//未缴费
    public static final String CHECK_STATUS_YIJIAOFEI_SRC = "已缴费";//已缴费
    public static final String CHECK_STATUS_YIZUOWEI_SRC = "已作废";//已作废



    /**
     * Codes 0 to 7 in sequence; the list screen sends them as strings, for example
     * Status_YiJiaoFei becomes "4", so renumbering changes the filter value the server receives.
     */
    public static final int Status_WeiTiJiao = 0;     //未提交
    public static final int Status_YiTiJiao = 1;     //已提交 ：待签章
    public static final int Status_YiSheng_YiQianZhang = 2;  //待审方
    public static final int Status_ShenFang_YiQianZhang = 3;  //待缴费
    public static final int Status_YiJiaoFei = 4;  //待发药：
    public static final int Status_YaoFang_YiQianZhang = 5; //已取药
    public static final int Status_ShenFangWeiTongGuo = 6;  //审方不通过
    public static final int Status_YiZuoFei = 7;   //已作废

    /**
     * These labels are compared by equals against the text picked in the list screen's status
     * selector, so they must match the select items exactly.
     */
    public static final String Status_Src_WeiTiJiao = "未提交";
    public static final String Status_Src_WeiQianZhang = "未签章";
    public static final String Status_Src_WeiShenFang = "未审方";
    public static final String Status_Src_YiFaYao = "已发药";
    public static final String Status_Src_WeiJiaoFei = "未缴费";
    public static final String Status_Src_YiJiaoFei = "已缴费";
    public static final String Status_Src_YiZuoFei = "已作废";
    public static final String Status_Src_WeiFaYao = "未发药";
    public static final String Status_Src_ShenFangWeiTongGuo = "审方不通过";


    /**
     * Only the bean for the last setter called is replaced; calling a different setter later
     * leaves the earlier bean, and fields only it fills such as cfKey, in place.
     */
    public JyListModelNetResult.DataBean JyDataBean;
    public JcListModelNetResult.DataBean JcDataBean;
    public CfListModelNetResult.DataBean CFdataBean;

    /**
     * Exam rows use the exam number for both checkNum and regiNumber and leave cfKey, id and
     * repcipeId untouched.
     */
    public CheckRCModel setJcDataBean(JcListModelNetResult.DataBean bean) {
        this.JcDataBean = bean;
        type = DiagnoseType.JianCha;
        this.name = bean.getPatientName();
        this.checkNum = bean.getExamNo();
        this.date = bean.getReqDateTime();
        this.doctorName = bean.getReqPhysician();

        // A state of "1" overrides the server status, so the row shows 已作废 with code
        // CHECK_STATUS_YIZUOWEI (4).
        if ("1".equals(bean.getState())) {
            statusName = "已作废";
            this.status = CHECK_STATUS_YIZUOWEI;
        } else {
            this.statusName = bean.getStatusName();
            this.status = NumberParser.toInt(bean.getStatusCode());
        }
        this.deptName = bean.getReqDept();
        this.sex = bean.getSex();
        this.age = bean.getAge();
        this.idCard = bean.getIdCard();
        this.regiNumber = bean.getExamNo();
        this.doctorNo = bean.getReqPhysicianNo();
        return this;
    }


    /**
     * Same mapping as the exam setter, with the test number in checkNum and regiNumber and the
     * ordering provider as doctor.
     */
    public CheckRCModel setJyDataBean(JyListModelNetResult.DataBean bean) {
        this.JyDataBean = bean;
        type = DiagnoseType.JianYan;
        this.name = bean.getPatientName();
        this.checkNum = bean.getTestNo();
        this.date = bean.getAcceptanceTime();
        this.doctorName = bean.getOrderingProvider();
        // A state of "1" marks the row voided exactly as for exams; otherwise the server code and
        // name are used.
        if ("1".equals(bean.getState())) {
            statusName = "已作废";
            this.status = CHECK_STATUS_YIZUOWEI;
        } else {
            this.status = NumberParser.toInt(bean.getStatusCode());
            this.statusName = bean.getStatusName();
        }
        this.deptName = bean.getImplDeptName();
        this.sex = bean.getSex();
        this.age = bean.getAge();
        this.idCard = bean.getIdCard();
        this.regiNumber = bean.getTestNo();
        this.doctorNo = bean.getOrderingProviderNo();
        return this;
    }

    /**
     * Prescription rows get no state override, so status comes from the server code. This is the
     * only setter that fills cfKey, id and repcipeId, and it takes regiNumber from the bean's own
     * registration number.
     */
    public CheckRCModel setCFdataBean(CfListModelNetResult.DataBean bean) {
        CFdataBean = bean;
        AppLoginTable.getFromDb();
        this.type = DiagnoseType.ChuFang;
        this.name = bean.getPatiName();
        this.checkNum = bean.getRecipeId();
        this.date = bean.getRecipeDate();
        this.doctorName = bean.getDoctorName();
        this.status = NumberParser.toInt(bean.getStatusCode());
        this.statusName = bean.getStatusName();
        this.deptName = bean.getDeptName();
        this.sex = bean.getSex();
        this.age = bean.getAge();
        this.idCard = bean.getIdCard();
        this.cfKey = bean.getRecipeRedisKey();
        this.id = bean.getId();
        this.regiNumber = bean.getRegiNumber();
        this.repcipeId = bean.getRecipeId();
        this.doctorNo = bean.getDoctorNo();
        return this;
    }

    /**
     * Constructors set only type and optionally status; every other field stays null until a
     * setter or direct assignment fills it, and userId is never set by any setter.
     */
    public CheckRCModel(DiagnoseType type, int status) {
        this.type = type;
        this.status = status;
    }

    public CheckRCModel(DiagnoseType type) {
        this.type = type;
    }

    public CheckRCModel() {
    }

    /**
     * The raw beans are included, so their part of the output depends on their own toString.
     */
    @Override
    public String toString() {
        return "CheckRCModel{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", checkNum='" + checkNum + '\'' +
                ", date='" + date + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", deptName='" + deptName + '\'' +
                ", status=" + status +
                ", statusName='" + statusName + '\'' +
                ", sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                ", idCard='" + idCard + '\'' +
                ", cfKey='" + cfKey + '\'' +
                ", id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", regiNumber='" + regiNumber + '\'' +
                ", repcipeId='" + repcipeId + '\'' +
                ", doctorNo='" + doctorNo + '\'' +
                ", CFdataBean=" + CFdataBean +
                ", JyDataBean=" + JyDataBean +
                ", JcDataBean=" + JcDataBean +
                '}';
    }
}
