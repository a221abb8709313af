/*
 * Flattens a list row of one of three kinds (exam, lab test or prescription) into one serializable
 * model. Its common fields cover patient, number, date, doctor, department and status. Each
 * setXxDataBean stores its source bean, sets type to the matching DiagnoseType, copies the bean's
 * fields and returns this. A later setter call overwrites the common fields but leaves the other
 * kinds' beans in place. There are two groups of status constants. The exam and lab-test setters
 * use CHECK_STATUS_YIZUOWEI for voided rows, and the Status_* group pairs codes with display
 * strings.
 */
package com.branodor.hospital.function.writerx.entity;

import com.branodor.hospital.base.util.NumberParser;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.CfListModelNetResult;
import com.branodor.hospital.common.net.responsedata.JcListModelNetResult;
import com.branodor.hospital.common.net.responsedata.JyListModelNetResult;
import com.branodor.hospital.function.writerx.DiagnoseType;

import java.io.Serializable;

public class CheckRCModel implements Serializable {


    //检查单状态
    public static final int CHECK_STATUS_WeiTiJiao = 0;
    public static final int CHECK_STATUS_WEIQIANZHANG = 1;
    public static final String CHECK_STATUS_WEIQIANZHANG_SRC = "未签章";

    public static final int CHECK_STATUS_WEIJIAOFEI = 2;
    public static final String CHECK_STATUS_WEIJIAOFEI_SRC = "未缴费";

    public static final int CHECK_STATUS_YIJIAOFEI = 3;
    public static final String CHECK_STATUS_YIJIAOFEI_SRC = "已缴费";

    public static final int CHECK_STATUS_YIZUOWEI = 4;
    public static final String CHECK_STATUS_YIZUOWEI_SRC = "已作废";


    //状态 status
    public static final int Status_WeiTiJiao = 0;
    public static final String Status_Src_WeiTiJiao = "未提交";

    public static final int Status_YiTiJiao = 1;

    public static final int Status_YiSheng_YiQianZhang = 2;
    public static final String Status_Src_WeiQianZhang = "未签章";



    public static final int Status_ShenFang_YiQianZhang = 3;

    /**
     * The numeric codes do not follow declaration order: 6 comes before 4, 5 and 7. Compare
     * against the named constants, never by range.
     */
    public static final int Status_ShenFangWeiTongGuo = 6;
    public static final String Status_Src_ShenFangWeiTongGuo = "审方不通过";

    public static final int Status_YiJiaoFei = 4;
    public static final String Status_Src_YiJiaoFei = "已缴费";

    public static final int Status_YaoFang_YiQianZhang = 5;
    public static final String Status_Src_YiFaYao = "已发药";



    /**
     * Status_YiZuoFei is 7, while the exam and lab-test setters mark voided rows with
     * CHECK_STATUS_YIZUOWEI, which is 4. Status_YiJiaoFei is also 4, so a status of 4 can only be
     * read together with type.
     */
    public static final int Status_YiZuoFei = 7;
    public static final String Status_Src_YiZuoFei = "已作废";

    public static final String Status_Src_WeiFaYao = "未发药";
    public static final String Status_Src_WeiJiaoFei = "未缴费";
    public static final String Status_Src_WeiShenFang = "未审方";



    public DiagnoseType type;
    public String name;
    public String checkNum;
    public String date;
    public String doctorName;
    public String deptName;
    /**
     * Numeric code parsed from the server, or CHECK_STATUS_YIZUOWEI for voided exams and lab
     * tests. Its meaning depends on type.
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
    public String doctorNo;//医生工号

    /**
     * The setters fill only the bean that matches the type they set. The other two beans stay as
     * they were.
     */
    public CfListModelNetResult.DataBean CFdataBean;
    public JyListModelNetResult.DataBean JyDataBean;
    public JcListModelNetResult.DataBean JcDataBean;

