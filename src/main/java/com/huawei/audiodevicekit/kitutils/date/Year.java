/*
 * A calendar year in the default time zone, from local midnight on 1 January up to the millisecond
 * before the next 1 January. The named month getters all delegate to month(i). last and next
 * rebuild a neighbouring year from its number through fromFormat and the "yyyy" pattern.
 */
package com.huawei.audiodevicekit.kitutils.date;

import java.util.Calendar;

public class Year extends DateTime {
    protected int year;

    public static Year now() {
        return fromTimestamp(System.currentTimeMillis(), Year.class);
    }

    /**
     * 年内4月
     */
    public Month april() {
        return this.month(4);
    }

    /**
     * 年内8月
     */
    public Month august() {
        return this.month(8);
    }

    /**
     * 年内12月
     */
    public Month december() {
        return this.month(12);
    }

    @Override
    public long endTime() {
        // Ends one millisecond before the next year starts, so 2020 ends at 23:59:59.999 on 31
        // December 2020.
        return this.next().timestamp() - 1;
    }

    /**
     * 年内2月
     */
    public Month february() {
        return this.month(2);
    }

    @Override
    public String format() {
        return "yyyy";
    }

    @Override
    public long formatTimestamp() {
        return this.year;
    }

    /**
     * 年内1月
     */
    public Month january() {
        return this.month(1);
    }

    /**
     * 年内7月
     */
    public Month july() {
        return this.month(7);
    }

    /**
     * 年内6月
     */
    public Month june() {
        return this.month(6);
    }

    /**
     * 年内3月
     */
    public Month march() {
        return this.month(3);
    }

    /**
     * 年内5月
     */
    public Month may() {
        return this.month(5);
    }

    /**
     * 年内月份
     */
    public Month month(final int i) {
        // Calendar.getInstance starts from the current time; only the year and month survive,
        // because Month.parse reads just those fields.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, this.year);
        // Forcing the 1st stops today's day of month from spilling over; on the 31st, asking for
        // February would otherwise resolve into March.
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MONTH, i - 1);
        return fromTimestamp(calendar.getTimeInMillis(), Month.class);
    }

    /**
     * 年内月数，默认12
     */
    public int monthsInYear() {
        // Taken from the calendar rather than fixed, which gives 12 for the Gregorian calendar.
        return this.december().monthInYear();
    }

    /**
     * 年内11月
     */
    public Month november() {
        return this.month(11);
    }

    /**
     * 年内10月
     */
    public Month october() {
        return this.month(10);
    }

    @Override
    public void parse(final Calendar calendar) {
        // Root of the parse chain: subclasses call super.parse, so the year is always set first.
        this.year = calendar.get(Calendar.YEAR);
    }

    /**
     * 年内9月
     */
    public Month september() {
        return this.month(9);
    }

    @Override
    public long timestamp() {
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, this.year);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 1);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * 上一年
     */
    @Override
    public Year last() {
        return fromFormat(this.year - 1, Year.class);
    }

    /**
     * 下一年
     */
    @Override
    public Year next() {
        return fromFormat(this.year + 1, Year.class);
    }
}
