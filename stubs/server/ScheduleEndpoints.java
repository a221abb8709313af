// Stand-in endpoints for clinic schedules: the arranged sessions ("arrangements", one row a session),
// session applications ("scheduleApplies", auditState "4" open, "1" passed, "2" refused, "3" withdrawn,
// "5" past) and stop-clinic applications ("stopApplies", auditState 0 open, 1 passed, 2 refused,
// 3 withdrawn, 4 past); the admin's audit of both ("-1" lists the audited ones): a passed application
// adds its sessions, a passed stop marks its sessions stopped. Also the month statistics.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ClinicEndpoints.now;
import static server.ClinicEndpoints.str;

class ScheduleEndpoints {

    static final String BASE = "/api/doctorTreatment/schedule/";

    static void register(HospitalServer s) {
        HospitalServer.Store db = s.store;
        for (String t : new String[]{"arrangements", "scheduleApplies", "stopApplies"}) {
            for (JsonObject row : db.table(t)) {
                dated(row);
            }
        }
        s.on(BASE + "arrangeList", c -> {
            String me = str(TemplateEndpoints.owner(c), "name");
            Map<String, JsonArray> days = new LinkedHashMap<>();
            List<JsonObject> sessions = db.where("arrangements", "hisUserId", me);
            sessions.sort(ClinicEndpoints.by("visitDate").thenComparing(ClinicEndpoints.by("startTime")));
            for (JsonObject a : sessions) {
                if (a.has("stopped")) {
                    continue;
                }
                JsonObject o = new JsonObject();
                for (String k : new String[]{"startTime", "endTime", "limitNumber", "deptName"}) {
                    o.add(k, a.get(k));
                }
                int used = 0;
                for (JsonObject r : db.where("registrations", "hisUserId", me)) {
                    String at = str(r, "detailTime");
                    at = at.length() >= 5 ? at.substring(0, 5) : at;
                    used += str(r, "registrationDate").equals(str(a, "visitDate")) && at.compareTo(str(a, "startTime")) >= 0
                            && at.compareTo(str(a, "endTime")) < 0 ? 1 : 0;
                }
                o.addProperty("usedNumber", String.valueOf(used));
                days.computeIfAbsent(str(a, "visitDate"), k -> new JsonArray()).add(o);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> d : days.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("visitDate", d.getKey());
                o.add("outpatientSchedule", d.getValue());
                out.add(o);
            }
            return ClinicEndpoints.rows(out);
        });
        s.on(BASE + "currentDepts", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : depts(c, TemplateEndpoints.owner(c))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"orgCode", "hisCode", "orgName"}) {
                    o.add(k, d.get(k));
                }
                out.add(o);
            }
            return ClinicEndpoints.rows(out);
        });

        // session applications
        s.on(BASE + "saveScheduleApply", c -> {
            JsonObject body = c.body(), apply = obj(body, "schedulingApply"), doctor = applicant(c, body);
            JsonArray intervals = new JsonArray();
            for (JsonElement e : arr(body, "applyIntervals")) {
                JsonObject i = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("startTime", hm(str(i, "startTime")));
                o.addProperty("endTime", hm(str(i, "endTime")));
                try {
                    o.addProperty("limitNumber", Integer.parseInt(str(i, "limitNumber")));
                } catch (NumberFormatException bad) {
                    throw new HospitalServer.Fail("500", "请填写音视频数量");
                }
                intervals.add(o);
            }
            if (str(apply, "visitDate").isEmpty()) {
                throw new HospitalServer.Fail("500", "请填写出诊日期");
            }
            if (intervals.size() == 0) {
                throw new HospitalServer.Fail("500", "请填写出诊排班");
            }
            JsonObject row = fromDept(c, doctor, str(apply, "orgCode"));
            row.addProperty("shifts", str(apply, "shifts"));
            row.addProperty("visitDate", day(str(apply, "visitDate")));
            row.addProperty("illustrate", str(apply, "illustrate"));
            row.addProperty("auditState", "4");
            row.addProperty("auditIllustrate", "");
            row.add("applyIntervals", intervals);
            return db.insert("scheduleApplies", "id", row).get("id");
        });
        s.on(BASE + "scheduleApplyList", c -> page(c, filter(c, "scheduleApplies")));
        s.on(BASE + "scheduleApplyDetail", c -> {
            expire(db);
            JsonObject a = db.get("scheduleApplies", "id", c.need("id")).deepCopy(), data = new JsonObject();
            data.add("applyIntervals", a.remove("applyIntervals"));
            data.add("schedulingApply", a);
            return data;
        });
        s.on(BASE + "cancelSchedule", c -> {
            state(open(c, "scheduleApplies", "4", false), "3");
            return null;
        });
        s.on(BASE + "auditSchedule", c -> {
            JsonObject a = open(c, "scheduleApplies", "4", true);
            if (audit(c, a, "auditIllustrate")) {
                for (JsonElement e : a.getAsJsonArray("applyIntervals")) {
                    JsonObject session = e.getAsJsonObject().deepCopy();
                    for (String k : new String[]{"doctorId", "hisUserId", "orgCode", "deptCode", "deptName", "shifts", "visitDate"}) {
                        session.add(k, a.get(k));
                    }
                    db.insert("arrangements", "id", session);
                }
            }
            return null;
        });

        // stop-clinic applications
        s.on(BASE + "getStopInterval", c -> {
            Map<String, JsonArray> shifts = new LinkedHashMap<>();
            for (JsonObject a : stoppable(c, TemplateEndpoints.owner(c), day(c.need("visitDate")), c.p("orgCode"))) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "shifts", "startTime", "endTime"}) {
                    o.add(k, a.get(k));
                }
                shifts.computeIfAbsent(str(a, "shifts"), k -> new JsonArray()).add(o);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : shifts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("shifts", e.getKey());
                o.add("interval", e.getValue());
                out.add(o);
            }
            return ClinicEndpoints.rows(out);
        });
        s.on(BASE + "saveStopApply", c -> {
            JsonObject body = c.body(), stop = obj(body, "outpatientStop"), doctor = applicant(c, body);
            String date = day(str(stop, "stopDate"));
            if (date.isEmpty()) {
                throw new HospitalServer.Fail("500", "请选择停诊日期");
            }
            List<JsonObject> free = stoppable(c, doctor, date, str(stop, "orgCode"));
            JsonArray intervals = new JsonArray();
            for (JsonElement e : arr(body, "stopIntervals")) {
                JsonObject session = c.server.store.find("arrangements", "id", str(e.getAsJsonObject(), "schedulingId"));
                if (session == null || !free.contains(session)) {
                    throw new HospitalServer.Fail("500", "所选班次不能停诊");
                }
                JsonObject o = new JsonObject();
                o.add("schedulingId", session.get("id"));
                for (String k : new String[]{"shifts", "startTime", "endTime"}) {
                    o.add(k, session.get(k));
                }
                intervals.add(o);
            }
            if (intervals.size() == 0) {
                throw new HospitalServer.Fail("500", "请选择停诊班次！");
            }
            JsonObject row = fromDept(c, doctor, str(stop, "orgCode"));
            row.addProperty("stopDate", date);
            row.addProperty("say", str(stop, "say"));
            row.addProperty("reason", "");
            row.addProperty("auditState", 0);
            row.add("stopIntervals", intervals);
            return db.insert("stopApplies", "id", row).get("id");
        });
        s.on(BASE + "stopApplyList", c -> page(c, filter(c, "stopApplies")));
        s.on(BASE + "stopApplyDetail", c -> {
            expire(db);
            JsonObject a = db.get("stopApplies", "id", c.need("id")).deepCopy(), data = new JsonObject();
            Map<String, JsonArray> shifts = new LinkedHashMap<>();
            for (JsonElement e : a.remove("stopIntervals").getAsJsonArray()) {
                JsonObject i = e.getAsJsonObject(), o = new JsonObject();
                o.add("startTime", i.get("startTime"));
                o.add("endTime", i.get("endTime"));
                shifts.computeIfAbsent(str(i, "shifts"), k -> new JsonArray()).add(o);
            }
            JsonArray details = new JsonArray();
            for (Map.Entry<String, JsonArray> e : shifts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("shifts", e.getKey());
                o.add("interval", e.getValue());
                details.add(o);
            }
            data.add("outpatientStop", a);
            data.add("shiftsDetails", details);
            return data;
        });
        s.on(BASE + "cancelStopApply", c -> {
            state(open(c, "stopApplies", "0", false), "3");
            return null;
        });
        s.on(BASE + "auditStopApply", c -> {
            JsonObject a = open(c, "stopApplies", "0", true);
            if (audit(c, a, "reason")) {
                for (JsonElement e : a.getAsJsonArray("stopIntervals")) {
                    JsonObject session = db.find("arrangements", "id", str(e.getAsJsonObject(), "schedulingId"));
                    if (session != null) {
                        session.addProperty("stopped", true);
                    }
                }
            }
            return null;
        });
        statistics(s);
    }

    /** DS month statistics (param date "yyyy-M"): count and fee per department, with shares. */
    static void statistics(HospitalServer s) {
        HospitalServer.Store db = s.store;
        s.on("/api/doctorStatistics/registrationStatistics", c -> {
            List<String[]> rows = new ArrayList<>();
            String month = month(c);
            for (JsonObject r : db.table("registrations")) {
                if (str(r, "registrationDate").startsWith(month)) {
                    rows.add(new String[]{str(r, "deptName"), fee(r, "fee", dept(db, str(r, "deptCode")), "regFee")});
                }
            }
            return stats(rows);
        });
        s.on("/api/doctorStatistics/consultStatistics", c -> {
            List<String[]> rows = new ArrayList<>();
            String month = month(c);
            for (JsonObject r : db.table("consults")) {
                JsonObject doctor = db.find("doctors", "id", str(r, "doctorId"));
                if (doctor != null && str(r, "crtTime").startsWith(month)) {
                    rows.add(new String[]{str(doctor, "deptName"), fee(r, "fee", dept(db, str(doctor, "orgCode")), "consultFee")});
                }
            }
            return stats(rows);
        });
        s.on("/api/doctorStatistics/inspectionStatistics", c -> {
            // exam and lab requisitions sent that month (drafts and abolished ones left out), at their cost
            List<String[]> rows = new ArrayList<>();
            String month = month(c);
            for (RecordEndpoints.Kind k : new RecordEndpoints.Kind[]{RecordEndpoints.EXAM, RecordEndpoints.TEST}) {
                for (JsonObject r : db.table(k.table)) {
                    if (str(r, k.date).startsWith(month) && !"0".equals(str(r, "statusCode")) && !"4".equals(str(r, "statusCode"))) {
                        rows.add(new String[]{str(r, k.dept), str(r, "cost").isEmpty() ? "0" : str(r, "cost")});
                    }
                }
            }
            return stats(rows);
        });
    }

    static String month(HospitalServer.Call c) {
        c.doctor();
        String[] p = c.need("date").trim().split("-");
        return p.length < 2 ? c.p("date") : String.format("%s-%02d", p[0], Integer.parseInt(p[1]));
    }

    static JsonObject dept(HospitalServer.Store db, String orgCode) {
        JsonObject d = db.find("depts", "orgCode", orgCode);
        return d == null ? new JsonObject() : d;
    }

    /** The row's own fee, else the department's fee of that kind. */
    static String fee(JsonObject row, String key, JsonObject dept, String deptKey) {
        String f = str(row, key).isEmpty() ? str(dept, deptKey) : str(row, key);
        return f.isEmpty() ? "0" : f;
    }

    /** {totalNum, totalFee, numList, moenyList} of rows {deptName, fee}, or "204" when there are none. */
    static JsonObject stats(List<String[]> rows) {
        if (rows.isEmpty()) {
            return HospitalServer.envelope("204", "暂无数据", null);
        }
        Map<String, double[]> byDept = new LinkedHashMap<>();
        double num = 0, money = 0;
        for (String[] r : rows) {
            double[] d = byDept.computeIfAbsent(r[0], k -> new double[2]);
            d[0]++;
            d[1] += Double.parseDouble(r[1]);
            num++;
            money += Double.parseDouble(r[1]);
        }
        JsonArray nums = new JsonArray(), moneys = new JsonArray();
        for (Map.Entry<String, double[]> e : byDept.entrySet()) {
            JsonObject n = new JsonObject(), m = new JsonObject();
            n.addProperty("deptName", e.getKey());
            n.addProperty("patientNum", String.valueOf((int) e.getValue()[0]));
            n.addProperty("persent", String.format("%.1f%%", e.getValue()[0] * 100 / num));
            m.addProperty("deptName", e.getKey());
            m.addProperty("deptFee", String.format("%.2f", e.getValue()[1]));
            m.addProperty("persent", money == 0 ? "0.0%" : String.format("%.1f%%", e.getValue()[1] * 100 / money));
            nums.add(n);
            moneys.add(m);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalNum", String.valueOf((int) num));
        data.addProperty("totalFee", String.format("%.2f", money));
        data.add("numList", nums);
        data.add("moenyList", moneys);
        return data;
    }

    /** Seed rows carry dates relative to today: "xOffset": n sets x to today + n days (with a clock time for a ...Time). */
    static void dated(JsonObject row) {
        for (String k : new ArrayList<>(row.keySet())) {
            if (k.endsWith("Offset")) {
                String key = k.substring(0, k.length() - 6), d = LocalDate.now().plusDays(row.remove(k).getAsInt()).toString();
                row.addProperty(key, key.endsWith("Time") ? d + " 09:30:00" : d);
            }
        }
    }

    /** yyyy-M-d (with or without a time) as yyyy-MM-dd. */
    static String day(String s) {
        String[] p = s.trim().split(" ")[0].split("-");
        return p.length < 3 ? s : String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    /** "yyyy-MM-dd HH:mm:ss" or "HH:mm(:ss)" as HH:mm. */
    static String hm(String s) {
        s = s.trim();
        s = s.contains(" ") ? s.substring(s.indexOf(' ') + 1) : s;
        return s.length() > 5 ? s.substring(0, 5) : s;
    }

    static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    /** The doctor an application is made for: hisUserId of the body, else the caller. */
    static JsonObject applicant(HospitalServer.Call c, JsonObject body) {
        c.params.put("hisUserId", str(body, "hisUserId"));
        return TemplateEndpoints.owner(c);
    }

    static boolean admin(JsonObject doctor) {
        return doctor.has("roleList") && doctor.get("roleList").toString().contains("HOSPITAL_ADMIN");
    }

    /** Departments the doctor works in (a dept row lists its doctors by name). */
    static List<JsonObject> depts(HospitalServer.Call c, JsonObject doctor) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : c.server.store.table("depts")) {
            if (arr(d, "doctors").toString().contains("\"" + str(doctor, "name") + "\"")) {
                out.add(d);
            }
        }
        return out;
    }

    /** A new application row of the doctor in one of his departments. */
    static JsonObject fromDept(HospitalServer.Call c, JsonObject doctor, String orgCode) {
        JsonObject dept = null;
        for (JsonObject d : depts(c, doctor)) {
            dept = orgCode.equals(str(d, "orgCode")) ? d : dept;
        }
        if (dept == null) {
            throw new HospitalServer.Fail("500", "请选择正确的出诊门诊");
        }
        JsonObject row = new JsonObject();
        row.add("doctorId", doctor.get("id"));
        row.add("hisUserId", doctor.get("name"));
        row.add("doctorName", doctor.get("nickName"));
        row.add("hospitalId", doctor.get("hospitalId"));
        row.add("orgCode", dept.get("orgCode"));
        row.add("deptCode", dept.get("hisCode"));
        row.add("deptName", dept.get("orgName"));
        row.addProperty("crtTime", now());
        row.addProperty("updTime", now());
        return row;
    }

    /** The doctor's sessions of a day (in that department) that are neither stopped nor in an open stop application. */
    static List<JsonObject> stoppable(HospitalServer.Call c, JsonObject doctor, String date, String orgCode) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : c.server.store.where("arrangements", "hisUserId", str(doctor, "name"))) {
            boolean asked = false;
            for (JsonObject stop : c.server.store.where("stopApplies", "auditState", "0")) {
                asked |= arr(stop, "stopIntervals").toString().contains("\"schedulingId\":\"" + str(a, "id") + "\"");
            }
            if (!asked && !a.has("stopped") && date.equals(str(a, "visitDate")) && (orgCode.isEmpty() || orgCode.equals(str(a, "orgCode")))) {
                out.add(a);
            }
        }
        out.sort(ClinicEndpoints.by("startTime"));
        return out;
    }

    /**
     * Applications a list shows: the admin (roleCode) sees everyone's, a doctor those of hisUserId;
     * auditState "" all, "-1" passed or refused, else that state.
     */
    static List<JsonObject> filter(HospitalServer.Call c, String table) {
        String state = c.p("auditState");
        boolean all = c.p("roleCode").isEmpty() ? admin(c.doctor()) : "HOSPITAL_ADMIN".equals(c.p("roleCode"));
        String me = str(TemplateEndpoints.owner(c), "name");
        List<JsonObject> out = new ArrayList<>();
        expire(c.server.store);
        for (JsonObject a : c.server.store.table(table)) {
            String st = str(a, "auditState");
            if ((all || me.equals(str(a, "hisUserId")))
                    && (state.isEmpty() || state.equals(st) || "-1".equals(state) && ("1".equals(st) || "2".equals(st)))) {
                out.add(a);
            }
        }
        out.sort(ClinicEndpoints.by("crtTime").reversed());
        return out;
    }

    /** {pageSize, totalRow, totalPage, list} of the page asked. */
    static JsonObject page(HospitalServer.Call c, List<JsonObject> rows) {
        int size = c.i("pageSize", 10);
        JsonObject data = new JsonObject();
        data.addProperty("pageSize", size);
        data.addProperty("totalRow", rows.size());
        data.addProperty("totalPage", (rows.size() + size - 1) / size);
        data.add("list", HospitalServer.page(rows, c, size));
        return data;
    }

    /** The application of param id in its open state; an audit needs the admin, a cancel its applicant. */
    static JsonObject open(HospitalServer.Call c, String table, String open, boolean audit) {
        JsonObject a = c.server.store.get(table, "id", c.need("id")), me = c.doctor();
        if (audit ? !admin(me) : !str(me, "name").equals(str(a, "hisUserId"))) {
            throw new HospitalServer.Fail("500", "没有操作权限");
        }
        expire(c.server.store);
        if (!open.equals(str(a, "auditState"))) {
            throw new HospitalServer.Fail("500", audit ? "该申请已处理" : "当前状态不可撤销");
        }
        return a;
    }

    /** An open application whose date has gone is past. */
    static void expire(HospitalServer.Store db) {
        String today = LocalDate.now().toString();
        for (JsonObject a : db.table("scheduleApplies")) {
            if ("4".equals(str(a, "auditState")) && str(a, "visitDate").compareTo(today) < 0) {
                state(a, "5");
            }
        }
        for (JsonObject a : db.table("stopApplies")) {
            if ("0".equals(str(a, "auditState")) && str(a, "stopDate").compareTo(today) < 0) {
                state(a, "4");
            }
        }
    }

    /** Sets auditState keeping its stored type (text or number). */
    static void state(JsonObject a, String state) {
        if (a.get("auditState").getAsJsonPrimitive().isNumber()) {
            a.addProperty("auditState", Integer.parseInt(state));
        } else {
            a.addProperty("auditState", state);
        }
        a.addProperty("updTime", now());
    }

    /** An audit: "1" passes (true), "2" refuses with the reason param stored under reasonKey. */
    static boolean audit(HospitalServer.Call c, JsonObject a, String reasonKey) {
        String state = c.need("auditState");
        if (!"1".equals(state) && !"2".equals(state)) {
            throw new HospitalServer.Fail("500", "审核状态错误");
        }
        if ("2".equals(state)) {
            if (c.p("reason").trim().isEmpty()) {
                throw new HospitalServer.Fail("500", "请输入不通过原因");
            }
            a.addProperty(reasonKey, c.p("reason"));
        }
        state(a, state);
        return "1".equals(state);
    }
}
