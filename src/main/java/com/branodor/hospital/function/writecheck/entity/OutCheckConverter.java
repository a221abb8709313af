/*
 * Converts between server data and the OutCheckTemp working area for a lab-test order, in both
 * directions. The two fill methods copy a recipe's diagnoses and items, or a template's items,
 * into a caller-supplied OutCheckTemp and return that same instance. The two build methods read an
 * OutCheckTemp back out, into either a template-save request or an order-upload request. Diagnosis
 * type 1 maps to the single main diagnosis and type 2 to the secondary list, and the upload path
 * writes those same type codes back. Both build methods stamp the current time and take the
 * doctor's identity from the login record loaded from the local database.
 */
package com.branodor.hospital.function.writecheck.entity;

import com.blankj.utilcode.util.TimeUtils;
import com.branodor.hospital.base.util.NumberParser;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.requestbody.JySaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JyUploadNetRequest;
import com.branodor.hospital.common.net.responsedata.JyCheckItemListNetResult;
import com.branodor.hospital.common.net.responsedata.JyRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JyTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OutCheckConverter {

    /**
     * 从检验处方详情中的诊断和检验数据转换到暂做区的构造
     */
    public static OutCheckTemp fillFromRecipe(OutCheckTemp currentTemp,
                                              JyRecipeDetailsNetResult recipeResult,
                                              WaitDetailsNetResult patientResult) {
        // When the recipe or its data is missing, nothing is changed and the temp comes back as
        // given. Otherwise currentTemp must be non-null, because setters are called on it.
        if (recipeResult != null && recipeResult.getData() != null) {
            List<JyRecipeDetailsNetResult.DataBean.DiagnosesDTOListBean> diagnosesDTOList = recipeResult.getData().getDiagnosesDTOList();
            if (diagnosesDTOList != null) {
                ArrayList<CommonSelectAndSearchModel> fuZhenList = new ArrayList<>();
                for (int i = 0; i < diagnosesDTOList.size(); i++) {
                    JyRecipeDetailsNetResult.DataBean.DiagnosesDTOListBean diagnosesDTOListBean = diagnosesDTOList.get(i);
                    // Type 1 becomes the main diagnosis. If several type-1 entries exist, each
                    // overwrites the previous one, so the last one wins. Type 2 goes to the
                    // secondary list and any other type is dropped. The type is stored back as
                    // text, so 1 becomes "1".
                    if (diagnosesDTOListBean.getDiagnoseType() == 1) {
                        CommonSelectAndSearchModel mainZhenModel = new CommonSelectAndSearchModel();
                        mainZhenModel.diagnosisName = diagnosesDTOListBean.getDiseaseName();
                        mainZhenModel.id = diagnosesDTOListBean.getId();
                        mainZhenModel.diagnosisType = diagnosesDTOListBean.getDiagnoseType() + "";
                        mainZhenModel.diagnosisCode = diagnosesDTOListBean.getDiseaseCode();
                        currentTemp.setMainZhen(mainZhenModel);
                    } else if (diagnosesDTOListBean.getDiagnoseType() == 2) {
                        CommonSelectAndSearchModel fuZhenModel = new CommonSelectAndSearchModel();
                        fuZhenModel.diagnosisName = diagnosesDTOListBean.getDiseaseName();
                        fuZhenModel.diagnosisCode = diagnosesDTOListBean.getDiseaseCode();
                        fuZhenModel.id = diagnosesDTOListBean.getId();
                        fuZhenModel.diagnosisType = diagnosesDTOListBean.getDiagnoseType() + "";
                        fuZhenList.add(fuZhenModel);
                    }
                }
                // This is set whenever the diagnosis list exists. An empty list, or one with no
                // type-2 entries, therefore clears earlier secondary diagnoses. The main diagnosis
                // is kept unless a type-1 entry replaced it.
                currentTemp.setFuZhen(fuZhenList);
            }
            // Lab items are rebuilt as check-list beans, so the temp holds one item type whatever
            // its source. Only the department code and name, class, name, sample, code and id are
            // copied, and the container fee fields stay unset.
            List<JyRecipeDetailsNetResult.DataBean.LabTestItemsDTOListBean> labTestItemsDTOList =
                    recipeResult.getData().getLabTestItemsDTOList();
            if (labTestItemsDTOList != null) {
                List<JyCheckItemListNetResult.DataBean> itemDataBeanList = new ArrayList<>();
                for (int i = 0; i < labTestItemsDTOList.size(); i++) {
                    JyRecipeDetailsNetResult.DataBean.LabTestItemsDTOListBean item = labTestItemsDTOList.get(i);
                    JyCheckItemListNetResult.DataBean dataBean = new JyCheckItemListNetResult.DataBean();
                    dataBean.setImplDeptCode(item.getImplDeptCode());
                    dataBean.setImplDeptName(item.getImplDeptName());
                    dataBean.setItemClass(item.getItemClass());
                    dataBean.setItemName(item.getItemName());
                    dataBean.setItemSample(item.getItemSample());
                    dataBean.setItemCode(item.getItemCode());
                    dataBean.setId(item.getId());
                    itemDataBeanList.add(dataBean);
                }
                // Replaces the whole check list rather than appending to it.
                currentTemp.setCheckList(itemDataBeanList);
            }

        }
        // Returns the same instance it received, changed in place.
        return currentTemp;
    }


    /**
     * 从检验模板详情(JyTemplateDetailsNetResult)
     * 到检验检查暂做区的数据转换
     */

    public static OutCheckTemp fillCheckListFromTemplate(OutCheckTemp currentTemp, JyTemplateDetailsNetResult result) {
        // A missing result or data leaves the temp untouched. A null template list likewise keeps
        // the current check list.
        if (result != null && result.getData() != null) {
            List<JyTemplateDetailsNetResult.DataBean.TestTemplateDTOSBean> testTemplateDTOS = result.getData().getTestTemplateDTOS();
            if (testTemplateDTOS != null) {
                List<JyCheckItemListNetResult.DataBean> checkList = new ArrayList<>();
                for (int i = 0; i < testTemplateDTOS.size(); i++) {
                    JyTemplateDetailsNetResult.DataBean.TestTemplateDTOSBean bean = testTemplateDTOS.get(i);
                    JyCheckItemListNetResult.DataBean item = new JyCheckItemListNetResult.DataBean();
                    item.setImplDeptCode(bean.getImplDeptCode());
                    item.setImplDeptName(bean.getImplDeptName());
                    item.setItemClass(bean.getItemClass());
                    item.setItemName(bean.getItemName());
                    item.setItemSample(bean.getItemSample());
                    item.setItemCode(bean.getItemCode());
                    item.setId(bean.getId());
                    // Unlike the recipe path, template items also carry the container fee code, id
                    // and name, which both build methods later read back.
                    item.setContainerFeeCode(bean.getContainerFeeCode());
                    item.setContainerFeeId(bean.getContainerFeeId());
                    item.setContainerFeeName(bean.getContainerFeeName());
                    checkList.add(item);
                }
                // Replaces any items already in the temp, so applying a template discards earlier
                // selections.
                currentTemp.setCheckList(checkList);
            }
        }

        return currentTemp;
    }


    /**
     * 由模板名称、模板id及暂做区的检验项目构建模板的保存请求
     *
     * @param id 模板id
     */
    public static JySaveModelNetRequest buildSaveModelRequest
    (String templateName, OutCheckTemp smartPerson, String id) {
        JySaveModelNetRequest request = new JySaveModelNetRequest();
        JySaveModelNetRequest.DoctorTemplateDTOBean doctorTemplateDTO = new JySaveModelNetRequest.DoctorTemplateDTOBean();
        // Creation time is the device's current time formatted with the yyyy-MM-dd HH:mm:ss
        // pattern, the same format the upload request uses.
        String time = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        // The doctor's identity comes from the stored login record: nickName becomes the doctor
        // name and username the doctor number.
        AppLoginTable table = AppLoginTable.getFromDb();
        doctorTemplateDTO.setCreatedDate(time);
        doctorTemplateDTO.setDoctorName(table.nickName);
        // The hospital id is a fixed literal parsed to long, not taken from the login record.
        doctorTemplateDTO.setHospitalId(Long.parseLong("6456081924657035264"));
        doctorTemplateDTO.setTemplateName(templateName);
        doctorTemplateDTO.setDoctorNo(table.username);
        doctorTemplateDTO.setTemplateType("TEST");
        // The same id goes on the template header and, in the loop below, on every item's
        // doctorTemplateId, which ties the items to this template.
        doctorTemplateDTO.setId(id);
        request.setDoctorTemplateDTO(doctorTemplateDTO);
        // With no check list, the request carries only the header and its item list stays unset.
        // An empty check list gives an empty item list.
        if (smartPerson.getCheckList() != null) {
            List<JySaveModelNetRequest.TemplateDTOSBean> listDto = new ArrayList<>();
            for (int i = 0; i < smartPerson.getCheckList().size(); i++) {
                JyCheckItemListNetResult.DataBean dataBean = smartPerson.getCheckList().get(i);
                JySaveModelNetRequest.TemplateDTOSBean template = new JySaveModelNetRequest.TemplateDTOSBean();
                template.setImplDeptCode(dataBean.getImplDeptCode());
                template.setImplDeptName(dataBean.getImplDeptName());
                template.setItemClass(dataBean.getItemClass());
                template.setItemCode(dataBean.getItemCode());
                template.setItemName(dataBean.getItemName());
                template.setItemSample(dataBean.getItemSample());
                template.setDoctorTemplateId(id);
                template.setId(dataBean.getId());
                template.setContainerFeeCode(dataBean.getContainerFeeCode());
                template.setContainerFeeId(dataBean.getContainerFeeId());
                template.setContainerFeeName(dataBean.getContainerFeeName());
                listDto.add(template);
            }
            request.setTemplateDTOS(listDto);
        }
        return request;
    }


    /**
     * Builds the order upload request from the patient details, any existing order data and the
     * temp's diagnoses and items. result and its data must be non-null, because the patient fields
     * are read before any check.
     */
    public static JyUploadNetRequest buildUploadRequest(OutCheckTemp smartPerson, WaitDetailsNetResult result) {

        String time = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        AppLoginTable table = AppLoginTable.getFromDb();
        JyUploadNetRequest request = new JyUploadNetRequest();
        request.setAge(result.getData().getAge());
        request.setClinicNo(result.getData().getRegiNumber());
        request.setPatientHisId(result.getData().getPatiHisId());
        request.setPatientId(result.getData().getPatientId());
        request.setPatientName(result.getData().getPatientName());
        request.setSex(result.getData().getSex());
        request.setAcceptanceTime(time);
        // The ordering doctor defaults to the logged-in user, and the existing-order block below
        // can override it.
        request.setOrderingProviderNo(table.getUsername());
        request.setOrderingProvider(table.getNickName());
        request.setOrderingDept(result.getData().getDeptName());
        request.setOrderingDeptCode(result.getData().getDeptCode());
        request.setIdCard(result.getData().getIdCard());

        // When existing order data is attached, its values win. Because this block runs after the
        // patient fields, its ordering provider, provider number and ID card replace the values
        // set above.
        if (result.getJyDataBean() != null) {
            request.setOrderingProvider(result.getJyDataBean().getOrderingProvider());
            request.setOrderingProviderNo(result.getJyDataBean().getOrderingProviderNo());
            request.setTestNo(result.getJyDataBean().getTestNo());
            request.setCaDoctorState(result.getJyDataBean().getCaDoctorState());
            request.setCaFileNum(result.getJyDataBean().getCaFileNum());
            request.setCaOrgState(result.getJyDataBean().getCaOrgState());
            request.setChargeType(result.getJyDataBean().getChargeType());
            // Charges and cost arrive as strings and are converted to int with NumberParser, and
            // the hospital id is converted to long the same way.
            request.setCharges(NumberParser.parseInt(result.getJyDataBean().getCharges()));
            request.setClinicImpression(result.getJyDataBean().getClinicImpression());
            request.setCost(NumberParser.parseInt(result.getJyDataBean().getCost()));
            request.setExecuteDate(result.getJyDataBean().getExecuteDate());
            request.setHisTestNo(result.getJyDataBean().getHisTestNo());
            request.setHospitalId(NumberParser.parseLong(result.getJyDataBean().getHospitalId()));
            request.setHospitalName(result.getJyDataBean().getHospitalName());
            request.setIdCard(result.getJyDataBean().getIdCard());
            request.setTestName(result.getJyDataBean().getTestName());
            request.setTestNo(result.getJyDataBean().getTestNo());
        }


        // The diagnosis list is always set, even when empty. The main diagnosis comes first,
        // followed by the secondary ones in their stored order.
        List<JyUploadNetRequest.DiagnosesDTOListBean> diagnoseList = new ArrayList<>();
        if (smartPerson.getMainZhen() != null) {
            JyUploadNetRequest.DiagnosesDTOListBean mainDiagnose = new JyUploadNetRequest.DiagnosesDTOListBean();
            // The diagnosis model's id is sent as businessId, not as the diagnosis id.
            mainDiagnose.setBusinessId(smartPerson.getMainZhen().id);
            mainDiagnose.setDataSource("4");
            // Type codes 1 and 2 mirror the ones fillFromRecipe reads, so a recipe loaded into the
            // temp uploads with the same diagnosis types.
            mainDiagnose.setDiagnoseType(1);
            mainDiagnose.setDiseaseCode(smartPerson.getMainZhen().diagnosisCode);
            mainDiagnose.setDiseaseName(smartPerson.getMainZhen().diagnosisName);
            // The model keeps hospitalId as a string, and NumberParser converts it to long for the
            // request.
            mainDiagnose.setHospitalId(NumberParser.parseLong(smartPerson.getMainZhen().hospitalId));
            diagnoseList.add(mainDiagnose);
        }

        if (smartPerson.getFuZhen() != null) {
            for (int i = 0; i < smartPerson.getFuZhen().size(); i++) {
                JyUploadNetRequest.DiagnosesDTOListBean subDiagnose = new JyUploadNetRequest.DiagnosesDTOListBean();
                subDiagnose.setBusinessId(smartPerson.getFuZhen().get(i).id);
                subDiagnose.setDataSource("4");
                subDiagnose.setDiagnoseType(2);
                subDiagnose.setDiseaseCode(smartPerson.getFuZhen().get(i).diagnosisCode);
                subDiagnose.setDiseaseName(smartPerson.getFuZhen().get(i).diagnosisName);
                subDiagnose.setHospitalId(NumberParser.parseLong(smartPerson.getFuZhen().get(i).hospitalId));
                diagnoseList.add(subDiagnose);
            }
        }
        request.setDiagnosesDTOList(diagnoseList);

        List<JyUploadNetRequest.LabTestItemsDTOListBean> examList = new ArrayList<>();
        if (smartPerson != null) {
            // getCheckList must be non-null here, because the loop reads its size directly.
            for (int i = 0; i < smartPerson.getCheckList().size(); i++) {
                JyCheckItemListNetResult.DataBean checkItemList = smartPerson.getCheckList().get(i);
                JyUploadNetRequest.LabTestItemsDTOListBean requestExamData = new JyUploadNetRequest.LabTestItemsDTOListBean();
                // Each check item maps to one lab-test entry, with its string hospital id
                // converted to long and its department, class, code, name, sample and container
                // fee fields copied across.
                requestExamData.setHospitalId(NumberParser.parseLong(checkItemList.getHospitalId()));
                requestExamData.setImplDeptCode(checkItemList.getImplDeptCode());
                requestExamData.setImplDeptName(checkItemList.getImplDeptName());
                requestExamData.setItemClass(checkItemList.getItemClass());
                requestExamData.setItemCode(checkItemList.getItemCode());
                requestExamData.setItemName(checkItemList.getItemName());
                requestExamData.setItemSample(checkItemList.getItemSample());

                requestExamData.setContainerFeeCode(checkItemList.getContainerFeeCode());
                requestExamData.setContainerFeeId(checkItemList.getContainerFeeId());
                requestExamData.setContainerFeeName(checkItemList.getContainerFeeName());
                examList.add(requestExamData);
            }
            request.setLabTestItemsDTOList(examList);
        }
        return request;
    }

}
