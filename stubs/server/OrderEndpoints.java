// Stand-in endpoints for prescriptions and the dictionaries the order forms search (drugs,
// frequencies, use ways, diagnoses, exam and lab items), plus the signature page of every order.
// Recipe statusCode: 0 未提交 (draft under recipeRedisKey), 1 未签章, 2 未审方, 3 未缴费, 4 未发药,
// 5 已发药, 6 审方不通过, 7 已作废. caDoctorState "1" = signed by the doctor; recipeState "1" = abolished.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ClinicEndpoints.now;
import static server.ClinicEndpoints.rows;
import static server.ClinicEndpoints.str;
import static server.ClinicEndpoints.visit;

class OrderEndpoints {

    static final String[] RECIPE_STATES = {"未提交", "未签章", "未审方", "未缴费", "未发药", "已发药", "审方不通过", "已作废"};

    static void register(HospitalServer s) {
        HospitalServer.Store db = s.store;
        s.on("/api/doctorTreatment/recipe/recipeListByPage", c -> {
            String key = c.p("patientName");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject r : db.where("recipes", "doctorNo", str(c.doctor(), "name"))) {
                if ((key.isEmpty() || str(r, "patiName").contains(key) || str(r, "recipeId").contains(key))
                        && (c.p("statusCode").isEmpty() || c.p("statusCode").equals(str(r, "statusCode")))) {
                    all.add(r);
                }
            }
            if (all.isEmpty()) {
                return rows(new JsonArray());
            }
            all.sort(ClinicEndpoints.by("recipeDate").reversed());
            int size = c.i("pageSize", 10);
            JsonObject data = new JsonObject();
            // the page answered counts from 0 (the app's PagingHelper reads 0 as the first page and asks for the next one)
            data.addProperty("currentPage", Math.max(1, c.i("currentPage", 1)) - 1);
            data.addProperty("totalNumber", all.size());
            data.addProperty("totalPage", (all.size() + size - 1) / size);
            data.add("hisRecipeDTOList", HospitalServer.page(all, c, 10));
            return data;
        });
        s.on("/api/doctorTreatment/recipe/getHisRecipeByRegiNumber", c -> {
            visit(c, "regiNumber", c.need("regiNumber"));
            List<JsonObject> list = db.where("recipes", "regiNumber", c.p("regiNumber"));
            list.sort(ClinicEndpoints.by("recipeDate").reversed());
            return rows(array(list));
        });
        s.on("/api/doctorTreatment/recipe/recipeDetail", c -> {
            JsonObject r = recipe(c, c.p("recipeRedisKey"), c.p("id"));
            JsonObject data = new JsonObject();
            data.add("das", r.get("das"));
            data.add("diagnoses", r.get("diagnoses"));
            return data;
        });
        s.on("/api/doctorTreatment/recipe/saveRecipeInRedis", c -> {
            JsonObject reg = visit(c, "regiNumber", c.need("regiNumber"));
            JsonObject r = c.p("recipeRedisKey").isEmpty() ? null : db.find("recipes", "recipeRedisKey", c.p("recipeRedisKey"));
            if (r == null) {
                r = newRecipe(c, reg);
                r.addProperty("recipeRedisKey", c.p("recipeRedisKey").isEmpty() ? "recipe_" + str(reg, "regiNumber") + "_" + db.newId() : c.p("recipeRedisKey"));
                setState(r, 0);
                db.table("recipes").add(r);
            } else if (!"0".equals(str(r, "statusCode"))) {
                throw new HospitalServer.Fail("500", "处方已提交，不能再保存");
            }
            fillRecipe(db, r, c.body());
            return r.get("recipeRedisKey");
        });
        s.on("/api/doctorTreatment/recipe/recipeRationalUse", c -> {
            String[] check = rationalUse(db, c.body());
            JsonObject data = new JsonObject();
            data.addProperty("recipeNo", str(c.body(), "recipeId").isEmpty() ? newRecipeNo(db) : str(c.body(), "recipeId"));
            data.addProperty("result", check == null);
            data.addProperty("forceCommit", check != null && "warning".equals(check[0]));
            data.addProperty("msg", check == null ? "用药合理" : check[1]);
            return data;
        });
        s.on("/api/doctorTreatment/recipe/addRecipe", c -> {
            JsonObject body = c.body();
            JsonObject reg = visit(c, "regiNumber", str(body, "regiNumber"));
            if (!body.has("das") || body.getAsJsonArray("das").size() == 0) {
                throw new HospitalServer.Fail("500", "请添加至少一副处方药品");
            }
            String[] check = rationalUse(db, body);
            if (check != null && "blocked".equals(check[0])) {
                throw new HospitalServer.Fail("500", check[1]);
            }
            String no = str(body, "recipeId").isEmpty() ? newRecipeNo(db) : str(body, "recipeId");
            if (db.find("recipes", "recipeId", no) != null) {
                throw new HospitalServer.Fail("500", "处方编号已存在");
            }
            JsonObject r = c.p("recipeRedisKey").isEmpty() ? null : db.find("recipes", "recipeRedisKey", c.p("recipeRedisKey"));
            if (r != null && !"0".equals(str(r, "statusCode"))) {
                throw new HospitalServer.Fail("500", "处方已提交");
            }
            if (r == null) {
                r = newRecipe(c, reg);
                db.table("recipes").add(r);
            }
            r.addProperty("id", db.newId());
            r.addProperty("recipeId", no);
            r.addProperty("recipeDate", now());
            r.addProperty("caDoctorState", "0");
            setState(r, 1);
            fillRecipe(db, r, body);
            return r;
        });
        s.on("/api/doctorTreatment/recipe/doctorSignRecipeSoftKey", c -> {
            JsonObject r = db.get("recipes", "recipeId", c.need("recipeNo"));
            if (!str(r, "doctorNo").equals(str(c.doctor(), "name"))) {
                throw new HospitalServer.Fail("500", "只能签署本人开具的处方");
            }
            if (!"1".equals(str(r, "statusCode"))) {
                throw new HospitalServer.Fail("500", "当前处方状态不能签章");
            }
            setState(r, 2);
            return sign(r, "RECIPE", str(r, "recipeId"));
        });
        s.on("/api/doctorTreatment/recipe/viewRecipe", c -> signed(db.get("recipes", "recipeId", c.need("recipeNo"))));
        s.on("/api/doctorTreatment/recipe/abolishRecipe", c -> {
            JsonObject r = recipe(c, c.p("recipeRedisKey"), c.p("recipeNo"));
            int state = Integer.parseInt(str(r, "statusCode"));
            if (state == 0) {
                db.table("recipes").remove(r);
            } else if (state == 1 || state == 2 || state == 6) {
                setState(r, 7);
            } else {
                throw new HospitalServer.Fail("500", state == 7 ? "该处方已作废" : "该处方已缴费，不能作废");
            }
            return null;
        });

