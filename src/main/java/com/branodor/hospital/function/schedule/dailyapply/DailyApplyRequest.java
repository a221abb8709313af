/*
 * Carries one requested time slot: a start and end time in the picker's "hour:min" form, the count
 * as typed, and two extra strings. fillDates later joins both times to a date to build full
 * date-time strings.
 */
package com.branodor.hospital.function.schedule.dailyapply;

public class DailyApplyRequest {

    private String startTime;
    private String endTime;
    private String count;
    private String extraOne;
    private String extraTwo;

    private String startDateTime;
    private String endDateTime;
    public String getExtraOne() {
        return extraOne;
    }

    /**
     * Prepends the date and appends seconds, e.g. dateStr "D" with startTime "8:30" gives "D
     * 8:30:00". Until this runs, getStartDateTime and getEndDateTime return null.
     */
    public void fillDates(String dateStr) {
        startDateTime = dateStr +" "+ startTime+":00";
        endDateTime = dateStr +" "+  endTime+":00";
    }
    public String getStartDateTime() {
        return startDateTime;
    }
    public String getEndDateTime() {
        return endDateTime;
    }
    public String getStartTime() {
        return startTime;
    }
    public String getEndTime() {
        return endTime;
    }
    public String getCount() {
        return count;
    }

    public String getExtraTwo() {
        return extraTwo;
    }
    public DailyApplyRequest() {
    }

    public DailyApplyRequest(String startTime, String endTime, String count, String extraOne, String extraTwo) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.count = count;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
    }
}
