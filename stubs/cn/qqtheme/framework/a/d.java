// Stand-in for AndroidPicker 1.5 picker.TimePicker (obfuscated a.d): hour and minute wheels (mode 3 = HOUR_24,
// 4 = HOUR). c(h,m) = setSelectedItem, a(listener) = setOnTimePickListener; values come zero-padded.
package cn.qqtheme.framework.a;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import cn.qqtheme.framework.popup.ConfirmPopup;

public class d extends ConfirmPopup {

    /** OnTimePickListener */
    public interface a {
        void a(String hour, String minute);
    }

    private final int mode;
    private int selectedHour;
    private int selectedMinute;
    private a listener;
    private NumberPicker hourView, minuteView;

    public d(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar now = Calendar.getInstance();
        selectedHour = now.get(Calendar.HOUR_OF_DAY);
        selectedMinute = now.get(Calendar.MINUTE);
    }

    public void c(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void a(a listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        hourView = mode == 4 ? addWheel(row, 1, 12, selectedHour % 12 == 0 ? 12 : selectedHour % 12, "时")
                : addWheel(row, 0, 23, selectedHour, "时");
        minuteView = addWheel(row, 0, 59, selectedMinute, "分");
        return row;
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.a(fillZero(hourView.getValue()), fillZero(minuteView.getValue()));
        }
    }
}
