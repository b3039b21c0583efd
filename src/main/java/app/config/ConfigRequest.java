/*
 * Holds a request whose URL and body are supplied by the caller and which sends no headers. The
 * constructor folds the incoming check type into one of two download types. The ETag is null until
 * setEtag stores one, force update is fixed at true, and retries follow the same
 * decrement-then-check rule with a budget of five.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;

import app.resource3.ResourceCheckType;

/**
 * Config request.
 */
public class ConfigRequest implements ConfigRequestInfo {
    private String name;
    private String etag;
    private String paramId;
    private String url;
    private String body;
    private ResourceCheckType type;
    private long requestId;

    /**
     * No setter exists, so isForceUpdate always returns true for this class.
     */
    private boolean forceUpdate = true;
    private int retryCount = 5;


    /**
     * ConfigRequest
     *
     * @param requestId request id
     * @param paramId  service id
     * @param name name
     * @param url url
     * @param body body
     * @param type type
     */
    public ConfigRequest(long requestId, String paramId, String name, String url, String body, ResourceCheckType type) {
        this.requestId = requestId;
        this.paramId = paramId;
        this.name = name;
        this.url = url;
        this.body = body;
        // JSON_CONFIG_CHECK and DOWNLOAD_JSON both become DOWNLOAD_JSON; APP_RESOURCE_CHECK,
        // NEARBY_RESOURCE_CHECK and DOWNLOAD_ZIP become DOWNLOAD_ZIP. Any other constant leaves
        // type null, and a null argument throws when switched on.
        switch (type) {
            case JSON_CONFIG_CHECK:
            case DOWNLOAD_JSON:
                this.type = ResourceCheckType.DOWNLOAD_JSON;
                break;

            case APP_RESOURCE_CHECK:
            case NEARBY_RESOURCE_CHECK:
            case DOWNLOAD_ZIP:
                this.type = ResourceCheckType.DOWNLOAD_ZIP;
                break;
            default:
                break;
        }
    }

    @Override
    public String getEtag() {
        return etag;
    }

    @Override
    public Map<String, String> buildHeaders() {
        // A new, empty map on each call; no ETag or other header is sent for this request type.
        return new HashMap<>(0);
    }

    @Override
    public long getRequestId() {
        return requestId;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getParamId() {
        return paramId;
    }

    @Override
    public boolean hasRetriesLeft() {
        // Same budget rule as the other request class: true for four calls, then false, with the
        // count dropping below zero if calls continue.
        retryCount--;
        return retryCount > 0;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public void setEtag(String eTag) {
        this.etag = eTag;
    }

    @Override
    public ResourceCheckType getType() {
        return type;
    }

    @Override
    public boolean isForceUpdate() {
        return forceUpdate;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
