/*
 * Converts between epoch-millisecond timestamps, Date objects, pattern strings and compact integer
 * dates such as yyyyMMdd, yyyyMM and year-plus-week yyyyWW, and checks such compact strings for
 * each statistics period type. Most integer-date methods parse their input with stringToTimestamp,
 * move a Calendar to a period boundary, format the result with timestampToString and parse the
 * digits back with ConvertUtils. Every formatter comes from genSimpleDateFormat, so results follow
 * the device's default locale and time zone. Methods that read or set week-of-year or week
 * boundaries first make Monday the first day of the week. No state is kept between calls.
 */
package com.huawei.audiodevicekit.kitutils.utils;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {
  public static final String DAY_STAT = "dayStat";
  public static final String HOUR_STAT = "hourStat";
  public static final String MONTH_STAT = "monthStat";
  public static final String WEEK_STAT = "weekStat";
  public static final String YEAR_STAT = "yearStat";
  public static final String PATTERN_SECOND = "yyyyMMddHHmmss";
  public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
  public static final String DEFAULT_DATE = "yyyyMMdd";
  public static final String DEFAULT_DATE_YEAR_MONTH_SECONDS = "yyyy年MM月dd日 HH:mm";
  public static final String DEFAULT_DATE_YEAR_MONTH = "yyyy年MM月dd日";
  public static final String FORMAT_DATE_YEAR_MONTH = "yyyy/MM/dd";
  public static final String DEFAULT_MONTH = "yyyyMM";
  public static final String DEFAULT_YEAR = "yyyy";
  private static final String DEFAULT_PATTERN_WITH_MS = "yyyy-MM-dd HH:mm:ss.ms";
  public static final String INFO_DATE_FORMAT = "yyyyMMdd HH:mm:ss";
  private static final int FIFTY_THREE_WEEK = 53;
  private static final int FIFTY_TWO_WEEK = 52;
  /**
   * Milliseconds in one day, 24 * 60 * 60 * 1000. It is used both for whole-day division and as
   * the UTC day length.
   */
  private static final long ONE_DAY = 86400000L;
  private static final String DAY_PATTERN = "yyyy-MM-dd";
  private static final String LAST_TIME_OF_DAY = " 23:59:59";
  private static final String TAG = "DateUtils";

  public DateUtils() {
  }

  /**
   * Returns the whole seconds from a "yyyy-MM-dd HH:mm:ss" time until now. A time 90 seconds in
   * the past gives 90, and a future time gives a negative value. Empty input gives 0 and
   * unparsable input gives -1, so callers cannot tell either case from a real difference of 0 or
   * -1 seconds.
   */
  public static int calDateDifference(String dateString) {
    if (StringUtils.isEmpty(dateString)) {
      return 0;
    } else {
      int result = 0;
      SimpleDateFormat dateFormat = genSimpleDateFormat("yyyy-MM-dd HH:mm:ss");

      long lastTimeMillis;
      try {
        lastTimeMillis = dateFormat.parse(dateString).getTime();
      } catch (ParseException e) {
        Plugin.get(Logger.class).e("DateUtils", "calDateDifference failed! ParseException");
        return -1;
      }

      long currentTimeMillis = System.currentTimeMillis();
      // The millisecond difference is divided before the cast, so any fraction of a second is
      // dropped.
      result = (int)((currentTimeMillis - lastTimeMillis) / 1000L);
      return result;
    }
  }

  /**
   * Returns true when the text parses with yyyyMMdd. SimpleDateFormat is lenient by default, so
   * out-of-range fields such as month 13 roll over instead of failing the parse.
   */
  public static boolean checkDayDate(String dayDate) {
    if (StringUtils.isEmpty(dayDate)) {
      return false;
    } else {
      SimpleDateFormat dateFormat = genSimpleDateFormat("yyyyMMdd");
      Date date = null;
      boolean value = true;

      try {
        date = dateFormat.parse(dayDate);
      } catch (ParseException e) {
        value = false;
        Plugin.get(Logger.class).e("DateUtils", "stringToTimestamp ParseException");
      }

      if (date == null) {
        value = false;
      }

      return value;
    }
  }

  /**
   * Validates a time string for a period type. For dayStat and hourStat it must be 8 characters
   * and pass checkDayDate. For monthStat it must be 6 characters ending in 01 to 12. For weekStat
   * it must be 6 characters and pass checkWeeksValid. For yearStat only a length of 4 is checked.
   * Any other type, or an empty time, gives false.
   */
  public static boolean checkStatInfoCollectTime(String type, String time) {
    boolean value = true;
    if (StringUtils.isEmpty(time)) {
      value = false;
    } else {
      if (!"dayStat".equals(type) && !"hourStat".equals(type)) {
        if ("monthStat".equals(type)) {
          if (time.length() != DEFAULT_MONTH.length()) {
            return false;
          } else {
            // The last two characters are the month, so "202413" is rejected because 13 is outside
            // 1 to 12.
            String mouth = time.substring(time.length() - 2);

            try {
              int parseInt = ConvertUtils.parseInt(mouth);
              if (parseInt < 1 || parseInt > 12) {
                value = false;
              }
            } catch (NumberFormatException e) {
              value = false;
            }

            return value;
          }
        } else if ("weekStat".equals(type)) {
          if (time.length() != DEFAULT_MONTH.length()) {
            return false;
          } else {
            return checkWeeksValid(time);
          }
        } else if (!"yearStat".equals(type) || time.length() != DEFAULT_YEAR.length()) {
          value = false;
        }

        return value;
      } else if (time.length() != "yyyyMMdd".length()) {
        return false;
      } else {
        return checkDayDate(time);
      }
    }
    return value;
  }

  /**
   * Splits yyyyWW into year and week and accepts weeks 1 to 52, or 1 to 53 in a 53-week year. For
   * example, "202453" passes only if December 31 of 2024 is a Sunday. Non-numeric parts give
   * false.
   */
  private static boolean checkWeeksValid(String date) {
    boolean value = true;

    int year;
    int week;
    try {
      year = ConvertUtils.parseInt(date.substring(0, date.length() - 2));
      week = Integer.parseInt(date.substring(date.length() - 2));
    } catch (NumberFormatException e) {
      return false;
    }

    // A year whose Dec 31 falls on a Sunday has 53 weeks
    Calendar calendar = Calendar.getInstance();
    // The Calendar starts from the current moment, so setting the year, month and day together
    // moves it to December 31 of the given year.
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, Calendar.DECEMBER);
    calendar.set(Calendar.DAY_OF_MONTH, 31);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
      if (week < 1 || week > 52) {
        value = false;
      }

      return value;
    } else if (week >= 1 && week <= 53) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Builds the yyyyMMdd integer for a timestamp in the named time zone. A month or day below 10
   * gets a leading zero, so March 5, 2024 gives "2024" + "03" + "05" = 20240305.
   * TimeZone.getTimeZone falls back to GMT for an unknown ID.
   */
  public static int dateFromTimestamp(long time, String timeZoneID) {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZoneID));
    calendar.setTimeInMillis(time);
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH) + 1;
    int date = calendar.get(Calendar.DAY_OF_MONTH);
    StringBuilder buf = new StringBuilder();
    if (month < 10) {
      buf.append(year);
      buf.append("0");
      buf.append(month);
    } else {
      buf.append(year);
      buf.append(month);
    }

    if (date < 10) {
      buf.append("0");
      buf.append(date);
    } else {
      buf.append(date);
    }

    return ConvertUtils.parseInt(buf.toString());
  }

  public static String dateToString(Date date) {
    return dateToString(date, "yyyy-MM-dd HH:mm:ss");
  }

  public static String dateToStringWithMs(Date date) {
    return dateToString(date, "yyyy-MM-dd HH:mm:ss.SSS");
  }

  /**
   * Turns a yyyyMMdd integer into a year-and-week integer with Monday-first weeks. When a December
   * date already falls in week 1 of the next year, the year is raised by one, so that week reads
   * as 202501 rather than 202401. Weeks below 10 are zero-padded to keep the yyyyWW shape. An
   * unparsable date becomes timestamp 0.
   */
  public static int dateWeekFromDate(int date) {
    Calendar calendar = Calendar.getInstance();
    long time = stringToTimestamp(date + "", "yyyyMMdd");
    calendar.setTimeInMillis(time);
    calendar.setFirstDayOfWeek(Calendar.MONDAY);
    int year = calendar.get(Calendar.YEAR);
    int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
    int month = calendar.get(Calendar.MONTH);
    if (weekOfYear == 1 && month == Calendar.DECEMBER) {
      ++year;
    }

    StringBuilder buf = new StringBuilder();
    if (weekOfYear < 10) {
      buf.append(year);
      buf.append("0");
      buf.append(weekOfYear);
    } else {
      buf.append(year);
      buf.append(weekOfYear);
    }

    return ConvertUtils.parseInt(buf.toString());
  }

  /**
   * Parses a yyyyMM number and returns its year, for example 202407 gives 2024. On a parse failure
   * the time stays 0, so the result is the epoch's year in the default zone.
   */
  public static long dateYearFromDate(long date) {
    String dateString = date + "";
    SimpleDateFormat dateFormat = genSimpleDateFormat("yyyyMM");
    long time = 0L;

    try {
      time = dateFormat.parse(dateString).getTime();
    } catch (ParseException e) {
      Plugin.get(Logger.class).e("DateUtils", "stringToTimestamp ParseException");
    }

    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(time);
    return calendar.get(Calendar.YEAR);
  }

  /**
   * Drops seconds and milliseconds by subtracting the remainder modulo one minute. For example,
   * 1700000012345 minus 32345 gives 1699999980000. Values with fewer than 11 digits, which are too
   * short to be millisecond timestamps of recent dates, give -1.
   */
  public static long deleteSecondLevelTimestamps(long mSelectMinuteTimestamp) {
    int selectMinuteTimestampLength = String.valueOf(mSelectMinuteTimestamp).length();
    if (selectMinuteTimestampLength < 11) {
      return -1L;
    } else {
      long removeDate = mSelectMinuteTimestamp % 60000L;
      return (new BigDecimal(mSelectMinuteTimestamp)).subtract(new BigDecimal(removeDate)).longValue();
    }
  }

  /**
   * Formats a duration as mm:ss with the minutes not capped. For example, 75 gives "01:15" and
   * 3725 gives "62:05". Zero or negative input gives "00:00".
   */
  public static String formatSeconds(int seconds) {
    if (seconds <= 0) {
      return "00:00";
    } else if (seconds < 60) {
      return String.format(Locale.getDefault(), "00:%02d", seconds % 60);
    } else {
      return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
  }

  /**
   * A new SimpleDateFormat is built on each call because that class is not thread-safe, so no
   * instance is shared across threads.
   */
  private static SimpleDateFormat genSimpleDateFormat(String pattern) {
    return new SimpleDateFormat(pattern, Locale.getDefault());
  }

  public static String getCurrentDate(String pattern) {
    Date date = new Date();
    long currentTimeMillis = System.currentTimeMillis();
    date.setTime(currentTimeMillis);
    return genSimpleDateFormat(pattern).format(date);
  }

  public static String getCurrentDateDefault() {
    Date date = new Date();
    long currentTimeMillis = System.currentTimeMillis();
    date.setTime(currentTimeMillis);
    return genSimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
  }

  /**
   * Same year-and-week rule as dateWeekFromDate, but it starts from an epoch timestamp and builds
   * the digits by string concatenation.
   */
  public static int getCurrentWeek(long currentTime) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(currentTime);
    calendar.setFirstDayOfWeek(Calendar.MONDAY);
    int year = calendar.get(Calendar.YEAR);
    int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
    int month = calendar.get(Calendar.MONTH);
    if (weekOfYear == 1 && month == Calendar.DECEMBER) {
      ++year;
    }

    String yearWeek = year + "" + calendar.get(Calendar.WEEK_OF_YEAR);
    yearWeek = weekOfYear < 10 ? year + "0" + calendar.get(Calendar.WEEK_OF_YEAR) : yearWeek;
    return ConvertUtils.parseInt(yearWeek);
  }

  public static String getDateFromTimestamp(long timestamp) {
    Date date = new Date();
    date.setTime(timestamp);
    return genSimpleDateFormat("yyyyMMddHHmmss").format(date);
  }

  /**
   * Counts calendar days between two timestamps by moving both by the default zone's raw offset
   * and dividing by ONE_DAY. The + 1 on each side cancels out in the subtraction. For example, two
   * instants on consecutive local days give 1 even if they are only minutes apart. Daylight saving
   * time is not included, because getRawOffset leaves it out.
   */
  public static long getDayInterval(long nearTimestamp, long firstTimestamp) {
    int zoneOffeset = TimeZone.getDefault().getRawOffset();
    long time1 = (nearTimestamp + zoneOffeset) / ONE_DAY + 1L;
    long time2 = (firstTimestamp + zoneOffeset) / ONE_DAY + 1L;
    return (new BigDecimal(time1)).subtract(new BigDecimal(time2)).longValue();
  }

  /**
   * Moves the Calendar to the last day of its month and returns yyyyMMdd. For example, any time in
   * February 2024 gives 20240229. The day is not padded, but a month's last day is never below 28,
   * so the day always has two digits.
   */
  public static int getEndDateOfMonth(long date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(date);
    int maxday = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    calendar.set(Calendar.DAY_OF_MONTH, maxday);
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH) + 1;
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    StringBuilder buf = new StringBuilder();
    if (month < 10) {
      buf.append(year);
      buf.append("0");
      buf.append(month);
      buf.append(day);
    } else {
      buf.append(year);
      buf.append(month);
      buf.append(day);
    }

    return ConvertUtils.parseInt(buf.toString());
  }

  public static int getEndDateOfMonthByDate(int date) {
    String dateStr = date + "";
    long monthTimestamp = stringToTimestamp(dateStr, "yyyyMMdd");
    return getEndDateOfMonth(monthTimestamp);
  }

  /**
   * The Sunday that ends the Monday-first week, e.g. Wednesday 2024-03-06 gives 20240310.
   * setFirstDayOfWeek must come before set(DAY_OF_WEEK, SUNDAY); otherwise Sunday resolves
   * within the locale's default week, which may start on Sunday and give the earlier Sunday.
   */
  public static int getEndDateOfWeek(long currentTime) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(currentTime);
    calendar.setFirstDayOfWeek(Calendar.MONDAY);
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
    long timestamp = calendar.getTimeInMillis();
    String endDateOfMonth = timestampToString(timestamp, "yyyyMMdd");
    return ConvertUtils.parseInt(endDateOfMonth);
  }

  /**
   * Sets the month to December and returns yyyyMM, so any time in 2024 gives 202412. No day
   * overflow can occur, because December has 31 days.
   */
  public static int getEndMontyOfYear(long monthTimestamp) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(monthTimestamp);
    calendar.set(Calendar.MONTH, Calendar.DECEMBER);
    long timestamp = calendar.getTimeInMillis();
    String endDateOfYear = timestampToString(timestamp, "yyyyMM");
    return ConvertUtils.parseInt(endDateOfYear);
  }

  /**
   * Takes a yyyyMM number, so 202407 gives 202412.
   */
  public static long getEndMontyOfYearByDate(long date) {
    String dateStr = date + "";
    long yearTimestamp = stringToTimestamp(dateStr, "yyyyMM");
    return getEndMontyOfYear(yearTimestamp);
  }

  /**
   * Takes a yyyyMMdd integer and, like getEndDateOfWeek, returns the Sunday that closes its
   * Monday-first week as a yyyyMMdd integer, not as a timestamp.
   */
  public static int getEndTimestampOfWeekByDate(int date) {
    long weekTimestamp = stringToTimestamp(date + "", "yyyyMMdd");
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(weekTimestamp);
    calendar.setFirstDayOfWeek(Calendar.MONDAY);
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
    long timestamp = calendar.getTimeInMillis();
    String endDateOfMonth = timestampToString(timestamp, "yyyyMMdd");
    return ConvertUtils.parseInt(endDateOfMonth);
  }

  /**
   * Returns the label for one clock hour, for example 9 gives "09:00 - 09:59". The Calendar is
   * lenient, so 24 rolls into the next day and gives "00:00 - 00:59".
   */
  public static String getHourSegment(int hour) {
    SimpleDateFormat dateFormat = genSimpleDateFormat("HH:mm");
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    String startTime = dateFormat.format(calendar.getTime());
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, 59);
    calendar.set(Calendar.SECOND, 59);
    calendar.set(Calendar.MILLISECOND, 0);
    String endTime = dateFormat.format(calendar.getTime());
    return startTime + " - " + endTime;
  }

  /**
   * Takes a round trip through "yyyy-MM-dd" text, so the result is 23:59:59.000 of the local day.
   * getLastTimestampOfToday ends at .999 instead.
   */
  public static long getLastTimestampOfDay(long timestamp) {
    String currentTime = timestampToString(timestamp, "yyyy-MM-dd");
    return stringToTimestamp(currentTime + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
  }

  public static long getLastTimestampOfToday(long timestamp) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timestamp);
    calendar.set(Calendar.HOUR_OF_DAY, 23);
    calendar.set(Calendar.MINUTE, 59);
    calendar.set(Calendar.SECOND, 59);
    calendar.set(Calendar.MILLISECOND, 999);
    return calendar.getTimeInMillis();
  }

  public static long getLastTimestampOfYesterday(long timestamp) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timestamp);
    // The day is stepped back before the clock fields are set, so month and year boundaries are
    // handled by the Calendar. For example, March 1 becomes the last day of February.
    calendar.add(Calendar.DAY_OF_YEAR, -1);
    calendar.set(Calendar.HOUR_OF_DAY, 23);
    calendar.set(Calendar.MINUTE, 59);
    calendar.set(Calendar.SECOND, 59);
    calendar.set(Calendar.MILLISECOND, 999);
    return calendar.getTimeInMillis();
  }

  /**
   * Finds the length of the month that contains the parsed date by going to the first day of the
   * next month and stepping back one day. For example, "20240215" with yyyyMMdd goes to March 1,
   * then to February 29, and returns 29.
   */
  public static int getMaxDayOfMonth(String date, String simple) {
    long time = stringToTimestamp(date, simple);
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(time);
    calendar.add(Calendar.MONTH, 1);
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    calendar.add(Calendar.DAY_OF_MONTH, -1);
    return calendar.get(Calendar.DAY_OF_MONTH);
  }

  /**
   * Returns the next Monday strictly after the given yyyyMMdd date, so a Monday moves a full week
   * ahead. For example, Wednesday 20240306 plus 5 days gives 20240311. The switch reads
   * DAY_OF_WEEK, which does not depend on the first-day setting.
   */
  public static int getNextMondayData(int currentTime) {
    Calendar calendar = Calendar.getInstance();
    calendar.setFirstDayOfWeek(Calendar.MONDAY);
    calendar.setTimeInMillis(stringToTimestamp(currentTime + "", "yyyyMMdd"));
    int currentWeek = calendar.get(Calendar.DAY_OF_WEEK);
    switch(currentWeek) {
      case Calendar.SUNDAY:
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        break;
      case Calendar.MONDAY:
        calendar.add(Calendar.DAY_OF_YEAR, 7);
        break;
      case Calendar.TUESDAY:
        calendar.add(Calendar.DAY_OF_YEAR, 6);
        break;
      case Calendar.WEDNESDAY:
        calendar.add(Calendar.DAY_OF_YEAR, 5);
        break;
      case Calendar.THURSDAY:
        calendar.add(Calendar.DAY_OF_YEAR, 4);
        break;
      case Calendar.FRIDAY:
        calendar.add(Calendar.DAY_OF_YEAR, 3);
        break;
      case Calendar.SATURDAY:
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        break;
      default:
        Plugin.get(Logger.class).i("DateUtils", "week is error");
    }

    return ConvertUtils.parseInt(timestampToString(calendar.getTimeInMillis(), "yyyyMMdd"));
  }

  /**
   * Returns the first day of the month after a yyyyMMdd date. For example, 20240131 first adds a
   * month and is clamped to February 29, then the day is set to 1, giving 20240201.
   */
  public static int getNextMonthStartDate(int currentMonth) {
    long time = stringToTimestamp(currentMonth + "", "yyyyMMdd");
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(time);
    calendar.add(Calendar.MONTH, 1);
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return ConvertUtils.parseInt(timestampToString(calendar.getTimeInMillis(), "yyyyMMdd"));
  }

  /**
   * Takes yyyyMM and returns January of the following year, so 202407 gives 202501.
   */
  public static long getNextYearStartMonth(long currentTime) {
    long time = stringToTimestamp(currentTime + "", "yyyyMM");
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(time);
    calendar.add(Calendar.YEAR, 1);
    calendar.set(Calendar.MONTH, Calendar.JANUARY);
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return ConvertUtils.parseLong(timestampToString(calendar.getTimeInMillis(), "yyyyMM"));
  }

  public static String getSelectedDateFromFormat(String format, Date currentDate) {
    SimpleDateFormat sdf = genSimpleDateFormat(format);
    return sdf.format(currentDate);
  }

  /**
   * Returns the first day of the timestamp's month as yyyyMMdd. For example, 2024-03-17 gives
   * 20240301.
   */
  public static int getStartDateOfMonth(long currentTime) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(currentTime);
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    String startDateOfMonth = timestampToString(calendar.getTimeInMillis(), "yyyyMMdd");
    return ConvertUtils.parseInt(startDateOfMonth);
  }

  public static int getStartDateOfMonthByDate(int date) {
    String dateStr = date + "";
    long monthTimestamp = stringToTimestamp(dateStr, "yyyyMMdd");
    return getStartDateOfMonth(monthTimestamp);
  }

  /**
   * Returns the Monday that opens the Monday-first week. Monday must be set as the first day
   * before DAY_OF_WEEK is set, or a Sunday could resolve to the following Monday. For example,
   * Sunday 20240310 gives 20240304.
   */
  public static int getStartDateOfWeek(long currentTime) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(currentTime);
    calendar.setFirstDayOfWeek(Calendar.MONDAY);
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    long timestamp = calendar.getTimeInMillis();
    String startDateOfMonth = timestampToString(timestamp, "yyyyMMdd");
    return ConvertUtils.parseInt(startDateOfMonth);
  }

  public static int getStartDateOfWeekByDate(int date) {
    long weekTimestamp = stringToTimestamp(date + "", "yyyyMMdd");
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(weekTimestamp);
    calendar.setFirstDayOfWeek(Calendar.MONDAY);
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
    long timestamp = calendar.getTimeInMillis();
    String startDateOfMonth = timestampToString(timestamp, "yyyyMMdd");
    return ConvertUtils.parseInt(startDateOfMonth);
  }

  /**
   * Sets the month to January and returns yyyyMM, so any time in 2024 gives 202401.
   */
  public static int getStartMonthOfYear(long currentTime) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(currentTime);
    calendar.set(Calendar.MONTH, Calendar.JANUARY);
    long timestamp = calendar.getTimeInMillis();
    String endDateOfYear = timestampToString(timestamp, "yyyyMM");
    return ConvertUtils.parseInt(endDateOfYear);
  }

  public static long getStartMonthOfYearByDate(long date) {
    String dateStr = date + "";
    long yearTimestamp = stringToTimestamp(dateStr, "yyyyMM");
    return getStartMonthOfYear(yearTimestamp);
  }

  public static long getStartTimestampOfToday(long timestamp) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timestamp);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTimeInMillis();
  }

  public static long getStartTimestampOfYesterday(long timestamp) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timestamp);
    calendar.add(Calendar.DAY_OF_YEAR, -1);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTimeInMillis();
  }

  /**
   * Compares whole days counted from the epoch with no zone offset, so the two times must fall on
   * the same UTC day. This differs from getDayInterval, which applies the local raw offset.
   */
  public static boolean isSameDate(long timestamp1, long timestamp2) {
    boolean same = false;
    long days1 = timestamp1 / ONE_DAY;
    long days2 = timestamp2 / ONE_DAY;
    if (days1 == days2) {
      same = true;
    }

    return same;
  }

  /**
   * The string holds epoch milliseconds, which are parsed as a long before formatting with the
   * given pattern.
   */
  public static String parseTimestampToDate(String timestampString, String format) {
    long timestamp = ConvertUtils.parseLong(timestampString);
    Date date = new Date();
    date.setTime(timestamp);
    SimpleDateFormat simpleDateFormat = genSimpleDateFormat(format);
    return simpleDateFormat.format(date);
  }

  /**
   * Parses text with the pattern and returns epoch milliseconds, or 0 when parsing fails. Callers
   * that pass the result to a Calendar treat that 0 as the epoch, not as an error.
   */
  public static long stringToTimestamp(String str, String simple) {
    SimpleDateFormat sdf = genSimpleDateFormat(simple);
    Date date = null;

    long time;
    try {
      date = sdf.parse(str);
    } catch (ParseException e) {
      Plugin.get(Logger.class).e("DateUtils", "stringToTimestamp ParseException");
    }

    if (date == null) {
      time = 0L;
    } else {
      time = date.getTime();
    }

    return time;
  }

  public static String timestampToString(long timestamp, String simple) {
    Date date = new Date();
    date.setTime(timestamp);
    return dateToString(date, simple);
  }

  public static String timestampToStringWithMs(long timestamp) {
    Date date = new Date();
    date.setTime(timestamp);
    return dateToStringWithMs(date);
  }

  public static String dateToString(Date date, String pattern) {
    SimpleDateFormat simpleDateFormat = genSimpleDateFormat(pattern);
    return simpleDateFormat.format(date);
  }

  public static String timestampToString(long timestamp) {
    Date date = new Date();
    date.setTime(timestamp);
    return dateToString(date);
  }
}
