/*
 * Gives the agreement screen its layout resource; no widgets are looked up and no listeners are
 * attached, so the screen shows only what that layout holds.
 */
package com.branodor.hospital.function.login.agreement;

import android.content.Context;
import android.util.AttributeSet;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.medrd.ehospital.zs2y.doctor.R;

public class UserAgreementUiView extends BaseUiView {
    public UserAgreementUiView(Context context) {
        super(context);
    }

    public UserAgreementUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserAgreementUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.useragreement_activity_layout;
    }
}
