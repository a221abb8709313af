// Stand-in for material-calendarview 2.0 CalendarDay: one date. Obfuscated: b() = getYear, c() = getMonth (1-12),
// d() = getDay, a(CalendarDay) = isBefore.
package com.prolificinteractive.materialcalendarview;

import org.threeten.bp.LocalDate;

/**
 * The library's CalendarDay implements Parcelable; this stub does not, so it cannot go into a
 * Parcel.
 */
public final class CalendarDay {

    private final LocalDate date;

    private CalendarDay(LocalDate date) {
        this.date = date;
    }

    public static CalendarDay from(LocalDate date) {
        return date == null ? null : new CalendarDay(date);
    }

    public LocalDate getDate() {
        return date;
    }

    public int b() {
        return date.getYear();
    }

    public int c() {
        return date.getMonthValue();
    }

    public int d() {
        return date.getDayOfMonth();
    }

    public boolean a(CalendarDay other) {
        return date.isBefore(other.date);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && date.equals(((CalendarDay) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + date + "}";
    }
}
