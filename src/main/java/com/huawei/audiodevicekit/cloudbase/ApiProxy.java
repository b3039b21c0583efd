package com.huawei.audiodevicekit.cloudbase;

import com.huawei.audiodevicekit.cloudbase.api.CloudApi;
import com.huawei.audiodevicekit.cloudbase.exception.CloudBaseException;
import com.huawei.audiodevicekit.cloudbase.http.HttpContext;
import com.huawei.audiodevicekit.cloudbase.http.annotation.ApiServer;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Proxy for WebService API
 */
public final class ApiProxy {
    /**
     * Built proxies keyed by API interface, guarded by the class lock. reset() clears them when
     * the environment switches.
     */
    private static final Map<Class<?>, Object> API_MAP = new HashMap<>();

    private ApiProxy() {
    }

    /**
     * Gets CloudApi instance
     *
     * @param apiClazz The CloudApi sub class
     */
    public static synchronized <T extends CloudApi> T getApi(Class<T> apiClazz) {
        // The cast selects the Map overload; a null context adds nothing to the HttpContext.
        return getApi(apiClazz, (Map<?, Object>) null);
    }

    /**
     * Called by Environment.switchTo, so the next getApi rebuilds each proxy against the new
     * server option.
     */
    static synchronized void reset() {
        API_MAP.clear();
    }

    /**
     * Gets CloudApi instance
     *
     * @param apiClazz The CloudApi sub class
     * @param deviceInfo The device information
     */
    public static synchronized <T extends CloudApi> T getApi(Class<T> apiClazz, DeviceInfo deviceInfo) {
        return getApi(apiClazz, Collections.singletonMap(DeviceInfo.class, deviceInfo));
    }

    /**
     * Gets CloudApi instance
     *
     * @param apiClazz The CloudApi sub class
     * @param context The context for the API, String and Class keys are put into the http context
     */
    public static synchronized <T extends CloudApi> T getApi(Class<T> apiClazz, Map<?, Object> context) {
        // Once a proxy is cached, the context or DeviceInfo passed by later calls is ignored until
        // reset.
        if (API_MAP.containsKey(apiClazz)) {
            return (T) API_MAP.get(apiClazz);
        }

        ApiServer server = ApiProxyUtils.resolveApiServer(apiClazz);
        if (server == null) {
            throw new CloudBaseException("Api[%s] is not annotated with @ApiServer", apiClazz);
        }
        HttpContext httpContext = new HttpContext(apiClazz, server);
        if (context != null) {
            Streams.forEach(context,
                    (s, a) -> {
                        // Keys that are neither String nor Class are dropped. Caller entries go in
                        // before buildRetrofit adds its own, so a caller key equal to one of those
                        // is overwritten.
                        if (s instanceof String) {
                            httpContext.putContext((String) s, a);
                        }
                        if (s instanceof Class) {
                            httpContext.putContext((Class) s, a);
                        }
                    });
        }
        API_MAP.put(apiClazz, ApiProxyUtils.buildRetrofit(httpContext, apiClazz.getMethods()).create(apiClazz));
        return (T) API_MAP.get(apiClazz);
    }
}
