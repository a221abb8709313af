/*
 * Converts between server responses, the in-app draft and record message objects, and the request
 * bodies for saving or uploading. fillJcTemplate and fillJyTemplate copy a check or lab template
 * response into a DiagnoseDraft, and buildJcSaveRequest and buildJySaveRequest turn a draft back
 * into save requests. fromBlList and fromBlTemplate fill a WriteCaseUiMessage from a
 * medical-record response or template, and buildBlUploadRequest and buildBlSaveRequest turn such a
 * message into upload or template-save requests. The request builders use the account returned by
 * AppLoginTable.getFromDb() directly, so it must return one. All methods are static and keep no
 * state between calls.
 */
package com.branodor.hospital.function.writerx.template;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.branodor.hospital.base.util.NumberParser;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.requestbody.BlSaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.BlUploadNetRequest;
import com.branodor.hospital.common.net.requestbody.JcSaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JySaveModelNetRequest;
import com.branodor.hospital.common.net.responsedata.BlListModelNetResult;
import com.branodor.hospital.common.net.responsedata.BlTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JcExamItemListNetResult;
import com.branodor.hospital.common.net.responsedata.JcTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JyCheckItemListNetResult;
import com.branodor.hospital.common.net.responsedata.JyTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;
import com.branodor.hospital.function.writecase.WriteCaseUiMessage;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.branodor.hospital.function.writerx.entity.CheckItemChoice;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TemplateMapper {

    /**
     * Fills the given draft in place and returns that same draft; null data or a null payload
     * leaves it unchanged. A diagnosis of type 1 becomes the primary and type 2 the secondary, and
     * other types are skipped. When several share a type the last one wins: types [1, 2, 1] leave
     * the third entry as primary. If the exam list is present, it replaces the draft's entries
     * with one CheckItemChoice per exam row, each tagged with the passed type.
     */
    public static DiagnoseDraft fillJcTemplate(DiagnoseDraft result, JcTemplateDetailsNetResult data, DiagnoseType type) {
        if (null != data &&
            null != data.getData()) {
            List<JcTemplateDetailsNetResult.DataBean.DiagnosesTemplateDTOSBean> entries = data.getData().getDiagnosesTemplateDTOS();
            if (entries != null) {
                for (int i = 0; i < entries.size(); i++) {
                    JcTemplateDetailsNetResult.DataBean.DiagnosesTemplateDTOSBean bean = entries.get(i);
                    if (bean.getDiagnoseType() == 1) {
                        CommonSelectAndSearchModel common = new CommonSelectAndSearchModel();
                        common.diagnosisName = bean.getDiseaseName();
                        common.id = bean.getId();
                        // The numeric type is stored as text, so 1 becomes "1".
                        common.diagnosisType = bean.getDiagnoseType()+"";
                        common.diagnosisCode = bean.getDiseaseCode();
                        result.setPrimaryDiagnosis(common);
                    } else if (bean.getDiagnoseType() == 2) {
                        CommonSelectAndSearchModel common = new CommonSelectAndSearchModel();
                        common.diagnosisName = bean.getDiseaseName();
                        common.id = bean.getId();
                        common.diagnosisType = bean.getDiagnoseType()+"";
                        common.diagnosisCode = bean.getDiseaseCode();
                        result.setSecondaryDiagnosis(common);
                    }
                }
            }

            List<JcTemplateDetailsNetResult.DataBean.ExamTemplateDTOSBean> examEntires = data.getData().getExamTemplateDTOS();
            if (examEntires != null) {

                List<CheckItemChoice> choices = new ArrayList<>();

                for (int i = 0; i < examEntires.size(); i++) {
                    JcTemplateDetailsNetResult.DataBean.ExamTemplateDTOSBean bean = examEntires.get(i);
                    CheckItemChoice check = new CheckItemChoice(bean.getExamItem(), "");

                    // The choice holds a JcExamItemListNetResult.DataBean because
                    // buildJcSaveRequest reads it back through getJcItem(). Description,
                    // multi-item flag and request model fields are not copied, so a draft filled
                    // here carries their default values into that save request.
                    JcExamItemListNetResult.DataBean actual = new JcExamItemListNetResult.DataBean();
                    actual.setImplDeptCode(bean.getImplDeptCode());
                    actual.setImplDeptName(bean.getImplDeptName());
                    actual.setExamClass(bean.getExamClass());
                    actual.setExamItem(bean.getExamItem());
                    actual.setExamItemCode(bean.getExamItemCode());
                    actual.setExamSubClass(bean.getExamSubClass());
                    actual.setId(bean.getId());
                    check.setJcItem(actual);
                    // The type tag decides what is saved: buildJcSaveRequest keeps only choices
                    // tagged JianCha, so any other type passed here drops every item on save.
                    check.setType(type);

                    choices.add(check);
                }
                // An empty exam list still replaces the entries with an empty list; only a null
                // list keeps the draft's old entries.
                result.setEntries(choices);
            }
        }
        return result;
    }

    /**
     * Lab counterpart of fillJcTemplate with the same flow. Diagnoses are split by type 1 and 2 in
     * the same way, with the last of each type winning, and each test row becomes a
     * CheckItemChoice labelled with the item name and holding a JyCheckItemListNetResult.DataBean.
     * Null data or payload returns the draft unchanged, and a non-null test list, even an empty
     * one, replaces its entries.
     */
    public static DiagnoseDraft fillJyTemplate(DiagnoseDraft result, JyTemplateDetailsNetResult data, DiagnoseType type) {
        if (null != data &&
            null != data.getData()) {

            List<JyTemplateDetailsNetResult.DataBean.DiagnosesTemplateDTOSBean> entries = data.getData().getDiagnosesTemplateDTOS();
            if (entries != null) {
                for (int i = 0; i < entries.size(); i++) {
                    JyTemplateDetailsNetResult.DataBean.DiagnosesTemplateDTOSBean bean = entries.get(i);
                    if (bean.getDiagnoseType() == 1) {
                        CommonSelectAndSearchModel common = new CommonSelectAndSearchModel();
                        common.diagnosisName = bean.getDiseaseName();
                        common.id = bean.getId();
                        common.diagnosisType = bean.getDiagnoseType()+"";
                        common.diagnosisCode = bean.getDiseaseCode();
                        result.setPrimaryDiagnosis(common);
                    } else if (bean.getDiagnoseType() == 2) {
                        CommonSelectAndSearchModel common = new CommonSelectAndSearchModel();
                        common.diagnosisName = bean.getDiseaseName();
                        common.id = bean.getId();
                        common.diagnosisType = bean.getDiagnoseType()+"";
                        common.diagnosisCode = bean.getDiseaseCode();
                        result.setSecondaryDiagnosis(common);
                    }
                }
            }

            List<JyTemplateDetailsNetResult.DataBean.TestTemplateDTOSBean> dataEntries =  data.getData().getTestTemplateDTOS();

            if (dataEntries != null) {

                List<CheckItemChoice> choices = new ArrayList<>();

                for (int i = 0; i < dataEntries.size(); i++) {
                    JyTemplateDetailsNetResult.DataBean.TestTemplateDTOSBean bean = dataEntries.get(i);
                    CheckItemChoice check = new CheckItemChoice(bean.getItemName(), "");

                    JyCheckItemListNetResult.DataBean actual = new JyCheckItemListNetResult.DataBean();
                    actual.setImplDeptCode(bean.getImplDeptCode());
                    actual.setImplDeptName(bean.getImplDeptName());
                    actual.setItemClass(bean.getItemClass());
                    actual.setItemName(bean.getItemName());
                    actual.setItemSample(bean.getItemSample());
                    actual.setItemCode(bean.getItemCode());
                    actual.setId(bean.getId());

                    // The container fee name, id and code are copied because buildJySaveRequest
                    // sends them back with each item.
                    actual.setContainerFeeName(bean.getContainerFeeName());
                    actual.setContainerFeeId(bean.getContainerFeeId());
                    actual.setContainerFeeCode( bean.getContainerFeeCode());
                    check.setJyItem(actual);
                    // buildJySaveRequest keeps only choices tagged JianYan, so this tag must match
                    // for the items to be saved.
                    check.setType(type);

                    choices.add(check);
                }
                result.setEntries(choices);
            }
        }
        return result;
    }

    /**
     * 保存成检查单模板
     */
    public static JcSaveModelNetRequest buildJcSaveRequest(final String tempName, DiagnoseDraft item, final String tempId) {
        // Builds the exam-template save request in three parts: a header with the current doctor,
        // a timestamp and the template id; the draft's diagnoses; and its JianCha items. The same
        // tempId goes into the header and every item, linking them to one template.
        JcSaveModelNetRequest info = new JcSaveModelNetRequest();
        JcSaveModelNetRequest.DoctorTemplateDTOBean current = new JcSaveModelNetRequest.DoctorTemplateDTOBean();
        // The creation time is the device's current local time, formatted as year-month-day
        // followed by 24-hour time with seconds.
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        AppLoginTable table = AppLoginTable.getFromDb();
        current.setCreatedDate(date);

        current.setDoctorName(table.nickName);
        // The hospital id is a fixed value parsed from a string literal here and in
        // buildJySaveRequest, whereas buildBlSaveRequest reads it from the login row.
        current.setHospitalId(Long.parseLong("6456081924657035264"));
        current.setTemplateName(tempName);
        current.setDoctorNo(table.username);
        // EXAM marks the template kind; the lab and record builders send TEST and MEDICAL.
        current.setTemplateType("EXAM");
        current.setId(tempId);
        info.setDoctorTemplateDTO(current);

        // The diagnosis list is always set, and is empty when the draft has neither diagnosis. The
        // primary comes first with type 1, the secondary second with type 2, and only code and
        // name are sent, not the id the fill methods stored.
        List<JcSaveModelNetRequest.DiagnosesTemplateDTOSBean> diagnoseTemplateDTOS = new ArrayList<>();
        if (null != item.getPrimaryDiagnosis()) {
            JcSaveModelNetRequest.DiagnosesTemplateDTOSBean sub = new JcSaveModelNetRequest.DiagnosesTemplateDTOSBean();
            sub.setDiagnoseType(1);
            sub.setDiseaseCode(item.getPrimaryDiagnosis().diagnosisCode);
            sub.setDiseaseName(item.getPrimaryDiagnosis().diagnosisName);
            diagnoseTemplateDTOS.add(sub);
        }
        if (null != item.getSecondaryDiagnosis()) {
            JcSaveModelNetRequest.DiagnosesTemplateDTOSBean sub = new JcSaveModelNetRequest.DiagnosesTemplateDTOSBean();
            sub.setDiagnoseType(2);
            sub.setDiseaseCode(item.getSecondaryDiagnosis().diagnosisCode);
            sub.setDiseaseName(item.getSecondaryDiagnosis().diagnosisName);
            diagnoseTemplateDTOS.add(sub);
        }
        info.setDiagnosesTemplateDTOS(diagnoseTemplateDTOS);


        // When the draft's entries are null, setTemplateDTOS is never called, so the request
        // carries no item list at all rather than an empty one.
        if (item.getEntries() != null) {

            List<JcSaveModelNetRequest.TemplateDTOSBean> items = new ArrayList<>();
            for (int i = 0; i < item.getEntries().size(); i++) {
                CheckItemChoice inner = item.getEntries().get(i);
                // Choices of any other type are skipped, so a draft mixing check and lab items
                // sends only its check items here. getJcItem() is dereferenced directly, so every
                // JianCha choice must hold an exam item.
                if (inner.getType() == DiagnoseType.JianCha) {
                    JcSaveModelNetRequest.TemplateDTOSBean entry = new JcSaveModelNetRequest.TemplateDTOSBean();
                    entry.setImplDeptCode(inner.getJcItem().getImplDeptCode());
                    entry.setImplDeptName(inner.getJcItem().getImplDeptName());
                    entry.setExamClass(inner.getJcItem().getExamClass());
                    entry.setExamItem(inner.getJcItem().getExamItem());
                    entry.setExamItemCode(inner.getJcItem().getExamItemCode());
                    entry.setExamSubClass(inner.getJcItem().getExamSubClass());
                    entry.setDescription(inner.getJcItem().getDescription());
                    entry.setDoctorTemplateId(tempId);
                    entry.setId(inner.getJcItem().getId());
                    entry.setMultiItemFlag(inner.getJcItem().getMultiItemFlag());
                    entry.setRequestModelId(inner.getJcItem().getRequestModelId());
                    entry.setRequestModelName(inner.getJcItem().getRequestModelName());
                    items.add(entry);
                }

            }
            info.setTemplateDTOS(items);
        }

        return info;
    }

    /**
     * Lab counterpart of buildJcSaveRequest. It uses the same header, timestamp format, fixed
     * hospital id and diagnosis list, with template type TEST, and converts only the JianYan
     * choices, including their container fee fields. Null entries leave the item list unset, and
     * tempId is written to the header and to every item.
     */
    public static JySaveModelNetRequest buildJySaveRequest(final String tempName, DiagnoseDraft item, String tempId) {
        JySaveModelNetRequest info = new JySaveModelNetRequest();
        JySaveModelNetRequest.DoctorTemplateDTOBean current = new JySaveModelNetRequest.DoctorTemplateDTOBean();
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        AppLoginTable table = AppLoginTable.getFromDb();
        current.setCreatedDate(date);

        current.setDoctorName(table.nickName);
        current.setHospitalId(Long.parseLong("6456081924657035264"));
        current.setId(tempId);
        current.setTemplateName(tempName);
        current.setDoctorNo(table.username);
        current.setTemplateType("TEST");
        info.setDoctorTemplateDTO(current);

        List<JySaveModelNetRequest.DiagnosesTemplateDTOSBean> diagnoseTemplateDTOS = new ArrayList<>();
        if (null != item.getPrimaryDiagnosis()) {
            JySaveModelNetRequest.DiagnosesTemplateDTOSBean sub = new JySaveModelNetRequest.DiagnosesTemplateDTOSBean();
            sub.setDiagnoseType(1);
            sub.setDiseaseCode(item.getPrimaryDiagnosis().diagnosisCode);
            sub.setDiseaseName(item.getPrimaryDiagnosis().diagnosisName);
            diagnoseTemplateDTOS.add(sub);
        }
        if (null != item.getSecondaryDiagnosis()) {
            JySaveModelNetRequest.DiagnosesTemplateDTOSBean sub = new JySaveModelNetRequest.DiagnosesTemplateDTOSBean();
            sub.setDiagnoseType(2);
            sub.setDiseaseCode(item.getSecondaryDiagnosis().diagnosisCode);
            sub.setDiseaseName(item.getSecondaryDiagnosis().diagnosisName);
            diagnoseTemplateDTOS.add(sub);
        }
        info.setDiagnosesTemplateDTOS(diagnoseTemplateDTOS);


        if (item.getEntries() != null) {
            List<JySaveModelNetRequest.TemplateDTOSBean> items = new ArrayList<>();
            for (int i = 0; i < item.getEntries().size(); i++) {
                CheckItemChoice inner = item.getEntries().get(i);
                // getJyItem() is dereferenced directly, so every JianYan choice must hold a lab
                // item; choices of other types are skipped.
                if (inner.getType() == DiagnoseType.JianYan) {
                    JySaveModelNetRequest.TemplateDTOSBean entry = new JySaveModelNetRequest.TemplateDTOSBean();
                    entry.setImplDeptCode(inner.getJyItem().getImplDeptCode());
                    entry.setImplDeptName(inner.getJyItem().getImplDeptName());
                    entry.setItemClass(inner.getJyItem().getItemClass());
                    entry.setItemCode(inner.getJyItem().getItemCode());
                    entry.setItemName(inner.getJyItem().getItemName());
                    entry.setItemSample(inner.getJyItem().getItemSample());
                    entry.setDoctorTemplateId(tempId);
                    entry.setId(inner.getJyItem().getId());

                    entry.setContainerFeeName(inner.getJyItem().getContainerFeeName());
                    entry.setContainerFeeId(inner.getJyItem().getContainerFeeId());
                    entry.setContainerFeeCode(inner.getJyItem().getContainerFeeCode());
                    items.add(entry);
                }

            }
            info.setTemplateDTOS(items);
        }

        return info;
    }

    /**
     * Copies a saved medical record into a new message field by field; a null record or payload
     * yields an empty message, never null. Some fields change names on the way: allergy history
     * fills personal history, health check fills physical exam, and the Western diagnosis fills
     * primary diagnosis.
     */
    public static WriteCaseUiMessage fromBlList(BlListModelNetResult item) {
        WriteCaseUiMessage message = new WriteCaseUiMessage();
        if (item != null &&
            item.getData() != null) {
            message.setAdvice(item.getData().getProposal());
            message.setPresentIllness(item.getData().getCurrentHistory());
            message.setMenstrualHistory(item.getData().getMenstrualHistory());
            message.setFbDate(item.getData().getDiseaseTime());
            message.setPersonalHistory(item.getData().getAllergyHistory());
            message.setChiefComplaint(item.getData().getMainComplaint());
            message.setMarriage(item.getData().getMarriage());
            message.setPhysicalExam(item.getData().getHealthCheck());
            message.setFamilyHistory(item.getData().getFamilyHistory());
            message.setPastHistory(item.getData().getPreviousHistory());
            message.setTcmDiagnosis(item.getData().getChineseDiagnosis());
            message.setTreatment(item.getData().getTreatment());
            message.setBingCheng(item.getData().getDiseaseCourse());

            message.setGeneral(item.getData().getGeneralDetails());
            message.setDiplomate(item.getData().getSpecialistDetails());
            message.setFuzhu(item.getData().getAuxiliaryExam());
            message.setPrimaryDiagnosis(item.getData().getWesternDiagnosis());
            // Only this method fills marriage, onset date, TCM diagnosis and the extra field;
            // fromBlTemplate leaves all four unset.
            message.setExtra(item.getData().getCaDoctorState());

        }

        return message;
    }

    /**
     * Fills a new message from the first medical template in the response, so any further
     * templates are ignored. A null response, null payload, or missing or empty template list
     * yields an empty message. The field mapping matches fromBlList, minus marriage, onset date,
     * TCM diagnosis and the extra field.
     */
    public static WriteCaseUiMessage fromBlTemplate(BlTemplateDetailsNetResult item) {
        WriteCaseUiMessage result = new WriteCaseUiMessage();
        if (item != null &&
            item.getData() != null) {
            if (item.getData().getMedicalTemplateDTOS() != null &&
                item.getData().getMedicalTemplateDTOS().size() > 0) {
                BlTemplateDetailsNetResult.DataBean.MedicalTemplateDTOSBean inner = item.getData().getMedicalTemplateDTOS().get(0);

                result.setAdvice(inner.getProposal());
                result.setPresentIllness(inner.getCurrentHistory());
                result.setMenstrualHistory(inner.getMenstrualHistory());

                result.setPersonalHistory(inner.getAllergyHistory());
                result.setChiefComplaint(inner.getMainComplaint());
                result.setPhysicalExam(inner.getHealthCheck());
                result.setFamilyHistory(inner.getFamilyHistory());

                result.setPastHistory(inner.getPreviousHistory());

                result.setPrimaryDiagnosis(inner.getWesternDiagnosis());

                result.setGeneral(inner.getGeneralDetails());
                result.setDiplomate(inner.getSpecialistDetails());
                result.setFuzhu(inner.getAuxiliaryExam());

                result.setTreatment(inner.getTreatment());
                result.setBingCheng(inner.getDiseaseCourse());
            }

        }

        return result;
    }

    /**
     * 上传病例
     */
    public static BlUploadNetRequest buildBlUploadRequest(WriteCaseUiMessage item, WaitDetailsNetResult data) {
        // Combines the edited record with the patient's visit details into an upload request. data
        // and data.getData() are used without checks, so both must be non-null. The doctor name
        // comes from the visit details, while the doctor number comes from the login row.
        BlUploadNetRequest request = new BlUploadNetRequest();
        AppLoginTable table = AppLoginTable.getFromDb();

        // Personal history is sent as allergy history, the reverse of how fromBlList reads it
        // back.
        request.setAllergyHistory(item.getPersonalHistory());
        request.setClinicNo(data.getData().getRegiNumber());
        request.setCurrentHistory(item.getPresentIllness());
        request.setDiseaseTime(item.getFbDate());
        request.setFamilyHistory(item.getFamilyHistory());
        request.setHealthCheck(item.getPhysicalExam());
        request.setMainComplaint(item.getChiefComplaint());
        request.setMarriage(item.getMarriage());
        request.setMenstrualHistory(item.getMenstrualHistory());
        request.setPreviousHistory(item.getPastHistory());
        request.setProposal(item.getAdvice());

        request.setGeneralDetails(item.getGeneral());

        request.setTreatment(item.getTreatment());
        request.setAuxiliaryExam(item.getFuzhu());
        // Primary diagnosis goes out as the Western diagnosis field. The message's course, TCM
        // diagnosis and extra fields are not part of this request.
        request.setWesternDiagnosis(item.getPrimaryDiagnosis());
        request.setSpecialistDetails(item.getDiplomate());
        request.setDeptName(data.getData().getDeptName());
        request.setDeptCode(data.getData().getDeptCode());
        request.setAge(data.getData().getAge());
        request.setSex(data.getData().getSex());
        request.setDoctorName(data.getData().getDoctorName());
        request.setDoctorNo(table.getUsername());
        request.setPatientHisId(data.getData().getPatiHisId());
        request.setPatientId(data.getData().getPatientId());
        request.setPatientName(data.getData().getPatientName());
        request.setIdCard(data.getData().getIdCard());
        // The hospital id arrives as text from the visit details and is converted by
        // NumberParser.parseLong.
        request.setHospitalId(NumberParser.parseLong(data.getData().getHospitalId()));

        return request;
    }

    /**
     * Builds a medical-record template save request that holds exactly one template entry. Unlike
     * the check and lab builders, it takes the hospital id from the login row rather than a fixed
     * value. The template id goes on both the header and the entry only when id is non-empty;
     * TextUtils.isEmpty also treats null as empty, so a null or empty id leaves both unset.
     */
    public static BlSaveModelNetRequest buildBlSaveRequest(final String tempName, WriteCaseUiMessage info, final String id) {
        AppLoginTable current = AppLoginTable.getFromDb();
        BlSaveModelNetRequest request = new BlSaveModelNetRequest();
        BlSaveModelNetRequest.DoctorTemplateDTOBean template = new BlSaveModelNetRequest.DoctorTemplateDTOBean();
        template.setCreatedDate(TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        template.setDoctorName(current.nickName);
        template.setDoctorNo(current.username);
        template.setHospitalId(NumberParser.parseLong(current.hospitalId));

        template.setTemplateName(tempName);
        template.setTemplateType("MEDICAL");

        if (null != id &&
            !TextUtils.isEmpty(id)) {
            template.setDoctorTemplateId(id);
        }

        request.setDoctorTemplateDTO(template);

        // The entry mirrors the upload field mapping: personal history as allergy history,
        // physical exam as health check, primary diagnosis as Western diagnosis.
        BlSaveModelNetRequest.TemplateDTOSBean sub = new BlSaveModelNetRequest.TemplateDTOSBean();
        sub.setAllergyHistory(info.getPersonalHistory());
        sub.setCurrentHistory(info.getPresentIllness());
        sub.setFamilyHistory(info.getFamilyHistory());
        sub.setHealthCheck(info.getPhysicalExam());
        sub.setMainComplaint(info.getChiefComplaint());
        sub.setMenstrualHistory(info.getMenstrualHistory());
        sub.setPreviousHistory(info.getPastHistory());
        sub.setProposal(info.getAdvice());
        sub.setTreatment(info.getTreatment());
        sub.setWesternDiagnosis(info.getPrimaryDiagnosis());
        sub.setAuxiliaryExam(info.getFuzhu());
        sub.setSpecialistDetails(info.getDiplomate());
        sub.setGeneralDetails(info.getGeneral());

        if (null != id &&
            !TextUtils.isEmpty(id)) {
            sub.setDoctorTemplateId(id);
        }
        // The entry id is the message's case id, and it is set whether or not a template id was
        // given.
        sub.setId(info.getCaseId());

        // The request always carries a list with exactly this one entry.
        List<BlSaveModelNetRequest.TemplateDTOSBean> entries = new ArrayList<>();
        entries.add(sub);
        request.setTemplateDTOS(entries);
        return request;
    }

}
