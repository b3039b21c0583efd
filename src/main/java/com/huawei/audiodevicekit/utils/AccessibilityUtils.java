/*
 * Supplies accessibility delegates that report a view to accessibility services as clickable or as
 * not clickable. Each call returns a new delegate. After the default node setup from super, it
 * overrides the clickable flag and then adds or removes the click action, so what is reported does
 * not depend on the view's own clickable state.
 */
package com.huawei.audiodevicekit.utils;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.RequiresApi;

public class AccessibilityUtils {

    /**
     * 获取点击事件代理
     *
     * @return 可点击的无障碍代理
     */
    public static View.AccessibilityDelegate getClickableDelegate() {
        return new View.AccessibilityDelegate() {
            // AccessibilityNodeInfo.AccessibilityAction needs API 21, hence the annotation.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClickable(true);
                info.addAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, ""));
            }
        };
    }

    /**
     * 获取非点击事件代理
     *
     * @return 不可点击的无障碍代理
     */
    public static View.AccessibilityDelegate getNonClickableDelegate() {
        return new View.AccessibilityDelegate() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClickable(false);
                info.removeAction(new AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, ""));
            }
        };
    }
}
