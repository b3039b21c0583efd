/*
 * Turns a 16-character bsn into an inclusive age in days, and combines an age with a charge-cycle
 * count into a score based at 100. getDiffDays reads a two-digit year and a one-character month
 * and day from fixed positions and builds a date string. It then reduces today's date to the same
 * form and hands both to calculateDateDifference. calculateSoh stands apart from that path:
 * callers pass in the day count, the cycle count and a case type that picks the per-cycle and
 * per-year weights through getClf and getCrf. All members are static, and the one shared field is
 * the date parser.
 */
package soh;

import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.DateUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * SOH计算
 */
public class SohCalculator {
    private static final String TAG = "SohCalculator";
    // 定义SimpleDateFormat实例，用于日期解析
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Parses both strings with the shared yyyy-MM-dd format and returns the inclusive day span
     * between them in either order, or null when either fails to parse; e.g. 2024-01-01 and
     * 2024-01-11 are 10 days apart and give 11, and equal dates give 1.
     */
    private static Integer calculateDateDifference(String endTime, String beginTime) {
        Integer diffDays = null;
        try {
            // 解析日期字符串为Date对象
            Date date1 = DATE_FORMAT.parse(beginTime);
            Date date2 = DATE_FORMAT.parse(endTime);

            // 确保解析成功
            if (date1 != null && date2 != null) {
                // 计算两个日期之间的差值（毫秒）
                long diffInMillis = Math.abs(date2.getTime() - date1.getTime());

                // 将毫秒转换为天数
                diffDays = (int) Math.ceil(diffInMillis / (1000 * 60 * 60 * 24)) + 1;
                LogUtils.i(TAG, "calculateDateDifference: endTime=%s, date1=%s, date2=%s",
                    endTime, date1, date2);
            }
        } catch (ParseException e) {
            LogUtils.e(TAG, "calculateDateDifference: error:%s", e.getMessage());
        }
        return diffDays;
    }

    /**
     * 计算SOH数据
     *
     * @param lCyc     充电次数
     * @param diffDays 日期差
     * @param caseType 测试类型
     * @return double soh值
     */
    public static double calculateSoh(int lCyc, int diffDays, int caseType) {
        // Case type 0 uses clf 5 and crf 10; any other value uses clf 3 and crf 30.
        double clf = getClf(caseType);
        double crf = getCrf(caseType);
        // Each cycle beyond crf costs 0.02 points and each year of age costs clf points; e.g. 110
        // cycles and 365 days with case type 0 give 100 - 2 - 5 = 93.0, and a cycle count below
        // crf pushes the score above 100.
        double cycSoh = -0.02 * (lCyc - crf);
        double daysSoh = -(clf * diffDays / 365.0);
        LogUtils.i(TAG, "clf:%s, crf:%s",
            String.valueOf(clf), String.valueOf(crf));
        LogUtils.i(TAG, "cyc:%s, days:%s, caseType:%s",
            String.valueOf(lCyc),
            String.valueOf(diffDays),
            String.valueOf(caseType));
        LogUtils.i(TAG, "calculateSoh: cycSoh:%s, daysSoh:%s",
            String.valueOf(cycSoh), String.valueOf(daysSoh));
        return 100.0 + cycSoh + daysSoh;
    }

    // 将1/2作为day时候，强转为1/2日
    private static int charToDay(String day) {
        return charToDate(day, 1, 31);
    }

    // 将1/2作为month时候，强转为1/2月
    private static int charToMonth(String month) {
        return charToDate(month, 1, 12);
    }

    // 将大写字母反向转换为数字，便于计算时间
    private static int charToDate(String date, int min, int max) {
        int intDate = date.charAt(0);
        try {
            if (date.charAt(0) >= 'A' && date.charAt(0) <= 'Z') {
                // 'A'对应10
                intDate = date.charAt(0) - 55;
            } else {
                // A lowercase letter or symbol throws NumberFormatException and yields 1, as does
                // '0' or any value outside min..max.
                intDate = Integer.parseInt(date.substring(0, 1));
            }
            if (intDate < min || intDate > max) {
                LogUtils.i(TAG, "charToDate has error, wrong input:%s ", date);
                return 1;
            }
        } catch (NumberFormatException ex) {
            LogUtils.w(TAG, "NumberFormatException:%s", ex);
            return 1;
        }
        return intDate;
    }

    private static boolean isValidBsn(String bsn) {
        // Only the length is checked; getDiffDays reads fixed indexes 6 to 9, which this
        // guarantees exist.
        return !TextUtils.isEmpty(bsn) && bsn.length() == 16;
    }

    // 编码格式: 2024-11-11 10:17:00
    private static String formatDateTime(String dateTime) {
        // e.g. "2024-11-11 10:17:00" becomes "24-11-11"; any other shape throws
        // IllegalArgumentException, which getDiffDays does not catch.
        if (dateTime == null || dateTime.length() != 19
            || !dateTime.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            throw new IllegalArgumentException("Invalid date time format. Expected format: yyyy-MM-dd HH:mm:ss");
        }
        return dateTime.substring(2, 4) + "-" +
            dateTime.substring(5, 7) + "-" +
            dateTime.substring(8, 10);
    }

    private static int getClf(int caseType) {
        int clf = 3;
        if (caseType == 0) {
            clf = 5;
        }
        return clf;
    }

    private static int getCrf(int caseType) {
        int crf = 30;
        if (caseType == 0) {
            crf = 10;
        }
        return crf;
    }

    private static String buildDateString(String year, String month, String day) {
        // Pads a single-digit month or day with a leading zero, e.g. ("24", "5", "3") becomes
        // "24-05-03", matching the two-digit-year form formatDateTime produces.
        StringBuilder sb = new StringBuilder();
        sb.append(year).append("-");
        if (month.length() == 1) {
            sb.append("0").append(month);
        } else {
            sb.append(month);
        }
        sb.append("-");
        if (day.length() == 1) {
            sb.append("0").append(day);
        } else {
            sb.append(day);
        }

        return sb.toString();
    }

    /**
     * 根据bsn生日期字符串
     *
     * @param bsn bsn
     * @return 日期差
     */
    public static Integer getDiffDays(String bsn) {
        if (!isValidBsn(bsn)) {
            LogUtils.i(TAG, "getDiffDays ERROR: invalid bsn:%s.", bsn);
            return null;
        }
        // 生产日期，6、7位为年，8位为月，9位为日
        String year = bsn.substring(6, 8);
        String month = String.valueOf(charToMonth(String.valueOf(bsn.charAt(8))));
        String day = String.valueOf(charToDay(String.valueOf(bsn.charAt(9))));
        String dateString = buildDateString(year, month, day);
        LogUtils.i(TAG, "getDiffDays dateString:%s.", dateString);
        // Today's date is reduced to the same two-digit-year form, so both strings are parsed
        // alike.
        return SohCalculator.calculateDateDifference(formatDateTime(DateUtils.getCurrentDateDefault()),
            dateString);
    }
}
