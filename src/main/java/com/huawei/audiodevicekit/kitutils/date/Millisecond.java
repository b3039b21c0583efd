/*
 * Holds a single millisecond as a DateTime: parse keeps the calendar's epoch milliseconds, and the
 * start, end and numeric timestamps all return that one value, so neighbouring periods are exactly
 * one millisecond apart.
 */
package com.huawei.audiodevicekit.kitutils.date;

import java.util.Calendar;

/**
 * One millisecond, identified by its timestamp.
 */
public class Millisecond extends DateTime {
    protected long millis;

    public static Millisecond now() {
        return fromTimestamp(System.currentTimeMillis(), Millisecond.class);
    }

    @Override
    public long endTime() {
        return this.millis;
    }

    @Override
    public String format() {
        // There is no text pattern at this precision; formatTimestamp returns the raw millis
        // instead.
        return "";
    }

    @Override
    public long formatTimestamp() {
        return this.millis;
    }

    @Override
    public void parse(final Calendar calendar) {
        this.millis = calendar.getTimeInMillis();
    }

    @Override
    public long timestamp() {
        return this.millis;
    }

    @Override
    public Millisecond last() {
        // For example, 1000 gives 999 here and 1001 in next.
        return fromTimestamp(this.millis - 1, Millisecond.class);
    }

    @Override
    public Millisecond next() {
        return fromTimestamp(this.millis + 1, Millisecond.class);
    }
}
