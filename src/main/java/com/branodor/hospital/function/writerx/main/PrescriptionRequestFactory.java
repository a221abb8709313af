/*
 * Converts between the order-writing draft (a PrescriptionHolder with its RxItem rows, main and
 * attached diagnosis and exam message) and the three server forms: WriteRecipeTemp for
 * prescriptions, OutExamTemp for exams and OutCheckTemp for lab tests. Outbound, a private to…Temp
 * method copies the draft's diagnoses and filters the rows of its own kind into a fresh temp, and
 * a public create… method hands that temp to the matching mapper. Inbound, fromTemplate and
 * fromRecipe let the mapper fill a new, empty temp from the server result. They then copy
 * diagnoses into the draft where that temp carries them, and append rows tagged with the matching
 * DiagnoseType. Every inbound method changes and returns the same draft object it was given.
 */
package com.branodor.hospital.function.writerx.main;

import com.google.gson.Gson;
import com.branodor.hospital.common.net.requestbody.CfSaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JcSaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JcUploadNetRequest;
import com.branodor.hospital.common.net.requestbody.JySaveModelNetRequest;
import com.branodor.hospital.common.net.requestbody.JyUploadNetRequest;
import com.branodor.hospital.common.net.requestbody.WriteRxAddRecipeNetRequest;
import com.branodor.hospital.common.net.responsedata.CfRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.CfTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JcExamItemListNetResult;
import com.branodor.hospital.common.net.responsedata.JcRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JcTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JyCheckItemListNetResult;
import com.branodor.hospital.common.net.responsedata.JyRecipeDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.JyTemplateDetailsNetResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.common.CommonSelectAndSearchModel;
import com.branodor.hospital.function.common.CommonSelectItem;
import com.branodor.hospital.function.writecheck.entity.OutCheckConverter;
import com.branodor.hospital.function.writecheck.entity.OutCheckTemp;
import com.branodor.hospital.function.writerecipe.entity.MedicineModel;
import com.branodor.hospital.function.writerecipe.entity.RecipeMapper;
import com.branodor.hospital.function.writerecipe.entity.WriteRecipeTemp;
import com.branodor.hospital.function.writerx.DiagnoseType;
import com.branodor.hospital.function.writerx.model.CheckItem;
import com.branodor.hospital.function.writerx.model.DrugInfo;
import com.branodor.hospital.function.writerx.model.RxItem;
import com.branodor.hospital.function.writetest.entity.ExamRequestMapper;
import com.branodor.hospital.function.writetest.entity.OutExamTemp;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the draft into request bodies and server details into the draft. The work is done by the
 * prescription (RecipeMapper), exam (ExamRequestMapper) and lab-test (OutCheckConverter) mappers;
 * this class moves the draft's rows and diagnoses in and out of their forms.
 */
public class PrescriptionRequestFactory {

