/*
 * Confirmation dialog with a title, a message, and cancel and OK buttons. Chained setters store
 * the texts and the listener, and setupViews writes them into the views. An empty title hides the
 * title view, and hideOkButton hides the OK button whether it is called before or after setup.
 * Either button dismisses the dialog first and then calls the matching listener method.
 */
package com.branodor.hospital.base.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.branodor.hospital.base.R;
import com.branodor.hospital.base.base.other.BaseFlycoSimpleDialog;

public class MessageTipDialog extends BaseFlycoSimpleDialog {

    public interface ConfirmListener {
        void onCancel();
        void onOk();
    }

    private TextView titleView;
    private TextView contentTextView;
    private TextView cancelView;
    private TextView okView;

    private String title = "";
    private String content = "";
    /**
     * Default button labels. Only the OK label has a setter, so the cancel button always shows
     * this value.
     */
    private String cancelText = "取消";
    private String okText = "确定";

    private ConfirmListener listener;

    public static MessageTipDialog create(Context context) {
        return new MessageTipDialog(context);
    }

    public MessageTipDialog(Context context) {
        super(context);
    }

    public MessageTipDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public MessageTipDialog setOkText(String okText) {
        this.okText = okText;
        return this;
    }

    /**
     * Read by setupViews, so a hide requested before the views exist still takes effect.
     */
    private boolean hideOk;

    /** Hides the OK button now or, before the dialog is set up, once setupViews runs. */
    public MessageTipDialog hideOkButton() {
        hideOk = true;
        if (okView != null) okView.setVisibility(View.GONE);
        return this;
    }

    /**
     * After setup, an empty title hides the view at once. A non-empty title is only stored: it
     * does not change the text already shown or make a hidden title view visible.
     */
    public MessageTipDialog setTitle(String title) {
        this.title = title;
        if (TextUtils.isEmpty(title) && titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    public MessageTipDialog setContent(String content) {
        this.content = content;
        return this;
    }

    // Other names callers use for the setters above.
    public MessageTipDialog setTitleText(String title) {
        return setTitle(title);
    }

    public MessageTipDialog setContentText(String content) {
        return setContent(content);
    }

    public MessageTipDialog setMessageText(String content) {
        return setContent(content);
    }

    public MessageTipDialog setConfirmListener(ConfirmListener listener) {
        return setListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_messagetip_layout;
    }

    @Override
    public void setupViews() {
        titleView = (TextView) findViewById(R.id.dialog_title);
        contentTextView = (TextView) findViewById(R.id.dialog_content);
        cancelView = (TextView) findViewById(R.id.dialog_cancel);
        okView = (TextView) findViewById(R.id.dialog_ok);

        titleView.setText(title);

        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the title
        // row.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        }

        contentTextView.setText(content);
        cancelView.setText(cancelText);
        okView.setText(okText);
        if (hideOk) okView.setVisibility(View.GONE);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes before the callback, so the listener runs after the dialog has
                // been told to close; with no listener the tap only closes it.
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });

    }
}
