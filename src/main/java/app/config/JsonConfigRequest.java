package app.config;

import app.resource3.ResourceCheckType;

/**
 * Config request.
 */
public class JsonConfigRequest extends BaseConfigRequest {
    /**
     * ConfigRequest
     *
     * @param requestId request id
     * @param paramId   service id
     * @param name      name
     */
    public JsonConfigRequest(long requestId, String paramId, String name) {
        // The type is kept as JSON_CONFIG_CHECK. Unlike ConfigRequest, it is not mapped to
        // DOWNLOAD_JSON.
        super(requestId, paramId, name, ResourceCheckType.JSON_CONFIG_CHECK);
    }

    /**
     * Set force update.
     *
     * @param forceUpdate true for force update, false for not.
     * @return JsonConfigRequest
     */
    @Override
    public JsonConfigRequest setForceUpdate(boolean forceUpdate) {
        // The covariant return keeps chained calls typed as JsonConfigRequest.
        this.forceUpdate = forceUpdate;
        return this;
    }
}
