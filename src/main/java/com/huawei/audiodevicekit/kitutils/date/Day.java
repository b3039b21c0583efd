/*
 * Adds the day of the month to Month's year and month. The result is one calendar day in the
 * default time zone, running from local midnight to the last millisecond before the next midnight.
 * Neighbouring days and the Month and Week objects for this day are made by passing a midnight
 * timestamp back through the DateTime factories.
 */
package com.huawei.audiodevicekit.kitutils.date;

import java.util.Calendar;
import java.util.TimeZone;

public class Day extends Month {

    protected int day;

    public static Day today() {
        return fromTimestamp(System.currentTimeMillis(), Day.class);
    }

    public int dayOfMonth() {
        return this.day;
    }

    public int dayOfWeek() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.timestamp());
        final int rst = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1; this maps Sunday to 7 and shifts the rest down, so Monday
        // is 1 and Wednesday (Calendar 4) is 3.
        if (rst == 1) {
            return 7;
        } else {
            return rst - 1;
        }
    }

    @Override
    public long endTime() {
        // The last millisecond before the next calendar day starts.
        return shiftedTimestamp(this.startTime(), Calendar.DATE, 1) - 1;
    }

    @Override
    public String format() {
        return "yyyyMMdd";
    }

    @Override
    public long formatTimestamp() {
        // For 22 September 2020: 2020*10000 + 9*100 + 22 = 20200922.
        return year * 10000L + month * 100L + day;
    }

    public Month month() {
        return fromTimestamp(this.timestamp(), Month.class);
    }

    @Override
    public void parse(final Calendar calendar) {
        // Calls Month.parse, and through it Year.parse, first so that year and month are filled
        // before day.
        super.parse(calendar);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public long timestamp() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, this.year);
        calendar.set(Calendar.MONTH, this.month - 1);
        // The month is stored 1-based while Calendar.MONTH is 0-based, hence the minus one.
        calendar.set(Calendar.DATE, this.day);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * 明天
     */
    public Day tomorrow() {
        return this.next();
    }

    /**
     * 周
     */
    public Week week() {
        return fromTimestamp(this.timestamp(), Week.class);
    }

    /**
     * 使用指定时区,实例化日期
     */
    public Day withZone(TimeZone timeZone) {
        Day day = new Day();
        Calendar calendar = Calendar.getInstance(timeZone);
        // Reinterprets this day's local midnight in the given zone. For example, midnight on 22
        // September in UTC+8 is 16:00 on 21 September in UTC, so the result there is the 21st.
        calendar.setTimeInMillis(this.timestamp());
        day.parse(calendar);
        return day;
    }

    /**
     * 昨天
     */
    public Day yesterday() {
        return this.last();
    }

    /**
     * 上一天
     */
    @Override
    public Day last() {
        return fromTimestamp(shiftedTimestamp(this.timestamp(), Calendar.DATE, -1), Day.class);
    }

    /**
     * 下一天
     */
    @Override
    public Day next() {
        return fromTimestamp(shiftedTimestamp(this.timestamp(), Calendar.DATE, 1), Day.class);
    }
}
