/*
 * Base of a calendar-period hierarchy built by reflection. Each factory creates an empty instance
 * of the requested class and fills its fields by calling parse on a Calendar whose weeks start on
 * Monday. Every period reports its first and last millisecond, a numeric key such as 20200922, and
 * the SimpleDateFormat pattern used to read it back. Equality and hashing rest on the runtime
 * class plus that numeric key.
 */
package com.huawei.audiodevicekit.kitutils.date;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.ConvertUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public abstract class DateTime {
    /**
     * 数字月份（如202009) 本地化日期格式(如20200922)
     */
    public static <T extends DateTime> T fromFormat(long format, Class<T> clazz) {
        // The number is turned into its decimal text, so 202009 becomes "202009" and is read with
        // the target class's own rules.
        return fromFormat("" + format, clazz);
    }

    /**
     * 时间戳转指定时间单位,如Millisecond
     */
    public static <T extends DateTime> T fromTimestamp(final long utcTimestamp, Class<T> clazz) {
        final T ret = ClassUtils.newInstance(clazz);
        // Fails fast with NullPointerException if the class could not be instantiated.
        Objects.requireNonNull(ret);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(utcTimestamp);
        // Set before parse so week-based fields are computed with Monday-first weeks.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        ret.parse(calendar);

        return ret;
    }

    /**
     * 起始时间
     */
    public abstract long timestamp();

    /**
     * 结束时间
     */
    public abstract long endTime();

    /**
     * 起始时间
     */
    public long startTime() {
        return this.timestamp();
    }

    /**
     * 时间戳日期 日：yyyyMMdd 月：yyyyMM 年：yyyy
     */
    public abstract long formatTimestamp();

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        // Exact class match: a Day and a Month are never equal, even though Day extends Month.
        if (obj.getClass() != this.getClass()) {
            return false;
        }
        return ((DateTime) obj).formatTimestamp() == this.formatTimestamp();
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals, because toString is the decimal formatTimestamp value.
        return this.toString().hashCode();
    }

    public abstract String format();

    /**
     * 指定格式日期转时间
     */
    public static <T extends DateTime> T fromFormat(final String dateString, Class<T> clazz) {
        final T ret = ClassUtils.newInstance(clazz);
        Objects.requireNonNull(ret);
        final Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        if (clazz == Millisecond.class) {
            // Here the text is taken as epoch milliseconds.
            calendar.setTimeInMillis(ConvertUtils.parseLong(dateString));
        } else if (clazz == Week.class) {
            // Reads the first six characters as a four-digit year and then a two-digit week. For
            // example, "202039" gives year 2020, week 39, Monday at 00:00:00.000. A string shorter
            // than six characters throws StringIndexOutOfBoundsException.
            final int year = ConvertUtils.parseInt(dateString.substring(0, 4));
            calendar.set(Calendar.YEAR, year);
            final int week = ConvertUtils.parseInt(dateString.substring(4, 6));
            calendar.set(Calendar.WEEK_OF_YEAR, week);
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        } else {
            // Parses with the subclass's own pattern in an English locale; text that does not
            // match returns null, so callers must be ready for null from this branch.
            final DateFormat df = new SimpleDateFormat(ret.format(), Locale.ENGLISH);
            final Date date;
            try {
                date = df.parse(dateString);
            } catch (ParseException e) {
                return null;
            }
            if (date == null) {
                return null;
            }
            calendar.setTime(date);
        }

        ret.parse(calendar);

        return ret;
    }

    /**
     * 上一个时间
     */
    public abstract DateTime last();

    public abstract void parse(Calendar calendar);

    /**
     * 下一个时间
     */
    public abstract DateTime next();

    /**
     * Moves the timestamp by amount units of the calendar field, so a daylight-saving day keeps
     * its date.
     */
    protected static long shiftedTimestamp(final long base, final int field, final int amount) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(base);
        calendar.add(field, amount);
        return calendar.getTimeInMillis();
    }

    @Override
    @NonNull
    public String toString() {
        return "" + formatTimestamp();
    }
}
