/*
 * Notification broadcast service contract built on AudioService. It adds release and a
 * super-remind ability check by device name, plus a small holder pairing an app package name with
 * its icon drawable.
 */
package com.huawei.audiodevicekit.drouter.core.notificationbroadcastsettings;

import android.graphics.drawable.Drawable;

import com.huawei.audiodevicekit.drouter.base.AudioService;

public interface NbManagerService extends AudioService {

    void release();

    /**
     * 查询超级提醒能力
     */
    boolean checkSuperRemindAbility(String deviceName);

    /**
     * Nested in an interface, so it is implicitly public and static; its values are set only
     * through the constructor, since it has no setters.
     */
    class AppIconBean {

        private String packageName;
        private Drawable drawable;

        public AppIconBean(String packageName, Drawable drawable) {
            this.packageName = packageName;
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public String getPackageName() {
            return packageName;
        }
    }
}
