/*
 * Builds the settings screen from setting_activity_layout and turns each row tap into an action.
 * onCreateView looks up the rows and sends the agreement and privacy rows to bundled HTML pages in
 * CommonWebActivity. It also shows the version label and points the remaining five rows at the
 * shared onClick, which dispatches by view id. The update row does no work itself: it only
 * notifies the OnAppUpdateClickListener set by the host activity, so checking for updates depends
 * on that listener being registered.
 */
package com.branodor.hospital.function.me.setting;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.b;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.dialog.BottomSelectDialog;
import com.branodor.hospital.common.activity.web.CommonWebActivity;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.function.login.login.LoginActivity;
import com.branodor.hospital.function.me.ModifyPhoneModel;
import com.branodor.hospital.function.me.changephone.ChangeMobileNumberActivity;
import com.branodor.hospital.function.me.modifypw.ModifyPwActivity;
import com.branodor.hospital.function.me.share.ShareApkActivity;
import com.medrd.ehospital.zs2y.doctor.R;

public class SettingUiView extends BaseUiView implements View.OnClickListener {
    private RelativeLayout changePhoneLayout;
    private RelativeLayout changePwLayout;
    private RelativeLayout checkUpdateLayout;
    private View arrowView;
    private TextView versionText;
    private RelativeLayout exitLayout;
    private RelativeLayout shareLayout;

    private RelativeLayout agreementLayout;
    private RelativeLayout privacyLayout;

    public SettingUiView(Context context) {
        super(context);
    }

    public SettingUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        // Each lookup assumes the layout contains that id; a missing id leaves the field null, and
        // the setOnClickListener calls below would then throw.
        changePhoneLayout = (RelativeLayout) findViewById(R.id.setting_change_phone);
        changePwLayout = (RelativeLayout) findViewById(R.id.change_pw);
        checkUpdateLayout = (RelativeLayout) findViewById(R.id.check_app_upadte);
        versionText = (TextView) findViewById(R.id.app_version);
        arrowView = findViewById(R.id.arrow);
        exitLayout = (RelativeLayout) findViewById(R.id.exit_app);
        shareLayout = (RelativeLayout) findViewById(R.id.share_app);

        agreementLayout = (RelativeLayout) findViewById(R.id.agreement);
        privacyLayout = (RelativeLayout) findViewById(R.id.privacy_policy);

        // These two rows get their own listeners instead of using onClick. Each opens a page
        // packaged in the app's assets, titled "service agreement" and "privacy policy".
        agreementLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebActivity.start(getActivity(), "file:///android_asset/agreement.html","服务协议");
            }
        });

        privacyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebActivity.start(getActivity(), "file:///android_asset/privacy_policy.html","隐私政策");
            }
        });

        // The label is the prefix "current version:" followed by whatever b.b() returns.
        versionText.setText("当前版本:"+b.b());
        // Only these five rows use this class as their listener, so onClick has to recognise only
        // their ids.
        changePwLayout.setOnClickListener(this);
        checkUpdateLayout.setOnClickListener(this);
        exitLayout.setOnClickListener(this);
        changePhoneLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.setting_activity_layout;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.change_pw) {
            toActivity(ModifyPwActivity.class);
        } else if (v.getId() == R.id.check_app_upadte) {
            // If no listener has been registered, the tap is ignored.
            if (appUpdateListener != null)
                appUpdateListener.onUpdateClick();
        } else if (v.getId() == R.id.exit_app) {
            // Log out and close app are offered in a bottom dialog with no title. The choice is
            // matched by its text, not its index, so these strings must stay identical to the ones
            // passed to addItems.
            new BottomSelectDialog(getActivity()).setShowTitle(false).addItems("退出登录", "关闭软件")
                    .setOnSelectListener(new BottomSelectDialog.OnSelectListener() {
                        @Override
                        public void onSelect(String selectString, int index) {
                            if (selectString.equals("退出登录")) {
                                // The stored login record is deleted before the login screen
                                // opens. NEW_TASK together with CLEAR_TASK removes the existing
                                // activities from the task, so Back cannot return to screens of
                                // the logged-out session.
                                AppLoginTable.getFromDb().delete();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                getActivity().startActivity(intent);
                            } else if (selectString.equals("关闭软件")) {
                                b.a();
                            }

                        }
                    }).show();
        }else if(v.getId() == R.id.setting_change_phone){
            // The phone-change screen receives the stored phone number and the type "user_phone"
            // inside a ModifyPhoneModel.
            ModifyPhoneModel model = new ModifyPhoneModel();
            model.setPhone(AppLoginTable.getFromDb().getPhone());
            model.setType("user_phone");
            ChangeMobileNumberActivity.toThisActivity(getActivity(), ChangeMobileNumberActivity.class,model);
        }else if(v.getId() == R.id.share_app){
            toActivity(ShareApkActivity.class);
        }
    }

    /**
     * Assigned by SettingActivity in buildUiView; stays null until setOnAppUpdateClickListener is
     * called.
     */
    private OnAppUpdateClickListener appUpdateListener;

    public void setOnAppUpdateClickListener(OnAppUpdateClickListener listener) {
        this.appUpdateListener = listener;
    }

    /**
     * Lets the host decide what a tap on the update row does; this view only reports the tap.
     */
    public interface OnAppUpdateClickListener {
        void onUpdateClick();
    }
}
