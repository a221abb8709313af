/*
 * Draws the schedule screen: a month and weekday header, a calendar, a list of one day's time
 * slots, and an apply button. setSchedules stores the drafts, attaches a DayDecorator given those
 * drafts, selects today and fills the list. After that, each date picked on the calendar calls
 * refreshDay, which finds the draft whose visit date matches and shows its slots. The apply button
 * opens ApplyActivity with the picked date as a string, or with a default built from a yyyy-MM-dd
 * formatter when no date has been picked.
 */
package com.branodor.hospital.function.schedule.schedule;

import android.content.Context;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.d;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branodor.hospital.base.base.other.BaseAdapter;
import com.branodor.hospital.base.mvp.BaseUiView;
import com.branodor.hospital.base.util.HexUtils;
import com.branodor.hospital.base.util.NumberParser;
import com.branodor.hospital.base.util.ResourceUtils;
import com.branodor.hospital.base.widget.recycleview.MRecycleView;
import com.branodor.hospital.base.widget.recycleview.RecycleDelegate;
import com.branodor.hospital.function.schedule.create_outcall_apply.ApplyActivity;
import com.branodor.hospital.function.schedule.create_outcall_apply.ApplyDraft;
import com.branodor.hospital.function.schedule.dailyapply.DailyApplyRequest;
import com.branodor.hospital.widget.calendar.DayDecorator;
import com.medrd.ehospital.zs2y.doctor.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.ruffian.library.widget.RTextView;
import com.text.span.SpanTextBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.threeten.bp.LocalDate;

public class ScheduleUiView extends BaseUiView
{
    private TextView monthText;
    private TextView weekText;
    private RTextView applyButton;
    private MaterialCalendarView calendarView;
    private MRecycleView<DailyApplyRequest> recycleView;


    /**
     * Set only by the calendar's date listener, so it stays null until the user taps a date; the
     * apply button then uses its default start date.
     */
    private CalendarDay selectedDay;
    private DayDecorator adapter;
    /**
     * Null until setSchedules runs; while it is null, refreshDay updates only the apply button and
     * returns.
     */
    private List<ApplyDraft> schedules;

