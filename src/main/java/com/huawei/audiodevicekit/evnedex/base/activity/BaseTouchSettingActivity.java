/*
 * Generic base activity for touch-setting screens that hands subclasses the gesture configuration;
 * each getGesturesBean call goes through TouchSettingUtils.loadGesturesConfig with this activity
 * as context.
 */
package com.huawei.audiodevicekit.evnedex.base.activity;

import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.evnedex.bean.GesturesBean;

import lanrobex.TouchSettingUtils;

import app.mvp.base.BaseView;

public abstract class BaseTouchSettingActivity<P extends BaseView, U extends MvpView>
        extends MyBaseAppCompatActivity<P, U> {
    protected GesturesBean getGesturesBean() {
        return TouchSettingUtils.loadGesturesConfig(this);
    }
}
