/*
 * Turns a count into a short display string. Below 10000 it shows plain digits. Larger counts fill
 * one of two unit string resources, and the China region check picks the scaling.
 */
package numberformat;

import android.content.Context;

import com.huawei.audiodevicekit.cynono.R;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Number formatting utilities for count display.
 * Formats either with unit strings or with K/M/B/T suffixes.
 */
public class NumberFormatter {

    /**
     * In the China region, 124900000 gives "1.2" in uint_billion and 25000 gives "2.5" in
     * uint_million.
     */
    public static String formatCount(long count, Context context) {
        String result;
        if (count >= 100_000_000) {
            result = formatAdaptive(count, 1e8);
            return context.getString(R.string.uint_billion, result);
        }
        if (count >= 10000) {
            result = formatAdaptive(count, 10000.0);
            return context.getString(R.string.uint_million, result);
        }
        return String.valueOf(count);
    }

    /**
     * Outside China unitDiv is ignored: 25000 becomes "25.0K" and 124900000 becomes "124.9M", and
     * that text fills the resource string.
     */
    private static String formatAdaptive(long value, double unitDiv) {
        return RegionUtils.isChinaRegion(ContextUtils.getContext()) ?
            formatScaled(value, unitDiv) :
            formatCompact(value);
    }

    /**
     * Thresholds step by 1000. For example, 1500000 falls in the million band and gives "1.5M";
     * values of a trillion or more use "T".
     */
    private static String formatCompact(long num) {
        if (num < 1000) {
            return String.valueOf(num);
        } else if (num < 1_000_000) {
            return formatScaled(num, 1e3) + "K";
        } else if (num < 1_000_000_000) {
            return formatScaled(num, 1e6) + "M";
        } else if (num < 1_000_000_000_000L) {
            return formatScaled(num, 1e9) + "B";
        } else {
            return formatScaled(num, 1e12) + "T";
        }
    }

    /**
     * Rounds once, HALF_UP to one place: 124900000 divided by 1e8 gives 1.249,
     * shown as "1.2". The decimal separator follows the default locale.
     */
    private static String formatScaled(long value, double unitDiv) {
        BigDecimal bd = BigDecimal.valueOf(value)
            .divide(BigDecimal.valueOf(unitDiv), 1, RoundingMode.HALF_UP);
        return String.format(Locale.getDefault(), "%.1f", bd);
    }
}
