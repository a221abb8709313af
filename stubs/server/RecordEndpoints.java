// Stand-in endpoints for exam (检查) and lab-test (检验) requisitions and the outpatient medical
// record. Requisition statusCode: 0 未提交 (draft under its redis key), 1 未签章, 2 未缴费, 3 已缴费,
// 4 已作废 (state "1"), 5 已完成. Medical record status "0" draft, "1" submitted; caDoctorState "1"
// = signed by the doctor.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.ClinicEndpoints.now;
import static server.ClinicEndpoints.rows;
import static server.ClinicEndpoints.str;
import static server.ClinicEndpoints.visit;
import static server.OrderEndpoints.array;
import static server.OrderEndpoints.sign;
import static server.OrderEndpoints.signed;

class RecordEndpoints {

    static final String[] ORDER_STATES = {"未提交", "未签章", "未缴费", "已缴费", "已作废", "已完成"};

    /** The field names of one kind of requisition. */
    static final class Kind {
        final String table, key, no, prefix, items, code, catalogue, name, itemNo, doctorNo, doctor, dept, deptCode, date, title, type;

        Kind(String... f) {
            table = f[0]; key = f[1]; no = f[2]; prefix = f[3]; items = f[4]; code = f[5]; catalogue = f[6]; name = f[7];
            itemNo = f[8]; doctorNo = f[9]; doctor = f[10]; dept = f[11]; deptCode = f[12]; date = f[13]; title = f[14]; type = f[15];
        }
    }

    static final Kind EXAM = new Kind("exams", "examineRedisKey", "examNo", "JC", "examItemsDTOList", "examItemCode", "examItems",
            "examItem", "examItemNo", "reqPhysicianNo", "reqPhysician", "reqDept", "reqDeptCode", "reqDateTime", "examName", "EXAM");
    static final Kind TEST = new Kind("labTests", "checkRedisKey", "testNo", "JY", "labTestItemsDTOList", "itemCode", "labItems",
            "itemName", "itemNo", "orderingProviderNo", "orderingProvider", "orderingDept", "orderingDeptCode", "requestedDateTime", "testName", "TEST");

    static void register(HospitalServer s) {
        String e = "/api/doctorTreatment/examine/", t = "/api/doctorTreatment/check/";
        s.on(e + "examineRequisition", c -> list(c, EXAM));
        s.on(e + "queryExamMaster", c -> byVisit(c, EXAM));
        s.on(e + "examineDetail", c -> detail(c, EXAM, c.p("examNo")));
        s.on(e + "newSaveExamine", c -> upload(c, EXAM, false));
        s.on(e + "addExam", c -> upload(c, EXAM, true));
        s.on(e + "doctorSignExamine", c -> signOrder(c, EXAM));
        s.on(e + "abolishExamApply", c -> abolish(c, EXAM));
        s.on(e + "viewExamineOrCheck", c -> signed(find(c, "TEST".equals(c.p("busType")) ? TEST : EXAM, "", c.need("testNo"))));
        s.on(t + "checkRequisition", c -> list(c, TEST));
        s.on(t + "queryLabTestMaster", c -> byVisit(c, TEST));
        s.on(t + "checkDetail", c -> detail(c, TEST, c.p("checkNo")));
        s.on(t + "newSaveCheck", c -> upload(c, TEST, false));
        s.on(t + "addCheck", c -> upload(c, TEST, true));
        s.on(t + "doctorSignCheck", c -> signOrder(c, TEST));
        s.on(t + "abolishTestApply", c -> abolish(c, TEST));

        String m = "/api/doctorTreatment/medical/";
        s.on(m + "queryMedicalRecord", c -> {
            visit(c, "regiNumber", c.need("regiNumber"));
            JsonObject r = c.server.store.find("medicalRecords", "clinicNo", c.p("regiNumber"));
            return r == null ? HospitalServer.envelope("204", "暂无病历", null) : r;
        });
        s.on(m + "saveMedicalInRedis", c -> HospitalServer.envelope("200", "保存成功", record(c, false).get("id")));
        s.on(m + "addMedicalRecord", c -> record(c, true).get("id"));
        s.on(m + "auditMedical", c -> {
            visit(c, "regiNumber", c.need("regiNumber"));
            JsonObject r = c.server.store.find("medicalRecords", "clinicNo", c.p("regiNumber"));
            if (r == null || !"1".equals(str(r, "status"))) {
                throw new HospitalServer.Fail("500", "请先提交病历");
            }
            if ("1".equals(str(r, "caDoctorState"))) {
                throw new HospitalServer.Fail("500", "病历已签章");
            }
            return sign(r, "MEDICAL", str(r, "clinicNo"));
        });
        s.on(m + "viewMedical", c -> {
            JsonObject r = c.server.store.find("medicalRecords", "clinicNo", c.need("applyNo"));
            r = r != null ? r : c.server.store.get("medicalRecords", "id", c.p("applyNo"));
            visit(c, "regiNumber", str(r, "clinicNo"));
            return signed(r);
        });
    }

