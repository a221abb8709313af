/*
 * Holds the text of a case record being written on screen, together with a case id and
 * loaded/saved flags. Most setters return the same instance so calls can be chained, and the
 * public fields can also be read or written directly. clear() resets everything to empty strings
 * and false so one object can be reused for the next case. isValid() checks the required fields in
 * a fixed order before the record is accepted.
 */
package com.branodor.hospital.function.writecase;

import android.text.TextUtils;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;

public class WriteCaseUiMessage {
    /**
     * clear() blanks the diagnosisName of both selectors, but only when each one is non-null.
     */
    private CommonSelectAndSearchModel firstSelector;
    private CommonSelectAndSearchModel secondSelector;
    public String general; //一般情况
    public String diplomate;
    public String fuzhu;
    public String suggest;
    public String primaryDiagnosis;  //初步诊断
    public String marriage; //婚姻
    /**
     * isValid rejects this value when it is empty or still holds the placeholder "请选择".
     */
    public String fbDate; //就诊时间
    public String chiefComplaint; //主诉
    public String pastHistory; //既往史
    public String menstrualHistory; //月经史
    public String personalHistory;
    public String familyHistory; //家族史
    public String presentIllness; //现病史
    public String physicalExam;    //体检
    public String treatment;
    public String bingCheng;
    public String tcmDiagnosis;
    public String wmDiagnosis;
    public String advice;
    public String extra;
    /**
     * clear() sets this to "" rather than null.
     */
    public String caseId;
    public boolean loaded;
    public boolean saved;

    /**
     * Resets every string field, caseId included, to "" rather than null, and both flags to false.
     * It returns this, so a caller can write clear().setCaseId(id). Because the fields become ""
     * and not null, the null checks in isValid pass for chief complaint, present illness and
     * primary diagnosis after a clear, and only the empty fbDate fails.
     */
    public WriteCaseUiMessage clear() {
        marriage = ""; //婚姻
        fbDate = ""; //就诊时间
        chiefComplaint = ""; //主诉
        pastHistory = ""; //既往史
        menstrualHistory = ""; //月经史
        personalHistory = "";
        familyHistory = ""; //家族史
        presentIllness = ""; //现病史
        physicalExam = "";    //体检
        treatment = "";
        bingCheng = "";
        tcmDiagnosis = "";
        wmDiagnosis = "";
        advice = "";
        general = ""; //一般情况
        diplomate = "";
        fuzhu = "";
        suggest = "";
        primaryDiagnosis = "";  //初步诊断
        extra = "";
        loaded = false;
        saved = false;
        caseId = "";
        // The selectors may be absent, and these checks keep clear() usable in that case.
        if (firstSelector != null)
            firstSelector.diagnosisName = "";
        if (secondSelector != null)
            secondSelector.diagnosisName = "";
        return this;
    }

    /**
     * Chainable like the other text setters; setExtra, setLoaded and setSaved return void and so
     * end a chain.
     */
    public WriteCaseUiMessage setCaseId(String caseId) {
        this.caseId = caseId;
        return this;
    }

    public String getCaseId() {
        return caseId;
    }

    public WriteCaseUiMessage setMarriage(String marriage) {
        this.marriage = marriage;
        return this;
    }

    public WriteCaseUiMessage setFbDate(String FbDate) {
        this.fbDate = FbDate;
        return this;
    }

    public WriteCaseUiMessage setChiefComplaint(String ZhuSu) {
        this.chiefComplaint = ZhuSu;
        return this;
    }

    public WriteCaseUiMessage setPastHistory(String JiWangShi) {
        this.pastHistory = JiWangShi;
        return this;
    }

    public WriteCaseUiMessage setMenstrualHistory(String YueJingShi) {
        this.menstrualHistory = YueJingShi;
        return this;
    }

    public WriteCaseUiMessage setPersonalHistory(String GuoMinShi) {
        this.personalHistory = GuoMinShi;
        return this;
    }

    public WriteCaseUiMessage setFamilyHistory(String JiaZuShi) {
        this.familyHistory = JiaZuShi;
        return this;
    }

    public WriteCaseUiMessage setPresentIllness(String XianBingShi) {
        this.presentIllness = XianBingShi;
        return this;
    }

