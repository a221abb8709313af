/*
 * Builds the soft-key form from keysignature_activity_layout, wires its clicks to an
 * OnViewClickListener, and switches the form to a read-only display when key details are given.
 * onCreateView must run before setData, setPhone or getPhone, because it looks up the views they
 * use. On submit the fields are checked in order and packed, with hospital and user ids from the
 * stored login, into a KeySignatureModel. The listener then adds the identity type and sends the
 * model. The certificate-type picker is a bottom dialog whose selection both fills the field and
 * is reported to the listener.
 */
package com.branodor.hospital.function.me.keysignature;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.widget.dialog.BottomSelectDialog;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.branodor.hospital.common.net.responsedata.SigntureKeyDetailResponseBody;
import com.branodor.hospital.function.me.ModifyPhoneModel;
import com.branodor.hospital.function.me.changephone.ChangeMobileNumberActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;

public class KeySignatureUiView extends BaseUiView {

  private EditText employeeIdView;
  private EditText employeeNameView;
  private TextView certificateTypeView;
  private EditText certificateNumberView;
  private EditText phoneNumberView;
  private EditText verificationCodeView;
  private EditText emailView;
  private RelativeLayout verificationCodeLayout;
  private RTextView getVerificationCodeButton;
  private RTextView submitButton;
  private RTextView modifyPhoneView;
  private ImageView certificateArrowView;
  /**
   * Set only by setData; while null, the modify-phone button does nothing.
   */
  private SigntureKeyDetailResponseBody keyDetail;

  /**
   * Every click forwarder checks this for null, so clicks that arrive before setOnViewClick are
   * dropped.
   */
  private OnViewClickListener listener;

  public KeySignatureUiView(Context context) {
    super(context);
  }

  public KeySignatureUiView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public KeySignatureUiView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Turns the form into a read-only view. The fields are filled from the detail and editing is
   * turned off. The code row, submit button and certificate arrow are hidden, and the modify-phone
   * button is shown.
   */
  public void setData(SigntureKeyDetailResponseBody body) {
    this.keyDetail = body;
    employeeIdView.setText(body.getData().getEmployeeId());
    employeeNameView.setText(body.getData().getCustomerName());
    certificateTypeView.setText(body.getData().getIdentTypeName());
    certificateNumberView.setText(body.getData().getIdentNum());
    phoneNumberView.setText(body.getData().getMobile());
    emailView.setText(body.getData().getEmail());

    employeeIdView.setEnabled(false);
    employeeNameView.setEnabled(false);
    employeeNameView.setEnabled(false);

    certificateNumberView.setEnabled(false);

    emailView.setEnabled(false);
    phoneNumberView.setEnabled(false);

    verificationCodeLayout.setVisibility(View.GONE);
    // Removing the click listener stops the certificate field from loading types in view mode.
    certificateTypeView.setOnClickListener(null);
    submitButton.setVisibility(View.GONE);
    modifyPhoneView.setVisibility(View.VISIBLE);
    certificateArrowView.setVisibility(View.GONE);
  }

  public void setCertificateTypeList(ArrayList<String> dataset) {
    // A new dialog is built on every call, so each certificate click shows the freshly loaded
    // list.
    new BottomSelectDialog(getContext()).setTitle("\u8bf7\u9009\u62e9")
        .setItems(dataset)
        .setOnSelectListener(new BottomSelectDialog.OnSelectListener() {
          @Override public void onSelect(String s, int position) {
            // The chosen name is written into the field before the listener is told, so the submit
            // check for non-empty type text passes even if the listener ignores the selection.
            certificateTypeView.setText(s);
            if (listener != null) {
              listener.onCertificateTypeSelected(s, position);
            }
          }
        })
        .show();
  }

