/*
 * Builds a config request for one param id, with its URL and headers set by the build mode that is
 * read from the cloud resource manager's download policy when the object is constructed.
 * buildHeaders looks up a cached response entry keyed by param id plus type name and sends that
 * entry's ETag. It also sends an app id and a fresh trace id, and adds a test id in TEST and BETA
 * modes. The body and this object's own ETag are always empty strings, and hasRetriesLeft spends a
 * retry budget that starts at five.
 */
package app.config;

import com.huawei.audiodevicekit.libresource.api.bean.RequestCacheBean;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.resource3.ResourceCheckType;
import audio.adapter.AdapterSettings;
import cloudresource.CloudResourceManager;
import device.ability.CacheStore;

/**
 * Config request.
 */
public class BaseConfigRequest implements ConfigRequestInfo {
    private String name;
    private String paramId;
    private ResourceCheckType type;
    private AdapterSettings.BuildMode environment;
    private long requestId;
    /**
     * The decrement comes before the check, so successive hasRetriesLeft calls see 4, 3, 2, 1 and
     * return true four times, then return false on the fifth call at 0.
     */
    private int retryCount = 5;
    /**
     * Package-private so the JsonConfigRequest subclass in this package can assign it in its own
     * setForceUpdate.
     */
    boolean forceUpdate = false;

    /**
     * ConfigRequest
     *
     * @param requestId request id
     * @param paramId   service id
     * @param name      name
     * @param type      type
     */
    public BaseConfigRequest(long requestId, String paramId, String name, ResourceCheckType type) {
        this.requestId = requestId;
        this.paramId = paramId;
        this.name = name;
        this.type = type;
        // Read once here, so later changes to the download policy do not alter this request's URL
        // or headers.
        environment = CloudResourceManager.getInstance().getDownloadPolicy().getBuildMode();
    }

    @Override
    public String getEtag() {
        return "";
    }

    @Override
    public Map<String, String> buildHeaders() {
        // For example, param id "p1" with JSON_CONFIG_CHECK gives the key "p1JSON_CONFIG_CHECK"; a
        // null type would throw on name().
        String cacheKey = getParamId() + getType().name();
        RequestCacheBean cacheBean = CacheStore.getObject(
                cacheKey, RequestCacheBean.class, ContextUtils.getContext());
        // With no cached entry, the ETag header is still added, as an empty string.
        String responseETag = (cacheBean != null) ? cacheBean.getETag() : "";
        HashMap<String, String> headerMap = new HashMap<>(4);
        // Only TEST and BETA add TestId, each with its own fixed value; in any other mode the map
        // holds three entries.
        if (environment == AdapterSettings.BuildMode.TEST) {
            headerMap.put("TestId", "54321");
        } else if (environment == AdapterSettings.BuildMode.BETA) {
            headerMap.put("TestId", "12345");
        }
        headerMap.put("ETag", responseETag);
        headerMap.put("App-ID", "AudioAccessoryManager");
        // A new random UUID on every call, so two calls on the same request carry different trace
        // ids.
        headerMap.put("traceId", UUID.randomUUID().toString());
        return headerMap;
    }

    @Override
    public long getRequestId() {
        return requestId;
    }

    @Override
    public String getBody() {
        return "";
    }

    @Override
    public String getParamId() {
        return paramId;
    }

    @Override
    public boolean hasRetriesLeft() {
        // The decrement also runs when the result is false, so repeated calls keep lowering the
        // count to zero and below.
        retryCount--;
        return retryCount > 0;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public void setEtag(String eTag) {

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

    /**
     * Set force update.
     *
     * @param forceUpdate true for force update, false for not.
     * @return this request
     */
    public BaseConfigRequest setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    @Override
    public String getUrl() {
        String baseUrl = CloudResourceManager.getInstance().getDownloadPolicy().getResourceServerUrl();
        String target;
        // TEST uses the TestParamId query key and every other mode uses ParamId. The path is
        // joined directly onto baseUrl and the param id is appended as is.
        if (environment == AdapterSettings.BuildMode.TEST) {
            target = baseUrl + "servicesupport/updateserver/data/com.huawei.audiodevicemanager_Settings_Config"
                    + "?TestParamId=" + getParamId();
        } else {
            target = baseUrl + "servicesupport/updateserver/data/com.huawei.audiodevicemanager_Settings_Config"
                    + "?ParamId=" + getParamId();
        }
        return target;
    }
}
