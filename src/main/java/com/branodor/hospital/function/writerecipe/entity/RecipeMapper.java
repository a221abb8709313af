/*
 * Converts between the server's recipe and template payloads and the editable WriteRecipeTemp, in
 * both directions. fromRecipeDetails and fromTemplateDetails append drug lines to the given temp's
 * writeList and return that same object; only the recipe variant also sets the main and attached
 * diagnoses. toRecipeCommitRequest and toTemplateSaveRequest read a filled temp and build a
 * request body, taking account details from the stored login record. Drug numbers arrive as
 * strings and pass through NumberParser, and going back out several are turned into text by string
 * concatenation.
 */
package com.branodor.hospital.function.writerecipe.entity;

import android.text.TextUtils;

import com.blankj.utilcode.util.d;
import com.branodor.hospital.base.util.NumberParser;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.requestbody.RecipeCommitRequest;
import com.branodor.hospital.common.net.requestbody.RecipeTemplateSaveRequest;
import com.branodor.hospital.common.net.responsedata.CfRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CfTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.DrugFrequencyListNetResult;
import com.branodor.hospital.common.net.responsedata.DrugUseWayListNetResult;
import com.branodor.hospital.common.net.responsedata.MedicineListResponseBody;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class RecipeMapper {
    //诊断信息和药品信息赋值到WriteRecipeTemp对象中
    //填充的主要对象为，主诊断，辅助诊断列表，药品列表
    public static WriteRecipeTemp fromRecipeDetails(WriteRecipeTemp writerecipe, CfRecipeDetailsNetResult result, WaitDetailsNetResult result1){
        // With a null result or null data, writerecipe comes back untouched.
        if (result != null && result.getData() != null){
            List<CfRecipeDetailsNetResult.DataBean.DiagnosesBean> diagnosesBeans = result.getData().getDiagnoses();
            // When the diagnosis list is present, fuZhen is replaced by a fresh list, even an
            // empty one. When it is null, the temp's existing main and attached diagnoses are left
            // as they were.
            if (diagnosesBeans!=null){
                List<CommonSelectAndSearchModel> attachedDiagnoses = new ArrayList<>();
                for (int i=0; i<diagnosesBeans.size(); i++ ) {
                    CfRecipeDetailsNetResult.DataBean.DiagnosesBean temp = diagnosesBeans.get(i);
                    //主诊断
                    if (temp.getDiagnoseType()==1){
                        CommonSelectAndSearchModel mainXZ = new CommonSelectAndSearchModel();
                        mainXZ.diagnosisName = temp.getDiseaseName();
                        mainXZ.diagnosisCode = temp.getDiseaseCode();
                        mainXZ.id = temp.getId();
                        // The numeric type is stored as text, e.g. 1 becomes "1"; the server id is
                        // kept here but is not sent by toRecipeCommitRequest.
                        mainXZ.diagnosisType = "" + temp.getDiagnoseType();
                        writerecipe.setMainZhen(mainXZ);
                    }else if (temp.getDiagnoseType()==2){
                        //辅助诊断
                        CommonSelectAndSearchModel attachedDiagnosis = new CommonSelectAndSearchModel();
                        attachedDiagnosis.diagnosisName = temp.getDiseaseName();
                        attachedDiagnosis.diagnosisCode = temp.getDiseaseCode();
                        attachedDiagnosis.id = temp.getId();
                        attachedDiagnosis.diagnosisType = "" + temp.getDiagnoseType();
                        attachedDiagnoses.add(attachedDiagnosis);
                    }
                }
                writerecipe.setFuZhen(attachedDiagnoses);
            }

            List<CfRecipeDetailsNetResult.DataBean.DasBean> drugs = result.getData().getDas();
            // Lines are appended to the existing writeList rather than replacing it, so mapping
            // into the same temp twice lists every drug twice.
            if (drugs!=null){
                for (int i=0; i<drugs.size(); i++){
                    CfRecipeDetailsNetResult.DataBean.DasBean instance = drugs.get(i);
                    MedicineModel model = new MedicineModel();
                    // New medicine, route and frequency beans are built holding only the fields
                    // this payload carries. For example, the route gets a name but no code, so
                    // toRecipeCommitRequest later sends whatever getUseWayCode returns for a bean
                    // with no code set.
                    MedicineListResponseBody.DataBean medicine = new MedicineListResponseBody.DataBean();
                    medicine.setDrugName(instance.getMediName());
                    medicine.setFirmName(instance.getFirm());
                    medicine.setDoseUnit(instance.getDoseUnit());
                    medicine.setPackageUnit(instance.getCalcUnit());
                    medicine.setDrugCode(instance.getMediCode());
                    medicine.setDrugSpec(instance.getDrugSpec());
                    model.setMedicine(medicine);
                    DrugUseWayListNetResult.DataBean useway = new DrugUseWayListNetResult.DataBean();
                    useway.setUseWayName(instance.getUseWay());
                    model.setUseway(useway);
                    // Per-dose amount, total quantity and the frequency gap and times go through
                    // NumberParser; days and the gap unit stay as text.
                    model.setEachQuantity(NumberParser.parseFloat(instance.getEachQuantity()));
                    model.setAdvice(instance.getAdvice());
                    model.setQuantity(NumberParser.parseInt(instance.getQuantity()));
                    model.setDays(instance.getDays());

                    DrugFrequencyListNetResult.DataBean freq = new DrugFrequencyListNetResult.DataBean();
                    freq.setFreqDesc(instance.getFreqName());
                    freq.setFreqCode(instance.getFreqCode());
                    freq.setFreqInterval(NumberParser.parseInt(instance.getFreqGap()));
                    freq.setFreqIntervalUnits(instance.getGapUnit());
                    freq.setFreqCounter(NumberParser.parseInt(instance.getFreqTimes()));
                    model.setFreq(freq);

                    writerecipe.getWriteList().add(model);
                }
            }
        }
        return writerecipe;
    }

    //模板中的药品信息赋值到WriteRecipeTemp对象中
    //只填充药品列表
    public static WriteRecipeTemp fromTemplateDetails(WriteRecipeTemp writerecipe, CfTemplateDetailsNetResult result){
        // Only drug lines are added; the temp's diagnoses are not touched, so diagnoses already
        // chosen survive loading a template.
        if (result != null && result.getData() != null){
            List<CfTemplateDetailsNetResult.DataBean.RecipeTemplateDTOSBean> drugs = result.getData().getRecipeTemplateDTOS();
            if (drugs!=null){
                // Uses the same field mapping as the drug loop in fromRecipeDetails, and likewise
                // appends to whatever lines the temp already holds.
                for (int i=0; i<drugs.size(); i++){
                    CfTemplateDetailsNetResult.DataBean.RecipeTemplateDTOSBean instance = drugs.get(i);
                    MedicineModel model = new MedicineModel();
                    MedicineListResponseBody.DataBean medicine = new MedicineListResponseBody.DataBean();
                    medicine.setDrugName(instance.getMediName());
                    medicine.setFirmName(instance.getFirm());
                    medicine.setDoseUnit(instance.getDoseUnit());
                    medicine.setPackageUnit(instance.getCalcUnit());
                    medicine.setDrugCode(instance.getMediCode());
                    medicine.setDrugSpec(instance.getDrugSpec());
                    model.setMedicine(medicine);
                    DrugUseWayListNetResult.DataBean useway = new DrugUseWayListNetResult.DataBean();
                    useway.setUseWayName(instance.getUseWay());
                    model.setUseway(useway);
                    model.setEachQuantity(NumberParser.parseFloat(instance.getEachQuantity()));
                    model.setAdvice(instance.getAdvice());
                    model.setQuantity(NumberParser.parseInt(instance.getQuantity()));
                    model.setDays(instance.getDays());

                    DrugFrequencyListNetResult.DataBean freq = new DrugFrequencyListNetResult.DataBean();
                    freq.setFreqDesc(instance.getFreqName());
                    freq.setFreqCode(instance.getFreqCode());
                    freq.setFreqIntervalUnits(instance.getGapUnit());
                    freq.setFreqInterval(NumberParser.parseInt(instance.getFreqGap()));
                    freq.setFreqCounter(NumberParser.parseInt(instance.getFreqTimes()));
                    model.setFreq(freq);

                    writerecipe.getWriteList().add(model);
                }
            }
        }
        return writerecipe;
    }


    //将所有封装的WriteRecipeTemp对象转化为RecipeCommitRequest请求参数
    public static RecipeCommitRequest toRecipeCommitRequest(WriteRecipeTemp temp, WaitDetailsNetResult result){
        // Requires a non-null result and a stored login record; when getCFdataBean is null,
        // getData is used instead and must not be null.
        RecipeCommitRequest request = new RecipeCommitRequest();
        List<MedicineModel> drugs = temp.getWriteList();



        // The organisation name comes from the stored login record, while the patient and doctor
        // header comes from the details result.
        AppLoginTable appLoginTable =  AppLoginTable.getFromDb();
        request.setOrgName(appLoginTable.getHospitalName());

        // CFdataBean takes precedence. The fallback reads a few fields under other names: the
        // patient name from getPatientName and the doctor number from getHisUserId.
        if (result.getCFdataBean()!=null){
            request.setHospitalId(result.getCFdataBean().getHospitalId());
            // Age arrives as text and is parsed with 0 passed as NumberParser's fallback argument.
            request.setAge(NumberParser.parseInt(result.getCFdataBean().getAge(), 0));
            request.setDoctorName(result.getCFdataBean().getDoctorName());
            request.setRegiNumber(result.getCFdataBean().getRegiNumber());
            request.setPatiName(result.getCFdataBean().getPatiName());
            request.setSex(result.getCFdataBean().getSex());
            request.setIdCard(result.getCFdataBean().getIdCard());
            request.setPatiHisId(result.getCFdataBean().getPatiHisId());
            request.setDoctorNo(result.getCFdataBean().getDoctorNo());
            request.setDeptName(result.getCFdataBean().getDeptName());
        }else {

            request.setHospitalId(result.getData().getHospitalId());
            request.setAge(NumberParser.parseInt(result.getData().getAge(), 0));
            request.setDoctorName(result.getData().getDoctorName());
            request.setRegiNumber(result.getData().getRegiNumber());
            request.setPatiName(result.getData().getPatientName());
            request.setSex(result.getData().getSex());
            request.setIdCard(result.getData().getIdCard());
            request.setPatiHisId(result.getData().getPatiHisId());
            request.setDoctorNo(result.getData().getHisUserId());
            request.setDeptName(result.getData().getDeptName());
        }



        // The main diagnosis goes first with type "1", then each attached diagnosis with type "2",
        // in list order. For example, one main and two attached diagnoses give three entries typed
        // 1, 2, 2; with neither, an empty list is sent.
        List<RecipeCommitRequest.DiagnosesBean> diagnosesBeans = new ArrayList<>();
        if (temp.getMainZhen()!=null){
            RecipeCommitRequest.DiagnosesBean bean = new RecipeCommitRequest.DiagnosesBean();
            bean.setDiseaseName(temp.getMainZhen().diagnosisName);
            bean.setDiseaseCode(temp.getMainZhen().diagnosisCode);
            bean.setDiagnoseType("1");
            diagnosesBeans.add(bean);
        }

        if (temp.getFuZhen()!=null){
            for (int i=0; i<temp.getFuZhen().size(); i++){
                RecipeCommitRequest.DiagnosesBean bean = new RecipeCommitRequest.DiagnosesBean();
                bean.setDiseaseName(temp.getFuZhen().get(i).diagnosisName);
                bean.setDiseaseCode(temp.getFuZhen().get(i).diagnosisCode);
                bean.setDiagnoseType("2");
                diagnosesBeans.add(bean);
            }
        }
        request.setDiagnoses(diagnosesBeans);


        List<RecipeCommitRequest.DasBean> dasBeans = new ArrayList<>();
        // Each line's medicine, useway and freq must be non-null, since their getters are called
        // without checks.
        for (int i=0; i<drugs.size(); i++){
            MedicineModel medicineModel = drugs.get(i);
            RecipeCommitRequest.DasBean bean = new RecipeCommitRequest.DasBean();
            // The drug name fills both the business name and the medicine name.
            bean.setMediBusName(medicineModel.getMedicine().getDrugName());
            bean.setMediName(medicineModel.getMedicine().getDrugName());
            bean.setFirm(medicineModel.getMedicine().getFirmName());
            bean.setMediCode(medicineModel.getMedicine().getDrugCode());
            bean.setEachQuantity(medicineModel.getEachQuantity());
            bean.setDoseUnit(medicineModel.getMedicine().getDoseUnit());
            bean.setCalcUnit(medicineModel.getMedicine().getPackageUnit());
            bean.setAdvice(medicineModel.getAdvice());
            bean.setUseWay(medicineModel.getUseway().getUseWayName());
            bean.setDays(medicineModel.getDays());
            bean.setUseCode(medicineModel.getUseway().getUseWayCode());
            bean.setFreqName(medicineModel.getFreq().getFreqDesc());
            // Appending "" turns the numbers into text, e.g. a counter of 3 becomes "3". A null
            // code or unit becomes the text "null".
            bean.setFreqTimes(medicineModel.getFreq().getFreqCounter()+"");
            bean.setFreqCode(medicineModel.getFreq().getFreqCode()+"");
            bean.setGapUnit(medicineModel.getFreq().getFreqIntervalUnits()+"");
            bean.setDrugSpec(medicineModel.getMedicine().getDrugSpec());
            // Quantity goes out as an int here, while toTemplateSaveRequest sends it as text.
            bean.setQuantity(medicineModel.getQuantity());
            dasBeans.add(bean);
        }
        request.setDas(dasBeans);

        return request;
    }



    public static RecipeTemplateSaveRequest toTemplateSaveRequest(String templateName, WriteRecipeTemp temp, String id){

        // The login record supplies the doctor name and doctor number for the template header.
        AppLoginTable appLoginTable =  AppLoginTable.getFromDb();

        RecipeTemplateSaveRequest request = new RecipeTemplateSaveRequest();
        List<RecipeTemplateSaveRequest.TemplateDTOSData> dataList = new ArrayList<>();

        RecipeTemplateSaveRequest.DoctorTemplateDTOData data = new RecipeTemplateSaveRequest.DoctorTemplateDTOData();
        data.setCreatedDate(d.a(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        data.setDoctorName(appLoginTable.nickName);
        data.setHospitalId(Long.parseLong("6456081924657035264"));
        data.setTemplateName(templateName);
        data.setDoctorNo(appLoginTable.username);
        // The template type is always "RECIPE".
        data.setTemplateType("RECIPE");
        // The header id is set only for a non-empty id, so passing null or "" leaves it unset.
        // Each drug line below still receives the id as given, null or "" included.
        if (id!=null) {
            if (!TextUtils.isEmpty(id)) {
                data.setId(id);
            }
        }
        request.setDoctorTemplateDTO(data);


        List<RecipeTemplateSaveRequest.TemplateDTOSData> posts = new ArrayList<>();
        // Each drug line needs medicine, useway and freq set, as in the commit request; this loop
        // copies no route code.
        for (int i=0; i<temp.getWriteList().size(); i++){
            MedicineModel medicineModel = temp.getWriteList().get(i);
            RecipeTemplateSaveRequest.TemplateDTOSData bean = new RecipeTemplateSaveRequest.TemplateDTOSData();
            bean.setMediBusName(medicineModel.getMedicine().getDrugName());
            bean.setMediName(medicineModel.getMedicine().getDrugName());
            bean.setFirm(medicineModel.getMedicine().getFirmName());
            bean.setMediCode(medicineModel.getMedicine().getDrugCode());
            // Per-dose amount and quantity are sent as text here, e.g. 0.5f becomes "0.5", 1f
            // becomes "1.0" and 2 becomes "2".
            bean.setEachQuantity(medicineModel.getEachQuantity()+"");
            bean.setDoseUnit(medicineModel.getMedicine().getDoseUnit());
            bean.setCalcUnit(medicineModel.getMedicine().getPackageUnit());
            bean.setAdvice(medicineModel.getAdvice());
            bean.setUseWay(medicineModel.getUseway().getUseWayName());
            bean.setFreqName(medicineModel.getFreq().getFreqDesc());
            bean.setFreqTimes(medicineModel.getFreq().getFreqCounter()+"");
            bean.setFreqCode(medicineModel.getFreq().getFreqCode()+"");
            bean.setGapUnit(medicineModel.getFreq().getFreqIntervalUnits()+"");
            bean.setDrugSpec(medicineModel.getMedicine().getDrugSpec());
            bean.setQuantity(medicineModel.getQuantity()+"");
            bean.setDoctorTemplateId(id);
            bean.setDays(medicineModel.getDays());
            posts.add(bean);
        }
        request.setTemplateDTOS(posts);
        return request;
    }



}
