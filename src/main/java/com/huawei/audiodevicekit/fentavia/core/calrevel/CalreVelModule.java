package com.huawei.audiodevicekit.fentavia.core.calrevel;

/**
 * 功能提示音模块路由接口
 */
public interface CalreVelModule {
    /**
     * 功能提示音服务
     */
    interface Service {
        // 功能提示音
        String MAIN = "/calrevel/service/CalreVelApi";
    }

    /**
     * 功能提示音界面
     */
    interface Activity {
        // 功能提示音
        String PROMPT_TONE_ACTIVITY = "/calrevel/activity/CalreVelActivity";
    }
}
