/*
 * Performs decimal-exact arithmetic on floats and a few integer conversions. add, sub, multiply
 * and divide build each BigDecimal from Float.toString, so 0.1f + 0.2f gives exactly 0.3. floatDiv
 * instead uses the float's exact binary value. The other methods parse hex digits, fold a long
 * into an int, and turn any object's text into an Integer.
 */
package com.huawei.audiodevicekit.kitutils.utils;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberUtils {
  private NumberUtils() {
  }

  public static BigDecimal add(float v1, float v2) {
    BigDecimal b1 = new BigDecimal(Float.toString(v1));
    BigDecimal b2 = new BigDecimal(Float.toString(v2));
    return b1.add(b2);
  }

  private static int charToDecimal(char c) {
    // Maps 'A' to 'F' to 10 to 15 by subtracting 55, and maps digits by subtracting 48 ('0').
    return c >= 'A' && c <= 'F' ? c - 55 : c - 48;
  }

  public static BigDecimal divide(float v1, float v2) {
    BigDecimal b1 = new BigDecimal(Float.toString(v1));
    BigDecimal b2 = new BigDecimal(Float.toString(v2));
    // Keeps two decimal places with ROUND_HALF_UP: 1 / 3 gives 0.33 and 2 / 3
    // gives 0.67. A zero divisor throws ArithmeticException.
    return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP);
  }

  public static float floatDiv(float divide, float divisor) {
    // A divisor within 1e-6 of zero returns -1 instead of dividing. Otherwise the quotient is
    // rounded half up to two places, so 1 / 3 gives 0.33.
    return Math.abs(divisor) <= 1.0E-6 ? -1.0F : (new BigDecimal(divide)).divide(new BigDecimal(divisor), 2, RoundingMode.HALF_UP).floatValue();
  }

  public static int floatToInt(float num) {
    return (int)num;
  }

  public static int fromLong(long val) {
    if (val < 0L) {
      return (int)val;
    } else {
      // values above int range keep the low 31 bits, negated
      return val > Integer.MAX_VALUE ? (int)(val & Integer.MAX_VALUE) * -1 : (int)val;
    }
  }

  public static int hexToDecimal(String hex) {
    if (!StringUtils.isEmpty(hex)) {
      hex = hex.toUpperCase();
    }

    int tempDecimal = 0;

    // Each digit shifts the total by one hex place, so "1f" is upper-cased to "1F" and gives 1 *
    // 16 + 15 = 31. Empty text gives 0.
    for(int index = 0; index < hex.length(); ++index) {
      tempDecimal = tempDecimal * 16 + charToDecimal(hex.charAt(index));
    }

    return tempDecimal;
  }

  public static BigDecimal multiply(float v1, float v2) {
    BigDecimal b1 = new BigDecimal(Float.toString(v1));
    BigDecimal b2 = new BigDecimal(Float.toString(v2));
    return b1.multiply(b2);
  }

  @Nullable
  public static Integer resolve(@Nullable Object number) {
    if (number == null) {
      return null;
    } else {
      // The object's text is parsed as a double first, so "3.9" gives 3 by truncation and "7"
      // gives 7. Text that is not a number gives null.
      String string = String.valueOf(number);

      try {
        return Double.valueOf(string).intValue();
      } catch (NumberFormatException e) {
        try {
          return Integer.valueOf(string);
        } catch (NumberFormatException ex) {
          return null;
        }
      }
    }
  }

  public static BigDecimal sub(float v1, float v2) {
    BigDecimal b1 = new BigDecimal(Float.toString(v1));
    BigDecimal b2 = new BigDecimal(Float.toString(v2));
    return b1.subtract(b2);
  }
}
