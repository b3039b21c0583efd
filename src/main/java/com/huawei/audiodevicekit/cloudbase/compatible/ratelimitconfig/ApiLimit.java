/*
 * Holds one api's rate limit as read from the cloud limiter configuration. It has only getters, so
 * its values come from deserializing that configuration.
 */
package com.huawei.audiodevicekit.cloudbase.compatible.ratelimitconfig;

import com.huawei.audiodevicekit.cloudbase.http.ratelimit.Dimension;
import java.util.List;

/**
 * The rate limit of one api in the cloud limiter configuration.
 */
public class ApiLimit {
    private String api;

    private boolean enable;

    private String type;

    private List<Policy> policies;

    /**
     * Says what requests are counted together, using the same Dimension values as the RateLimit
     * annotation.
     */
    private List<Dimension> dimension;

    public String getApi() {
        return api;
    }

    public boolean isEnable() {
        return enable;
    }

    public String getType() {
        return type;
    }

    public List<Policy> getPolicies() {
        return policies;
    }

    public List<Dimension> getDimension() {
        return dimension;
    }
}