        s.on("/api/doctorTreatment/dict/medicalList", c -> {
            List<JsonObject> drugs = "common".equals(c.p("type")) ? commonDrugs(c) : db.table("drugs");
            return search(drugs, c.p("codeOrName"), "drugCode", "drugName", "inputCode");
        });
        s.on("/api/doctorTreatment/dict/getDrugFrequencyList", c -> search(db.table("frequencies"), c.p("keyWord"), "freqCode", "freqDesc"));
        s.on("/api/doctorTreatment/dict/getDrugUseWayList", c -> search(db.table("useWays"), c.p("keyWord"), "useWayCode", "useWayName"));
        s.on("/api/doctorTreatment/dict/queryDiagnoseList", c -> search(db.table("diagnoses"), c.p("codeOrName"), "diagnosisCode", "diagnosisName", "inputCode"));
        s.on("/api/doctorTreatment/dict/getExamItemList", c -> search(db.table("examItems"), c.p("codeOrName"), "examItemCode", "examItem", "inputCode"));
        s.on("/api/doctorTreatment/dict/getCheckItemList", c -> search(db.table("labItems"), c.p("codeOrName"), "itemCode", "itemName", "inputCode"));

        s.on("/sign/order", c -> page(db, c.p("type"), c.p("no")));
    }

    /** A recipe by its draft key, else by its id or recipe number. */
    static JsonObject recipe(HospitalServer.Call c, String redisKey, String no) {
        HospitalServer.Store db = c.server.store;
        JsonObject r = redisKey.isEmpty() ? null : db.find("recipes", "recipeRedisKey", redisKey);
        if (r == null && !no.isEmpty()) {
            r = db.find("recipes", "recipeId", no);
            r = r != null ? r : db.find("recipes", "id", no);
        }
        if (r == null || !str(r, "doctorNo").equals(str(c.doctor(), "name"))) {
            throw new HospitalServer.Fail("500", "处方不存在");
        }
        return r;
    }

    /** A recipe row with the visit's patient and the calling doctor. */
    private static JsonObject newRecipe(HospitalServer.Call c, JsonObject reg) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"regiNumber", "hospitalId", "sex", "age", "idCard", "phone", "patiHisId", "deptName", "visitDate"}) {
            r.addProperty(k, str(reg, k));
        }
        r.addProperty("patiName", str(reg, "patientName"));
        r.addProperty("orgName", str(c.doctor(), "hospitalName"));
        r.addProperty("doctorNo", str(c.doctor(), "name"));
        r.addProperty("doctorName", str(c.doctor(), "nickName"));
        r.addProperty("recipeDate", now());
        r.addProperty("caDoctorState", "0");
        return r;
    }

    /** Drug lines and diagnoses of a posted recipe, in the shape recipeDetail answers. */
    private static void fillRecipe(HospitalServer.Store db, JsonObject r, JsonObject body) {
        JsonArray das = new JsonArray();
        for (JsonElement e : body.has("das") ? body.getAsJsonArray("das") : new JsonArray()) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            JsonObject drug = db.find("drugs", "drugCode", str(d, "mediCode"));
            JsonObject freq = db.find("frequencies", "freqCode", str(d, "freqCode"));
            d.addProperty("id", db.newId());
            d.addProperty("recipeId", str(r, "recipeId"));
            d.addProperty("hospitalId", str(r, "hospitalId"));
            d.addProperty("useWayCode", str(d, "useCode"));
            d.addProperty("freqGap", freq == null ? "" : str(freq, "freqInterval"));
            if (drug != null && drug.has("price")) {
                double price = drug.get("price").getAsDouble();
                d.addProperty("price", String.format("%.2f", price));
                d.addProperty("subtotal", String.format("%.2f", price * (d.has("quantity") ? d.get("quantity").getAsDouble() : 0)));
            }
            das.add(d);
        }
        JsonArray diagnoses = new JsonArray();
        for (JsonElement e : body.has("diagnoses") ? body.getAsJsonArray("diagnoses") : new JsonArray()) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.addProperty("id", db.newId());
            d.addProperty("recipeId", str(r, "recipeId"));
            d.addProperty("diagnoseType", d.has("diagnoseType") ? d.get("diagnoseType").getAsInt() : 1);
            diagnoses.add(d);
        }
        r.add("das", das);
        r.add("diagnoses", diagnoses);
    }

    static void setState(JsonObject r, int code) {
        r.addProperty("statusCode", String.valueOf(code));
        r.addProperty("statusName", RECIPE_STATES[code]);
        r.addProperty("recipeState", code == 7 ? "1" : "0");
    }

    private static String newRecipeNo(HospitalServer.Store db) {
        return "CF" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd")) + db.newId();
    }

    /**
     * The rational-use rule on the catalogue: a drug outside it or two drugs listed in each
     * other's "conflicts" block the recipe; a dose above the drug's maxDose is a warning the doctor
     * may override. null when the recipe passes.
     */
    static String[] rationalUse(HospitalServer.Store db, JsonObject body) {
        List<JsonObject> drugs = new ArrayList<>();
        String warning = null;
        for (JsonElement e : body.has("das") ? body.getAsJsonArray("das") : new JsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject drug = db.find("drugs", "drugCode", str(line, "mediCode"));
            if (drug == null) {
                return new String[]{"blocked", str(line, "mediName") + "不在本院药品目录中，不能开具"};
            }
            for (JsonObject other : drugs) {
                if (String.valueOf(drug.get("conflicts")).contains("\"" + str(other, "drugCode") + "\"")) {
                    return new String[]{"blocked", str(other, "drugName") + "与" + str(drug, "drugName") + "存在配伍禁忌，不能同时开具"};
                }
            }
            drugs.add(drug);
            double each = line.has("eachQuantity") ? line.get("eachQuantity").getAsDouble() : 0;
            if (warning == null && drug.has("maxDose") && each > drug.get("maxDose").getAsDouble()) {
                warning = str(drug, "drugName") + "单次用量" + str(line, "eachQuantity") + str(drug, "doseUnit") + "超过最大单次剂量"
                        + str(drug, "maxDose") + str(drug, "doseUnit") + "，是否继续提交？";
            }
        }
        return warning == null ? null : new String[]{"warning", warning};
    }

    /** The drugs of the doctor's own recipes, most used first. */
    private static List<JsonObject> commonDrugs(HospitalServer.Call c) {
        Map<String, Integer> used = new LinkedHashMap<>();
        for (JsonObject r : c.server.store.where("recipes", "doctorNo", str(c.doctor(), "name"))) {
            for (JsonElement d : r.has("das") ? r.getAsJsonArray("das") : new JsonArray()) {
                used.merge(str(d.getAsJsonObject(), "mediCode"), 1, Integer::sum);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject drug : c.server.store.table("drugs")) {
            if (used.containsKey(str(drug, "drugCode"))) {
                out.add(drug);
            }
        }
        out.sort((a, b) -> used.get(str(b, "drugCode")) - used.get(str(a, "drugCode")));
        return out;
    }

    /** Rows whose given fields contain the key (any case); all rows for an empty key; "204" for none. */
    static Object search(List<JsonObject> rows, String key, String... fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            for (String f : fields) {
                if (str(r, f).toUpperCase().contains(key.trim().toUpperCase())) {
                    out.add(r);
                    break;
                }
            }
        }
        return rows(array(out));
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** Marks an order signed by the doctor and answers the URL of its signature page. */
    static JsonPrimitive sign(JsonObject r, String type, String no) {
        r.addProperty("caDoctorState", "1");
        r.addProperty("caDoctorDate", now());
        r.addProperty("viewpdfUrl", "/sign/order?type=" + type + "&no=" + no);
        return signed(r);
    }

    /** The signature page URL of a signed order. */
    static JsonPrimitive signed(JsonObject r) {
        if (!"1".equals(str(r, "caDoctorState"))) {
            throw new HospitalServer.Fail("500", "该单据尚未签章");
        }
        return new JsonPrimitive(ClinicEndpoints.url(str(r, "viewpdfUrl")));
    }

    /** The signature page: the order's patient, doctor, content and signing time. */
    private static String page(HospitalServer.Store db, String type, String no) {
        String[] t = "RECIPE".equals(type) ? new String[]{"recipes", "recipeId", "处方笺", "patiName", "doctorName"}
                : "EXAM".equals(type) ? new String[]{"exams", "examNo", "检查申请单", "patientName", "reqPhysician"}
                : "TEST".equals(type) ? new String[]{"labTests", "testNo", "检验申请单", "patientName", "orderingProvider"}
                : new String[]{"medicalRecords", "clinicNo", "门诊病历", "patientName", "doctorName"};
        JsonObject r = db.find(t[0], t[1], no);
        if (r == null || !"1".equals(str(r, "caDoctorState"))) {
            return "<html><body><h3>" + t[2] + "</h3><p>未找到已签章的单据：" + no + "</p></body></html>";
        }
        StringBuilder items = new StringBuilder();
        for (String list : new String[]{"das", "examItemsDTOList", "labTestItemsDTOList"}) {
            for (JsonElement e : r.has(list) ? r.getAsJsonArray(list) : new JsonArray()) {
                JsonObject i = e.getAsJsonObject();
                items.append("<li>").append(str(i, "mediName")).append(str(i, "examItem")).append(str(i, "itemName"))
                        .append(" ").append(str(i, "drugSpec")).append("</li>");
            }
        }
        if (r.has("mainComplaint")) {
            items.append("<li>主诉：").append(str(r, "mainComplaint")).append("</li>");
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + t[2] + "</title></head><body><h3>" + t[2] + " " + no + "</h3>"
                + "<p>患者：" + str(r, t[3]) + "</p><ul>" + items + "</ul><p>医师：" + str(r, t[4]) + "（已签章）</p>"
                + "<p>签章时间：" + str(r, "caDoctorDate") + "</p></body></html>";
    }
}
