package com.huawei.audiodevicekit.datarouter.collector.mbb.predicate;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Predicate;

/**
 * A check on a step's value, with the error message and code to fail with when it does not hold
 *
 * @param <T> the value
 */
public class CommonPredicate<T> {
    /**
     * Error code of a failed check that names none
     */
    public static final int DEFAULT_ERROR_CODE = -1001;

    private final String errorMessage;
    private final int errorCode;
    private final Predicate<T> predicate;

    public CommonPredicate(String errorMessage, int errorCode, Predicate<T> predicate) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
        this.predicate = predicate;
    }

    public static <T> CommonPredicate<T> of(Predicate<T> predicate) {
        return new CommonPredicate<>(null, DEFAULT_ERROR_CODE, predicate);
    }

    public static <T> CommonPredicate<T> of(String errorMessage, int errorCode, Predicate<T> predicate) {
        return new CommonPredicate<>(errorMessage, errorCode, predicate);
    }

    public boolean test(T value) {
        return predicate.test(value);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
