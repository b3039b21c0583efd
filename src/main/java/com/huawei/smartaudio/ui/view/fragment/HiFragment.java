/*
 * Hosts a cross-platform stage page and owns the Bridge that connects it to native code. onCreate
 * creates the bridge, sets the ability instance name, runs the stage setup and then loads the user
 * profile into the bridge. Once registerHwAccountListener has been called, account login and
 * logout events are forwarded to the bridge on the main thread. showNps passes the NPS flag
 * through. onDestroy releases the bridge and sets the field to null, which turns later bridge
 * calls into no-ops.
 */
package com.huawei.smartaudio.ui.view.fragment;

import android.os.Bundle;

import com.huawei.audiodevicekit.hwid.api.HwAccountApi;
import com.huawei.audiodevicekit.hwid.bean.MobileUserInfo;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import app.deviceapi.CurrentDeviceAccess;

import torberio.TorbeRioCallback;

import ohos.stage.ability.adapter.StageFragment;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public class HiFragment extends StageFragment implements CurrentDeviceAccess {
    private static final String TAG = "HiFragment";
    private Bridge bridge;

    /**
     * Factory method that returns a new instance with no arguments.
     */
    public static HiFragment getMeFragment() {
        return new HiFragment();
    }

    /**
     * 进入Fragment时，初始化用户信息
     */
    public void initUserInfoShow() {
        // Does nothing if the bridge has not been created yet or has already been released.
        if (bridge != null) {
            bridge.initUserInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bridge is created from getBridgeManager() and the instance name is set before
        // super.onCreate runs; the profile is loaded only after that.
        bridge = new Bridge(getContext(), "Bridge", getBridgeManager());
        // 设置集成模块的ability
        super.setInstanceName("com.huawei.smartaudiocrossplatform:crossplatform:CrossplatformAbility:");
        super.onCreate(savedInstanceState);
        initUserInfoShow();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy empties the bridge's cache and unregisters its listener; setting the field to
        // null makes later listener callbacks and showNps calls skip the bridge.
        if (bridge != null) {
            bridge.destroy();
            bridge = null;
        }
    }

    /**
     * Registers under TAG and only takes effect when called. Each callback checks the bridge
     * before posting to the main thread, and the private helpers check again when they run,
     * because onDestroy may null the bridge between the post and its execution.
     */
    public void registerHwAccountListener() {
        HwAccountApi.getInstance()
                    .registerLoginStateListener(TAG, new TorbeRioCallback() {
                        private void onH5LoginSuccess(MobileUserInfo userInfo) {
                            if (bridge != null) {
                                bridge.sendH5UserLoginSuccess(userInfo);
                            }
                        }

                        private void onHwIdLoginSuccess(AuthHuaweiId authTorbeRio) {
                            if (bridge != null) {
                                bridge.sendUserLoginSuccess(authTorbeRio);
                            }
                        }

                        private void onHwIdLogout() {
                            if (bridge != null) {
                                bridge.sendUserLoginOut();
                            }
                        }

                        @Override
                        public void onUserInfo(MobileUserInfo userInfo) {
                            LogUtils.i(TAG, "on hwAccount H5 login");
                            if (bridge != null) {
                                ThreadUtils.runOnMainThread(() -> onH5LoginSuccess(userInfo));
                            }
                        }

                        @Override
                        public void onSignOut() {
                            LogUtils.i(TAG, "on hwAccount logout");
                            if (bridge != null) {
                                ThreadUtils.runOnMainThread(this::onHwIdLogout);
                            }
                        }

                        @Override
                        public void onSignInSuccess(AuthHuaweiId authTorbeRio) {
                            LogUtils.i(TAG, "on hwAccount login");
                            if (bridge != null) {
                                ThreadUtils.runOnMainThread(() -> onHwIdLoginSuccess(authTorbeRio));
                            }
                        }
                    });
    }

    /**
     * Forwards the flag to the bridge, which stores it and notifies the page; this is a no-op
     * without a bridge.
     */
    public void showNps(boolean show) {
        if (bridge != null) {
            bridge.setShowNps(show);
        }
    }
}
