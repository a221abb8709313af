// Stand-in endpoints for online outpatient visits: the waiting/received lists, visit detail, start and
// end of a visit, patient remarks, leave words (with picture upload), recordings, call reminders and
// the image-text consult switch. Registration finishStatus: "0" waiting, "2" in clinic, "1" finished.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

class ClinicEndpoints {

    static void register(HospitalServer s) {
        HospitalServer.Store db = s.store;
        s.on("/api/doctorTreatment/registration/waitList", c -> {
            // finishStatus 0 lists waiting and in-clinic visits, 1 the finished ones (newest first)
            boolean done = "1".equals(c.need("finishStatus"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : db.where("registrations", "doctorId", str(c.doctor(), "id"))) {
                if (done == "1".equals(str(r, "finishStatus"))) {
                    rows.add(r);
                }
            }
            rows.sort(done ? by("finishTime").reversed() : by("registrationTime"));
            return listOf(HospitalServer.page(rows, c, 7));
        });
        s.on("/api/doctorTreatment/registration/waitDetail", c -> {
            JsonObject r = visit(c, "registrationId", c.need("registrationId")).deepCopy();
            int unread = 0;
            for (JsonObject w : db.where("leaveWords", "regiNumber", str(r, "regiNumber"))) {
                if (w.get("sender").getAsInt() == 0 && !w.get("read").getAsBoolean()) {
                    unread++;
                }
            }
            r.addProperty("unreadNumber", String.valueOf(unread));
            return r;
        });
        s.on("/api/doctorTreatment/registration/startClinic", c -> {
            JsonObject r = visit(c, "regiNumber", c.need("regiNumber"));
            if ("1".equals(str(r, "finishStatus"))) {
                throw new HospitalServer.Fail("500", "该患者已结束就诊");
            }
            if ("0".equals(str(r, "finishStatus"))) {
                r.addProperty("finishStatus", "2");
                r.addProperty("startTime", now());
            }
            return null;
        });
        s.on("/api/doctorTreatment/registration/endClinic", c -> {
            JsonObject r = visit(c, "regiNumber", c.need("regiNumber"));
            if ("1".equals(str(r, "finishStatus"))) {
                throw new HospitalServer.Fail("500", "该患者已结束就诊");
            }
            r.addProperty("finishStatus", "1");
            r.addProperty("finishTime", now());
            r.addProperty("visitDate", now().substring(0, 10));
            return null;
        });
        s.on("/api/doctorTreatment/registration/remindAnswer", c -> {
            // reminds the patient to answer the call; data "true" when the patient is online now
            JsonObject p = db.get("patients", "userId", c.need("patientUserId"));
            remind(c, "answer", str(p, "userId"), "");
            return HospitalServer.envelope("200", "提醒成功", new JsonPrimitive(str(p, "online")));
        });
        s.on("/api/doctorTreatment/registration/remindPatient", c -> {
            JsonObject r = visit(c, "regiNumber", c.need("regiNumber"));
            remind(c, "visit", str(r, "userId"), str(r, "regiNumber"));
            return null;
        });
        s.on("/api/doctor/saveChannel", c -> {
            visit(c, "registrationId", c.need("registrationId")).addProperty("channelId", c.need("channelId"));
            return null;
        });
        s.on("/api/doctorTreatment/registration/voiceConsultation", c -> {
            visit(c, "registrationId", c.need("registrationId"));
            JsonArray out = new JsonArray();
            for (JsonObject v : db.where("voiceRecords", "registrationId", c.p("registrationId"))) {
                JsonObject o = v.deepCopy();
                o.addProperty("tapeUrl", url(str(v, "tapeUrl")));
                out.add(o);
            }
            return rows(out);
        });
        s.on("/api/doctorTreatment/patientRemark/findDetail", c -> {
            JsonObject m = remark(c, c.need("businessId"), c.need("businessType"));
            if (m == null) {
                throw new HospitalServer.Fail("204", "暂无备注");
            }
            return m;
        });
        s.on("/api/doctorTreatment/patientRemark/save", c -> {
            String id = c.need("businessId"), type = c.need("businessType"), text = c.need("remark");
            if ("CONSULT".equals(type)) {
                ConsultEndpoints.consult(c, id);
            } else {
                visit(c, "registrationId", id);
            }
            JsonObject m = remark(c, id, type);
            if (m == null) {
                m = new JsonObject();
                m.addProperty("doctorId", str(c.doctor(), "id"));
                m.addProperty("businessId", id);
                m.addProperty("businessType", type);
                m.addProperty("hospitalId", c.p("hospitalId"));
                db.insert("remarks", "id", m);
            }
            m.addProperty("remark", text);
            return null;
        });
        s.on("/api/doctorTreatment/patientRemark/update", c -> {
            JsonObject m = db.get("remarks", "id", c.need("id"));
            if (!str(m, "doctorId").equals(str(c.doctor(), "id"))) {
                throw new HospitalServer.Fail("500", "记录不存在");
            }
            m.addProperty("remark", c.need("remark"));
            return null;
        });
        s.on("/api/doctorTreatment/messageBoard/chatRecord", c -> {
            JsonObject r = visit(c, "regiNumber", c.need("regiNumber"));
            JsonArray out = new JsonArray();
            for (JsonObject w : db.where("leaveWords", "regiNumber", str(r, "regiNumber"))) {
                w.addProperty("read", true);
                out.add(word(c, r, w));
            }
            return rows(out);
        });
        s.on("/api/doctorTreatment/messageBoard/messageSubmit", c -> {
            JsonObject r = visit(c, "regiNumber", c.need("regiNumber"));
            JsonObject w = new JsonObject();
            w.addProperty("regiNumber", str(r, "regiNumber"));
            w.addProperty("sender", 1);
            w.addProperty("contentType", c.i("contentType", 1));
            w.addProperty("content", c.need("content"));
            w.addProperty("crtTime", now());
            w.addProperty("read", true);
            return word(c, r, db.insert("leaveWords", "id", w));
        });
        s.on("/api/doctorTreatment/consult/dredgeConsult", c -> {
            // the doctor's image-text consult switch, read back as textStatus by personalCenter
            String status = c.need("status");
            if (!"0".equals(status) && !"1".equals(status)) {
                throw new HospitalServer.Fail("500", "状态错误");
            }
            c.doctor().addProperty("textStatus", Integer.parseInt(status));
            return null;
        });
        files(s);
    }

    /** The multipart picture upload and the /files/ paths serving stored files: raw bytes, so on the HttpServer itself. */
    static void files(HospitalServer s) {
        HttpServer http = (HttpServer) System.getProperties().get("hospital.server");
        http.createContext("/api/doctorTreatment/messageBoard/uploadImage", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String token = ex.getRequestHeaders().getFirst("jtoken");
            int b = type.indexOf("boundary="), f = body.indexOf("filename=\"");
            JsonObject answer;
            synchronized (s.store) {
                if (token == null || s.store.find("doctors", "token", token) == null) {
                    answer = HospitalServer.envelope("401", "登录已失效，请重新登录", null);
                } else if (b < 0 || f < 0) {
                    answer = HospitalServer.envelope("500", "请选择图片", null);
                } else {
                    int start = body.indexOf("\r\n\r\n", f) + 4;
                    int end = Math.max(start, body.indexOf("\r\n--" + type.substring(b + 9).split(";")[0].replace("\"", ""), start));
                    String head = body.substring(f, start), name = head.substring(10, head.indexOf('"', 10));
                    int ct = head.toLowerCase().indexOf("content-type:");
                    JsonObject file = new JsonObject();
                    file.addProperty("name", s.store.newId() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ""));
                    file.addProperty("contentType", ct < 0 ? "application/octet-stream" : head.substring(ct + 13, head.indexOf("\r\n", ct)).trim());
                    file.addProperty("data", Base64.getEncoder().encodeToString(body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1)));
                    s.store.table("files").add(file);
                    JsonObject data = new JsonObject();
                    data.addProperty("url", url("/files/" + str(file, "name")));
                    answer = HospitalServer.envelope("200", "上传成功", data);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        });
        http.createContext("/files/", ex -> {
            JsonObject file;
            synchronized (s.store) {
                file = s.store.find("files", "name", ex.getRequestURI().getPath().substring(7));
            }
            if (file == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, str(file, "contentType"), Base64.getDecoder().decode(str(file, "data")));
            }
        });
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** A registration of the logged-in doctor. */
    static JsonObject visit(HospitalServer.Call c, String key, String value) {
        JsonObject r = c.server.store.get("registrations", key, value);
        if (!str(r, "doctorId").equals(str(c.doctor(), "id"))) {
            throw new HospitalServer.Fail("500", "记录不存在");
        }
        return r;
    }

