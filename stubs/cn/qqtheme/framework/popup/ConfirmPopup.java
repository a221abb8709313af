// Stand-in for AndroidPicker 1.5 ConfirmPopup/WheelPicker: a bottom dialog with cancel and confirm over a row of
// wheels; confirm closes it and hands the picked values on. Obfuscated: l() = show, a(boolean) = setCycleDisable,
// b(boolean) = setUseWeight.
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class ConfirmPopup {

    protected final Activity activity;
    private Dialog dialog;
    private boolean cycleDisable = true;
    private boolean useWeight = true;

    protected ConfirmPopup(Activity activity) {
        this.activity = activity;
    }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    public void a(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void b(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void l() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xffffffff);
            LinearLayout top = new LinearLayout(activity);
            TextView cancel = button("取消");
            TextView submit = button("确定");
            top.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            top.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            submit.setGravity(Gravity.END);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    onSubmit();
                }
            });
            root.addView(top);
            root.addView(makeCenterView());
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView button(String text) {
        TextView view = new TextView(activity);
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        return view;
    }

    /** Adds a wheel of [min, max] showing zero-padded numbers, plus its label, to the row. */
    protected NumberPicker addWheel(LinearLayout row, int min, int max, int value, String label) {
        // Wheels here are Android NumberPicker widgets, each followed by a separate label view,
        // unlike AndroidPicker, which draws its own WheelView.
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                return fillZero(v);
            }
        });
        setRange(wheel, min, max, value);
        addWheel(row, wheel, 1);
        if (label != null) {
            TextView text = new TextView(activity);
            text.setText(label);
            row.addView(text);
        }
        return wheel;
    }

    protected void addWheel(LinearLayout row, NumberPicker wheel, float weight) {
        wheel.setWrapSelectorWheel(!cycleDisable);
        row.addView(wheel, useWeight ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected static void setRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    protected static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }
}
