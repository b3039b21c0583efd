/*
 * Each setter installs a fresh anonymous listener whose timing fields live only inside it, so the
 * state is per view and per call. Setting a second listener on a view replaces the first and its
 * counters. setOnClick accepts a tap and then ignores taps until the interval has passed.
 * setOnRepeatClick instead counts quick taps and fires on the Nth.
 */
package click;

import android.os.SystemClock;
import android.view.View;

import com.huawei.audiodevicekit.utils.FastClickUtils;

/**
 * Click listeners that drop repeated taps: a tap within the interval of the last accepted tap on
 * the same view does nothing. The many setters are one operation under the names the screens use.
 */
public class ViewClickUtils {
    /**
     * Protected so ClickUtils can extend it while callers still use only the static methods.
     */
    protected ViewClickUtils() {
    }

    /**
     * Runs the action on a tap, dropping taps within the interval of the last accepted one. A
     * negative interval counts as 0; a null action makes taps do nothing.
     */
    public static void setOnClick(View view, long interval, Runnable action) {
        if (view == null) {
            return;
        }
        final long minInterval = Math.max(0L, interval);
        view.setOnClickListener(new View.OnClickListener() {
            // Zero means no tap has been accepted yet, so the first tap always passes.
            private long lastTime;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // With an interval of 500, a tap at 1000 runs, one at 1300 is dropped, and one at
                // 1500 runs. A dropped tap does not move lastTime, so rapid tapping still runs
                // once per interval. A negative difference is not dropped.
                if (lastTime != 0 && now - lastTime >= 0 && now - lastTime < minInterval) {
                    return;
                }
                // Set before the action runs, so an action that throws still counts as the
                // accepted tap.
                lastTime = now;
                if (action != null) {
                    action.run();
                }
            }
        });
    }

    public static void setOnClick(View view, Runnable action) {
        setOnClick(view, FastClickUtils.DEFAULT_INTERVAL, action);
    }

    /**
     * Runs the action once the view has been tapped the given number of times, each tap within the
     * interval of the one before; a slower tap starts the count again.
     */
    public static void setOnRepeatClick(View view, long interval, int times, Runnable action) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastTime;

            private int count;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // The interval is not clamped here. With times 3 and interval 400, taps at 1000,
                // 1300 and 1600 count 1, 2 and 3 and fire. A tap at 2100 after 1600 would reset
                // the count to 1. A times value of 1 or less fires on every tap.
                count = (lastTime != 0 && now - lastTime < interval) ? count + 1 : 1;
                lastTime = now;
                if (count >= times) {
                    // Resets both fields so the tap after the action starts a new series instead
                    // of continuing the old one.
                    count = 0;
                    lastTime = 0;
                    if (action != null) {
                        action.run();
                    }
                }
            }
        });
    }

    /**
     * This and every setter below forwards to setOnClick, using the default interval when none is
     * given. The one exception is the four-argument setThrottledClick.
     */
    public static void bindClick(View view, Runnable action) {
        setOnClick(view, action);
    }

    public static void setClick(View view, Runnable action) {
        setOnClick(view, action);
    }

    public static void setClickAction(View view, Runnable action) {
        setOnClick(view, action);
    }

    public static void setClickListener(View view, Runnable action) {
        setOnClick(view, action);
    }

    public static void setClickListener(View view, long interval, Runnable action) {
        setOnClick(view, interval, action);
    }

    public static void setDebouncedClick(View view, Runnable action) {
        setOnClick(view, action);
    }

    public static void setDebouncedClickListener(View view, long interval, Runnable action) {
        setOnClick(view, interval, action);
    }

    public static void setDelayClick(View view, long interval, Runnable action) {
        setOnClick(view, interval, action);
    }

    public static void setDelayedClickListener(View view, long interval, Runnable action) {
        setOnClick(view, interval, action);
    }

    public static void setOnClickAction(View view, Runnable action) {
        setOnClick(view, action);
    }

    public static void setOnClickListener(View view, Runnable action) {
        setOnClick(view, action);
    }

    public static void setOnClickWithInterval(View view, long interval, Runnable action) {
        setOnClick(view, interval, action);
    }

    public static void setOnSafeClick(View view, Runnable action) {
        setOnClick(view, action);
    }

    public static void setOnSafeClickListener(View view, Runnable action) {
        setOnClick(view, action);
    }

    public static void setOnSingleClick(View view, Runnable action) {
        setOnClick(view, action);
    }

    public static void setOnSingleClick(View view, long interval, Runnable action) {
        setOnClick(view, interval, action);
    }

    public static void setOnSingleClickListener(View view, Runnable action) {
        setOnClick(view, action);
    }

    public static void setOnViewClick(View view, Runnable action) {
        setOnClick(view, action);
    }

    public static void setRunnableClick(View view, Runnable action) {
        setOnClick(view, action);
    }

    public static void setThrottledClick(View view, Runnable action) {
        setOnClick(view, action);
    }

    /**
     * Unlike the two-argument setThrottledClick, this one counts taps through setOnRepeatClick
     * rather than dropping them.
     */
    public static void setThrottledClick(View view, long interval, int times, Runnable action) {
        setOnRepeatClick(view, interval, times, action);
    }

    public static void setThrottledClickAction(View view, long interval, Runnable action) {
        setOnClick(view, interval, action);
    }

    public static void setThrottledClickListener(View view, long interval, Runnable action) {
        setOnClick(view, interval, action);
    }

    public static void setOnThrottledClickListener(View view, long interval, Runnable action) {
        setOnClick(view, interval, action);
    }

    /**
     * Like each other alias, this replaces any click listener already on the view.
     */
    public static void setSingleClickListener(View view, Runnable action) {
        setOnClick(view, action);
    }
}
