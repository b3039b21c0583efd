package app.config;

import java.util.Map;

import app.resource3.ResourceCheckType;

/**
 * Config request.
 */
public interface ConfigRequestInfo {
    /**
     * Get name.
     *
     * @return name
     */
    String getName();

    /**
     * Get ETag.
     *
     * @return ETag
     */
    String getEtag();

    /**
     * Set ETag.
     *
     * @param eTag ETag
     */
    void setEtag(String eTag);

    /**
     * Build headers.
     * download headers
     * 1、App-ID: "AudioAccessoryManager"
     * 2、ETag: config json file's etag cached locally
     * 3、TestId: used for test and beta environments
     * 4、traceId: UUID
     *
     * @return headers
     */
    Map<String, String> buildHeaders();

    /**
     * Get request id.
     *
     * @return id
     */
    long getRequestId();

    /**
     * Get the param id to be queried.
     *
     * @return param id
     */
    String getParamId();

    /**
     * Get type.
     *
     * @return type
     */
    ResourceCheckType getType();

    /**
     * Get body.
     *
     * @return body
     */
    String getBody();

    /**
     * Get url.
     *
     * @return url
     */
    String getUrl();

    /**
     * Whether the request is a forced update.
     *
     * @return whether the request is forced upgraded
     */
    boolean isForceUpdate();

    /**
     * Consumes one retry and checks if retries are still left.
     *
     * @return true if has retries left, false otherwise
     */
    boolean hasRetriesLeft();

    /**
     * Get retry count
     *
     * @return retry count
     */
    int getRetryCount();
}
