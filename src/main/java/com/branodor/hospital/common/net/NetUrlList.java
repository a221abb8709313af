/*
 * Holds relative endpoint paths for the doctor-side API as String constants, which Java makes
 * public, static and final inside an interface. Each path begins with a slash. getCommonNet
 * concatenates its url argument after the base URL and adds the hospitalId parameter and jtoken
 * header. Most paths sit under /api/doctorTreatment, grouped by a second segment such as
 * registration, template, schedule, check, examine, medical, recipe, dict, personalCenter or
 * consult; a few sit elsewhere.
 */
package com.branodor.hospital.common.net;

public interface NetUrlList {
    /**
     * When passed to getCommonNet, this becomes base + /api/doctorTreatment/registration/waitList.
     */
    String Url_WaitList = "/api/doctorTreatment/registration/waitList";
    String Url_WaitDetail = "/api/doctorTreatment/registration/waitDetail";
    //更新模板
    String Url_AddTestTemplate = "/api/doctorTreatment/template/addTestTemplate";
    /**
     * The four add*Template paths differ only in their last segment: Test, Exam, Recipe or
     * Medical.
     */
    String Url_AddExamTemplate = "/api/doctorTreatment/template/addExamTemplate";
    String Url_AddRecipeTemplate = "/api/doctorTreatment/template/addRecipeTemplate";
    String Url_AddMedicalTemplate = "/api/doctorTreatment/template/addMedicalTemplate";
    //更新最近使用情况
    String Url_SaveRecipeInRedis = "/api/doctorTreatment/recipe/saveRecipeInRedis";
    /**
     * Url_SaveMedicalInCache maps to medical/saveMedicalInRedis, although its name says Cache.
     */
    String Url_SaveCheckInRedis = "/api/doctorTreatment/check/saveCheckInRedis";
    String Url_SaveExamineInRedis = "/api/doctorTreatment/examine/saveExamineInRedis";
    String Url_SaveMedicalInCache = "/api/doctorTreatment/medical/saveMedicalInRedis";
    /**
     * This is the personalCenter path; SigntureKeyUrl.Modify_Phone is a separate path,
     * softKey/changePhone.
     */
    String Url_ChangeBindPhone = "/api/doctorTreatment/personalCenter/changePhone";

    //顾问用户状态
    String Url_GetPatientOnlineState = "/api/doctorTreatment/registration/remindAnswer";
    //延迟申请
    String Url_SaveScheduleApply = "/api/doctorTreatment/schedule/saveScheduleApply";
    /**
     * Url_CancelScheduleApply, further down, maps to schedule/cancelSchedule in the same group.
     */
    String Url_ScheduleApplyList = "/api/doctorTreatment/schedule/scheduleApplyList";
    String Url_ScheduleApplyDetail = "/api/doctorTreatment/schedule/scheduleApplyDetail";
    //停诊申请
    String Url_StopApplyList = "/api/doctorTreatment/schedule/stopApplyList";
    String Url_StopApplyDetail = "/api/doctorTreatment/schedule/stopApplyDetail";
    /**
     * Url_StopApplyCanStop maps to schedule/getStopInterval.
     */
    String Url_StopApplyCanStop = "/api/doctorTreatment/schedule/getStopInterval";
    String Url_StopApplySubmit = "/api/doctorTreatment/schedule/saveStopApply";
    String Url_StopApplyCancel = "/api/doctorTreatment/schedule/cancelStopApply";

    //开始接诊
    String Url_StartClinic = "/api/doctorTreatment/registration/startClinic";
    //结束接诊
    String Url_endClinic = "/api/doctorTreatment/registration/endClinic";

    String Url_CancelScheduleApply = "/api/doctorTreatment/schedule/cancelSchedule";

    String Url_ScheduleConflict = "/api/doctorTreatment/schedule/scheduleConflict";
    //可选其他科室或者时间
    String Url_ArrangeList = "/api/doctorTreatment/schedule/arrangeList";
    //历史接诊记录
    String Url_HistorySeeDoctorRecord = "/api/doctorTreatment/registration/historySeeDoctorRecord";
    //知情同意书
    String Url_QueryTemplate = "/api/doctorTreatment/template/queryTemplate";
    //模板详情
    String Url_CheckTemplateDetails = "/api/doctorTreatment/template/checkTemplateDetails";
    /**
     * There is one detail path for each template kind, and Url_DelTemplate is in the same template
     * group.
     */
    String Url_RecipeTemplateDetails = "/api/doctorTreatment/template/recipeTemplateDetails";
    String Url_MedicalTemplateDetails = "/api/doctorTreatment/template/medicalTemplateDetails";
    String Url_ExamineTemplateDetails = "/api/doctorTreatment/template/examineTemplateDetails";
    String Url_DelTemplate = "/api/doctorTreatment/template/delTemplate";

