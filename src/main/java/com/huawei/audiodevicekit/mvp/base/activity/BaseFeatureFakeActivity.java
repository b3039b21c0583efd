package com.huawei.audiodevicekit.mvp.base.activity;

import android.app.Activity;
import android.os.Bundle;

import app.deviceapi.CurrentDeviceAccess;

public abstract class BaseFeatureFakeActivity extends Activity implements CurrentDeviceAccess {

    /**
     * 获取主题 (not named getThemeResId: ContextThemeWrapper has a public method of that name that
     * the platform calls)
     *
     * @return 主题id
     */
    protected int getThemeId() {
        // Default theme with no visible window.
        return android.R.style.Theme_NoDisplay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied after super.onCreate and before the subclass hooks. initViews
        // always runs before initContent.
        setTheme(getThemeId());
        initViews();
        initContent();
    }

    protected abstract void initViews();

    /**
     * 初始化界面内容
     */
    protected abstract void initContent();
}
