/*
 * Shows a single-list option picker over an activity and reports the chosen index and text to an
 * OnOptionSelectedListener.
 */
package com.branodor.hospital.common.manager;

import android.app.Activity;

import java.util.List;

public class OptionPicker
{
    private final Activity activity;

    public OptionPicker(Activity activity)
    {
        this.activity = activity;
    }

    public void showOptions(OnOptionSelectedListener listener, List<String> options)
    {
        showOptionPicker(listener, options);
    }

    private void showOptionPicker(OnOptionSelectedListener listener, List<String> options)
    {
        // The options list goes straight to the picker. The selection callback forwards index and
        // item only when the listener is non-null, and l() is called last, after all settings and
        // the listener are in place.
        cn.qqtheme.framework.a.b picker = new cn.qqtheme.framework.a.b(this.activity, options);
        picker.b(false);
        picker.a(0f);
        picker.a(0);
        picker.a(true);
        picker.a(new cn.qqtheme.framework.a.b.a()
        {
            @Override
            public void a(int index, String item)
            {
                if (listener != null)
                    listener.onOptionSelected(index, item);
            }
        });
        picker.l();
    }

    public interface OnOptionSelectedListener
    {
        void onOptionSelected(int index, String item);
    }

}
