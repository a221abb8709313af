// Stand-in endpoints for follow-ups of the doctor's visits: notice and survey templates (searched by
// likeName, paged), sending a notice or survey (stored under the visit, readStatus "0" until the
// patient reads / answers it: "1"), the lists of what was sent, and the survey page the app opens.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.ClinicEndpoints.by;
import static server.ClinicEndpoints.now;
import static server.ClinicEndpoints.str;
import static server.ClinicEndpoints.visit;
import static server.PatientEndpoints.pick;

class VisitEndpoints {

    static void register(HospitalServer s) {
        HospitalServer.Store db = s.store;
        String n = "/api/doctorTreatment/notice/";
        s.on(n + "noticeTemplates", c -> templates(c, "followNotifyTemplates"));
        s.on(n + "surveys", c -> templates(c, "followQuestionTemplates"));
        s.on(n + "noticeTemplateDetail", c -> {
            c.doctor();
            return pick(db.get("followNotifyTemplates", "id", c.need("noticeTemplateId")), "id", "title", "content");
        });
        s.on(n + "sendNotice", c -> {
            JsonElement body = c.body().get("notice");
            JsonObject notice = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            JsonObject t = db.get("followNotifyTemplates", "id", str(notice, "templateId"));
            JsonObject row = sent(c, str(notice, "registrationId"));
            row.addProperty("templateId", str(t, "id"));
            row.addProperty("title", str(notice, "title").isEmpty() ? str(t, "title") : str(notice, "title"));
            row.addProperty("content", str(notice, "content"));
            row.addProperty("ctype", str(notice, "ctype"));
            row.addProperty("crtTime", now());
            db.insert("followNotices", "id", row);
            return HospitalServer.envelope("200", "通知发送成功", null);
        });
        s.on(n + "sendSurvey", c -> {
            JsonObject t = db.get("followQuestionTemplates", "id", c.need("surveyQuestionId"));
            JsonObject row = sent(c, c.need("registrationId"));
            row.addProperty("surveyQuestionId", str(t, "id"));
            row.addProperty("title", str(t, "title"));
            row.addProperty("sendTime", now());
            row.add("answers", new JsonArray());
            db.insert("followSurveys", "id", row);
            return HospitalServer.envelope("200", "问卷发送成功", null);
        });
        s.on(n + "noticeList", c -> records(c, "followNotices", "crtTime", "id", "title", "content", "crtTime", "readStatus"));
        s.on(n + "surveySendList", c -> records(c, "followSurveys", "sendTime", "id", "title", "sendTime", "readStatus"));
        s.on("/api/auditSign/noticeSurveyViewHtml", c -> {
            // opened in the app's web screen (no token): the sent survey, its questions and any answers
            JsonObject sv = db.find("followSurveys", "id", c.p("noticeSurveyId"));
            if (sv == null) {
                return "<html><body><h3>问卷详情</h3><p>问卷不存在</p></body></html>";
            }
            JsonObject t = db.find("followQuestionTemplates", "id", str(sv, "surveyQuestionId"));
            JsonObject reg = db.find("registrations", "registrationId", str(sv, "registrationId"));
            boolean done = "1".equals(str(sv, "readStatus"));
            JsonArray answers = sv.getAsJsonArray("answers");
            StringBuilder q = new StringBuilder();
            JsonArray questions = t == null ? new JsonArray() : t.getAsJsonArray("questions");
            for (int i = 0; i < questions.size(); i++) {
                JsonObject one = questions.get(i).getAsJsonObject();
                q.append("<li><p>").append(str(one, "q")).append("</p><p>");
                for (JsonElement o : one.getAsJsonArray("options")) {
                    q.append(o.getAsString()).append("　");
                }
                q.append("</p>").append(done && answers != null && i < answers.size() ? "<p>回答：" + answers.get(i).getAsString() + "</p>" : "").append("</li>");
            }
            return "<html><head><meta charset=\"utf-8\"><title>问卷详情</title></head><body><h3>" + str(sv, "title") + "</h3>"
                    + "<p>患者：" + (reg == null ? "" : str(reg, "patientName")) + "</p><p>发送时间：" + str(sv, "sendTime") + "</p>"
                    + "<p>状态：" + (done ? "已填写" : "未填写") + "</p><ol>" + q + "</ol></body></html>";
        });
    }

    /** One page of a template table, titles containing likeName. */
    private static JsonObject templates(HospitalServer.Call c, String table) {
        c.doctor();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : c.server.store.table(table)) {
            if (str(t, "title").contains(c.p("likeName"))) {
                rows.add(pick(t, "id", "title"));
            }
        }
        return pageOf(rows, c);
    }

    /** A new sent record for a visit of the calling doctor, not yet read. */
    private static JsonObject sent(HospitalServer.Call c, String registrationId) {
        JsonObject reg = visit(c, "registrationId", registrationId);
        JsonObject row = pick(reg, "registrationId", "regiNumber", "patientId", "userId", "doctorId");
        row.addProperty("readStatus", "0");
        return row;
    }

    /** One page of what was sent for a visit, newest first. */
    private static JsonObject records(HospitalServer.Call c, String table, String time, String... fields) {
        visit(c, "registrationId", c.need("registrationId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : c.server.store.where(table, "registrationId", c.p("registrationId"))) {
            rows.add(pick(r, fields));
        }
        rows.sort(by(time).reversed());
        return pageOf(rows, c);
    }

    private static JsonObject pageOf(List<JsonObject> rows, HospitalServer.Call c) {
        int size = Math.max(1, c.i("pageSize", 10));
        JsonObject data = new JsonObject();
        // the page answered counts from 0 (the app's PagingHelper reads 0 as the first page and asks for the next one)
        data.addProperty("pageNumber", Math.max(1, c.i("currentPage", 1)) - 1);
        data.addProperty("totalRow", rows.size());
        data.addProperty("totalPage", (rows.size() + size - 1) / size);
        data.add("list", HospitalServer.page(rows, c, size));
        return data;
    }
}
