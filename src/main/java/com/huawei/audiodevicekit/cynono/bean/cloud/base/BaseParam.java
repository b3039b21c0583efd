/*
 * Base for cloud request parameters. The constructor seeds a shared map with a testing flag read
 * from a looked-up service. Each subclass's getParams then adds its own keys to that same map and
 * returns it.
 */
package com.huawei.audiodevicekit.cynono.bean.cloud.base;

import com.huawei.audiodevicekit.utils.LogUtils;

import app.featureprovider.FeatureProvider;
import router.FentaViaHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseParam {
    private static final String TAG = "BaseParam";
    /**
     * Subclasses write into and return this one instance, so calling getParams again overwrites
     * the same keys instead of building a new map.
     */
    protected Map<String, Object> queryParams = new HashMap<>();

    public BaseParam() {
        // Adds the "testing" flag when the cloud environment service reports a non-zero value
        FeatureProvider provider = FentaViaHelper.getService(
                FeatureProvider.class, "/cloudenvironment/service/CloudEnvironmentApi");
        // If the service is not found, no testing key is added and only the subclass keys are
        // sent.
        if (provider != null) {
            int type = provider.getType();
            LogUtils.i(TAG, "testing: %s", type);
            if (type != 0) {
                queryParams.put("testing", type);
            }
        }
    }

    public abstract Map<String, Object> getParams();
}
