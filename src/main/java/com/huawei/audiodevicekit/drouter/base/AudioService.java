/*
 * Routed service contract in which every method of AudioService itself has a default, so
 * implementations override only what they need. click and the resource and ability hooks do
 * nothing, getAbilityStorageType returns ROOM_TYPE, and initView returns a fresh empty View.
 */
package com.huawei.audiodevicekit.drouter.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public interface AudioService  {

    int ROOM_TYPE = 1;

    default void click(Context context, String msg) {

    }

    default int getAbilityStorageType() {
        return ROOM_TYPE;
    }

    /**
     * Builds a new blank View on each call, so the default never returns null.
     */
    default  View initView(Context context){
        return  new View(context);
    }

    /**
     * 释放对应的资源
     */
    default void releaseResource(Intent intent) {
    }

    /**
     * 请求对应的功能能力
     */
    default void requestFeatureAbility(Intent intent) {

    }

    /**
     * 在onResume时请求对应的功能能力
     */
    default void onResumeRequestFeatureAbility(Intent intent) {

    }

    /**
     * 设置feature状态变化的回调
     */
    default void setFeatureStateCallback(String feature, FeatureStateCallback callback) {
    }

    interface FeatureStateCallback {
        /**
         * 对应feature的状态发生变化时的回调方法
         */
        void onFeatureState(String state, Intent intent);
    }
}
