/*
 * Adds chainable setters over MessageTipDialog. Each with-method calls the matching parent setter,
 * sending the message to setContent, and returns this so a dialog can be built in one expression.
 */
package com.branodor.hospital.base.widget.dialog;

import android.content.Context;

/**
 * MessageTipDialog under the names older screens call.
 */
public class ConfirmDialog extends MessageTipDialog {

    /**
     * Adds nothing to ConfirmListener; it gives withListener a parameter type under this class's
     * name.
     */
    public interface ConfirmDialogListener extends MessageTipDialog.ConfirmListener {
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog withTitle(String title) {
        setTitle(title);
        return this;
    }

    public ConfirmDialog withMessage(String message) {
        setContent(message);
        return this;
    }

    public ConfirmDialog withListener(ConfirmDialogListener listener) {
        setListener(listener);
        return this;
    }
}