    /**
     * The doctor's requisitions, filtered by keyWord (patient or number) and statusCode, paged.
     * Drafts stay with their visit: they are listed only when statusCode 0 is asked for.
     */
    private static Object list(HospitalServer.Call c, Kind k) {
        String key = c.p("keyWord");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject r : c.server.store.where(k.table, k.doctorNo, str(c.doctor(), "name"))) {
            if ((key.isEmpty() || str(r, "patientName").contains(key) || str(r, k.no).contains(key))
                    && (c.p("statusCode").isEmpty() ? !"0".equals(str(r, "statusCode")) : c.p("statusCode").equals(str(r, "statusCode")))) {
                all.add(r);
            }
        }
        if (all.isEmpty()) {
            return rows(new JsonArray());
        }
        all.sort(ClinicEndpoints.by(k.date).reversed());
        JsonObject data = new JsonObject();
        data.add("data", HospitalServer.page(all, c, 10));
        return data;
    }

    private static Object byVisit(HospitalServer.Call c, Kind k) {
        visit(c, "regiNumber", c.need("regiNumber"));
        List<JsonObject> list = c.server.store.where(k.table, "clinicNo", c.p("regiNumber"));
        list.sort(ClinicEndpoints.by(k.date).reversed());
        return rows(array(list));
    }

    /** A requisition of the doctor by its draft key, else by its number or id. */
    private static JsonObject find(HospitalServer.Call c, Kind k, String key, String no) {
        HospitalServer.Store db = c.server.store;
        JsonObject r = key.isEmpty() ? null : db.find(k.table, k.key, key);
        if (r == null && !no.isEmpty() && !"0".equals(no)) {
            r = db.find(k.table, k.no, no);
            r = r != null ? r : db.find(k.table, "id", no);
        }
        if (r == null || !str(r, k.doctorNo).equals(str(c.doctor(), "name"))) {
            throw new HospitalServer.Fail("500", "申请单不存在");
        }
        return r;
    }

    private static Object detail(HospitalServer.Call c, Kind k, String no) {
        JsonObject r = find(c, k, c.p(k.key), no);
        JsonObject data = new JsonObject();
        data.add("diagnosesDTOList", r.has("diagnosesDTOList") ? r.get("diagnosesDTOList") : new JsonArray());
        data.add(k.items, r.get(k.items));
        return data;
    }

    /**
     * Saves a posted requisition: a draft (kept under its redis key, answered with the key) or a
     * submission (numbered, status 1 未签章, answered with the row). Patient and doctor come from the
     * visit and the caller; item costs and departments from the catalogue.
     */
    private static Object upload(HospitalServer.Call c, Kind k, boolean submit) {
        HospitalServer.Store db = c.server.store;
        JsonObject body = c.body();
        JsonObject reg = visit(c, "regiNumber", str(body, "clinicNo"));
        JsonObject r = c.p(k.key).isEmpty() ? null : db.find(k.table, k.key, c.p(k.key));
        String no = str(body, k.no);
        if (r == null && !no.isEmpty() && !"0".equals(no)) {
            r = db.find(k.table, k.no, no);
        }
        if (r != null && !"0".equals(str(r, "statusCode"))) {
            throw new HospitalServer.Fail("500", "该申请单已提交，不能修改");
        }
        JsonArray items = new JsonArray();
        int cost = 0;
        List<String> names = new ArrayList<>();
        for (JsonElement el : body.has(k.items) ? body.getAsJsonArray(k.items) : new JsonArray()) {
            JsonObject item = el.getAsJsonObject().deepCopy();
            JsonObject cat = db.find(k.catalogue, k.code, str(item, k.code));
            if (cat == null) {
                throw new HospitalServer.Fail("500", str(item, k.name) + "不在项目目录中");
            }
            item.addProperty("id", db.newId());
            item.addProperty(k.itemNo, items.size() + 1);
            item.addProperty("cost", cat.get("cost").getAsInt());
            item.addProperty("hospitalId", str(reg, "hospitalId"));
            item.addProperty("implDeptCode", str(cat, "implDeptCode"));
            item.addProperty("implDeptName", str(cat, "implDeptName"));
            cost += cat.get("cost").getAsInt();
            names.add(str(cat, k.name));
            items.add(item);
        }
        if (submit && items.size() == 0) {
            throw new HospitalServer.Fail("500", "必须至少添加一个" + (k == EXAM ? "检查" : "检验") + "项目");
        }
        if (r == null) {
            r = new JsonObject();
            db.table(k.table).add(r);
        }
        for (Map.Entry<String, JsonElement> f : body.entrySet()) {
            if (!f.getValue().isJsonNull()) {
                r.add(f.getKey(), f.getValue().deepCopy());
            }
        }
        r.addProperty("clinicNo", str(reg, "regiNumber"));
        for (String f : new String[]{"patientId", "sex", "age", "idCard", "hospitalId"}) {
            r.addProperty(f, str(reg, f));
        }
        r.addProperty("patientName", str(reg, "patientName"));
        r.addProperty("patientHisId", str(reg, "patiHisId"));
        r.addProperty("patientPhone", str(reg, "phone"));
        r.addProperty("registrationDate", str(reg, "registrationDate"));
        r.addProperty("hospitalName", str(c.doctor(), "hospitalName"));
        r.addProperty(k.doctorNo, str(c.doctor(), "name"));
        r.addProperty(k.doctor, str(c.doctor(), "nickName"));
        r.addProperty(k.dept, str(reg, "deptName"));
        r.addProperty(k.deptCode, str(reg, "deptCode"));
        r.addProperty(k.date, now());
        r.addProperty("subject", String.join("、", names));
        r.addProperty(k.title, String.join("、", names));
        r.addProperty("implDeptName", items.size() == 0 ? "" : str(items.get(0).getAsJsonObject(), "implDeptName"));
        r.addProperty("implDeptCode", items.size() == 0 ? "" : str(items.get(0).getAsJsonObject(), "implDeptCode"));
        r.addProperty("cost", cost);
        r.addProperty("charges", cost);
        r.addProperty("state", "0");
        r.addProperty("caDoctorState", "0");
        r.add(k.items, items);
        if (!submit) {
            if (str(r, k.key).isEmpty()) {
                r.addProperty(k.key, c.p(k.key).isEmpty() ? k.table + "_" + str(reg, "regiNumber") + "_" + db.newId() : c.p(k.key));
            }
            setState(r, 0);
            return r.get(k.key);
        }
        if (str(r, k.no).isEmpty() || "0".equals(str(r, k.no))) {
            r.addProperty(k.no, k.prefix + LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + db.newId());
        }
        r.addProperty("id", str(r, "id").isEmpty() ? db.newId() : str(r, "id"));
        for (JsonElement item : items) {
            item.getAsJsonObject().addProperty(k.no, str(r, k.no));
        }
        setState(r, 1);
        return r;
    }

    private static Object signOrder(HospitalServer.Call c, Kind k) {
        JsonObject r = find(c, k, "", c.p("testNo").isEmpty() ? c.need(k.no) : c.p("testNo"));
        if (!"1".equals(str(r, "statusCode"))) {
            throw new HospitalServer.Fail("500", "当前申请单状态不能签章");
        }
        setState(r, 2);
        return sign(r, k.type, str(r, k.no));
    }

    /** Drafts are deleted; unsigned or unpaid requisitions become 已作废; paid ones cannot be. */
    private static Object abolish(HospitalServer.Call c, Kind k) {
        JsonObject r = find(c, k, c.p(k.key), c.p("applyNo"));
        String state = str(r, "statusCode");
        if ("0".equals(state)) {
            c.server.store.table(k.table).remove(r);
        } else if ("1".equals(state) || "2".equals(state)) {
            setState(r, 4);
            r.addProperty("state", "1");
        } else {
            throw new HospitalServer.Fail("500", "4".equals(state) ? "该申请单已作废" : "该申请单已缴费，不能作废");
        }
        return null;
    }

    private static void setState(JsonObject r, int code) {
        r.addProperty("statusCode", String.valueOf(code));
        r.addProperty("statusName", ORDER_STATES[code]);
    }

    /** Saves the posted medical record of a visit (submit marks it submitted and the visit written). */
    private static JsonObject record(HospitalServer.Call c, boolean submit) {
        JsonObject body = c.body();
        JsonObject reg = visit(c, "regiNumber", str(body, "clinicNo"));
        JsonObject r = c.server.store.find("medicalRecords", "clinicNo", str(reg, "regiNumber"));
        if (r != null && "1".equals(str(r, "caDoctorState"))) {
            throw new HospitalServer.Fail("500", "病历已签章，不能修改");
        }
        if (r == null) {
            r = c.server.store.insert("medicalRecords", "id", new JsonObject());
            r.addProperty("status", "0");
        }
        for (Map.Entry<String, JsonElement> f : body.entrySet()) {
            if (!f.getValue().isJsonNull()) {
                r.add(f.getKey(), f.getValue().deepCopy());
            }
        }
        for (String f : new String[]{"patientName", "patientId", "sex", "age", "idCard", "deptName", "deptCode", "hospitalId", "visitDate"}) {
            r.addProperty(f, str(reg, f));
        }
        r.addProperty("clinicNo", str(reg, "regiNumber"));
        r.addProperty("patientHisId", str(reg, "patiHisId"));
        r.addProperty("doctorNo", str(c.doctor(), "name"));
        r.addProperty("doctorName", str(c.doctor(), "nickName"));
        r.addProperty("caDoctorState", "0");
        if (submit) {
            r.addProperty("status", "1");
            reg.addProperty("medicalWriteStatus", "1");
        }
        return r;
    }
}
