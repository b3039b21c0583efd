/*
 * Declares the service-support contract, with a synchronous support check per product and an
 * asynchronous site query.
 */
package com.huawei.audiodevicekit.fentavia.core.servicesupport;

import com.huawei.audiodevicekit.drouter.base.AudioService;

public interface ServiceSupportService extends AudioService {
    boolean getIsServiceSupport(String productId);

    void querySupportSites(String productId, Callback callback);

    interface Callback {
        /**
         * Signals completion only, since it passes no result.
         */
        void callback();
    }
}
