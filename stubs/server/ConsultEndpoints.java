// Stand-in endpoints for image-text consults: the waiting/consulting/finished lists, accepting and
// stopping a consult, its condition data and the quick-reply phrases. consultStatus: "1" waiting,
// "2" consulting, "3" finished.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static server.ClinicEndpoints.str;

class ConsultEndpoints {

    static void register(HospitalServer s) {
        HospitalServer.Store db = s.store;
        s.on("/api/doctorTreatment/consult/waitList", c -> list(c, "1", "crtTime", false));
        s.on("/api/doctorTreatment/consult/underWayList", c -> list(c, "2", "consultStartTime", false));
        s.on("/api/doctorTreatment/consult/historyList", c -> list(c, "3", "consultEndTime", true));
        s.on("/api/doctorTreatment/consult/consultList", c -> {
            // the older list: 1 gives waiting and consulting rows, 3 the finished ones
            String status = c.need("consultStatus");
            if ("1".equals(status)) {
                return list(c, "12", "crtTime", false);
            }
            if ("3".equals(status)) {
                return list(c, "3", "consultEndTime", true);
            }
            throw new HospitalServer.Fail("500", "咨询状态错误");
        });
        s.on("/api/doctorTreatment/consult/updateConsultStatus", c -> {
            JsonObject r = consult(c, c.need("id"));
            String to = c.need("consultStatus"), from = str(r, "consultStatus");
            if ("3".equals(from)) {
                throw new HospitalServer.Fail("500", "该咨询已结束");
            }
            if ("2".equals(to)) {
                if (!"1".equals(from)) {
                    throw new HospitalServer.Fail("500", "该咨询已接诊");
                }
                r.addProperty("consultStartTime", ClinicEndpoints.now());
            } else if ("3".equals(to)) {
                r.addProperty("consultEndTime", ClinicEndpoints.now());
            } else {
                throw new HospitalServer.Fail("500", "咨询状态错误");
            }
            r.addProperty("consultStatus", to);
            return null;
        });
        s.on("/api/doctorTreatment/consult/consultDetail", c -> {
            JsonObject r = consult(c, c.need("id"));
            JsonObject consult = new JsonObject();
            consult.addProperty("crtTime", str(r, "crtTime"));
            consult.addProperty("illness", str(r, "illness"));
            JsonArray files = new JsonArray();
            for (JsonElement path : r.getAsJsonArray("files")) {
                JsonObject f = new JsonObject();
                f.addProperty("url", ClinicEndpoints.url(path.getAsString()));
                files.add(f);
            }
            JsonObject data = new JsonObject();
            data.add("consult", consult);
            data.add("file", files);
            return data;
        });
        s.on("/api/doctorTreatment/template/consultTemplate", c -> {
            // the phrases of the doctor's organisation, filtered by keyWord in title or content
            String org = c.need("orgCode"), key = c.p("keyWord");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : db.where("consultTemplates", "orgCode", org)) {
                if (str(t, "title").contains(key) || str(t, "content").contains(key)) {
                    rows.add(t);
                }
            }
            c.params.put("currentPage", c.p("pageNumber"));
            return ClinicEndpoints.listOf(HospitalServer.page(rows, c, 10));
        });
        s.on("/api/doctorTreatment/template/templateMessage", c -> {
            c.params.put("currentPage", c.p("pageNumber"));
            return ClinicEndpoints.listOf(HospitalServer.page(db.table("templateMessages"), c, 10));
        });
    }

    /** A consult of the logged-in doctor, by its id or by the image-text visit it belongs to. */
    static JsonObject consult(HospitalServer.Call c, String id) {
        JsonObject r = c.server.store.find("consults", "registrationId", id);
        r = r != null ? r : c.server.store.get("consults", "id", id);
        if (!str(r, "doctorId").equals(str(c.doctor(), "id"))) {
            throw new HospitalServer.Fail("500", "记录不存在");
        }
        return r;
    }

    /**
     * The doctor's consults whose status is one of statuses, paged, each with the unread count the
     * app sent for its patient (a JSON array of {userId, unReadCount} from the IM sessions).
     */
    private static Object list(HospitalServer.Call c, String statuses, String sortKey, boolean newestFirst) {
        Map<String, Integer> unread = new HashMap<>();
        if (c.json != null && c.json.isJsonArray()) {
            for (JsonElement e : c.json.getAsJsonArray()) {
                unread.put(str(e.getAsJsonObject(), "userId"), Integer.parseInt(str(e.getAsJsonObject(), "unReadCount")));
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : c.server.store.where("consults", "doctorId", str(c.doctor(), "id"))) {
            if (statuses.contains(str(r, "consultStatus"))) {
                JsonObject o = r.deepCopy();
                o.addProperty("unReadCount", unread.getOrDefault(str(r, "userId"), 0));
                rows.add(o);
            }
        }
        rows.sort(newestFirst ? ClinicEndpoints.by(sortKey).reversed() : ClinicEndpoints.by(sortKey));
        return ClinicEndpoints.listOf(HospitalServer.page(rows, c, 10));
    }
}
