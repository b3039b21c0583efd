package com.huawei.audiodevicekit.fentavia.core.zendedex;

/**
 * 空间音频模块路由接口，提供给其他模块使用
 */
public interface ZendeDexApiModule {
    /**
     * service
     */
    interface Service {
        /**
         * Differs from ZendeDexModule's path, which names ZendeDexWidgetHelper instead.
         */
        String MAIN = "/spatialaudioapi/service/ZendeDexApi";
    }
}
