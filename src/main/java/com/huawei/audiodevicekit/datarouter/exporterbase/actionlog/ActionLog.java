/*
 * Plain holder of one action log row, filled by ActionLogHelper.build before it is inserted and by
 * ActionLogHelper.fromCursor when it is read back.
 */
package com.huawei.audiodevicekit.datarouter.exporterbase.actionlog;

/**
 * What the exporter did for a request: kept per request id, so that the client can read it back
 */
public class ActionLog {
    /**
     * Row id given by the database; build leaves it 0 and insert does not write it, so only logs
     * read back carry it.
     */
    private long id;
    private String requestId;
    /**
     * Milliseconds since the epoch, taken from System.currentTimeMillis in build.
     */
    private long timestamp;
    private String uri;
    /**
     * Name of the Action constant, or null when none was given.
     */
    private String action;
    private String result;
    private String message;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Leaves out id, timestamp and uri.
        return "ActionLog{" + requestId + ", " + action + ", " + result + ", " + message + "}";
    }
}
