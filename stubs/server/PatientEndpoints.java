// Stand-in endpoints for patient management (the doctor's patient groups; a patient sits in at most
// one of a doctor's groups, so patientToGroup moves them), a patient's finished visits with the
// doctor, past visits and consults found by ID card (all doctors) with their prescriptions and
// medical records, and reports (type "examine" = exam 检查, "check" = lab 检验).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import server.HospitalServer.Fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.ClinicEndpoints.by;
import static server.ClinicEndpoints.now;
import static server.ClinicEndpoints.str;

class PatientEndpoints {

    static void register(HospitalServer s) {
        HospitalServer.Store db = s.store;
        String pm = "/api/doctorTreatment/management/";
        s.on(pm + "getAllGroupList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(c)) {
                out.add(pick(g, "id", "groupName"));
            }
            return out;
        });
        s.on(pm + "getAllGroupDetailsList", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(c)) {
                JsonArray persons = new JsonArray();
                for (JsonElement id : g.getAsJsonArray("patientIds")) {
                    JsonObject p = db.get("patients", "patientId", id.getAsString());
                    JsonObject o = pick(p, "patientId", "userId");
                    o.addProperty("patientName", str(p, "name"));
                    o.addProperty("patientIdCard", str(p, "idCard"));
                    o.addProperty("hospitalId", str(c.doctor(), "hospitalId"));
                    persons.add(o);
                }
                JsonObject o = pick(g, "groupName");
                o.addProperty("groupId", str(g, "id"));
                o.addProperty("sun", persons.size());
                o.add("personList", persons);
                out.add(o);
            }
            return out;
        });
        s.on(pm + "createGroup", c -> {
            JsonObject g = new JsonObject();
            g.addProperty("doctorId", str(c.doctor(), "id"));
            g.addProperty("hisUserId", str(c.doctor(), "name"));
            g.addProperty("groupName", c.need("groupName"));
            g.addProperty("crtTime", now());
            g.add("patientIds", new JsonArray());
            db.insert("patientGroups", "id", g);
            return null;
        });
        s.on(pm + "editGroup", c -> {
            group(c, c.need("groupId")).addProperty("groupName", c.need("groupName"));
            return null;
        });
        s.on(pm + "deleteGroup", c -> {
            db.table("patientGroups").remove(group(c, c.need("id")));
            return null;
        });
        s.on(pm + "patientToGroup", c -> {
            JsonObject g = group(c, c.need("groupId"));
            JsonPrimitive id = new JsonPrimitive(str(db.get("patients", "patientId", c.need("patientId")), "patientId"));
            if (g.getAsJsonArray("patientIds").contains(id)) {
                throw new Fail("500", "该患者已在此分组中");
            }
            for (JsonObject other : groups(c)) {
                other.getAsJsonArray("patientIds").remove(id);
            }
            g.getAsJsonArray("patientIds").add(id);
            return null;
        });
        s.on(pm + "deleteGroupPerson", c -> {
            if (!group(c, c.need("groupId")).getAsJsonArray("patientIds").remove(new JsonPrimitive(c.need("patientId")))) {
                throw new Fail("500", "该患者不在此分组中");
            }
            return null;
        });
        s.on(pm + "getPatientAllRecords", c -> {
            // the patient's finished visits with this doctor; id is the registrationId, sex the code
            JsonArray out = new JsonArray();
            for (JsonObject r : finished(db.where("registrations", "patientId", c.need("patientId")))) {
                if (str(r, "doctorId").equals(str(c.doctor(), "id"))) {
                    JsonObject o = pick(r, "regiNumber", "patientName", "age", "idCard", "registrationDate", "finishTime");
                    o.addProperty("id", str(r, "registrationId"));
                    o.add("sex", r.get("sexCode"));
                    out.add(o);
                }
            }
            return out;
        });

        s.on("/api/doctorTreatment/registration/historySeeDoctorRecordNew", c -> {
            c.doctor();
            JsonArray out = new JsonArray();
            for (JsonObject r : finished(db.where("registrations", "idCard", c.need("idCard")))) {
                JsonObject o = pick(r, "registrationId", "patientId", "sex", "age", "idCard", "doctorName");
                o.addProperty("patientNo", str(r, "regiNumber"));
                o.addProperty("name", str(r, "patientName"));
                o.addProperty("dateTime", str(r, "finishTime"));
                o.addProperty("departmentName", str(r, "deptName"));
                o.addProperty("onlineFlag", "1"); // every visit here is an internet-hospital visit
                out.add(o);
            }
            return out;
        });
        s.on("/api/doctorTreatment/registration/historyConsult", c -> {
            c.doctor();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : db.where("consults", "idCard", c.need("idCard"))) {
                if ("3".equals(str(r, "consultStatus"))) {
                    rows.add(r);
                }
            }
            rows.sort(by("consultEndTime").reversed());
            JsonArray out = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject o = pick(r, "id", "userId", "patientName", "idCard", "age", "consultStartTime", "consultEndTime");
                o.add("sex", r.get("sex"));
                out.add(o);
            }
            return out;
        });
        s.on("/api/doctorTreatment/recipe/getRecipeList", c -> {
            // the submitted recipes of one visit (drafts have no recipe number yet)
            c.doctor();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : db.where("recipes", "regiNumber", c.need("patientNo"))) {
                if (!str(r, "recipeId").isEmpty()) {
                    rows.add(r);
                }
            }
            rows.sort(by("recipeDate").reversed());
            JsonArray out = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject o = new JsonObject();
                o.addProperty("recipeNo", str(r, "recipeId"));
                o.addProperty("name", str(r, "patiName"));
                o.addProperty("seeDoctor", str(r, "doctorName"));
                o.addProperty("seeDept", str(r, "deptName"));
                o.addProperty("billingTime", str(r, "recipeDate"));
                out.add(o);
            }
            return out;
        });
        s.on("/api/doctorTreatment/recipe/getRecipeDetail", c -> {
            c.doctor();
            JsonObject r = db.get("recipes", "recipeId", c.need("recipeId"));
            JsonObject o = pick(r, "age");
            o.addProperty("name", str(r, "patiName"));
            o.addProperty("sex", "男".equals(str(r, "sex")) ? "1" : "0");
            o.addProperty("patientNo", str(r, "regiNumber"));
            JsonArray diagnoses = new JsonArray();
            for (JsonElement e : r.has("diagnoses") ? r.getAsJsonArray("diagnoses") : new JsonArray()) {
                JsonObject d = new JsonObject();
                d.addProperty("diagnoseType", str(e.getAsJsonObject(), "diagnoseType"));
                d.addProperty("diagnoseName", str(e.getAsJsonObject(), "diseaseName"));
                diagnoses.add(d);
            }
            JsonArray advices = new JsonArray();
            for (JsonElement e : r.has("das") ? r.getAsJsonArray("das") : new JsonArray()) {
                JsonObject d = e.getAsJsonObject(), a = pick(d, "mediName", "drugSpec", "freqName", "days", "useWay", "advice");
                a.addProperty("quantity", num(d, "quantity") + str(d, "calcUnit"));
                a.addProperty("eachQuantity", num(d, "eachQuantity") + str(d, "doseUnit"));
                advices.add(a);
            }
            o.add("diagnoses", diagnoses);
            o.add("advices", advices);
            return o;
        });
        s.on("/api/doctorTreatment/medical/getMedicalRecord", c -> {
            // a visit's submitted medical record, its plain fields, its advice (proposal) also as remark, where the past-visit screen reads it
            c.doctor();
            JsonObject r = db.find("medicalRecords", "clinicNo", c.need("clinicNo"));
            if (r == null || !"1".equals(str(r, "status"))) {
                return HospitalServer.envelope("204", "暂无病历", null);
            }
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : r.entrySet()) {
                if (f.getValue().isJsonPrimitive()) {
                    o.add(f.getKey(), f.getValue());
                }
            }
            o.add("remark", r.get("proposal"));
            return o;
        });
        s.on("/api/doctorTreatment/examine/reportList", c -> {
            // a patient's reports (hisPatientId carries the patient id or HIS id), narrowed by visit, type and name
            c.doctor();
            String patient = c.need("hisPatientId"), visit = c.p("regiNumber"), type = c.p("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : db.table("reports")) {
                if ((patient.equals(str(r, "patientId")) || patient.equals(str(r, "hisPatientId")))
                        && (visit.isEmpty() || visit.equals(str(r, "regiNumber"))) && (type.isEmpty() || type.equals(str(r, "type")))
                        && str(r, "checkName").contains(c.p("checkName"))) {
                    rows.add(r);
                }
            }
            rows.sort(by("reportTime").reversed());
            JsonArray out = new JsonArray();
            for (JsonObject r : rows) {
                JsonObject o = pick(r, "reportNameId", "type", "checkName", "reportTime");
                o.addProperty("check", "check".equals(str(r, "type")));
                out.add(o);
            }
            return out;
        });
        s.on("/api/doctorTreatment/examine/reportDetail", c -> {
            JsonObject doctor = c.doctor(), r = db.get("reports", "reportNameId", c.need("reportNameId"));
            if (!c.p("type").isEmpty() && !c.p("type").equals(str(r, "type"))) {
                throw new Fail("500", "记录不存在");
            }
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : r.entrySet()) {
                if (f.getValue().isJsonPrimitive()) {
                    o.add(f.getKey(), f.getValue());
                }
            }
            JsonArray details = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("checkDetails")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.addProperty("reportNameId", str(r, "reportNameId"));
                d.addProperty("reportDateTime", str(r, "reportTime"));
                d.addProperty("hospitalId", str(doctor, "hospitalId"));
                d.addProperty("hospitalName", str(doctor, "hospitalName"));
                details.add(d);
            }
            o.add("checkDetails", details);
            return o;
        });
    }

    /** The calling doctor's groups, oldest first. */
    private static List<JsonObject> groups(HospitalServer.Call c) {
        return c.server.store.where("patientGroups", "doctorId", str(c.doctor(), "id"));
    }

    private static JsonObject group(HospitalServer.Call c, String id) {
        JsonObject g = c.server.store.get("patientGroups", "id", id);
        if (!str(g, "doctorId").equals(str(c.doctor(), "id"))) {
            throw new Fail("500", "分组不存在");
        }
        return g;
    }

    /** The finished visits among rows, newest first. */
    private static List<JsonObject> finished(List<JsonObject> rows) {
        rows.removeIf(r -> !"1".equals(str(r, "finishStatus")));
        rows.sort(by("finishTime").reversed());
        return rows;
    }

    /** A new object with the named fields of o as strings. */
    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            out.addProperty(k, str(o, k));
        }
        return out;
    }

    /** A stored number as written on a prescription: 30.0 reads 30. */
    private static String num(JsonObject o, String key) {
        String v = str(o, key);
        return v.endsWith(".0") ? v.substring(0, v.length() - 2) : v;
    }
}