    private static JsonObject remark(HospitalServer.Call c, String businessId, String businessType) {
        for (JsonObject m : c.server.store.where("remarks", "businessId", businessId)) {
            if (str(m, "businessType").equals(businessType) && str(m, "doctorId").equals(str(c.doctor(), "id"))) {
                return m;
            }
        }
        return null;
    }

    private static void remind(HospitalServer.Call c, String type, String patientUserId, String regiNumber) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("doctorId", str(c.doctor(), "id"));
        m.addProperty("doctorName", c.p("doctorName"));
        m.addProperty("patientUserId", patientUserId);
        m.addProperty("regiNumber", regiNumber);
        m.addProperty("crtTime", now());
        c.server.store.insert("reminders", "id", m);
    }

    /** A leave word as the app shows it: the doctor's avatar as headImg, the patient's as icon. */
    private static JsonObject word(HospitalServer.Call c, JsonObject visit, JsonObject w) {
        JsonObject o = w.deepCopy();
        JsonObject p = c.server.store.find("patients", "patientId", str(visit, "patientId"));
        o.addProperty("headImg", str(c.doctor(), "icon"));
        o.addProperty("icon", p == null ? "" : str(p, "icon"));
        return o;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static Comparator<JsonObject> by(String key) {
        return Comparator.comparing(o -> str(o, key));
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** A stored path as a URL this server serves. */
    static String url(String path) {
        return path.startsWith("/") ? System.getProperty("hospital.clinic.url", "") + path : path;
    }

    /** rows, or "204" when there are none. */
    static Object rows(JsonArray rows) {
        return rows.size() == 0 ? HospitalServer.envelope("204", "暂无数据", null) : rows;
    }

    /** {list: rows} as the paged beans read, or "204" when the page is empty. */
    static Object listOf(JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add("list", rows);
        return rows.size() == 0 ? rows(rows) : data;
    }
}
