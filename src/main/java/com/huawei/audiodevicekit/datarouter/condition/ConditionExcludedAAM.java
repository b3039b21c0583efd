/*
 * A Condition that passes when the running app's package is AAM_PKG or SA_PKG, or when AAM_PKG is
 * not installed. It fails only when some other app runs while AAM_PKG is installed. Installation
 * is probed with PackageManager.getPackageInfo, which throws NameNotFoundException for an absent
 * package.
 */
package com.huawei.audiodevicekit.datarouter.condition;

import android.content.Context;
import android.content.pm.PackageManager;

import com.huawei.audiodevicekit.kitutils.condition.Condition;
import com.huawei.audiodevicekit.kitutils.condition.Conditions;

/**
 * 当前应用为AAM或SA，或未安装AAM时满足条件
 */
public class ConditionExcludedAAM implements Condition {
    private static final String AAM_PKG = "com.huawei.audioaccessorymanager";
    private static final String SA_PKG = "com.huawei.smartaudio";

    @Override
    public <T> boolean filter(Object o, Class<T> aClass, Conditions conditions) {

        try {
            // o must be a Context; any other type throws ClassCastException, which this catch does
            // not handle.
            String packageName = ((Context) o).getPackageName();
            if (AAM_PKG.equals(packageName) || SA_PKG.equals(packageName)) {
                return true;
            } else {
                ((Context) o).getPackageManager().getPackageInfo(AAM_PKG, 0);
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // AAM_PKG is absent, so the condition passes.
            return true;
        }
    }
}