  @Override public void onCreateView() {
    employeeIdView = (EditText) findViewById(R.id.employee_id);
    employeeNameView = (EditText) findViewById(R.id.employee_name);
    certificateTypeView = (TextView) findViewById(R.id.certificate_type);
    certificateNumberView = (EditText) findViewById(R.id.certificate_number);
    phoneNumberView = (EditText) findViewById(R.id.user_phone_number);
    verificationCodeLayout = (RelativeLayout) findViewById(R.id.verification_code_layout);
    verificationCodeView = (EditText) findViewById(R.id.verification_code);
    getVerificationCodeButton = (RTextView) findViewById(R.id.get_verification_code);
    emailView = (EditText) findViewById(R.id.user_email);
    submitButton = (RTextView) findViewById(R.id.submit_signature_key);
    modifyPhoneView = (RTextView) findViewById(R.id.modify_phone);
    certificateArrowView = (ImageView) findViewById(R.id.certificate_type_right);

    certificateTypeView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (listener != null) {
          listener.onCertificateTypeClick();
        }
      }
    });

    getVerificationCodeButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (listener != null) {
          listener.onGetCodeClick();
        }
      }
    });

    modifyPhoneView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (keyDetail != null) {
          ModifyPhoneModel action_data = new ModifyPhoneModel();
          action_data.setPhone(keyDetail.getData().getMobile());
          // Passes the current mobile from the stored detail, tagged with the "key_signature"
          // type, to the phone-change screen.
          action_data.setType("key_signature");
          ChangeMobileNumberActivity.toThisActivity(getActivity(), ChangeMobileNumberActivity.class,
              action_data);
        }
      }
    });

    submitButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Fields are checked in screen order, and the first empty one stops the submit with its
        // toast; email is the only field allowed to be empty. For example, a filled form with no
        // verification code is stopped at the last check.
        String employeeId = employeeIdView.getText().toString();
        if (TextUtils.isEmpty(employeeId)) {
          ToastUtils.a("\u8bf7\u8f93\u5165\u5458\u5de5\u7f16\u53f7");
          return;
        }
        String customerName = employeeNameView.getText().toString();
        if (TextUtils.isEmpty(customerName)) {
          ToastUtils.a("\u5ba2\u6237\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
          return;
        }
        String certificateType = certificateTypeView.getText().toString();
        if (TextUtils.isEmpty(certificateType)) {
          ToastUtils.a("\u8bf7\u9009\u62e9\u8bc1\u4ef6\u7c7b\u578b");
          return;
        }
        String certificateNumber = certificateNumberView.getText().toString();
        if (TextUtils.isEmpty(certificateNumber)) {
          ToastUtils.a("\u65e0\u6548\u7684\u8bc1\u4ef6\u53f7\u7801");
          return;
        }
        String phoneNumber = phoneNumberView.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
          ToastUtils.a("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
          return;
        }
        String email = emailView.getText().toString();

        String verificationCode = verificationCodeView.getText().toString();
        if (TextUtils.isEmpty(verificationCode)) {
          ToastUtils.a("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
          return;
        }
        KeySignatureModel params = new KeySignatureModel();
        params.setEmployeeId(employeeId);
        params.setCustomerName(customerName);
        params.setMobile(phoneNumber);
        params.setEmail(email);
        params.setMsgCode(verificationCode);
        params.setIdentNum(certificateNumber);
        // Hospital and user ids are added only when a login record exists; otherwise they stay
        // unset in the model.
        if (AppLoginTable.getFromDb() != null) {
          params.setHospitalId(AppLoginTable.getFromDb().getHospitalId());
          params.setUserId(AppLoginTable.getFromDb().getUserid());
        }
        if (listener != null) {
          listener.onSubmit(params);
        }
      }
    });
  }

  @Override public int getLayoutRes() {
    return R.layout.keysignature_activity_layout;
  }

  /**
   * Exposed so the activity's countdown can change this button's text, color and clickability.
   */
  public RTextView getGetVerificationCodeView() {
    return getVerificationCodeButton;
  }

  public String getPhone() {
    return phoneNumberView.getText().toString();
  }

  public void setPhone(String phone) {
    phoneNumberView.setText(phone);
  }

  public void setOnViewClick(OnViewClickListener listener) {
    this.listener = listener;
  }

  /**
   * Implemented by KeySignatureActivity, which turns these events into presenter calls.
   */
  public interface OnViewClickListener {

    void onGetCodeClick();

    void onSubmit(KeySignatureModel params);

    void onCertificateTypeSelected(String s, int position);

    void onCertificateTypeClick();
  }
}
