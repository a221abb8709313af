/*
 * Personal-center screen view. onCreateView looks up its child views and hooks the setting and
 * signature-key rows to onClick, and bind fills them from the stored login and a personal-center
 * reply. Clicks on the signature-key row and changes of the consultation toggle go to the
 * ActionListener given through setOnClickListener, while the setting row opens SettingActivity
 * directly. bind relies on onCreateView having run, since it writes to the views found there.
 */
package com.branodor.hospital.function.home.mycenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.PersonCenterNetResult;
import com.branodor.hospital.function.home.main2.LoginRole;
import com.branodor.hospital.function.me.setting.SettingActivity;
import com.netease.nim.uikit.R;

public class MyCenterUiView extends BaseUiView implements View.OnClickListener {
    private TextView nameView;
    private TextView detailsView;
    private TextView accountView;
    private ImageView avatarView;
    private View goldBadge;
    private RelativeLayout settingLayout;
    private PersonCenterNetResult personResult;
    private ToggleButton consultToggle;

    /**
     * Name, account and avatar come from the login stored in the database, read again on every
     * bind; department, title and consult state come from the reply.
     */
    public MyCenterUiView bind(PersonCenterNetResult result) {
        personResult = result;
        AppLoginTable loginTable = AppLoginTable.getFromDb();
        // An empty nickname falls back to the username field.
        if (!TextUtils.isEmpty(loginTable.nickName)){
            nameView.setText(loginTable.nickName);
        }else {
            nameView.setText(loginTable.username);
        }
        // Wraps getUsername() in full-width parentheses; for example, a username of 1001 shows as
        // （账号：1001）.
        accountView.setText("（账号："+loginTable.getUsername()+"）");
        // Managers get the fixed label and no consultation row; every other role sees the row and
        // "department  title" joined by two spaces.
        if (loginTable.getRole() == LoginRole.Manager){
            detailsView.setText("管理员");
            consultLayout.setVisibility(View.GONE);
        }else {
            consultLayout.setVisibility(View.VISIBLE);
            detailsView.setText(personResult.getData().getDeptName()+"  "+personResult.getData().getDoctorTitle());
        }
        String sex = loginTable.getSex();
        // Any sex value other than exactly "男" gets the other avatar.
        if (sex.equals("男")){
            avatarView.setBackgroundResource(R.drawable.user_photo_boy);
        }else {
            avatarView.setBackgroundResource(R.drawable.user_photo_girl);
        }
        // textStatus 0 leaves the toggle off; any other value, for example 1, turns it on.
        if(result.getData().getTextStatus() == 0){
            consultToggle.setChecked(false);
        }else {
            consultToggle.setChecked(true);
        }
        // The listener is attached after setChecked, so on the first bind the state loaded from
        // the server does not trigger a consultation request.
        consultToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (listener != null){
                    listener.onConsultToggle(isChecked);
                }
            }
        });
        return this;
    }

    public MyCenterUiView(Context context) {
        super(context);
    }

    public MyCenterUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCenterUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        // IDs and layout use the fully qualified app R, while the drawables in bind come from the
        // imported R class.
        nameView = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.doctor_name);
        detailsView = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.doctor_details);
        accountView = (TextView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.doctor_accout);
        avatarView = (ImageView) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.doctor_icon);
        goldBadge = findViewById(com.medrd.ehospital.zs2y.doctor.R.id.doctor_isgold);
        settingLayout = (RelativeLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.setting_rela);
        consultToggle = (ToggleButton) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.setting_consult_toggle);
        consultLayout = (RelativeLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.user_center_consult);
        signKeyLayout = (RelativeLayout) findViewById(com.medrd.ehospital.zs2y.doctor.R.id.setting_signkey);
        settingLayout.setOnClickListener(this);
        signKeyLayout.setOnClickListener(this);
    }

    @Override
    public int getLayoutRes() {
        return com.medrd.ehospital.zs2y.doctor.R.layout.mycenter_activity_layout;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.medrd.ehospital.zs2y.doctor.R.id.setting_rela) {
            toActivity(SettingActivity.class);
        }else if (v.getId() == com.medrd.ehospital.zs2y.doctor.R.id.setting_signkey){
            if (listener != null){
                listener.onSignKeyClick();
            }
        }
    }

    /**
     * Declared here but found in onCreateView, like the fields above.
     */
    private RelativeLayout consultLayout;
    private RelativeLayout signKeyLayout;
    private ActionListener listener;

    /**
     * Overloads View's setOnClickListener by parameter type and stores the ActionListener that
     * onClick and the toggle call.
     */
    public void setOnClickListener(ActionListener listener){
        this.listener = listener;
    }
    public interface ActionListener{
        void onSignKeyClick();
        void onConsultToggle(boolean on);
    }
}
