package com.huawei.audiodevicekit.datarouter.orm;

import com.huawei.audiodevicekit.datarouter.exporterbase.actionlog.ActionLog;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Function;

import java.util.Collections;
import java.util.List;

/**
 * The outcome of a request to exported data: its id, whether it succeeded, its result and the
 * action logs the provider kept for it
 *
 * @param <T> result type
 */
public class ResultSet<T> {
    private final String requestId;
    private final boolean isSuccess;
    private final T result;
    private final List<ActionLog> logs;

    public ResultSet(String requestId, boolean isSuccess, T result, List<ActionLog> logs) {
        this.requestId = requestId;
        this.isSuccess = isSuccess;
        this.result = result;
        this.logs = logs == null ? Collections.emptyList() : logs;
    }

    /**
     * The same outcome with the result mapped; a failed result is not mapped and becomes null
     */
    public <R> ResultSet<R> map(Function<T, R> function) {
        R mapped = isSuccess && result != null ? function.apply(result) : null;
        return new ResultSet<>(requestId, isSuccess, mapped, logs);
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public T getResult() {
        return result;
    }

    public List<ActionLog> getLogs() {
        return logs;
    }
}
