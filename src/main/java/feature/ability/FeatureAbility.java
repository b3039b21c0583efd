package feature.ability;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * 功能场景能力
 *
 */
public interface FeatureAbility {
    /**
     * 状态监听
     */
    interface StateCallback {
        /**
         * 状态更新
         *
         * @param mac 当前设备的mac地址
         * @param intent 携带结果数据
         */
        void onStateChanged(String mac, Intent intent);
    }

    /**
     * 获取FeatureAbility的视图
     *
     * @param context 页面Context
     * @return 视图
     */
    default View initView(Context context) {
        // Returns an empty placeholder view, so implementations without UI need not override this.
        // The other defaults do nothing.
        return new View(context);
    }

    /**
     * 页面onResume时请求功能能力
     *
     * @param intent 需要携带参数，"mac" 为key
     */
    default void onResumeRequestFeatureAbility(Intent intent) {
    }

    /**
     * 释放资源
     */
    default void releaseResource(Intent intent) {
    }

    /**
     * 请求FeatureAbility实体的具体实现能力
     *
     * @param intent 需要携带参数
     */
    default void requestFeatureAbility(Intent intent) {
    }

    /**
     * 设置当前FeatureAbility实体的状态监听
     *
     * @param key 请求标识
     * @param stateCallback 状态变更回调
     */
    default void setFeatureStateCallback(String key, StateCallback stateCallback) {
    }
}