    public ScheduleUiView setSchedules(List<ApplyDraft> schedules)
    {
        this.schedules = schedules;
        // A new decorator is built on each call, holding the list passed in that call.
        adapter = new DayDecorator();
        adapter.setApplies(schedules);
        calendarView.a(adapter);

        // Calendar.MONTH is zero-based while LocalDate months run 1 to 12, hence the +1: March is
        // 2 in Calendar and becomes 3 here.
        Calendar calendar = Calendar.getInstance();
        CalendarDay day = CalendarDay.from(LocalDate.of(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        // Selecting today and running refreshDay at once means the list shows today's slots
        // without a tap.
        calendarView.setDateSelected(day, true);
        refreshDay(day);
        return this;
    }

    public MRecycleView<DailyApplyRequest> getRecycle()
    {
        return recycleView;
    }

    public ScheduleUiView(Context context)
    {
        super(context);
    }

    public ScheduleUiView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ScheduleUiView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateView()
    {
        monthText = (TextView) findViewById(R.id.mounth);
        weekText = (TextView) findViewById(R.id.week);
        applyButton = (RTextView) findViewById(R.id.apply);
        calendarView = (MaterialCalendarView) findViewById(R.id.calendar);
        recycleView = (MRecycleView) findViewById(R.id.recycle);

        recycleView.setEmptyViewEnabled(false);

        // The same +1 shift turns the zero-based Calendar month into the number shown, so 0 is
        // shown as 1.
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        String week = d.a(new Date());
        monthText.setText(currentMonth + "月");
        weekText.setText(week + "\n" + currentYear);

        calendarView.setOnDateChangedListener(new OnDateSelectedListener()
        {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected)
            {
                // Stored for the apply button; refreshDay itself works only from its argument.
                selectedDay = date;
                refreshDay(date);
            }
        });
        applyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Default start date, used when no calendar date has been picked yet.
                String startDate = d.a(new SimpleDateFormat("yyyy-MM-dd"));

                if (selectedDay != null)
                {
                    String mouth = HexUtils.padLeft(String.valueOf(selectedDay.d()), 2);
                    // The last two parts are padded to width 2. The year is joined as the
                    // number comes.
                    startDate = selectedDay.b() + "-" + HexUtils.padLeft(String.valueOf(selectedDay.c()), 2) + "-" + mouth;
                }

                ApplyActivity.toThisActivity(getActivity(), ApplyActivity.class, startDate);
            }
        });


        recycleView.setDelegate(new RecycleDelegate()
        {
            private LinearLayout linearLayout;
            private TextView dateText;
            private TextView numText;
            private TextView deptNameText;

            @Override
            public void onConvert(BaseAdapter adapter, BaseViewHolder helper, Object data)
            {
                // Items are cast to DailyApplyRequest, matching the slot lists that refreshDay
                // passes to setData.
                bindItem(adapter, helper, (DailyApplyRequest) data);
            }

            @Override
            public void onItemClick(Object data, int position)
            {
                handleItemClick((DailyApplyRequest) data, position);
            }

            // Fills one slot row. After fixed labels, the count and the extraOne value are shown
            // in the app blue colour. The start and end times are joined by '~', and extraTwo is
            // shown on the department line. Views are looked up again on every bind, so the
            // delegate's fields hold only the most recently bound row.
            public void bindItem(BaseAdapter adapter, BaseViewHolder helper, DailyApplyRequest item)
            {
                linearLayout = helper.getView(com.netease.nim.uikit.R.id.lin);
                dateText = helper.getView(R.id.date);
                numText = helper.getView(R.id.num);
                deptNameText = helper.getView(R.id.dept_name);
                deptNameText.setVisibility(View.VISIBLE);
                SpanTextBuilder str = new SpanTextBuilder("限号：")
                        .appendStyled(item.getCount() + "", new ForegroundColorSpan(ResourceUtils.getColor2(com.netease.nim.uikit.R.color.app_blue)))
                        .append("  已挂号：").appendStyled(item.getExtraOne(), new ForegroundColorSpan(ResourceUtils.getColor2(com.netease.nim.uikit.R.color.app_blue)));
                numText.setText(str);
                dateText.setText(item.getStartTime() + "~" + item.getEndTime());
                deptNameText.setText(item.getExtraTwo());
            }

            // Tapping a slot row has no effect.
            public void handleItemClick(DailyApplyRequest item, int position)
            {

            }

            @Override
            public int getLayout()
            {
                return R.layout.apply_listitem2_layout;
            }

            @Override
            public View emptyView()
            {
                return null;
            }
        });


    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.schedule_activity_layout;
    }

    /**
     * Enables the apply button when date.a(currentDate) returns false and disables it otherwise.
     * It then shows the selected day's slots.
     */
    private void refreshDay(CalendarDay date)
    {
        int year = date.b();
        int month = date.c();
        int day = date.d();


        // The three values read from the selected day are compared, in order, with the three
        // parsed parts of each visit date below.
        int currentYear = year;
        int currentMonth = month;
        int currentDay = day;
        Calendar calendar = Calendar.getInstance();
        // Today as a CalendarDay, built the same way as in setSchedules, with the +1 month shift.
        CalendarDay currentDate = CalendarDay.from(LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));

        if (!date.a(currentDate))
        {
            applyButton.setEnabled(true);

        } else
        {
            applyButton.setEnabled(false);
        }

        // Before setSchedules has run there is nothing to match, so the list keeps its current
        // contents.
        if (schedules == null)
        {
            return;
        }
        // Scans in order and stops at the first draft whose three date parts all match. Each miss
        // before that sets an empty list, so a day with no draft ends up empty and a match
        // replaces the list. With an empty schedules list the loop body never runs and the list is
        // left as it was.
        for (int i = 0; i < schedules.size(); i++)
        {
            ApplyDraft bean = schedules.get(i);
            String visitDate = bean.getVisitDate();
            // Each part is split out and parsed to an int before comparing. A visitDate with fewer
            // than three '-' separated parts throws ArrayIndexOutOfBoundsException here.
            int dateYear = NumberParser.parseInt(visitDate.split("-")[0]);
            int dateMouth = NumberParser.parseInt(visitDate.split("-")[1]);
            int dateDay = NumberParser.parseInt(visitDate.split("-")[2]);
            if (dateYear == currentYear && dateMouth == currentMonth && dateDay == currentDay)
            {
                recycleView.setData(bean.getDailyList());
                break;
            } else
            {
                recycleView.setData(new ArrayList<DailyApplyRequest>());
            }
        }
    }
}
