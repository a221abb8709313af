/*
 * Keeps the logged-in doctor's session as one LitePal table row. save wipes the table and writes a
 * fresh row from a login response plus the typed username and password. getFromDb and getHosId
 * read the first row back, and AbsNetManager takes the token from that row for request headers.
 * Instance setters return this so calls can chain, and getRole turns the stored role codes into a
 * LoginRole. save must run before savePhone, which only updates a row that already exists.
 */
package com.branodor.hospital.common.manager.dbmanager.table;

import android.content.ContentValues;

import com.branodor.hospital.common.net.responsedata.LoginNetResult;
import com.branodor.hospital.function.home.main2.LoginRole;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class AppLoginTable extends LitePalSupport {

    /**
     * hospitalId has a LitePal unique constraint, so the database refuses a second row with the
     * same value; save avoids this by deleting every row first.
     */
    @Column(unique = true)//设置该字段唯一
    public String hospitalId;
    public String hospitalName;
    public String createdate;
    public String icon;
    public String nickName;
    public String yxToken;
    public String token;

    /**
     * 标识角色 HOSPITAL_DOCTOR   //医生
     * HOSPITAL_PHARMACIST //药剂师
     * HOSPITAL_ADMIN   //管理员
     */

    //登录数据
    public String username;
    public String password;
    public String userid;
    public String sex;
    public String phone;
    /**
     * getRole reads this list and only its first entry matters there.
     */
    public List<String> roleList;
    public String orgCode;
    public String doctorId;
    public String loginType;


    public AppLoginTable setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
        return this;
    }

    public AppLoginTable setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public String getSex() {
        return sex;
    }

    public AppLoginTable setOrgCode(String orgCode) {
        this.orgCode = orgCode;
        return this;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public AppLoginTable setDoctorId(String doctorId) {
        this.doctorId = doctorId;
        return this;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public AppLoginTable setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
        return this;
    }

    public AppLoginTable setCreatedate(String createdate) {
        this.createdate = createdate;
        return this;
    }

    public AppLoginTable setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public AppLoginTable setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public AppLoginTable setYxToken(String yxToken) {
        this.yxToken = yxToken;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public AppLoginTable setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getCreatedate() {
        return createdate;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickName() {
        return nickName;
    }

    public String getYxToken() {
        return yxToken;
    }

    /**
     * Does nothing when loginNetResult is null; otherwise getData() and getData().getUser() must
     * be non-null, since every field is read through them. name and pwd are stored exactly as
     * passed in.
     */
    public static void save(LoginNetResult loginNetResult, String name, String pwd) {
        if (loginNetResult != null) {
            // Deleting before inserting leaves at most one row, which getFromDb, getHosId and
            // savePhone rely on when they read the first row.
            LitePal.deleteAll(AppLoginTable.class);//每次登陆保存之前，删除数据库原有的数据
            AppLoginTable appLoginTable = new AppLoginTable();
            appLoginTable.setCreatedate(loginNetResult.getData().getUser().getCreatedate());
            appLoginTable.setHospitalId(loginNetResult.getData().getUser().getHospitalId());
            appLoginTable.setHospitalName(loginNetResult.getData().getUser().getHospitalName());
            appLoginTable.setIcon(loginNetResult.getData().getUser().getIcon());
            appLoginTable.setNickName(loginNetResult.getData().getUser().getNickName());
            appLoginTable.setYxToken(loginNetResult.getData().getUser().getYxToken());
            // The role list comes from getData() itself, not from the user object like the other
            // fields.
            appLoginTable.setRoleList(loginNetResult.getData().getRoleList());

            //登录数据
            appLoginTable.setUsername(name);
            appLoginTable.setPassword(pwd);
            appLoginTable.setToken(loginNetResult.getToken());
            appLoginTable.setUserid(loginNetResult.getData().getUser().getId());
            // The numeric sex code becomes text: 0 gives 女, and any other value (1, 2, ...) gives
            // 男.
            appLoginTable.setSex(loginNetResult.getData().getUser().getSex() == 0 ? "女" : "男");
            appLoginTable.setOrgCode(loginNetResult.getData().getUser().getOrgCode());
            appLoginTable.setPhone(loginNetResult.getData().getUser().getPhone());
            appLoginTable.setLoginType(loginNetResult.getData().getUser().getLoginType());
            // LitePalSupport.save() inserts the row; doctorId is never set here, so it stays null
            // after a login.
            appLoginTable.save();
        }
    }

    /**
     * Updates only the phone column of the first row, found by its LitePal base id. A row must
     * already exist, for example one written by save, because findFirst returns null on an empty
     * table.
     */
    public static void savePhone(String phone) {
        ContentValues values = new ContentValues();
        values.put("phone", phone);
        LitePal.update(AppLoginTable.class, values, LitePal.findFirst(AppLoginTable.class).getBaseObjId());
    }


    public String getUserid() {
        return userid;
    }

    public AppLoginTable setUserid(String userid) {
        this.userid = userid;
        return this;
    }

    public AppLoginTable setToken(String token) {
        this.token = token;
        return this;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns null when no login row is stored, such as before the first save.
     */
    public static String getHosId(){
        AppLoginTable table=LitePal.findFirst(AppLoginTable.class);
        if (table!=null){
            return table.getHospitalId();
        }
        return null;
    }

    /**
     * Returns the single session row, or null when the table is empty.
     */
    public static AppLoginTable getFromDb() {
        return LitePal.findFirst(AppLoginTable.class);
    }

    public AppLoginTable setUsername(String username) {
        this.username = username;
        return this;
    }

    public AppLoginTable setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public AppLoginTable setRoleList(List<String> roleList) {
        this.roleList = roleList;
        return this;
    }

    public List<String> getRoleList() {
        return roleList;
    }


    /**
     * 得到登录角色
     */
    public LoginRole getRole() {
        // Stays null when roleList is null or empty, so callers have to handle a null role.
        LoginRole role = null;
        if (getRoleList() != null && getRoleList().size() > 0) {
            //HOSPITAL_DOCTOR, HOSPITAL_PHARMACIST, HOSPITAL_ADMIN
            String identity = getRoleList().get(0);
            if (identity.equals("HOSPITAL_DOCTOR")) {
                role = LoginRole.Doctor;
            } else if (identity.equals("HOSPITAL_ADMIN")) {
                role = LoginRole.Manager;
            } else if (identity.equals("HOSPITAL_PHARMACIST")) {
                role = LoginRole.Checker;
            } else {
                // An unrecognised code falls back to Doctor, while an empty list gives null.
                role = LoginRole.Doctor;
            }
        }
        return role;
    }

    public String getLoginType() {
        return loginType;
    }

    public AppLoginTable setLoginType(String loginType) {
        this.loginType = loginType;
        return this;
    }

    @Override
    public String toString() {
        // The password shows as *** when set and as null otherwise; orgCode, doctorId and
        // loginType are left out of the text.
        return "AppLoginTable{" +
                "hospitalId='" + hospitalId + '\'' +
                ", hospitalName='" + hospitalName + '\'' +
                ", createdate='" + createdate + '\'' +
                ", icon='" + icon + '\'' +
                ", nickName='" + nickName + '\'' +
                ", yxToken='" + yxToken + '\'' +
                ", token='" + token + '\'' +
                ", username='" + username + '\'' +
                ", password='" + (password == null ? null : "***") + '\'' +
                ", userid='" + userid + '\'' +
                ", sex='" + sex + '\'' +
                ", phone='" + phone + '\'' +
                ", roleList=" + roleList +
                '}';
    }
}