    /**
     * Gson round trip: the mapper's template request is serialized to JSON and parsed back as
     * CfSaveModelNetRequest, so fields carry over only where their JSON names match, and Gson
     * drops the rest. All draft items are offered, but only rows holding a DrugInfo reach the
     * request.
     */
    public static CfSaveModelNetRequest createCfSaveModel(String name, PrescriptionHolder draft, WaitDetailsNetResult details) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(RecipeMapper.toTemplateSaveRequest(name, toRecipeTemp(draft, draft.getItems()), null)),
                CfSaveModelNetRequest.class);
    }

    /**
     * Only rows whose CheckItem holds an exam bean (jcItem) reach the request; drug rows and
     * lab-test rows are filtered out by toExamTemp.
     */
    public static JcSaveModelNetRequest createJcSaveModel(String name, PrescriptionHolder draft, WaitDetailsNetResult details) {
        return ExamRequestMapper.createSaveTemplateRequest(name, toExamTemp(draft), null);
    }

    /**
     * Only rows whose CheckItem holds a lab-test bean (jyItem) reach the request, as filtered by
     * toCheckTemp.
     */
    public static JySaveModelNetRequest createJySaveModel(String name, PrescriptionHolder draft, WaitDetailsNetResult details) {
        return OutCheckConverter.buildSaveModelRequest(name, toCheckTemp(draft), null);
    }

    /**
     * The drug lines come from rows, the diagnoses from the draft.
     */
    public static WriteRxAddRecipeNetRequest createAddRecipe(PrescriptionHolder draft, List<RxItem> rows, WaitDetailsNetResult details) {
        // Unlike createCfSaveModel, the rows come from the caller, so a subset of the draft can be
        // submitted; rows without a DrugInfo are skipped. The same Gson round trip maps the commit
        // request onto WriteRxAddRecipeNetRequest by JSON field names.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(RecipeMapper.toRecipeCommitRequest(toRecipeTemp(draft, rows), details)),
                WriteRxAddRecipeNetRequest.class);
    }

    public static JcUploadNetRequest createJcUpload(PrescriptionHolder draft, WaitDetailsNetResult details) {
        return ExamRequestMapper.createUploadRequest(toExamTemp(draft), details);
    }

    public static JyUploadNetRequest createJyUpload(PrescriptionHolder draft, WaitDetailsNetResult details) {
        return OutCheckConverter.buildUploadRequest(toCheckTemp(draft), details);
    }

    /**
     * Template drugs are appended to the draft's rows.
     */
    public static PrescriptionHolder fromTemplate(PrescriptionHolder draft, CfTemplateDetailsNetResult result, WaitDetailsNetResult details) {
        // Only the template's drug list is read, not its diagnoses. Rows are appended without
        // checking RxItem equality, so applying the same template twice leaves each drug in the
        // draft twice.
        addDrugs(draft, RecipeMapper.fromTemplateDetails(new WriteRecipeTemp(), result).getWriteList());
        return draft;
    }

    public static PrescriptionHolder fromTemplate(PrescriptionHolder draft, JcTemplateDetailsNetResult result, WaitDetailsNetResult details) {
        // Exam templates also contribute only their item list; the draft's diagnoses and exam
        // message are left as they were.
        addExams(draft, ExamRequestMapper.fillFromTemplateDetails(new OutExamTemp(), result).getExamList());
        return draft;
    }

    public static PrescriptionHolder fromTemplate(PrescriptionHolder draft, JyTemplateDetailsNetResult result, WaitDetailsNetResult details) {
        // Unlike the prescription and exam templates, a lab-test template also sets the draft's
        // diagnoses before its items are appended.
        OutCheckTemp temp = OutCheckConverter.fillCheckListFromTemplate(new OutCheckTemp(), result);
        setDiagnoses(draft, temp.getMainZhen(), temp.getFuZhen());
        addTests(draft, temp.getCheckList());
        return draft;
    }

    /**
     * A saved order's diagnoses replace the draft's when present; its rows are appended.
     */
    public static PrescriptionHolder fromRecipe(PrescriptionHolder draft, CfRecipeDetailsNetResult result, WaitDetailsNetResult details) {
        // The mapper fills a fresh temp, so nothing left over from an earlier load can mix into
        // the rows that are appended here.
        WriteRecipeTemp temp = RecipeMapper.fromRecipeDetails(new WriteRecipeTemp(), result, details);
        setDiagnoses(draft, temp.getMainZhen(), temp.getFuZhen());
        addDrugs(draft, temp.getWriteList());
        return draft;
    }

    public static PrescriptionHolder fromRecipe(PrescriptionHolder draft, JcRecipeDetailsNetResult result, WaitDetailsNetResult details) {
        OutExamTemp temp = ExamRequestMapper.fillFromRecipeDetails(new OutExamTemp(), result, details);
        setDiagnoses(draft, temp.getMainZhen(), temp.getFuZhen());
        // The five text fields are copied only when the draft already has an exam message object;
        // with none, the server's values are dropped rather than a new message being created.
        if (draft.getJianChaMessage() != null) {
            draft.getJianChaMessage().setZhuSu(temp.getZushu()).setXianBingShi(temp.getXianbing())
                    .setTiGeJianCha(temp.getTige()).setJianChaMuDi(temp.getJianchamudi()).setFuJiaShuoMing(temp.getFujia());
        }
        addExams(draft, temp.getExamList());
        return draft;
    }

    public static PrescriptionHolder fromRecipe(PrescriptionHolder draft, JyRecipeDetailsNetResult result, WaitDetailsNetResult details) {
        OutCheckTemp temp = OutCheckConverter.fillFromRecipe(new OutCheckTemp(), result, details);
        setDiagnoses(draft, temp.getMainZhen(), temp.getFuZhen());
        addTests(draft, temp.getCheckList());
        return draft;
    }

    /**
     * A null list adds nothing. Each MedicineModel is wrapped as-is in a DrugInfo, so the row and
     * the mapper's result share the same model instance.
     */
    private static void addDrugs(PrescriptionHolder draft, List<MedicineModel> drugs) {
        if (drugs != null) {
            for (MedicineModel m : drugs) {
                draft.getItems().add(new RxItem().setDiagnoseType(DiagnoseType.ChuFang).setDrugInfo(new DrugInfo(m)));
            }
        }
    }

    /**
     * Each exam bean becomes a JianCha row whose CheckItem keeps the bean in jcItem, which
     * toExamTemp later reads back for upload.
     */
    private static void addExams(PrescriptionHolder draft, List<JcExamItemListNetResult.DataBean> exams) {
        if (exams != null) {
            for (JcExamItemListNetResult.DataBean bean : exams) {
                draft.getItems().add(new RxItem().setDiagnoseType(DiagnoseType.JianCha).setCheckItem(CheckItem.fromExam(bean)));
            }
        }
    }

    /**
     * Each lab-test bean becomes a JianYan row whose CheckItem keeps the bean in jyItem, which
     * toCheckTemp reads back.
     */
    private static void addTests(PrescriptionHolder draft, List<JyCheckItemListNetResult.DataBean> tests) {
        if (tests != null) {
            for (JyCheckItemListNetResult.DataBean bean : tests) {
                draft.getItems().add(new RxItem().setDiagnoseType(DiagnoseType.JianYan).setCheckItem(CheckItem.fromTest(bean)));
            }
        }
    }

    /**
     * The main diagnosis is replaced only when the server sends one. Of the attached list only
     * entry 0 is kept: a list of three attached diagnoses leaves the draft with the first. A null
     * or empty list keeps the current attached diagnosis. fill receives diagnosisName both as the
     * name and as the full name.
     */
    private static void setDiagnoses(PrescriptionHolder draft, CommonSelectAndSearchModel main, List<CommonSelectAndSearchModel> attach) {
        if (main != null) {
            draft.setMainDiagnose(main.fill(main.diagnosisCode, main.diagnosisName, main.diagnosisName));
        }
        if (attach != null && attach.size() > 0) {
            CommonSelectAndSearchModel first = attach.get(0);
            draft.setAttachDiagnose(first.fill(first.diagnosisCode, first.diagnosisName, first.diagnosisName));
        }
    }

    /**
     * Null and values that already are CommonSelectAndSearchModel pass through unchanged. Any
     * other item is rebuilt so that diagnosisCode and diagnosisName, which the mappers and
     * setDiagnoses read, are filled from its code and short name.
     */
    private static CommonSelectAndSearchModel toModel(CommonSelectItem item) {
        if (item == null || item instanceof CommonSelectAndSearchModel) {
            return (CommonSelectAndSearchModel) item;
        }
        CommonSelectAndSearchModel model = new CommonSelectAndSearchModel(item.code, item.fullName);
        model.diagnosisCode = item.code;
        model.diagnosisName = item.name;
        model.fill(item.code, item.name, item.fullName);
        return model;
    }

    /**
     * Always returns a list, never null, holding zero or one entry, because the draft stores at
     * most one attached diagnosis.
     */
    private static List<CommonSelectAndSearchModel> attachList(PrescriptionHolder draft) {
        List<CommonSelectAndSearchModel> list = new ArrayList<>();
        if (draft.getAttachDiagnose() != null) {
            list.add(toModel(draft.getAttachDiagnose()));
        }
        return list;
    }

    /**
     * rows must not be null. Each drug row's model is added by reference, so the temp and the
     * draft rows share MedicineModel objects.
     */
    private static WriteRecipeTemp toRecipeTemp(PrescriptionHolder draft, List<RxItem> rows) {
        WriteRecipeTemp temp = new WriteRecipeTemp();
        temp.setMainZhen(toModel(draft.getMainDiagnose()));
        temp.setFuZhen(attachList(draft));
        for (RxItem row : rows) {
            if (row.getDrugInfo() != null) {
                temp.getWriteList().add(row.getDrugInfo().getModel());
            }
        }
        return temp;
    }

    private static OutExamTemp toExamTemp(PrescriptionHolder draft) {
        OutExamTemp temp = new OutExamTemp();
        temp.setMainZhen(toModel(draft.getMainDiagnose()));
        temp.setFuZhen(attachList(draft));
        if (draft.getJianChaMessage() != null) {
            temp.setZushu(draft.getJianChaMessage().getZhuSu());
            temp.setXianbing(draft.getJianChaMessage().getXianBingShi());
            temp.setTige(draft.getJianChaMessage().getTiGeJianCha());
            temp.setJianchamudi(draft.getJianChaMessage().getJianChaMuDi());
            temp.setFujia(draft.getJianChaMessage().getFuJiaShuoMing());
        }
        // Built fresh on each call, so repeated uploads reflect the draft's current rows rather
        // than an earlier snapshot.
        List<JcExamItemListNetResult.DataBean> exams = new ArrayList<>();
        for (RxItem row : draft.getItems()) {
            if (row.getCheckItem() != null && row.getCheckItem().jcItem != null) {
                exams.add(row.getCheckItem().jcItem);
            }
        }
        temp.setExamList(exams);
        return temp;
    }

    private static OutCheckTemp toCheckTemp(PrescriptionHolder draft) {
        OutCheckTemp temp = new OutCheckTemp();
        temp.setMainZhen(toModel(draft.getMainDiagnose()));
        temp.setFuZhen(attachList(draft));
        List<JyCheckItemListNetResult.DataBean> tests = new ArrayList<>();
        for (RxItem row : draft.getItems()) {
            if (row.getCheckItem() != null && row.getCheckItem().jyItem != null) {
                tests.add(row.getCheckItem().jyItem);
            }
        }
        temp.setCheckList(tests);
        return temp;
    }
}
