package com.huawei.audiodevicekit.mvp.view;

import app.deviceapi.CurrentDeviceAccess;

/**
 * MVP view.
 */
public interface MvpView extends CurrentDeviceAccess {
}
