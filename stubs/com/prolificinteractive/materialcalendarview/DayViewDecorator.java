// Stand-in for material-calendarview 2.0 DayViewDecorator: picks days and decorates them.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
