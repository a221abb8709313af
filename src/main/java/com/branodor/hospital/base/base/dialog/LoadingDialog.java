/*
 * Loading dialog with a transparent background and no title, showing a GIF and an optional
 * message. setMessage works before or after the dialog is first shown: before onCreate it only
 * stores the text, and onCreate copies the stored text into the view once the layout is inflated.
 */
package com.branodor.hospital.base.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.branodor.hospital.base.R;

import pl.droidsonroids.gif.GifImageView;

public class LoadingDialog extends Dialog {
    private GifImageView loadingView;
    private TextView messageView;
    private String message;

    public LoadingDialog(Context context) {
        super(context, R.style.loadindialog);
        // The no-title feature is requested here in the constructor, before setContentView runs in
        // onCreate.
        initWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog_layout);
        loadingView = (GifImageView) findViewById(R.id.loading);
        messageView = (TextView) findViewById(R.id.message);
        // findViewById returns null when the layout has no message view, and the text is skipped
        // in that case.
        if(messageView!=null){
            messageView.setText(message);
        }
    }

    private void initWindow(){
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Returns this so calls can chain, e.g. new LoadingDialog(ctx).setMessage("...").show().
     */
    public LoadingDialog setMessage(String message){
        this.message = message;
        if(messageView!=null){
            messageView.setText(message);
        }
        return this;
    }
}
