/*
 * Copies fields between the in-memory exam form (OutExamTemp) and the exam network models, in both
 * directions, without making any network calls itself. Two builders read the form and the stored
 * login record and produce request bodies. One saves the chosen exam items as a doctor template of
 * type EXAM. The other assembles a full exam request from patient data, the exam record, free-text
 * history fields, diagnoses and items. Two fillers go the other way: they write recipe details
 * (diagnoses and items) or template details (items only) back into a given form and return that
 * same instance, and no method keeps state between calls.
 */
package com.branodor.hospital.function.writetest.entity;

import com.blankj.utilcode.util.TimeUtils;
import com.branodor.hospital.base.util.NumberParser;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.requestbody.JcSaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JcUploadNetRequest;
import com.branodor.hospital.common.net.responsedata.JcExamItemListNetResult;
import com.branodor.hospital.common.net.responsedata.JcRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JcTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * OutExamTemp 与检查相关接口请求/响应模型之间的字段搬运。
 */
public class ExamRequestMapper {

    /**
     * Builds the save-template body. cwmc becomes the template name, and templateId is written
     * both as the template's own id and as every item's doctorTemplateId, so each item stays tied
     * to the template it is saved under. temp must be non-null.
     */
    public static JcSaveModelNetRequest createSaveTemplateRequest(String cwmc, OutExamTemp temp, String templateId) {
        JcSaveModelNetRequest jcSaveModelNetRequest = new JcSaveModelNetRequest();
        JcSaveModelNetRequest.DoctorTemplateDTOBean doctorTemplateDTOBean
                = new JcSaveModelNetRequest.DoctorTemplateDTOBean();
        // Creation time is the device clock at the moment of the call, formatted as year-month-day
        // hour:minute:second.
        String dataTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // The doctor name and number come from the stored login record. Its fields are read
        // without a null check, so a login record must exist before this is called.
        AppLoginTable loginBean = AppLoginTable.getFromDb();
        doctorTemplateDTOBean.setCreatedDate(dataTime);
        doctorTemplateDTOBean.setDoctorName(loginBean.nickName);
        // The hospital id is a fixed literal parsed on each call, not taken from the login record
        // or the form. The upload builder instead reads it from the exam record and from each
        // item.
        doctorTemplateDTOBean.setHospitalId(Long.parseLong("6456081924657035264"));
        doctorTemplateDTOBean.setTemplateName(cwmc);
        doctorTemplateDTOBean.setDoctorNo(loginBean.username);
        doctorTemplateDTOBean.setTemplateType("EXAM");
        doctorTemplateDTOBean.setId(templateId);
        jcSaveModelNetRequest.setDoctorTemplateDTO(doctorTemplateDTOBean);

        // With a null item list the template goes out with no item list set at all, while an empty
        // list yields an empty one. Entries are read without a null check, so the list must not
        // contain null.
        if (temp.getExamList() != null) {
            List<JcSaveModelNetRequest.TemplateDTOSBean> templateDTOSBeanList = new ArrayList<>();
            for (int i = 0; i < temp.getExamList().size(); i++) {
                JcExamItemListNetResult.DataBean jcExamItemBean = temp.getExamList().get(i);
                JcSaveModelNetRequest.TemplateDTOSBean examItem = new JcSaveModelNetRequest.TemplateDTOSBean();
                examItem.setImplDeptCode(jcExamItemBean.getImplDeptCode());
                examItem.setImplDeptName(jcExamItemBean.getImplDeptName());
                examItem.setExamClass(jcExamItemBean.getExamClass());
                examItem.setExamItem(jcExamItemBean.getExamItem());
                examItem.setExamItemCode(jcExamItemBean.getExamItemCode());
                examItem.setExamSubClass(jcExamItemBean.getExamSubClass());
                examItem.setDescription(jcExamItemBean.getDescription());
                examItem.setDoctorTemplateId(templateId);
                // Each item keeps its own id and description here; the upload builder copies
                // neither of them.
                examItem.setId(jcExamItemBean.getId());
                examItem.setMultiItemFlag(jcExamItemBean.getMultiItemFlag());
                examItem.setRequestModelId(jcExamItemBean.getRequestModelId());
                examItem.setRequestModelName(jcExamItemBean.getRequestModelName());
                templateDTOSBeanList.add(examItem);
            }
            jcSaveModelNetRequest.setTemplateDTOS(templateDTOSBeanList);
        }
        return jcSaveModelNetRequest;
    }

