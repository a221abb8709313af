/*
 * Notice and survey paths, mostly under /api/doctorTreatment/notice; only Url_QuestionDetail sits
 * under /api/auditSign, ending in noticeSurveyViewHtml. All are relative, and getCommonNet appends
 * them to the base URL along with the hospitalId parameter and jtoken header.
 */
package com.branodor.hospital.common.net;

public interface VisitUrlList {

    //通知模板列表
    String Url_NotifyTemplateList = "/api/doctorTreatment/notice/noticeTemplates";
    //问卷调查
    String Url_QuesitionTemplateList = "/api/doctorTreatment/notice/surveys";
    //通知列表
    String Url_NotificationRecordList = "/api/doctorTreatment/notice/noticeList";

    //通知模板详情
    String Url_NotificationTemplateDetail = "/api/doctorTreatment/notice/noticeTemplateDetail";
    //发送通知
    String Url_SendNotify = "/api/doctorTreatment/notice/sendNotice";
    //问卷调查问题
    String Url_QuestionDetail = "/api/auditSign/noticeSurveyViewHtml";
    //问卷查看发送记录列表
    String Url_QuesitionSendRecordList = "/api/doctorTreatment/notice/surveySendList";
    //问卷发送
    String Url_SendQuestion = "/api/doctorTreatment/notice/sendSurvey";
}
