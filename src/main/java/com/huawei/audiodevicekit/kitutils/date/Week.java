package com.huawei.audiodevicekit.kitutils.date;

import java.util.Calendar;

/**
 * A calendar week starting on Monday, identified as yyyyww (for example 202038).
 */
public class Week extends DateTime {
    protected int year;

    protected int week;

    public static Week now() {
        return fromTimestamp(System.currentTimeMillis(), Week.class);
    }

    /**
     * Week of the year, from 1.
     */
    public int weekInYear() {
        return this.week;
    }

    @Override
    public long endTime() {
        return shiftedTimestamp(this.timestamp(), Calendar.WEEK_OF_YEAR, 1) - 1;
    }

    @Override
    public String format() {
        return "yyyyww";
    }

    @Override
    public long formatTimestamp() {
        // For example, year 2020 and week 38 give 202038.
        return this.year * 100L + this.week;
    }

    @Override
    public void parse(final Calendar calendar) {
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // The week-based year, so the days of a week that spans New Year share one year.
        this.year = calendar.getWeekYear();
        this.week = calendar.get(Calendar.WEEK_OF_YEAR);
    }

    @Override
    public long timestamp() {
        // Monday 00:00:00.000 of the week in the default time zone.
        final Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setWeekDate(this.year, this.week, Calendar.MONDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 上一周
     */
    @Override
    public Week last() {
        return fromTimestamp(shiftedTimestamp(this.timestamp(), Calendar.WEEK_OF_YEAR, -1), Week.class);
    }

    /**
     * 下一周
     */
    @Override
    public Week next() {
        return fromTimestamp(shiftedTimestamp(this.timestamp(), Calendar.WEEK_OF_YEAR, 1), Week.class);
    }
}
