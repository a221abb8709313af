/*
 * Drives a consultation-detail screen by sending five requests through AbsNetManager's common-net
 * builder and building two action menus locally, with results passed to the SeeDocDetailView from
 * getView(). Every request follows the same chain: bind to the current activity, name the class
 * the response is parsed into, fill the header map or JSON body inside a ParamsBuilder callback,
 * then execute with a RequestCallback2. In every request's onFailure, code "204" is silently
 * ignored and any other message goes to ToastUtils.a. The menus are lists of SeeDoctorItem label
 * and icon pairs, and their list order is the order handed to showMenu.
 */
package com.branodor.hospital.function.seeDocDetail;

import com.blankj.utilcode.util.ToastUtils;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.base.other.BaseListPresenter;
import com.branodor.hospital.base.net.JsonParams;
import com.branodor.hospital.base.net.ParamsBuilder;
import com.branodor.hospital.base.net.RequestCallback2;
import com.branodor.hospital.base.net.RequestInfo;
import com.branodor.hospital.base.util.PreferenceHelper;
import com.branodor.hospital.notify.NotifyHelper;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.AbsNetManager;
import com.branodor.hospital.common.net.responsedata.CommonNetResult;
import com.branodor.hospital.common.net.responsedata.PatientGroupNameListResult;
import com.branodor.hospital.common.net.responsedata.WaitDetailsNetResult;
import com.branodor.hospital.function.onlineoutpatient.mvp.MainActivity;
import com.branodor.hospital.function.pmanager.AddPatientToGroupModel;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public  class SeeDocDetailPresenter extends BaseListPresenter<SeeDocDetailView> {


    /**
     * Both ids go into the header map, not the JSON body. The response is parsed but never read,
     * and success does nothing here.
     */
    public void saveChannel(final String channelId, final String registrationId){
        AbsNetManager.getCommonNet("/api/doctor/saveChannel").setActivity(getActivity()).setResultClass(CommonNetResult.class).setParamsBuilder(new ParamsBuilder(){
            @Override
            protected void onBuildParams(HashMap<String, String> header, JsonParams jsonParams) {
                header.put("registrationId", registrationId);
                header.put("channelId", channelId);
            }
        }).execute(new RequestCallback2<CommonNetResult>() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, CommonNetResult result) {

            }

            @Override
            public void onFailure(String str, String code) {
                // A null code does not equal "204", so a failure without a code still passes str
                // on.
                if (!"204".equals(code)) {
                    ToastUtils.a(str);
                }
            }
        });
    }

    /**
     * Asks for the waiting detail of one registration and forwards the parsed WaitDetailsNetResult
     * unchanged to the view.
     */
    public void loadWaitDetail(final String registrationId) {
        AbsNetManager.getCommonNet("/api/doctorTreatment/registration/waitDetail").setActivity(getActivity()).
                setResultClass(WaitDetailsNetResult.class).setParamsBuilder(new ParamsBuilder(){
            @Override
            protected void onBuildParams(HashMap<String, String> header, JsonParams jsonParams) {
                header.put("registrationId", registrationId);
            }
        }).execute(new RequestCallback2<WaitDetailsNetResult>() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, WaitDetailsNetResult result) {
                getView().showWaitDetail(result);
            }

            @Override
            public void onFailure(String str, String code) {
                if (!"204".equals(code)) {
                    ToastUtils.a(str);
                }
            }
        });
    }

    /**
     * Only regiNumber is sent; patientName is used only for the local notification text after
     * success.
     */
    public void endClinic(final String regiNumber,  final String patientName){
        AbsNetManager.getCommonNet("/api/doctorTreatment/registration/endClinic").setActivity(getActivity()).setResultClass(CommonNetResult.class).setParamsBuilder(new ParamsBuilder(){
            @Override
            protected void onBuildParams(HashMap<String, String> header, JsonParams jsonParams) {
                header.put("regiNumber", regiNumber);
            }
        }).execute(new RequestCallback2<CommonNetResult>() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, CommonNetResult result) {
                // Refreshes MainActivity and then closes this screen. If no BaseActivity is
                // attached, both steps are skipped but the notification below is still shown.
                BaseActivity activity = getBaseActivity();
                if (activity != null) {
                    activity.refresh(MainActivity.class, null, null);
                    activity.finish();
                }
                NotifyHelper notifyHelper = new NotifyHelper();
                // The text is a fixed prefix joined to the name, so a patient named "Li" ends the
                // text with "-Li".
                notifyHelper.show(getActivity(), "结束就诊提醒-"+patientName);
            }

            @Override
            public void onFailure(String str, String code) {
                if (!"204".equals(code)) {
                    ToastUtils.a(str);
                }
            }
        });
    }

    /**
     * Builds the registration menu. It normally has seven entries, and gets eight when the stored
     * recipe status allows the prescription entry, which then sits fifth, right after the
     * medical-record entry.
     */
    public void loadPatientMenu(){
        List<SeeDoctorItem> items = new ArrayList<>();
        SeeDoctorItem chat = new SeeDoctorItem("患者留言", R.drawable.icon_patient_leave_word);
        items.add(chat);
        SeeDoctorItem transfer = new SeeDoctorItem("既往就医", R.drawable.seedoctor_jwjy_icon);
        items.add(transfer);
        SeeDoctorItem audio = new SeeDoctorItem("音视频问诊", R.drawable.seedoctor_yspwz_icon);
        items.add(audio);
        SeeDoctorItem lookRecord = new SeeDoctorItem("填写病历", R.drawable.seedoctor_txbl_icon);
        items.add(lookRecord);
        // the prescription entry is shown only when the stored recipe status is "1"
        PreferenceHelper sp = PreferenceHelper.getInstance("PREFERENCE_HYKD");
        String status =sp.getString("recipe_status");
        if ("1".equals(status))
        {
            SeeDoctorItem openSpec = new SeeDoctorItem("开具处方", R.drawable.seedoctor_kjcf_icon);
            items.add(openSpec);
        }
        SeeDoctorItem openCheck = new SeeDoctorItem("检查开单", R.drawable.seedoctor_jckd_icon);
        items.add(openCheck);
        SeeDoctorItem openTest = new SeeDoctorItem("检验开单", R.drawable.seedoctor_jykd_icon);
        items.add(openTest);
        SeeDoctorItem remark = new SeeDoctorItem("患者备注", R.drawable.icon_patient_remark);
        items.add(remark);
        getView().showMenu(items);
    }

    /**
     * Builds the consult menu: six fixed entries, plus the patient-remark entry as a seventh only
     * when isRegister is true.
     */
    public void loadConsultMenu(boolean isRegister) {
        List<SeeDoctorItem> items = new ArrayList<>();
        SeeDoctorItem chat = new SeeDoctorItem("患者留言", R.drawable.icon_patient_leave_word);
        items.add(chat);
        SeeDoctorItem transfer = new SeeDoctorItem("既往就医", R.drawable.seedoctor_jwjy_icon);
        items.add(transfer);
        SeeDoctorItem lookRecord = new SeeDoctorItem("问诊记录", R.drawable.seedoctor_wzjl_icon);
        items.add(lookRecord);
        SeeDoctorItem openSpec = new SeeDoctorItem("门诊处方", R.drawable.seedoctor_mzcf_icon);
        items.add(openSpec);
        SeeDoctorItem lookCase = new SeeDoctorItem("门诊病历", R.drawable.seedoctor_mzbl_icon);
        items.add(lookCase);
        SeeDoctorItem lookResult = new SeeDoctorItem("门诊报告", R.drawable.seedoctor_mzbg_icon);
        items.add(lookResult);
        if (isRegister) {
            SeeDoctorItem remark = new SeeDoctorItem("患者备注", R.drawable.icon_patient_remark);
            items.add(remark);
        }
        getView().showMenu(items);
    }

    /**
     * The whole model is set as the JSON body, so its fields decide the request content. On
     * success a fixed message goes to ToastUtils.a and the view is not updated.
     */
    public void addPatientToGroup(final AddPatientToGroupModel model){
        AbsNetManager.getCommonNet("/api/doctorTreatment/management/patientToGroup").setActivity(getActivity()).setResultClass(CommonNetResult.class).setParamsBuilder(new ParamsBuilder(){
            @Override
            protected void onBuildParams(HashMap<String, String> header, JsonParams jsonParams) {
                jsonParams.setObject(model);
            }
        }).execute(new RequestCallback2<CommonNetResult>() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, CommonNetResult result) {
                ToastUtils.a("添加分组成功");
            }

            @Override
            public void onFailure(String str, String code) {
                if (!"204".equals(code)) {
                    ToastUtils.a(str);
                }
            }
        });

    }

    public void loadPatientGroups(){
        // The login row is read from the database once, before the request is built. It is
        // captured so the params callback can take the username from it.
        final AppLoginTable loginTable = AppLoginTable.getFromDb();
        // This is the only request here that turns the loading indicator off; the others keep the
        // builder's default.
        AbsNetManager.getCommonNet("/api/doctorTreatment/management/getAllGroupList").setActivity(getActivity()).setShowLoading(false).setResultClass(PatientGroupNameListResult.class).setParamsBuilder(new ParamsBuilder(){
            @Override
            protected void onBuildParams(HashMap<String, String> header, JsonParams jsonParams) {
                // The username from the stored login row is sent under the header key "hisUerId".
                header.put("hisUerId", loginTable.getUsername());
            }
        }).execute(new RequestCallback2<PatientGroupNameListResult>() {
            @Override
            public void onStart(RequestInfo requestInfo) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(RequestInfo requestInfo, PatientGroupNameListResult result) {
                getView().showPatientGroups(result);
            }

            @Override
            public void onFailure(String str, String code) {
                if (!"204".equals(code)) {
                    ToastUtils.a(str);
                }
            }
        });
    }

}
