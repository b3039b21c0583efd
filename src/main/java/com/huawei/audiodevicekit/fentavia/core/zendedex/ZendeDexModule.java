package com.huawei.audiodevicekit.fentavia.core.zendedex;

/**
 * 空间音频模块路由接口
 */
public interface ZendeDexModule {
    /**
     * service
     */
    interface Service {
        /**
         * Not the same route as ZendeDexApiModule.Service.MAIN; keep them apart.
         */
        String MAIN = "/zendedex/service/ZendeDexWidgetHelper";
    }
}
