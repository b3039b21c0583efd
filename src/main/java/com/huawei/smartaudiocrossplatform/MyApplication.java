/*
 * Application class built on StageApplication that logs one error-level line before and one after
 * the base onCreate runs.
 */
package com.huawei.smartaudiocrossplatform;

import android.util.Log;

import ohos.stage.ability.adapter.StageApplication;

public class MyApplication extends StageApplication {
    @Override
    public void onCreate() {
        Log.e("SmartaudioCrossPlatform", "MyApplication");
        super.onCreate();
        Log.e("SmartaudioCrossPlatform", "MyApplication onCreate");
    }
}