    /**
     * Exam rows take the requesting department, and the exam number becomes both checkNum and
     * regiNumber. cfKey, id and repcipeId are left untouched.
     */
    public CheckRCModel setJcDataBean(JcListModelNetResult.DataBean jcDataBean) {
        this.JcDataBean = jcDataBean;
        this.type = DiagnoseType.JianCha;
        this.name = jcDataBean.getPatientName();
        this.checkNum = jcDataBean.getExamNo();
        this.date = jcDataBean.getReqDateTime();
        this.doctorName = jcDataBean.getReqPhysician();

        // A state of "1" marks the request as voided and replaces the server's status code and
        // name with the voided constant and its text. Any other state, including null, keeps the
        // server values.
        if("1".equals(jcDataBean.getState())){
            this.statusName = Status_Src_YiZuoFei;
            this.status = CHECK_STATUS_YIZUOWEI;
        }else{
            this.statusName = jcDataBean.getStatusName();
            this.status = NumberParser.parseInt(jcDataBean.getStatusCode());
        }

        this.deptName = jcDataBean.getReqDept();

        this.sex = jcDataBean.getSex();
        this.age = jcDataBean.getAge();
        this.idCard = jcDataBean.getIdCard();
        this.regiNumber=jcDataBean.getExamNo();
        this.doctorNo=jcDataBean.getReqPhysicianNo();
        return this;
    }


    /**
     * Lab-test rows use the test number as both checkNum and regiNumber.
     */
    public CheckRCModel setJyDataBean(JyListModelNetResult.DataBean jyDataBean) {
        this.JyDataBean = jyDataBean;
        this.type = DiagnoseType.JianYan;
        this.name = jyDataBean.getPatientName();
        this.checkNum = jyDataBean.getTestNo();
        this.date = jyDataBean.getRequestedDateTime();
        this.doctorName = jyDataBean.getOrderingProvider();

        // This is the same voided rule as for exams, so state "1" gives status 4 with the voided
        // text.
        if("1".equals(jyDataBean.getState())){
            this.statusName = Status_Src_YiZuoFei;
            this.status = CHECK_STATUS_YIZUOWEI;
        }else{
            this.status = NumberParser.parseInt(jyDataBean.getStatusCode());
            this.statusName = jyDataBean.getStatusName();
        }

        // Unlike the exam setter, which copies the requesting department, this copies the
        // performing department.
        this.deptName = jyDataBean.getImplDeptName();

        this.sex = jyDataBean.getSex();
        this.age = jyDataBean.getAge();
        this.idCard = jyDataBean.getIdCard();
        this.regiNumber=jyDataBean.getTestNo();
        this.doctorNo=jyDataBean.getOrderingProviderNo();
        return this;
    }

    /**
     * Prescriptions are the only kind that fill cfKey, id and repcipeId, and their regiNumber
     * comes from its own bean field rather than the check number. The status is taken straight
     * from the server with no voided override.
     */
    public CheckRCModel setCFdataBean(CfListModelNetResult.DataBean cfDataBean) {
        CFdataBean = cfDataBean;

        AppLoginTable.getFromDb();

        this.type = DiagnoseType.ChuFang;
        this.name = cfDataBean.getPatiName();
        this.checkNum = cfDataBean.getRecipeId();
        this.date = cfDataBean.getRecipeDate();
        this.doctorName = cfDataBean.getDoctorName();

        this.status = NumberParser.parseInt(cfDataBean.getStatusCode());
        this.statusName = cfDataBean.getStatusName();
        this.deptName = cfDataBean.getDeptName();

        this.sex = cfDataBean.getSex();
        this.age = cfDataBean.getAge();
        this.idCard = cfDataBean.getIdCard();

        this.cfKey = cfDataBean.getRecipeRedisKey();
        this.id = cfDataBean.getId();

        this.regiNumber=cfDataBean.getRegiNumber();
        this.repcipeId=cfDataBean.getRecipeId();
        this.doctorNo=cfDataBean.getDoctorNo();
        return this;
    }


    /**
     * The constructors set at most type and status. Every other field stays null until a setter
     * runs.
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

    @Override
    public String toString() {
        // Lists every field, including the three source beans printed through their own toString.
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