    /**
     * Builds the exam request body in layers: patient and department from queryList.getData(),
     * exam-record fields from getJcDataBen(), the requesting physician from the login record, then
     * free text, diagnoses and items from temp. queryList, temp and the login record must all be
     * non-null; only the two inner beans are null-checked.
     */
    public static JcUploadNetRequest createUploadRequest(OutExamTemp temp, WaitDetailsNetResult queryList) {
        JcUploadNetRequest jcUploadNetRequest = new JcUploadNetRequest();
        AppLoginTable loginBean = AppLoginTable.getFromDb();
        WaitDetailsNetResult.DataBean bean = queryList.getData();
        // If the patient data bean is null, these patient and department fields are simply left
        // unset.
        if (bean != null) {
            jcUploadNetRequest.setAge(bean.getAge());
            jcUploadNetRequest.setPatientHisId(bean.getPatiHisId());
            jcUploadNetRequest.setPatientId(bean.getPatientId());
            jcUploadNetRequest.setPatientName(bean.getPatientName());
            jcUploadNetRequest.setSex(bean.getSex());
            jcUploadNetRequest.setReqDept(bean.getDeptName());
            jcUploadNetRequest.setReqDeptCode(bean.getDeptCode());
            jcUploadNetRequest.setIdCard(bean.getIdCard());
            jcUploadNetRequest.setClinicNo(bean.getRegiNumber());
        }
        // Each exam-record field has its own null check on the same bean, so all of them are
        // skipped together when that bean is null. Charges, cost and hospital id are converted to
        // numbers through NumberParser.
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setCharges(NumberParser.parseInt(queryList.getJcDataBen().getCharges()));
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setExamName(queryList.getJcDataBen().getExamName());
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setExamNo(queryList.getJcDataBen().getExamNo());
        }

        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setExamClass(queryList.getJcDataBen().getExamClass());
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setExamDateTime(queryList.getJcDataBen().getExamDateTime());
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setCaDoctorDate(queryList.getJcDataBen().getCaDoctorDate());
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setCaFileNum(queryList.getJcDataBen().getCaFileNum());
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setCaOrgState(queryList.getJcDataBen().getCaOrgState());
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setDownloadUrl(queryList.getJcDataBen().getDownloadUrl());
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setDiagnosis(queryList.getJcDataBen().getDiagnosis());
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setCost(NumberParser.parseInt(queryList.getJcDataBen().getCost()));
        }
        if (queryList.getJcDataBen() != null) {
            // The exam number fills both examNo and hisExamNo, so the two carry the same value
            // whenever the exam record is present.
            jcUploadNetRequest.setHisExamNo(queryList.getJcDataBen().getExamNo());
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setHospitalId(NumberParser.parseLong(queryList.getJcDataBen().getHospitalId()));
        }
        if (queryList.getJcDataBen() != null) {
            // Order matters here. patientId and patientHisId were first set from the patient bean
            // above, and these calls overwrite them with the exam record's values whenever that
            // record is non-null. Only when it is null do the patient-bean values survive.
            jcUploadNetRequest.setPatientId(queryList.getJcDataBen().getPatientId());
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setPatientHisId(queryList.getJcDataBen().getPatientHisId());
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setHospitalName(queryList.getJcDataBen().getHospitalName());
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setReportDateTime(queryList.getJcDataBen().getReportDateTime());
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setReporter(queryList.getJcDataBen().getReporter());
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setResultStatus(queryList.getJcDataBen().getResultStatus());
        }
        if (queryList.getJcDataBen() != null) {
            jcUploadNetRequest.setTechnician(queryList.getJcDataBen().getTechnician());
        }

        // The requesting physician is the logged-in user, not anyone named in queryList.
        jcUploadNetRequest.setReqPhysicianNo(loginBean.getUsername());
        jcUploadNetRequest.setReqPhysician(loginBean.getNickName());

        // Free-text form fields are copied as they are, nulls included.
        jcUploadNetRequest.setAdditional(temp.getFujia());
        jcUploadNetRequest.setCurrentHistory(temp.getXianbing());
        jcUploadNetRequest.setExamPurpose(temp.getJianchamudi());
        jcUploadNetRequest.setMainComplaint(temp.getZushu());
        jcUploadNetRequest.setSymptoms(temp.getTige());

        // 主诊断 diagnoseType = 1，副诊断 diagnoseType = 2
        List<JcUploadNetRequest.DiagnosesDTOListBean> list = new ArrayList<>();
        // The main diagnosis, if present, is added first, so it sits at index 0 ahead of the
        // type-2 entries. Example: one main diagnosis and two secondary ones give a three-entry
        // list with types 1, 2, 2. With neither, an empty list is still set.
        if (temp.getMainZhen() != null) {
            JcUploadNetRequest.DiagnosesDTOListBean diagnosesDTOListBean = new JcUploadNetRequest.DiagnosesDTOListBean();
            diagnosesDTOListBean.setBusinessId(temp.getMainZhen().id);
            diagnosesDTOListBean.setDataSource("3");
            diagnosesDTOListBean.setDiagnoseType(1);
            diagnosesDTOListBean.setDiseaseCode(temp.getMainZhen().diagnosisCode);
            diagnosesDTOListBean.setDiseaseName(temp.getMainZhen().diagnosisName);
            diagnosesDTOListBean.setHospitalId(NumberParser.parseLong(temp.getMainZhen().hospitalId));
            list.add(diagnosesDTOListBean);
        }
        // Secondary diagnoses keep their list order. Each entry is read without a null check, so
        // the list must not contain null.
        if (temp.getFuZhen() != null) {
            for (int i = 0; i < temp.getFuZhen().size(); i++) {
                JcUploadNetRequest.DiagnosesDTOListBean diagnosesDTOListBean = new JcUploadNetRequest.DiagnosesDTOListBean();
                diagnosesDTOListBean.setBusinessId(temp.getFuZhen().get(i).id);
                diagnosesDTOListBean.setDataSource("3");
                diagnosesDTOListBean.setDiagnoseType(2);
                diagnosesDTOListBean.setDiseaseCode(temp.getFuZhen().get(i).diagnosisCode);
                diagnosesDTOListBean.setDiseaseName(temp.getFuZhen().get(i).diagnosisName);
                diagnosesDTOListBean.setHospitalId(NumberParser.parseLong(temp.getFuZhen().get(i).hospitalId));
                list.add(diagnosesDTOListBean);
            }
        }
        jcUploadNetRequest.setDiagnosesDTOList(list);

        List<JcUploadNetRequest.ExamItemsDTOListBean> examItems = new ArrayList<>();
        // Unlike the diagnosis list, the item list is set only when temp has one: a null list
        // leaves it unset, and null entries inside are skipped. Each item's hospital id is taken
        // from the item itself.
        if (temp.getExamList() != null) {
            for (int i = 0; i < temp.getExamList().size(); i++) {
                JcExamItemListNetResult.DataBean dataBean = temp.getExamList().get(i);
                if (dataBean != null) {
                    JcUploadNetRequest.ExamItemsDTOListBean examItemsDTOListBean = new JcUploadNetRequest.ExamItemsDTOListBean();
                    examItemsDTOListBean.setHospitalId(NumberParser.parseLong(dataBean.getHospitalId()));
                    examItemsDTOListBean.setImplDeptCode(dataBean.getImplDeptCode());
                    examItemsDTOListBean.setImplDeptName(dataBean.getImplDeptName());
                    examItemsDTOListBean.setExamClass(dataBean.getExamClass());
                    examItemsDTOListBean.setExamItemCode(dataBean.getExamItemCode());
                    examItemsDTOListBean.setExamItem(dataBean.getExamItem());
                    examItemsDTOListBean.setExamSubClass(dataBean.getExamSubClass());
                    examItemsDTOListBean.setMultiItemFlag(dataBean.getMultiItemFlag());
                    examItemsDTOListBean.setRequestModelId(dataBean.getRequestModelId());
                    examItemsDTOListBean.setRequestModelName(dataBean.getRequestModelName());
                    examItems.add(examItemsDTOListBean);
                }
            }
            jcUploadNetRequest.setExamItemsDTOList(examItems);
        }
        return jcUploadNetRequest;
    }

    /**
     * Reverse of the upload mapping: writes a fetched recipe's diagnoses and items into temp and
     * returns that same temp. If the result or its data is null, temp comes back untouched.
     * mOriginalExamBean is not read here.
     */
    public static OutExamTemp fillFromRecipeDetails(OutExamTemp temp, JcRecipeDetailsNetResult jcRecipeDetailsNetResult, WaitDetailsNetResult mOriginalExamBean) {
        if (jcRecipeDetailsNetResult != null && jcRecipeDetailsNetResult.getData() != null) {
            List<JcRecipeDetailsNetResult.DataBean.DiagnosesDTOListBean> diagnosesList = jcRecipeDetailsNetResult.getData().getDiagnosesDTOList();
            // A null diagnoses list leaves both the main and the secondary diagnoses in temp as
            // they were.
            if (diagnosesList != null) {
                ArrayList<CommonSelectAndSearchModel> fuzhenList = new ArrayList<>();
                for (int i = 0; i < diagnosesList.size(); i++) {
                    JcRecipeDetailsNetResult.DataBean.DiagnosesDTOListBean diagnosesDTOListBean = diagnosesList.get(i);
                    // Type 1 becomes the main diagnosis and type 2 is collected as secondary; any
                    // other type is dropped. With several type-1 entries the last one wins, and
                    // with none the earlier mainZhen is kept rather than cleared. diagnosisType is
                    // stored in text form, so 2 becomes "2".
                    if (diagnosesDTOListBean.getDiagnoseType() == 1) {
                        CommonSelectAndSearchModel model = new CommonSelectAndSearchModel();
                        model.diagnosisName = diagnosesDTOListBean.getDiseaseName();
                        model.id = diagnosesDTOListBean.getId();
                        model.diagnosisType = "" + diagnosesDTOListBean.getDiagnoseType();
                        model.diagnosisCode = diagnosesDTOListBean.getDiseaseCode();
                        model.hospitalId = diagnosesDTOListBean.getHospitalId();
                        temp.setMainZhen(model);
                    } else if (diagnosesDTOListBean.getDiagnoseType() == 2) {
                        CommonSelectAndSearchModel model = new CommonSelectAndSearchModel();
                        model.diagnosisName = diagnosesDTOListBean.getDiseaseName();
                        model.id = diagnosesDTOListBean.getId();
                        model.diagnosisType = "" + diagnosesDTOListBean.getDiagnoseType();
                        model.diagnosisCode = diagnosesDTOListBean.getDiseaseCode();
                        model.hospitalId = diagnosesDTOListBean.getHospitalId();
                        fuzhenList.add(model);
                    }
                }
                // The secondary list is replaced outright, so a recipe with only a main diagnosis
                // clears any previous secondary ones to an empty list.
                temp.setFuZhen(fuzhenList);
            }
            List<JcRecipeDetailsNetResult.DataBean.ExamItemsDTOListBean> examItemsList = jcRecipeDetailsNetResult.getData().getExamItemsDTOList();
            // Items are rebuilt as exam-item list beans, the same type both builders read from
            // temp. Hospital id and description are not copied back, so those fields stay unset on
            // the rebuilt items.
            if (examItemsList != null) {
                List<JcExamItemListNetResult.DataBean> examList = new ArrayList<>();
                for (int i = 0; i < examItemsList.size(); i++) {
                    JcRecipeDetailsNetResult.DataBean.ExamItemsDTOListBean bean = examItemsList.get(i);
                    JcExamItemListNetResult.DataBean dataBean = new JcExamItemListNetResult.DataBean();
                    dataBean.setImplDeptCode(bean.getImplDeptCode());
                    dataBean.setImplDeptName(bean.getImplDeptName());
                    dataBean.setExamClass(bean.getExamClass());
                    dataBean.setExamItem(bean.getExamItem());
                    dataBean.setExamItemCode(bean.getExamItemCode());
                    dataBean.setExamSubClass(bean.getExamSubClass());
                    dataBean.setId(bean.getId());
                    dataBean.setMultiItemFlag(bean.getMultiItemFlag());
                    dataBean.setRequestModelId(bean.getRequestModelId());
                    dataBean.setRequestModelName(bean.getRequestModelName());
                    examList.add(dataBean);
                }
                // The item list is replaced as a whole; a null item list in the recipe keeps the
                // old one.
                temp.setExamList(examList);
            }
        }
        return temp;
    }

    /**
     * 用模板详情中的检查项列表填充 OutExamTemp 的检查项。
     */
    public static OutExamTemp fillFromTemplateDetails(OutExamTemp temp, JcTemplateDetailsNetResult jcTemplateDetailsNetResult) {
        // A null result or null data returns temp unchanged. This method never touches diagnoses.
        if (jcTemplateDetailsNetResult != null && jcTemplateDetailsNetResult.getData() != null) {
            List<JcTemplateDetailsNetResult.DataBean.ExamTemplateDTOSBean> templateItems = jcTemplateDetailsNetResult.getData().getExamTemplateDTOS();
            // Each template entry maps to a new exam-item bean carrying its id and request model.
            // Entries are read without a null check, so the list must not contain null.
            if (templateItems != null) {
                List<JcExamItemListNetResult.DataBean> examList = new ArrayList<>();
                for (int k = 0; k < templateItems.size(); k++) {
                    JcTemplateDetailsNetResult.DataBean.ExamTemplateDTOSBean data = templateItems.get(k);
                    JcExamItemListNetResult.DataBean examTemp = new JcExamItemListNetResult.DataBean();
                    examTemp.setImplDeptCode(data.getImplDeptCode());
                    examTemp.setImplDeptName(data.getImplDeptName());
                    examTemp.setExamClass(data.getExamClass());
                    examTemp.setExamItem(data.getExamItem());
                    examTemp.setExamItemCode(data.getExamItemCode());
                    examTemp.setExamSubClass(data.getExamSubClass());
                    examTemp.setId(data.getId());
                    examTemp.setMultiItemFlag(data.getMultiItemFlag());
                    examTemp.setRequestModelName(data.getRequestModelName());
                    examTemp.setRequestModelId(data.getRequestModelId());
                    examList.add(examTemp);
                }
                // Replaces the item list outright, so a template with an empty entry list clears
                // the form's items, while a null entry list keeps them.
                temp.setExamList(examList);
            }
        }
        return temp;
    }
}
