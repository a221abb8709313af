/*
 * Dialog with a title, a text box with a hint, and an OK button, set up by chained setters and
 * wired in setupViews. OK passes the typed text to an InputListener and closes. When the box is
 * empty, OK instead keeps the dialog open and shows a prompt through e.a. With no listener, OK
 * just closes. The close icon dismisses the dialog without calling the listener.
 */
package com.branodor.hospital.base.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.e;
import com.branodor.hospital.base.R;
import com.branodor.hospital.base.base.other.BaseFlycoInputDialog;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public class SimpleInputDialog extends BaseFlycoInputDialog {

    private TextView titleView;
    private ImageView closeView;
    private REditText inputEdit;
    private RTextView okView;

    private String title = "";
    private String hint = "";
    private InputListener listener;
    /**
     * Height in pixels for the text box; zero or less keeps the layout's own height.
     */
    private int inputHeight = 0;

    public interface InputListener {
        void onInputConfirm(String text);
    }

    public SimpleInputDialog(Context context) {
        super(context);
    }

    public SimpleInputDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SimpleInputDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public SimpleInputDialog setInputHeight(int inputHeight) {
        this.inputHeight = inputHeight;
        return this;
    }

    public SimpleInputDialog setListener(InputListener listener) {
        this.listener = listener;
        return this;
    }

    // Other names callers use for the setters above; setDialogWidth is the same input-box size
    // call the twin audit screen makes through setInputHeight.
    public SimpleInputDialog setTitleText(String title) {
        return setTitle(title);
    }

    public SimpleInputDialog setHintText(String hint) {
        return setHint(hint);
    }

    public SimpleInputDialog setDialogWidth(int inputHeight) {
        return setInputHeight(inputHeight);
    }

    public SimpleInputDialog setInputListener(InputListener listener) {
        return setListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simpleinput_layout;
    }

    @Override
    public void setupViews() {
        titleView = (TextView) findViewById(R.id.title);
        closeView = (ImageView) findViewById(R.id.close);
        inputEdit = (REditText) findViewById(R.id.edit);
        okView = (RTextView) findViewById(R.id.ok);


        // A taller fixed box gets top gravity so typing starts at the first line. For example,
        // setInputHeight(300) gives a full-width box 300 pixels high.
        if (inputHeight > 0) {
            inputEdit.setGravity(Gravity.TOP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, inputHeight);
            inputEdit.setLayoutParams(params);
        }

        titleView.setText(title);
        inputEdit.setHint(hint);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check runs only when a listener exists; without one, OK closes
                // whatever the box holds.
                if (listener != null) {
                    if (isTextEmpty(inputEdit)) {
                        e.a("请输入");
                    }
                    else {
                        // The listener runs before dismiss, while the box still holds the text.
                        listener.onInputConfirm(inputEdit.getText().toString());
                        dismiss();
                    }
                }
                else {
                    dismiss();
                }
            }
        });
    }
}
