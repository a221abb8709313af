/*
 * Displays the sharing screen: a hospital name taken from the stored login record, and a QR code
 * image loaded from a path supplied later. onCreateView finds both widgets and fills in the name.
 * setQrCode hands the path to Glide for the image view, so it works only after onCreateView has
 * set qrCodeImage.
 */
package com.branodor.hospital.function.me.share;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.common.manager.dbmanager.table.AppLoginTable;
import com.medrd.ehospital.zs2y.doctor.R;

public class ShareApkUiView extends BaseUiView {

    private TextView hospitalNameText;
    private ImageView qrCodeImage;

    public ShareApkUiView(Context context) {
        super(context);
    }

    public ShareApkUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareApkUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setQrCode(String path) {
        // Glide is bound to the host FragmentActivity, so the cast requires that host type. The
        // image loads asynchronously and appears when the fetch completes.
        Glide.with((FragmentActivity) getActivity()).load(path).into(qrCodeImage);
    }

    @Override
    public void onCreateView() {
        hospitalNameText = (TextView) findViewById(R.id.hospital_name);
        qrCodeImage = (ImageView) findViewById(R.id.qr_code);

        // one hospital shows a fixed display name instead of its stored name
        AppLoginTable appLoginTable = AppLoginTable.getFromDb();
        // With no stored login record, the name text keeps whatever the layout defines.
        if (appLoginTable != null) {
            if ("6456081924657035264".equals(appLoginTable.getHospitalId())) {
                hospitalNameText.setText("示例诊所医生端");
            } else {
                hospitalNameText.setText(appLoginTable.getHospitalName());
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.shareapk_activity_layout;
    }
}
