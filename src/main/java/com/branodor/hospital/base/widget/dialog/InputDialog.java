/*
 * Wraps SimpleInputDialog with chainable setters and its own listener type. withListener adapts
 * that listener to SimpleInputDialog's, so confirmed text reaches onConfirm, which by default
 * hands it to onInput.
 */
package com.branodor.hospital.base.widget.dialog;

import android.content.Context;

/**
 * SimpleInputDialog under the names older screens call.
 */
public class InputDialog extends SimpleInputDialog {

    public interface InputListener {
        /**
         * A caller overrides either onConfirm or onInput. If neither is overridden, the text is
         * dropped.
         */
        default void onConfirm(String text) {
            onInput(text);
        }

        default void onInput(String text) {
        }
    }

    public InputDialog(Context context) {
        super(context);
    }

    public InputDialog withTitle(String title) {
        setTitle(title);
        return this;
    }

    public InputDialog withHint(String hint) {
        setHint(hint);
        return this;
    }

    public InputDialog withListener(final InputListener listener) {
        setListener(new SimpleInputDialog.InputListener() {
            @Override
            public void onInputConfirm(String text) {
                // The listener is captured when withListener is called, so it must be non-null by
                // then. A later withListener call replaces it.
                listener.onConfirm(text);
            }
        });
        return this;
    }

    public InputDialog setOnInputListener(InputListener listener) {
        return withListener(listener);
    }
}
