// Stand-in endpoints for the doctor's templates (templateType MEDICAL, RECIPE, EXAM, TEST): counts per
// type, search, detail, save (new or edit by id) and delete. A row of "templates" holds the header
// fields, its diagnoses and its items (medical record text, drug lines, exam or lab items).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.ClinicEndpoints.str;

class TemplateEndpoints {

    static final String BASE = "/api/doctorTreatment/template/";
    static final String[] TYPES = {"MEDICAL", "RECIPE", "EXAM", "TEST"};

    static void register(HospitalServer s) {
        HospitalServer.Store db = s.store;
        s.on(BASE + "templateHome", c -> {
            String me = str(c.doctor(), "id");
            JsonArray out = new JsonArray();
            for (String type : TYPES) {
                int n = 0;
                for (JsonObject t : db.where("templates", "doctorId", me)) {
                    n += type.equals(str(t, "templateType")) ? 1 : 0;
                }
                JsonObject o = new JsonObject();
                o.addProperty("templateType", type);
                o.addProperty("templateNum", n);
                out.add(o);
            }
            return out;
        });
        s.on(BASE + "queryTemplate", c -> {
            String me = str(owner(c), "id"), type = c.p("templateEnum"), name = c.p("templateName");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : db.where("templates", "doctorId", me)) {
                if ((type.isEmpty() || type.equals(str(t, "templateType"))) && str(t, "templateName").contains(name)) {
                    rows.add(t);
                }
            }
            rows.sort(ClinicEndpoints.by("createdDate").reversed());
            JsonArray out = new JsonArray();
            for (JsonObject t : rows) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Long.parseLong(str(t, "id")));
                for (String k : new String[]{"templateName", "templateType", "createdDate"}) {
                    o.add(k, t.get(k));
                }
                out.add(o);
            }
            if (out.size() == 0) {
                throw new HospitalServer.Fail("204", name.isEmpty() ? "暂无模板" : "没有找到相关模板");
            }
            return out;
        });
        s.on(BASE + "delTemplate", c -> {
            JsonObject t = mine(c, c.need("id"), c.p("templateEnum"));
            db.table("templates").remove(t);
            return null;
        });
        String[][] kinds = {{"MEDICAL", "addMedicalTemplate", "medicalTemplateDetails"}, {"RECIPE", "addRecipeTemplate", "recipeTemplateDetails"},
                {"EXAM", "addExamTemplate", "examineTemplateDetails"}, {"TEST", "addTestTemplate", "checkTemplateDetails"}};
        for (String[] k : kinds) {
            s.on(BASE + k[1], c -> save(c, k[0]));
            s.on(BASE + k[2], c -> {
                JsonObject t = db.find("templates", "id", c.need("doctorTemplateId"));
                if (t == null || !k[0].equals(str(t, "templateType"))) {
                    throw new HospitalServer.Fail("500", "模板不存在");
                }
                JsonObject data = new JsonObject();
                data.addProperty("templateEnum", k[0]);
                data.add("diagnosesTemplateDTOS", t.has("diagnoses") ? t.get("diagnoses") : new JsonArray());
                data.add(k[0].toLowerCase() + "TemplateDTOS", t.get("items"));
                return data;
            });
        }
    }

    /** Whose templates a list shows: the doctor named by hisUserId, else the caller. */
    static JsonObject owner(HospitalServer.Call c) {
        JsonObject me = c.doctor();
        JsonObject d = c.p("hisUserId").isEmpty() ? me : c.server.store.find("doctors", "name", c.p("hisUserId"));
        if (d == null) {
            throw new HospitalServer.Fail("500", "医生不存在");
        }
        return d;
    }

    /** The caller's template of that id (and type, when given). */
    static JsonObject mine(HospitalServer.Call c, String id, String type) {
        JsonObject t = c.server.store.find("templates", "id", id);
        if (t == null || !str(t, "doctorId").equals(str(c.doctor(), "id")) || !type.isEmpty() && !type.equals(str(t, "templateType"))) {
            throw new HospitalServer.Fail("500", "模板不存在");
        }
        return t;
    }

    /** Saves {doctorTemplateDTO, diagnosesTemplateDTOS, templateDTOS}: a new template, or the one of doctorTemplateDTO.id; answers {id}. */
    static Object save(HospitalServer.Call c, String type) {
        JsonObject body = c.body();
        JsonObject head = body.has("doctorTemplateDTO") && body.get("doctorTemplateDTO").isJsonObject() ? body.getAsJsonObject("doctorTemplateDTO") : new JsonObject();
        String name = str(head, "templateName").trim();
        if (name.isEmpty()) {
            throw new HospitalServer.Fail("500", "模板名称不能为空");
        }
        JsonObject doctor = c.doctor();
        JsonObject t;
        if (str(head, "id").isEmpty()) {
            t = new JsonObject();
            t.addProperty("doctorId", str(doctor, "id"));
            t.addProperty("templateType", type);
            t.addProperty("createdDate", str(head, "createdDate").isEmpty() ? ClinicEndpoints.now() : str(head, "createdDate"));
            c.server.store.insert("templates", "id", t);
        } else {
            t = mine(c, str(head, "id"), type);
        }
        t.addProperty("templateName", name);
        t.addProperty("doctorName", str(doctor, "nickName"));
        t.addProperty("doctorNo", str(doctor, "name"));
        t.add("diagnoses", lines(c, t, body.get("diagnosesTemplateDTOS")));
        t.add("items", lines(c, t, body.get("templateDTOS")));
        JsonObject saved = new JsonObject();
        saved.add("id", t.get("id"));
        return saved;
    }

    /** Copies of the sent lines linked to the template; a line without an id gets one. */
    private static JsonArray lines(HospitalServer.Call c, JsonObject t, JsonElement sent) {
        JsonArray out = new JsonArray();
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                if (str(line, "id").isEmpty() || "0".equals(str(line, "id"))) {
                    line.addProperty("id", c.server.store.newId());
                }
                line.addProperty("doctorTemplateId", str(t, "id"));
                out.add(line);
            }
        }
        return out;
    }
}
