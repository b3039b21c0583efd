package app.jaldenia;

import android.text.format.DateFormat;

import com.huawei.audiodevicekit.kitutils.utils.DateUtils;

import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 时间格式化工具
 *
 */
public class TimeFormatUtils {
    /**
     * 毫秒值 格式化为 HH:mm:ss 或 mm:ss.SS 格式字符串
     *
     * @param millisecond 毫秒值
     * @return HH:mm:ss 或 mm:ss.SS 格式字符串
     */
    public static String formatDuration(long millisecond) {
        // 小于0按0处理
        if (millisecond < 0) {
            millisecond = 0;
        }

        // 获取百分之一秒
        long millis = millisecond % 1000 / 10;

        // 获取秒
        long second = (millisecond % (1000 * 60)) / 1000;

        // 秒 + 百分秒/100.0
        float secondFloat = second + (float) millis / 100;

        // 获取分
        long minute = (millisecond % (1000 * 60 * 60)) / (1000 * 60);

        // 获取小时
        long hours = (millisecond) / (1000 * 60 * 60);

        String[] separators = getTimeSeparators();

        Locale aDefault = Locale.getDefault();
        // Once an hour is reached, the hundredths are dropped and the separator is a fixed colon.
        if (hours > 0) {
            return String.format(aDefault, "%02d:%02d:%02d", hours, minute, second);
        } else {
            // %05.2f pads to five characters, so 1.23 becomes "01.23". The separator between
            // minutes and seconds comes from the locale pattern.
            return String.format(aDefault, "%02d" + separators[1] + "%05.2f", minute, secondFloat);
        }
    }

    private static String[] getTimeSeparators() {
        String[] result = new String[2];
        String timeFormat = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "Hms");
        // Groups 2 and 4 are the single characters that follow the first and second runs of word
        // characters. If nothing matches, both entries stay null.
        Pattern pattern = Pattern.compile("(\\w+)(.|:)(\\w+)(.|:)(\\w+)");
        Matcher matcher = pattern.matcher(timeFormat);
        if (matcher.find()) {
            result[0] = matcher.group(2);
            result[1] = matcher.group(4);
        }
        return result;
    }

    /**
     * 毫秒值 格式化为 mm:ss 或 HH:mm:ss 格式字符串
     *
     * @param millisecond     毫秒值
     * @param mustDisplayHour 是否总是返回小时
     * @return mm:ss 或 HH:mm:ss 格式字符串
     */
    public static String formatMinutesSeconds(long millisecond, boolean mustDisplayHour) {
        // 小于0按0处理
        if (millisecond < 0) {
            millisecond = 0;
        }

        // 获取秒
        long second = (millisecond % (1000 * 60)) / 1000;

        // 获取分
        long minutes = (millisecond % (1000 * 60 * 60)) / (1000 * 60);

        // 获取小时
        long hours = (millisecond) / (1000 * 60 * 60);
        // 3,661,000 ms gives "01:01:01". 59,999 ms gives "00:59" because seconds are truncated and
        // never rounded.
        if (mustDisplayHour || hours != 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, second);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, second);
        }
    }

    /**
     * 将 秒 转换为 分
     * @param durationSeconds 秒级的时间
     * @return 分级的时间
     */
    public static int toMinutes(int durationSeconds) {
        // Integer division truncates toward zero, so 119 gives 1.
        return durationSeconds / 60;
    }

    /**
     * 毫秒值 格式化为 yyyy/MM/dd HH:mm:ss 格式字符串
     *
     * @param timeInMills 毫秒值
     * @return yyyy/MM/dd HH:mm:ss 格式字符串
     */
    public static String formatDateTime(long timeInMills) {
        return DateUtils.dateToString(new Date(timeInMills), "yyyy/MM/dd HH:mm:ss");
    }

    /**
     * 秒值 格式化为 hh:mm:ss 格式字符串
     *
     * @param seconds 秒值
     * @return hh:mm:ss 格式字符串
     */
    public static String formatSeconds(int seconds) {
        // Multiplying as a long avoids int overflow for large second counts.
        return formatHms((long) seconds * 1000);
    }

    /**
     * 毫秒值 格式化为文件名的时间戳 yyyyMMdd_HHmmss 格式字符串
     *
     * @param timeInMillis 毫秒值
     * @return yyyyMMdd_HHmmss 格式字符串
     */
    public static String formatFileTimestamp(long timeInMillis) {
        return DateUtils.dateToString(new Date(timeInMillis), "yyyyMMdd_HHmmss");
    }

    /**
     * 毫秒值 格式化为 HH:mm:ss 格式字符串
     *
     * @param millisecond 毫秒值
     * @return hh:mm:ss 格式字符串
     */
    public static String formatHms(long millisecond) {
        // Hours are not wrapped at 24, so 90,000,000 ms gives "25:00:00".
        int time = (int) (millisecond / 1000);
        int hours = time / 3600;
        int minutes = time % 3600 / 60;
        int second = time % 60;
        return (hours < 10 ? "0" + hours : "" + hours) + ":" + (minutes < 10 ? "0" + minutes : "" + minutes) + ":"
            + (second < 10 ? "0" + second : "" + second);
    }
}