    //模板
    String Url_TemplateMainList = "/api/doctorTreatment/template/templateHome";

    //登录和医生详情
    String Url_Login = "/api/doctorTreatment/user/doctorLogin";
    //注册
    String Url_Register = "/api/doctorTreatment/user/register";
    //二维码apk 下载地址
    String Url_ApkDownloadQRCode = "/api/doctorTreatment/user/appQRCode";

    //检查申请List
    String Url_CheckRequisition = "/api/doctorTreatment/check/checkRequisition";
    //删除检查申请记录
    String Url_DeleteCheckRecode = "/api/doctorTreatment/check/abolishTestApply";
    //新建
    String Url_NewCheckSave = "/api/doctorTreatment/check/newSaveCheck";
    /**
     * Url_AddCheck and Url_NewCheckSave are different paths in the check group: addCheck and
     * newSaveCheck.
     */
    String Url_AddCheck = "/api/doctorTreatment/check/addCheck";
    //医生签名检查
    String Url_DoctorSignCheck = "/api/doctorTreatment/check/doctorSignCheck";
    //检查详情
    String Url_CheckDetail = "/api/doctorTreatment/check/checkDetail";

    //执行检查申请List
    String Url_ExamineDetail = "/api/doctorTreatment/examine/examineDetail";
    /**
     * Url_NewSaveExamInRedis maps to examine/newSaveExamine, with no Redis segment in the path.
     */
    String Url_NewSaveExamInRedis = "/api/doctorTreatment/examine/newSaveExamine";
    String Url_DoctorSignExamine = "/api/doctorTreatment/examine/doctorSignExamine";
    String Url_DeleteExamRecode = "/api/doctorTreatment/examine/abolishExamApply";

    //查看报告List
    String Url_ReportList = "/api/doctorTreatment/examine/reportList";
    String Url_ReportDetail = "/api/doctorTreatment/examine/reportDetail";

    String Url_examineRequisition = "/api/doctorTreatment/examine/examineRequisition";
    String Url_addExam = "/api/doctorTreatment/examine/addExam";
    //电子病历
    String Url_QueryMedicalRecord = "/api/doctorTreatment/medical/queryMedicalRecord";
    String Url_AddMedicalRecord = "/api/doctorTreatment/medical/addMedicalRecord";
    String Url_MedicalSign = "/api/doctorTreatment/medical/auditMedical";
    String Url_DoctorInfo = "/api/doctorTreatment/personalCenter/doctorInfo";
    String Url_GetHisRecipeByRegiNumber = "/api/doctorTreatment/recipe/getHisRecipeByRegiNumber";
    /**
     * Url_currentDept ends in the plural currentDepts under schedule.
     */
    String Url_currentDept = "/api/doctorTreatment/schedule/currentDepts";

    // 开处方
    String Url_doctorTreatment = "/api/doctorTreatment/dict/medicalList";
    //处方查询list
    String Url_RecipeListByPage = "/api/doctorTreatment/recipe/recipeListByPage";
    String Url_RecipeDetail = "/api/doctorTreatment/recipe/recipeDetail";
    //处方签名
    String Url_DoctorTreatment = "/api/doctorTreatment/recipe/addRecipe";
    /**
     * Url_DoctorTreatment (capital D, recipe/addRecipe) and Url_doctorTreatment (lower-case d,
     * dict/medicalList) are separate constants, because Java names are case-sensitive.
     */
    String Url_DoctorSignRecipe = "/api/doctorTreatment/recipe/doctorSignRecipeSoftKey";
    String Url_CommitRecipeCheck = "/api/doctorTreatment/recipe/recipeRationalUse";

    String Url_SavePatientRemark = "/api/doctorTreatment/patientRemark/save";
    String Url_PatientRemarkDetail = "/api/doctorTreatment/patientRemark/findDetail";

    String Url_ModifyPatientRemark = "/api/doctorTreatment/patientRemark/update";

