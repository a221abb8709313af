/*
 * View for the soft-key screen with nothing added yet. Its single button opens
 * KeySignatureActivity and closes the current screen.
 */
package com.branodor.hospital.function.me.keyempty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.function.me.keysignature.KeySignatureActivity;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class KeyEmptyUiView extends BaseUiView{

    private RTextView addSignatureButton;

    public KeyEmptyUiView(Context context) {
        super(context);
    }

    public KeyEmptyUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyEmptyUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onCreateView() {
        addSignatureButton = (RTextView) findViewById(R.id.add_signature);
        addSignatureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(KeySignatureActivity.class);
                // The host screen is finished right after navigating, so going back from
                // KeySignatureActivity does not return to this screen.
                getActivity().finish();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.keyempty_activity_layout;
    }
}
