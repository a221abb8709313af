/*
 * Hosts the soft-key signature screen, which either shows an existing key's details read-only or
 * collects a new application. KeySignatureUiView forwards clicks through its OnViewClickListener,
 * and this class checks input and calls KeySignaturePresenter. The presenter reports back through
 * the KeySignatureView methods, either to fill the certificate-type dialog or to start the code
 * cooldown. The certificate list, the chosen type and the timer are held here between those
 * callbacks.
 */
package com.branodor.hospital.function.me.keysignature;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;
import com.branodor.hospital.base.util.ActivityStack;
import com.branodor.hospital.base.util.PhoneUtils;
import com.branodor.hospital.common.net.responsedata.CertificateTypeResponseBody;
import com.branodor.hospital.common.net.responsedata.SigntureKeyDetailResponseBody;
import com.medrd.ehospital.zs2y.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class KeySignatureActivity extends BaseTitleActivity implements KeySignatureView {

  /**
   * The same instance is returned from createPresenters, so the click handlers call the presenter
   * the base class was given.
   */
  private KeySignaturePresenter presenter = new KeySignaturePresenter();
  private KeySignatureUiView uiView;
  private SigntureKeyDetailResponseBody keyDetail;
  /**
   * Filled by showCertificateTypes in the same order as the dialog items, so a dialog position
   * indexes straight into this list.
   */
  private List<CertificateTypeResponseBody.DataBean> certificateTypes;
  private CertificateTypeResponseBody.DataBean selectedCertificateType;

  // 60 second cooldown for the "get verification code" button
  public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
    @Override public void onTick(long millisUntilFinished) {
      // Integer division truncates, so 42,300 ms left shows as "42 s".
      int time = (int) (millisUntilFinished / 1000);
      uiView.getGetVerificationCodeView().setText(String.valueOf(time) + " s");
      uiView.getGetVerificationCodeView()
          .getHelper()
          .a(getActivity().getResources().getColor(R.color.app_grayline));
      // The button stays unclickable while counting, so no second code request can start until
      // onFinish restores it.
      uiView.getGetVerificationCodeView().setClickable(false);
    }

    @Override public void onFinish() {

      uiView.getGetVerificationCodeView().setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
      uiView.getGetVerificationCodeView().setClickable(true);
      uiView.getGetVerificationCodeView()
          .getHelper()
          .a(getActivity().getResources().getColor(com.netease.nim.uikit.R.color.app_blue));
      countDownTimer.cancel();
    }
  };

  @Override protected Presenter[] getPresenterArray() {
    return createPresenters();
  }

  protected KeySignaturePresenter[] createPresenters() {
    return new KeySignaturePresenter[] { presenter, };
  }

  @Override protected ViewLifecycle buildUiView() {
    uiView = new KeySignatureUiView(this);
    uiView.setOnViewClick(new KeySignatureUiView.OnViewClickListener() {
      @Override public void onGetCodeClick() {
        String phone = uiView.getPhone();
        if (TextUtils.isEmpty(phone)) {
          ToastUtils.a("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
        } else {
          // Only a number accepted by PhoneUtils.checkPhone triggers the request; otherwise
          // nothing is sent from here.
          if (PhoneUtils.checkPhone(phone)) {
            presenter.sendVerificationCode(phone, true);
          }
        }
      }

      @Override public void onCertificateTypeClick() {
        presenter.loadCertificateTypes();
      }

      @Override public void onCertificateTypeSelected(String s, int position) {
        if (!TextUtils.isEmpty(s)) {
          selectedCertificateType = certificateTypes.get(position);
        }
      }

      @Override public void onSubmit(KeySignatureModel params) {
        // With no selection the model goes out without an identity type, because the form check
        // only requires the type text to be non-empty.
        if (selectedCertificateType != null) {
          params.setIdentType(selectedCertificateType.getIdentType());
        }
        presenter.submitKey(params);
      }
    });
    return uiView;
  }

  @Override protected void onInit(Bundle savedInstanceState) {
    super.onInit(savedInstanceState);
    // A key detail passed in selects the read-only view mode; null selects the add form.
    keyDetail = (SigntureKeyDetailResponseBody) getAction_Data();
    if (keyDetail != null) {
      setCenterTitle("\u8f6fKey\u7b7e\u7ae0");
      uiView.setData(keyDetail);
    } else {
      setCenterTitle("\u6dfb\u52a0\u8f6fkey");
      // The add screen is registered in ActivityStack only once, on the same stack the presenter
      // calls finishAll on after a successful submit.
      if (!ActivityStack.activities.contains(this)) {
        ActivityStack.addActivity(this);
      }
    }
  }

  @Override public void showCertificateTypes(CertificateTypeResponseBody body) {
    certificateTypes = body.getData();
    ArrayList<String> dataset = new ArrayList<>();
    for (int i = 0; i < body.getData().size(); i++) {
      dataset.add(body.getData().get(i).getIdentTypeName());
    }
    uiView.setCertificateTypeList(dataset);
  }

  @Override public void startCountdown() {
    // Called only after the server confirms the code was sent.
    countDownTimer.start();
  }

  @Override public void onDataMessage(Object data) {
    super.onDataMessage(data);
    // A String message is taken as the phone number to show in the form.
    if (data instanceof String) {
      uiView.setPhone((String) data);
    }
  }

  @Override protected void onStop() {
    super.onStop();
    // CountDownTimer.cancel does not call onFinish, so onFinish is called here; it restores the
    // button text and clickability and cancels the timer.
    countDownTimer.onFinish();
  }
}
