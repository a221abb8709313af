// Stand-in endpoints for logging in, the personal centre and the app version.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Registers the account handlers on the HospitalServer. Login hands out a random UUID token and
 * puts it on the doctor's object. Registration, password reset and phone binding each use up a
 * six-digit code that getCode keeps in verifyCodes. realRegister copies a hisAccounts record onto
 * the doctor. The personal centre counts the doctor's registrations and consults by status, this
 * month and today.
 */
class AccountEndpoints {

    static void register(HospitalServer s) {
        s.on("/api/doctorTreatment/user/doctorLogin", c -> {
            // by username (the phone of a phone account), or by the work number (name) of a bound account (loginType "1")
            String name = c.need("username");
            JsonObject doctor = c.server.store.find("doctors", "username", name), bound = c.server.store.find("doctors", "name", name);
            doctor = doctor == null && bound != null && "1".equals(str(bound, "loginType")) ? bound : doctor;
            if (doctor == null || !doctor.get("password").getAsString().equals(c.p("password"))) {
                throw new HospitalServer.Fail("500", "用户名或密码错误");
            }
            String token = UUID.randomUUID().toString();
            doctor.addProperty("token", token);
            return login(doctor, token);
        });
        s.on("/api/doctorTreatment/user/personalCenter", c -> {
            JsonObject doctor = c.doctor();
            JsonObject data = new JsonObject();
            int day = 0, month = 0, total = 0, wait = 0;
            String today = java.time.LocalDate.now().toString();
            for (JsonObject r : c.server.store.where("registrations", "doctorId", doctor.get("id").getAsString())) {
                String status = r.get("finishStatus").getAsString();
                if ("0".equals(status) || "2".equals(status)) {
                    wait++;
                } else if ("1".equals(status)) {
                    total++;
                    String date = r.has("visitDate") ? r.get("visitDate").getAsString() : "";
                    if (date.startsWith(today.substring(0, 7))) {
                        month++;
                    }
                    if (date.startsWith(today)) {
                        day++;
                    }
                }
            }
            // consultStatus "1" waiting, "2" consulting, "3" finished (dated by consultEndTime)
            int consultWait = 0, consultTotal = 0, consultDay = 0, consultMonth = 0;
            for (JsonObject r : c.server.store.where("consults", "doctorId", doctor.get("id").getAsString())) {
                String status = r.get("consultStatus").getAsString(), end = ClinicEndpoints.str(r, "consultEndTime");
                if ("1".equals(status) || "2".equals(status)) {
                    consultWait++;
                } else if ("3".equals(status)) {
                    consultTotal++;
                    consultMonth += end.startsWith(today.substring(0, 7)) ? 1 : 0;
                    consultDay += end.startsWith(today) ? 1 : 0;
                }
            }
            data.addProperty("dayTotal", String.valueOf(day));
            data.addProperty("monthTotal", String.valueOf(month));
            data.addProperty("total", String.valueOf(total));
            data.addProperty("consultDayTotal", String.valueOf(consultDay));
            data.addProperty("consultMonthTotal", String.valueOf(consultMonth));
            data.addProperty("consultTotal", String.valueOf(consultTotal));
            data.addProperty("registrationWait", String.valueOf(wait));
            data.addProperty("consulWait", String.valueOf(consultWait));
            data.add("orgCode", doctor.get("orgCode"));
            data.add("deptName", doctor.get("deptName"));
            data.add("doctorTitle", doctor.get("doctorTitle"));
            data.add("textStatus", doctor.get("textStatus"));
            return data;
        });
        s.on("/api/doctorTreatment/personalCenter/getNewAppVersion", c -> {
            int mine = c.i("version", 0);
            JsonObject newest = null;
            for (JsonObject v : c.server.store.table("appVersions")) {
                if (v.get("type").getAsString().equals(c.p("type")) && v.get("versionCode").getAsInt() > mine
                        && (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                    newest = v;
                }
            }
            return newest == null ? HospitalServer.envelope("200", "已经是最新版本", null) : newest;
        });
        s.on("/api/doctorTreatment/personalCenter/getCode", c -> {
            // No SMS: the code waits in verifyCodes. type 0 register/soft key, 2 reset password, 3 bind phone.
            String phone = c.need("phone"), type = c.need("type");
            if ("2".equals(type) && phoneOwner(c, phone) == null) {
                throw new HospitalServer.Fail("500", "该手机号未注册");
            }
            if ("3".equals(type) && phoneOwner(c, phone) != null) {
                throw new HospitalServer.Fail("500", "该手机号已被绑定");
            }
            List<JsonObject> codes = c.server.store.table("verifyCodes");
            codes.removeIf(v -> str(v, "phone").equals(phone) && str(v, "type").equals(type));
            JsonObject code = new JsonObject();
            code.addProperty("phone", phone);
            code.addProperty("type", type);
            code.addProperty("code", String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
            code.addProperty("crtTime", ClinicEndpoints.now());
            codes.add(code);
            return HospitalServer.envelope("200", "验证码发送成功", null);
        });
        s.on("/api/doctorTreatment/user/register", c -> {
            // a phone account: username and name are the phone until a work account is bound (loginType "0")
            String phone = c.need("phone");
            if (phoneOwner(c, phone) != null) {
                throw new HospitalServer.Fail("500", "该手机号已注册");
            }
            checkCode(c, phone, "0", c.need("code"));
            JsonObject d = new JsonObject();
            for (String key : new String[]{"username", "name", "phone"}) {
                d.addProperty(key, phone);
            }
            d.addProperty("password", c.need("password"));
            d.addProperty("loginType", "0");
            d.addProperty("createdate", java.time.LocalDate.now().toString());
            d.add("roleList", new JsonArray());
            c.server.store.insert("doctors", "id", d);
            return HospitalServer.envelope("200", "注册成功", null);
        });
        s.on("/api/doctorTreatment/user/realRegister", c -> {
            // links the account (phone = its username) to a HIS work account: the doctor takes its name, role and dept
            JsonObject d = c.server.store.find("doctors", "username", c.need("phone"));
            if (d == null || !str(d, "password").equals(c.p("password"))) {
                throw new HospitalServer.Fail("500", "账号或密码错误");
            }
            JsonObject his = c.server.store.find("hisAccounts", "hisUserId", c.need("hisUserId"));
            if (his == null || !str(his, "doctorPwd").equals(c.p("doctorPwd"))) {
                throw new HospitalServer.Fail("500", "工号或密码错误");
            }
            if (his.has("doctorId") && !str(his, "doctorId").equals(str(d, "id"))) {
                throw new HospitalServer.Fail("500", "该工号已被其他账号绑定");
            }
            for (String key : new String[]{"nickName", "sex", "roleList", "authRecipeStatus", "hospitalId", "hospitalName",
                    "orgCode", "deptName", "doctorTitle"}) {
                d.add(key, his.get(key).deepCopy());
            }
            d.addProperty("name", str(his, "hisUserId"));
            d.addProperty("loginType", "1");
            d.addProperty("textStatus", 0);
            d.addProperty("icon", "");
            d.addProperty("yxToken", "yx-" + str(d, "id"));
            his.addProperty("doctorId", str(d, "id"));
            return HospitalServer.envelope("200", "绑定成功", null);
        });
        s.on("/api/doctorTreatment/personalCenter/rememberPassword", c -> {
            // type 2: reset the password of the phone's account; type 3: bind the phone to username's account
            String type = c.need("type"), phone = c.need("phone");
            JsonObject d = phoneOwner(c, phone);
            if ("2".equals(type) && d == null) {
                throw new HospitalServer.Fail("500", "该手机号未注册");
            } else if ("3".equals(type)) {
                JsonObject me = c.server.store.get("doctors", "name", c.need("username"));
                if (d != null && d != me) {
                    throw new HospitalServer.Fail("500", "该手机号已被绑定");
                }
                d = me;
            } else if (!"2".equals(type)) {
                throw new HospitalServer.Fail("500", "类型错误");
            }
            String password = c.need("newPassword");
            checkCode(c, phone, type, c.need("code"));
            d.addProperty("password", password);
            if ("3".equals(type)) {
                d.addProperty("phone", phone);
            }
            return HospitalServer.envelope("200", "2".equals(type) ? "密码重置成功" : "手机绑定成功", null);
        });
        s.on("/api/doctorTreatment/personalCenter/changePhone", c -> {
            JsonObject d = c.doctor();
            String phone = c.need("newPhone");
            if (!str(d, "phone").equals(c.p("oldPhone"))) {
                throw new HospitalServer.Fail("500", "原手机号不正确");
            }
            if (phoneOwner(c, phone) != null) {
                throw new HospitalServer.Fail("500", "该手机号已被绑定");
            }
            checkCode(c, phone, c.need("type"), c.need("code"));
            d.addProperty("phone", phone);
            return HospitalServer.envelope("200", "手机号更换成功", null);
        });
        s.on("/api/doctorTreatment/personalCenter/updatePassword", c -> {
            JsonObject d = c.doctor();
            if (!str(d, "password").equals(c.p("oldPassword"))) {
                throw new HospitalServer.Fail("500", "旧密码错误");
            }
            d.addProperty("password", c.need("newPassword"));
            return HospitalServer.envelope("200", "密码修改成功", null);
        });
        s.on("/api/doctorTreatment/user/appQRCode", c -> {
            // the download QR picture of the doctor app (appQrCodes, type 0), served under /files/
            JsonObject qr = c.server.store.get("appQrCodes", "type", "0");
            if (c.server.store.find("files", "name", str(qr, "name")) == null) {
                c.server.store.table("files").add(qr.deepCopy());
            }
            return HospitalServer.envelope("200", "操作成功", ClinicEndpoints.url("/files/" + str(qr, "name")));
        });
        s.on("/api/doctorMsg/msgList", c -> {
            List<JsonObject> rows = c.server.store.where("notifications", "doctorId", str(c.doctor(), "id"));
            rows.sort(ClinicEndpoints.by("crtTime").reversed());
            return ClinicEndpoints.listOf(HospitalServer.page(rows, c, 10));
        });
        s.on("/api/doctorMsg/updateMsg", c -> {
            JsonObject m = c.server.store.get("notifications", "id", c.need("id"));
            if (!str(m, "doctorId").equals(str(c.doctor(), "id"))) {
                throw new HospitalServer.Fail("500", "记录不存在");
            }
            m.addProperty("status", c.need("status"));
            return null;
        });
        softKey(s);
    }

    /** The doctor's soft key (CA signature): one per doctor in signatureKeys. */
    private static void softKey(HospitalServer s) {
        s.on("/api/doctorTreatment/softKey/softKeyDetail", c -> {
            JsonObject key = s.store.find("signatureKeys", "doctorId", str(c.doctor(), "id"));
            return key == null ? HospitalServer.envelope("204", "暂无软Key", null) : key;
        });
        s.on("/api/doctorTreatment/softKey/getKeyCardType", c -> ClinicEndpoints.rows(toArray(s.store.table("certificateTypes"))));
        s.on("/api/doctorTreatment/softKey/applySoftKey", c -> {
            JsonObject d = c.doctor();
            if (s.store.find("signatureKeys", "doctorId", str(d, "id")) != null) {
                throw new HospitalServer.Fail("500", "您已申请过软Key");
            }
            JsonObject type = s.store.find("certificateTypes", "identType", c.p("identType"));
            if (type == null) {
                throw new HospitalServer.Fail("500", "请选择证件类型");
            }
            JsonObject key = new JsonObject();
            key.addProperty("doctorId", str(d, "id"));
            for (String name : new String[]{"employeeId", "customerName", "identNum", "mobile"}) {
                key.addProperty(name, c.need(name));
            }
            key.addProperty("email", c.p("email"));
            key.addProperty("identType", str(type, "identType"));
            key.addProperty("identTypeName", str(type, "identTypeName"));
            checkCode(c, str(key, "mobile"), "0", c.need("msgCode"));
            key.addProperty("crtTime", ClinicEndpoints.now());
            s.store.insert("signatureKeys", "id", key);
            return HospitalServer.envelope("200", "软Key申请成功", null);
        });
        s.on("/api/doctorTreatment/softKey/changePhone", c -> {
            JsonObject key = s.store.find("signatureKeys", "doctorId", str(c.doctor(), "id"));
            if (key == null) {
                throw new HospitalServer.Fail("500", "尚未申请软Key");
            }
            String phone = c.need("newPhone");
            checkCode(c, phone, "0", c.need("code"));
            key.addProperty("mobile", phone);
            return HospitalServer.envelope("200", "手机号修改成功", null);
        });
    }

    /** The account a phone belongs to: its bound phone, or the username of a phone account. */
    private static JsonObject phoneOwner(HospitalServer.Call c, String phone) {
        for (JsonObject d : c.server.store.table("doctors")) {
            if (phone.equals(str(d, "phone")) || phone.equals(str(d, "username"))) {
                return d;
            }
        }
        return null;
    }

    /** Uses up the code getCode stored for phone and type, or fails. */
    private static void checkCode(HospitalServer.Call c, String phone, String type, String code) {
        if (!c.server.store.table("verifyCodes").removeIf(v -> str(v, "phone").equals(phone) && str(v, "type").equals(type)
                && str(v, "code").equals(code))) {
            throw new HospitalServer.Fail("500", "验证码错误");
        }
    }

    private static JsonArray toArray(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static String str(JsonObject o, String key) {
        return ClinicEndpoints.str(o, key);
    }

    /** The login answer: the token beside code/msg; user, roles and prescription right in data. */
    static JsonObject login(JsonObject doctor, String token) {
        JsonObject user = new JsonObject();
        for (String key : new String[]{"id", "name", "createdate", "hospitalId", "hospitalName", "icon", "nickName",
                "yxToken", "sex", "orgCode", "phone", "loginType"}) {
            JsonElement v = doctor.get(key);
            if (v != null) {
                user.add(key, v);
            }
        }
        JsonObject data = new JsonObject();
        data.add("authRecipeStatus", doctor.get("authRecipeStatus"));
        data.add("roleList", doctor.get("roleList") == null ? new JsonArray() : doctor.get("roleList"));
        data.add("user", user);
        JsonObject answer = HospitalServer.envelope("200", "登录成功", data);
        answer.addProperty("token", token);
        return answer;
    }
}
