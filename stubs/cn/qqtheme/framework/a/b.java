// Stand-in for AndroidPicker 1.5 picker.OptionPicker (obfuscated a.b): one wheel over a list of strings.
// a(int) = setSelectedIndex, a(float) = setWeightWidth (wheel weight when > 0), a(listener) = setOnOptionPickListener.
package cn.qqtheme.framework.a;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

import cn.qqtheme.framework.popup.ConfirmPopup;

public class b extends ConfirmPopup {

    /** OnOptionPickListener */
    public interface a {
        void a(int index, String item);
    }

    private final List<String> items;
    private int selectedIndex;
    private float weightWidth;
    private a listener;
    private NumberPicker wheel;

    public b(Activity activity, List<String> items) {
        super(activity);
        this.items = items;
    }

    public void a(int index) {
        selectedIndex = index;
    }

    public void a(float weightWidth) {
        this.weightWidth = weightWidth;
    }

    public void a(a listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        wheel = new NumberPicker(activity);
        if (!items.isEmpty()) {
            wheel.setDisplayedValues(items.toArray(new String[0]));
            setRange(wheel, 0, items.size() - 1, selectedIndex);
        }
        addWheel(row, wheel, weightWidth > 0 ? weightWidth : 1);
        return row;
    }

    @Override
    protected void onSubmit() {
        if (listener != null && !items.isEmpty()) {
            int index = wheel.getValue();
            listener.a(index, items.get(index));
        }
    }
}
