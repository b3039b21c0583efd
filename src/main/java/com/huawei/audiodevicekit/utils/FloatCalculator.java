package com.huawei.audiodevicekit.utils;

import java.math.BigDecimal;

/**
 * 精确计算
 */
public class FloatCalculator {

    /**
     * 加法
     * @param v1 v1
     * @param v2 v2
     * @return v1+v2
     */
    public static BigDecimal add(float v1, float v2){
        // Float.toString gives the shortest decimal form, so 0.1f becomes exactly 0.1 instead of
        // its binary expansion. NaN or infinite input makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.add(b2);
    }

    /**
     * 减法
     * @param v1 v1
     * @param v2 v2
     * @return v1-v2
     */
    public static BigDecimal subtract(float v1, float v2){
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.subtract(b2);
    }

    /**
     * 乘法
     * @param v1 v1
     * @param v2 v2
     * @return v1*v2
     */
    public static BigDecimal multiply(float v1, float v2){
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.multiply(b2);
    }


    /**
     * Divide.
     *
     * @param v1 v1
     * @param v2 v2
     * @return v1/v2
     */
    public static BigDecimal divide(float v1, float v2){
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        // Rounds to 2 decimal places, half up: 2 / 3 gives 0.67. A zero divisor throws
        // ArithmeticException.
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP);
    }
}