    //获取用药方式
    String Url_DrugUseWayList = "/api/doctorTreatment/dict/getDrugUseWayList";
    //获取用药频率
    String Url_DrugFrequencyList = "/api/doctorTreatment/dict/getDrugFrequencyList";
    /**
     * Url_AbolishApplyRecode is in the examine group, while Url_AbolishRecipe is in recipe.
     */
    String Url_AbolishApplyRecode = "/api/doctorTreatment/examine/abolishApplyRecode";
    String Url_AbolishRecipe = "/api/doctorTreatment/recipe/abolishRecipe";
    String Url_QueryLabTestMaster = "/api/doctorTreatment/check/queryLabTestMaster";
    String Url_QueryExamMaster = "/api/doctorTreatment/examine/queryExamMaster";
    /**
     * Holds the same string as Url_DiagnoseList below, so both constants reach
     * dict/queryDiagnoseList.
     */
    String Url_QueryDiagnoseList = "/api/doctorTreatment/dict/queryDiagnoseList";
    String Url_GetCheckItemList = "/api/doctorTreatment/dict/getCheckItemList";
    String Url_GetExamItemList = "/api/doctorTreatment/dict/getExamItemList";
    String Url_PersonalCenter = "/api/doctorTreatment/user/personalCenter";
    String Url_ForgetPasswordGetCode = "/api/doctorTreatment/personalCenter/getCode";
    /**
     * Url_BindPhone maps to personalCenter/rememberPassword.
     */
    String Url_BindPhone = "/api/doctorTreatment/personalCenter/rememberPassword";
    String Url_UpdatePwd = "/api/doctorTreatment/personalCenter/updatePassword";
    String Url_CheckAppVersion = "/api/doctorTreatment/personalCenter/getNewAppVersion";
    //医助
    String Url_GetConditionData = "/api/doctorTreatment/consult/consultDetail";
    String Url_ConsultList = "/api/doctorTreatment/consult/consultList";
    String Url_StartConsult = "/api/doctorTreatment/consult/updateConsultStatus";
    String Url_DiagnoseList = "/api/doctorTreatment/dict/queryDiagnoseList";

    //历史就诊
    String Url_PastSeeDoctorList = "/api/doctorTreatment/registration/historySeeDoctorRecordNew";
    /**
     * The history paths are spread over the registration, medical, recipe and examine groups; the
     * view* paths are separate from the get* list and detail paths.
     */
    String Url_PastSeeDoctorMedicalRecord = "/api/doctorTreatment/medical/getMedicalRecord";
    String Url_SeeCaseSignture = "/api/doctorTreatment/medical/viewMedical";
    String Url_PastSeeDocRecipeList = "/api/doctorTreatment/recipe/getRecipeList";
    String Url_PastSeeDoctorRecipeDetail = "/api/doctorTreatment/recipe/getRecipeDetail";
    String Url_SeeRecipeSignture = "/api/doctorTreatment/recipe/viewRecipe";
    String Url_SeeCheckOrExamineSignture = "/api/doctorTreatment/examine/viewExamineOrCheck";
    String Url_PastSeeDocConsultList = "/api/doctorTreatment/registration/historyConsult";
    //视频问诊
    String Url_VoiceConsultation = "/api/doctorTreatment/registration/voiceConsultation";

    /**
     * url_BindHisAccount starts with a lower-case url_, and it maps to user/realRegister.
     */
    String url_BindHisAccount = "/api/doctorTreatment/user/realRegister";
    //云通信
    String Url_saveChannel = "/api/doctor/saveChannel";
    //消息通知
    String Url_NotificationList = "/api/doctorMsg/msgList";
    /**
     * These two, like Url_saveChannel above, sit outside /api/doctorTreatment, under
     * /api/doctorMsg and /api/doctor.
     */
    String Url_NotificationStatus = "/api/doctorMsg/updateMsg";
    //门诊数据接口
    // 门诊看诊列表
    String Url_ConsultWaitingList = "/api/doctorTreatment/consult/waitList";
    /**
     * The three consult lists end in waitList, underWayList and historyList; Url_ConsultStatus
     * maps to dredgeConsult.
     */
    String Url_ConsultingList = "/api/doctorTreatment/consult/underWayList";
    String Url_ConsultDoneList = "/api/doctorTreatment/consult/historyList";
    String Url_ConsultStatus = "/api/doctorTreatment/consult/dredgeConsult";
}
