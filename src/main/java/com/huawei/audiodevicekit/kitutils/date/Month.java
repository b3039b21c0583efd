/*
 * One calendar month. parse records the 1-based month on top of the year, and the month's
 * boundaries come from local midnight on the 1st. Neighbouring months are found by stepping one
 * millisecond outside the current month and parsing that instant.
 */
package com.huawei.audiodevicekit.kitutils.date;

import java.util.Calendar;

public class Month extends Year {

    protected int month;

    public static Month now() {
        return fromTimestamp(System.currentTimeMillis(), Month.class);
    }

    /**
     * 月内
     */
    public Day day(final int i) {
        if (i == 1) {
            return fromTimestamp(this.startTime(), Day.class);
        }
        // i counts from 1, so i = 3 shifts the first day by 2 days; values past the month's length
        // roll over into the following months.
        return fromTimestamp(shiftedTimestamp(this.startTime(), Calendar.DATE, i - 1), Day.class);
    }

    /**
     * 月内天数,如 20200920反回30
     */
    public int daysInMonth() {
        return this.lastDay().dayOfMonth();
    }

    @Override
    public long endTime() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.timestamp());
        calendar.add(Calendar.MONTH, 1);
        // For February 2020, 1 March 00:00 minus 1 ms is 29 February 23:59:59.999, which lastDay
        // and daysInMonth (29) rely on.
        return calendar.getTimeInMillis() - 1;
    }

    public Day firstDay() {
        return day(1);
    }

    @Override
    public String format() {
        return "yyyyMM";
    }

    @Override
    public long formatTimestamp() {
        return this.year * 100L + this.month;
    }

    public Day lastDay() {
        return fromTimestamp(this.endTime(), Day.class);
    }

    /**
     * 属于年内第几月
     */
    public int monthInYear() {
        return this.month;
    }

    @Override
    public void parse(final Calendar calendar) {
        super.parse(calendar);
        this.month = calendar.get(Calendar.MONTH) + 1;
    }

    @Override
    public long timestamp() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, this.year);
        calendar.set(Calendar.MONTH, this.month - 1);
        calendar.set(Calendar.DATE, 1);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * 所属年份
     */
    public Year year() {
        // Goes through fromFormat with the year's number, which is parsed with the "yyyy" pattern.
        return fromFormat(this.year, Year.class);
    }

    /**
     * 上个月
     */
    @Override
    public Month last() {
        // The millisecond before the 1st falls in the previous month, which also carries January
        // back to December of the prior year.
        return fromTimestamp(startTime() - 1, Month.class);
    }

    /**
     * 下个月
     */
    @Override
    public Month next() {
        return fromTimestamp(endTime() + 1, Month.class);
    }
}
