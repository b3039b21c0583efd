package com.huawei.audiodevicekit.cloudbase.http.ratelimit;

/**
 * The log of api accesses that rate limits count (a Plugin; the app's is stored in its
 * database).
 */
public interface ApiAccessor {
    /**
     * Counts the accesses of an api within a time range.
     *
     * @param apiId the limit key of the api
     * @param startTime first second of the range
     * @param endTime last second of the range
     * @return the number of accesses
     */
    int count(String apiId, long startTime, long endTime);

    /**
     * Deletes the accesses of an api up to a time.
     *
     * @param apiId the limit key of the api
     * @param endTime last second to delete
     * @return the number deleted
     */
    int delete(String apiId, long endTime);

    /**
     * Deletes the accesses of every api up to a time.
     *
     * @param time last second to delete
     * @return the number deleted
     */
    int delete(long time);

    /**
     * Records an access.
     *
     * @param apiId the limit key of the api
     * @param time second of the access
     * @return the result of the insert
     */
    int insert(String apiId, long time);
}
