/*
 * Form for one daily slot: a count field plus start and end time fields that are filled from a
 * shared time picker. The shared field targetView records which time field the picker should fill.
 * On submit the inputs are checked in order, and a valid form is packed into a DailyApplyRequest.
 * That request is posted to the hosting BaseActivity, which is then finished.
 */
package com.branodor.hospital.function.schedule.dailyapply;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.branodor.hospital.base.base.activity.BaseActivity;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.common.manager.PickerDialogs;
import com.medrd.ehospital.zs2y.doctor.R;
import com.ruffian.library.widget.RTextView;

public class DailyApplyUiView extends BaseUiView {
    private RelativeLayout numRow;
    private EditText numInput;
    private RelativeLayout startRow;
    private TextView startText;
    private RelativeLayout endRow;
    private TextView endText;
    private RTextView submitButton;
    private View startArrow;
    private View endArrow;
    /**
     * Time field that the next picker result is written into; each time field's click handler sets
     * it just before opening the picker.
     */
    private TextView targetView;
    PickerDialogs selectManager;
    public DailyApplyUiView(Context context) {
        super(context);
    }

    public DailyApplyUiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyApplyUiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView() {
        // Created first so that showPicker, reachable from either click listener, always has a
        // picker to use.
        selectManager = new PickerDialogs(getActivity());
        numRow = (RelativeLayout)findViewById(R.id.select_num_rela);
        numInput = (EditText) findViewById(R.id.select_num);
        startRow = (RelativeLayout) findViewById(R.id.select_datastart_rela);
        startText = (TextView) findViewById(R.id.select_datastart);
        startArrow = findViewById(R.id.arrow_selectstart_data);
        endRow = (RelativeLayout) findViewById(R.id.select_dataend_rela);
        endText = (TextView) findViewById(R.id.select_dataend);
        endArrow = findViewById(R.id.arrow_selectend_data);
        submitButton = (RTextView) findViewById(R.id.submit);

        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assigned before showPicker so the callback fills the field that was tapped.
                targetView = startText;
                showPicker();
            }
        });
        endText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                targetView = endText;
                showPicker();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numString = numInput.getText().toString();
                String startString = startText.getText().toString();
                String endString = endText.getText().toString();
                // Checks run in order and stop at the first failure, each showing a toast: count
                // empty, count equal to zero, start empty, end empty. Start and end are not
                // compared with each other.
                if (TextUtils.isEmpty(numString)) {
                    ToastUtils.a("请填写音视频数量");
                } else if (Integer.valueOf(numString) == 0) {
                    ToastUtils.a("音视频限号不能为零");
                } else if (TextUtils.isEmpty(startString)) {
                    ToastUtils.a("请填写开始时间");
                } else if (TextUtils.isEmpty(endString)) {
                    ToastUtils.a("请填写结束时间");
                } else {
                    // If no BaseActivity is available, nothing is posted and the screen stays
                    // open.
                    BaseActivity activity = getBaseActivity();
                    if (activity != null) {
                        // Both extra fields are sent as empty strings; no date is filled in here,
                        // so the request's date-time getters are still null at this point.
                        activity.postIntentMessage(new DailyApplyRequest(startString, endString, numString, "", ""), null);
                        // Finishing straight after posting means a valid submit always leaves this
                        // screen.
                        activity.finish();
                    }

                }
            }
        });
    }

    /**
     * Opens the time picker and writes the chosen time into whichever field targetView points at
     * when the callback runs.
     */
    public void showPicker(){
        selectManager.showTimePicker(new PickerDialogs.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String hourStr, String minStr) {
                if (targetView != null) {
                    // Joined with a colon, e.g. hourStr "9" and minStr "30" give "9:30", which is
                    // the form DailyApplyRequest.fillDates expects.
                    targetView.setText(hourStr + ":" + minStr);
                }
            }
        });
    }
    @Override
    public int getLayoutRes() {
        return R.layout.dailyapply_activity_layout;
    }
}
