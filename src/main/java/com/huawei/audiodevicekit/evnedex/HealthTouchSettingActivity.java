/*
 * Gesture settings screen that loads the gesture config through TouchSettingUtils and gives each
 * page image a resource name prefixed with "orange_".
 */
package com.huawei.audiodevicekit.evnedex;

import com.huawei.audiodevicekit.evnedex.bean.CurrentPageBean;
import com.huawei.audiodevicekit.evnedex.bean.GesturesBean;
import com.huawei.audiodevicekit.evnedex.bean.ImageBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;

import lanrobex.TouchSettingUtils;

/**
 * 健康界面的手势设置界面
 *
 */
public class HealthTouchSettingActivity extends TouchSettingActivity {
    /**
     * Returns null when no config loads, and the config unchanged when it has no page list. Null
     * pages and pages without an image are skipped. For the rest, an image named "gesture_tap"
     * becomes "orange_gesture_tap".
     */
    @Override
    protected GesturesBean getGesturesBean() {
        GesturesBean gesturesBean = TouchSettingUtils.loadGesturesConfig(this);
        if (gesturesBean == null) {
            LogUtils.d("HealthTouchSettingActivity", "mGesturesBean is null !!!");
            return null;
        }
        List<CurrentPageBean> pageBeans = gesturesBean.getTouchSetting();
        if (pageBeans == null) {
            return gesturesBean;
        }
        for (CurrentPageBean pageBean : pageBeans) {
            if (pageBean == null) {
                continue;
            }
            ImageBean imageBean = pageBean.getImageBean();
            if (imageBean == null) {
                continue;
            }
            imageBean.setImageRes("orange_" + imageBean.getImageRes());
        }
        return gesturesBean;
    }
}