    public WriteCaseUiMessage setPhysicalExam(String TiJian) {
        this.physicalExam = TiJian;
        return this;
    }

    public WriteCaseUiMessage setTreatment(String ChuLi) {
        this.treatment = ChuLi;
        return this;
    }

    public WriteCaseUiMessage setBingCheng(String BingCheng) {
        this.bingCheng = BingCheng;
        return this;
    }

    public WriteCaseUiMessage setTcmDiagnosis(String tcmDiagnosis) {
        this.tcmDiagnosis = tcmDiagnosis;
        return this;
    }

    public WriteCaseUiMessage setAdvice(String advice) {
        this.advice = advice;
        return this;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Unlike most setters here, this returns void, so it cannot sit in the middle of a chained
     * call.
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getMarriage() {
        return marriage;
    }

    public String getFbDate() {
        return fbDate;
    }

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public String getMenstrualHistory() {
        return menstrualHistory;
    }

    public String getPersonalHistory() {
        return personalHistory;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public String getPresentIllness() {
        return presentIllness;
    }

    public String getPhysicalExam() {
        return physicalExam;
    }

    public String getTreatment() {
        return treatment;
    }

    public String getAdvice() {
        return advice;
    }

    public String getGeneral() {
        return general;
    }

    public WriteCaseUiMessage setGeneral(String general) {
        this.general = general;
        return this;
    }

    public String getDiplomate() {
        return diplomate;
    }

    public WriteCaseUiMessage setDiplomate(String diplomate) {
        this.diplomate = diplomate;
        return this;
    }

    public String getFuzhu() {
        return fuzhu;
    }

    public WriteCaseUiMessage setFuzhu(String fuzhu) {
        this.fuzhu = fuzhu;
        return this;
    }

    public String getPrimaryDiagnosis() {
        return primaryDiagnosis;
    }

    public WriteCaseUiMessage setPrimaryDiagnosis(String primaryDiagnosis) {
        this.primaryDiagnosis = primaryDiagnosis;
        return this;
    }

    /**
     * Checks four fields in order and stops at the first failure, passing one prompt string to e.a
     * and returning false. It returns true only when every check passes. The first three fields
     * fail only when null, so an empty string passes them, while fbDate must be non-empty and
     * differ from "请选择". Example: chiefComplaint "a", presentIllness "", primaryDiagnosis "b" and
     * fbDate "请选择" fail only at the last check, which gives the 就诊时间 prompt and false.
     */
    public boolean isValid() {
        boolean valid = false;
        if (chiefComplaint == null) {
            e.a("请填写主诉");
        } else if (presentIllness == null) {
            e.a("请填写现病史");
        } else if (primaryDiagnosis == null) {
            e.a("请填写初步诊断");
        } else if (TextUtils.isEmpty(fbDate) || fbDate.equals("请选择")) {
            e.a("请填写就诊时间");
        } else
            valid = true;
        return valid;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    @Override
    public String toString() {
        // The labels are mostly the pinyin names of the setter parameters, not the field names, so
        // log output shows ZhuSu for chiefComplaint and so on. caseId, extra, loaded and saved are
        // left out.
        return "WriteCaseUiMessage{" +
                "marriage='" + marriage + '\'' +
                ", FbDate='" + fbDate + '\'' +
                ", ZhuSu='" + chiefComplaint + '\'' +
                ", JiWangShi='" + pastHistory + '\'' +
                ", YueJingShi='" + menstrualHistory + '\'' +
                ", GuoMinShi='" + personalHistory + '\'' +
                ", JiaZuShi='" + familyHistory + '\'' +
                ", XianBingShi='" + presentIllness + '\'' +
                ", TiJian='" + physicalExam + '\'' +
                ", yiban='" + general + '\'' +
                ", diplomate='" + diplomate + '\'' +
                ", fuzhu='" + fuzhu + '\'' +
                ", suggest='" + suggest + '\'' +
                ", primaryDiagnosis='" + primaryDiagnosis + '\'' +
                ", ChuLi='" + treatment + '\'' +
                ", BingCheng='" + bingCheng + '\'' +
                ", ZhongYiZhenDuan='" + tcmDiagnosis + '\'' +
                ", XiYiZhenDuan='" + wmDiagnosis + '\'' +
                ", JianYi='" + advice + '\'' +
                '}';
    }
}
