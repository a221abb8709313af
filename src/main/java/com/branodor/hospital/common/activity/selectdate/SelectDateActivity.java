/*
 * Hosts the keypad date-and-time entry view under a title that callers can choose. start puts the
 * tip into the "Type_Tip" extra only when it is non-empty. onCreate reads that extra back into tip
 * and shows it as the centered title, or a default title when it is missing or empty. The one
 * SelectDatePresenter is created with the activity and returned by getPresenters.
 */
package com.branodor.hospital.common.activity.selectdate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.branodor.hospital.base.base.activity.BaseTitleActivity;
import com.branodor.hospital.base.mvp.Presenter;
import com.branodor.hospital.base.mvp.ViewLifecycle;

public class SelectDateActivity extends BaseTitleActivity {
    /**
     * Public and overwritten in onCreate, so its empty initial value lasts only until the activity
     * is created.
     */
    public String tip = "";

    private SelectDateUiView uiView;

    @Override
    protected Presenter[] getPresenterArray() {
        return getPresenters();
    }

    private SelectDatePresenter presenter = new SelectDatePresenter();

    public static void start(Context context, String tip) {
        Intent intent = new Intent(context, SelectDateActivity.class);
        if (!TextUtils.isEmpty(tip)) {
            intent.putExtra("Type_Tip", tip);
        }
        context.startActivity(intent);
    }

    protected SelectDatePresenter[] getPresenters() {
        return new SelectDatePresenter[]{presenter};
    }

    @Override
    protected ViewLifecycle buildUiView() {
        uiView = new SelectDateUiView(this);
        return uiView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra gives null when the extra was never put, so after start with an empty tip
        // this field ends as null rather than an empty string.
        tip = getIntent().getStringExtra("Type_Tip");
        if (TextUtils.isEmpty(tip)) {
            setCenterTitle("选择时间");
        } else {
            setCenterTitle(tip);
        }
    }

}
