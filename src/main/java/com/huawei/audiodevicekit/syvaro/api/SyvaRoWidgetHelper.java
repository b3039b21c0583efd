/*
 * Adapts the SyvaRoWidgetService interface to one SyvaRoWidget view. initView creates the widget,
 * and most setters forward to it only when it exists, so calls made before initView are dropped.
 * Several interface methods have empty bodies or return fixed values. Besides forwarding, it keeps
 * flags that its methods share: fly-mode support from the last SyvaRo given to
 * setSyvaRoViewAbility, the connection state from setConnectState, and whether the airplane-mode
 * receiver is registered. Airplane-mode changes, whether pushed by the receiver or read by
 * checkAncFlyMode, all end in setAncFlyMode, which combines these flags before touching the
 * widget.
 */
package com.huawei.audiodevicekit.syvaro.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BadParcelableException;
import android.view.View;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.devicemanager.bean.SyvaRo;
import com.huawei.audiodevicekit.fentavia.core.syvaro.SyvaRoWidgetService;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.AncAiScene;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.AncLevelType;
import com.huawei.audiodevicekit.fentavia.core.syvaro.data.NoiseType;
import com.huawei.audiodevicekit.syvaro.ui.view.SyvaRoWidget;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.activity.SystemUtils;

@Service(cache = 2, alias = "/syvaro/service/SyvaRoWidgetHelper",
        function = SyvaRoWidgetService.class)
public class SyvaRoWidgetHelper implements SyvaRoWidgetService {
    private static final String TAG = SyvaRoWidgetHelper.class.getSimpleName();
    /**
     * Null until initView runs; every forwarding method checks it, so the helper can be called
     * before the view exists.
     */
    private SyvaRoWidget mSyvaRoWidget;

    /**
     * False by default, so setAncFlyMode does nothing until a SyvaRo that reports fly-mode support
     * has been passed in.
     */
    private boolean isSupportAncFlyMode;
    // 这里是成员变量，用于判别注册还是不注册
    private boolean isRegisterTag;
    /**
     * False until setConnectState is first called, so until then setAncFlyMode forces the widget's
     * fly mode off.
     */
    private boolean isConnected;

    @Override
    public void setVolumeSafetyVisible(int visible) {

    }

    @Override
    public View initView(Context context) {
        // Each call replaces the widget; a widget created earlier stops receiving updates from
        // this helper.
        mSyvaRoWidget = new SyvaRoWidget(context);
        return mSyvaRoWidget;
    }

    @Override
    public boolean isAnimationChange() {
        return false;
    }

    @Override
    public void setAnimationChange(boolean value) {

    }

    @Override
    public void setAnimationChange(String value) {

    }

    @Override
    public void setCurrentMode(NoiseType type) {
        if (mSyvaRoWidget != null) {
            mSyvaRoWidget.setCurrentMode(type);
        }
    }

    @Override
    public void setNoiseState(int conDeviceType, int productVersion) {
        if (mSyvaRoWidget != null) {
            mSyvaRoWidget.setNoiseState(conDeviceType, productVersion);
        }
    }

    @Override
    public void setNoiseState(boolean isBle) {
        if (mSyvaRoWidget != null) {
            mSyvaRoWidget.setNoiseState(isBle);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (mSyvaRoWidget != null) {
            mSyvaRoWidget.setVisibility(visibility);
        }
    }

    private boolean isANCModel(NoiseType type) {
        switch (type) {
            case PASS_THROUGH:
            case VIOCE_ON:
            case VIOCE_OFF:
            case SMART_AWARENESS:
                return false;
            default:
                return true;
        }
    }

    @Override
    public void setLastNoiseMode(NoiseType type) {
        if (mSyvaRoWidget != null) {
            mSyvaRoWidget.setLastNoiseMode(type);
        }
    }

    /**
     * Arguments that are not a SyvaRo are ignored and leave the fly-mode support flag
     * unchanged. The flag is recorded even before a widget exists, so later setAncFlyMode calls
     * still honour it.
     */
    @Override
    public <T> void setSyvaRoViewAbility(T object, String model) {
        if (!(object instanceof SyvaRo)) {
            return;
        }
        SyvaRo syvaRo = (SyvaRo) object;
        isSupportAncFlyMode = syvaRo.isSupportFlyMode();
        if (mSyvaRoWidget != null) {
            mSyvaRoWidget.updateSyvaRo(syvaRo, model);
        }
    }

    @Override
    public void setAINoiseLevel(int noiseLevel) {
        if (mSyvaRoWidget != null) {
            mSyvaRoWidget.setAINoiseLevel(noiseLevel);
        }
    }

    @Override
    public void setOnSetNoiseState(OnNoiseStateChangeListener listener) {

    }

    @Override
    public void setEarPudsSuportAncLevel(boolean isSupport) {

    }

    @Override
    public void setTigerState(boolean tiger) {
        if (mSyvaRoWidget != null) {
            mSyvaRoWidget.setTigerState(tiger);
        }
    }

    @Override
    public void setEarPudsSupportAncAi(boolean isNewV5) {
        if (mSyvaRoWidget != null) {
            mSyvaRoWidget.setEarPudsSupportAncAi(isNewV5);
        }
    }

    @Override
    public void refreshRedDot() {

    }

    @Override
    public void showAncLevelDialog(AncLevelType type, OnAncLevelChange listener) {

    }

    @Override
    public void dismissAncLevelDialog() {

    }

    @Override
    public void setConnectState(boolean connectState) {
        // Stored before the widget check so that setAncFlyMode sees the current connection even
        // while no widget exists.
        isConnected = connectState;
        if (mSyvaRoWidget != null) {
            mSyvaRoWidget.onSppConnected(connectState);
            // On disconnect, fly mode is switched off directly, without setAncFlyMode's support
            // check, so the widget stops showing it whatever the SyvaRo reported.
            if (!connectState) {
                mSyvaRoWidget.setAncFlyMode(false);
            }
        }
    }

    @Override
    public void checkAncFlyMode(Context context) {
        // Reads the current airplane-mode setting once, which syncs the widget at any time; the
        // receiver reacts only to later change broadcasts.
        setAncFlyMode(SystemUtils.isAirplaneModeOn(context));
    }

    /**
     * Does nothing unless the last SyvaRo reported fly-mode support. The widget shows the
     * requested state only on a Huawei phone while connected. In every other case it is forced
     * off, whatever the argument.
     */
    @Override
    public void setAncFlyMode(boolean isAncFlyMode) {
        if (!isSupportAncFlyMode) {
            return;
        }
        // Example: on a Huawei phone while connected, true reaches the widget as true; the same
        // phone while disconnected falls through and the widget is set to false.
        if (SystemUtils.isHuaweiDevice()) {
                if (isConnected) {
                    if (mSyvaRoWidget != null) {
                        mSyvaRoWidget.setAncFlyMode(isAncFlyMode);
                    }
                    return;
                }
        }
        LogUtils.v(TAG, "isHuaweiPhone = false; isConnected = " + isConnected);
        if (mSyvaRoWidget != null) {
            mSyvaRoWidget.setAncFlyMode(false);
        }
    }

    @Override
    public void registerFlyMode(Context context) {
        if (context == null) {
            return;
        }
        LogUtils.v(TAG, "registerFlyMode Tag = " + isRegisterTag);
        // The flag stops repeated calls from registering the receiver twice. It belongs to this
        // helper instance, so registering and unregistering must go through the same helper.
        if (!isRegisterTag) {
            isRegisterTag = true;
            IntentFilter filter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
            context.registerReceiver(mFlyModeReceiver, filter);
        }
    }

    @Override
    public void unRegisterFlyMode(Context context) {
        if (context == null) {
            return;
        }
        LogUtils.v(TAG, "unRegisterFlyMode Tag = " + isRegisterTag);
        // unregisterReceiver runs only after this helper has registered, so an unregistered
        // receiver is never passed to it; the context should be the one used to register.
        if (isRegisterTag) {
            isRegisterTag = false;
            context.unregisterReceiver(mFlyModeReceiver);
        }
    }

    @Override
    public void resetWindState(boolean isAnc) {

    }

    @Override
    public boolean checkViewIsSyvaRoView(View view) {
        return view instanceof SyvaRoWidget;
    }

    @Override
    public void setANCAiModel(AncAiScene modelCode) {
        if (mSyvaRoWidget != null) {
            mSyvaRoWidget.setANCAiModel(modelCode);
        }
    }

    @Override
    public void setAncAiModelOpen(boolean open) {
        if (mSyvaRoWidget != null) {
            mSyvaRoWidget.setAncAiModelOpen(open);
        }
    }

    @Override
    public void onGetWindState(boolean open) {
        // Only logs the value; nothing is forwarded to the widget.
        LogUtils.i(TAG,"wind noise open State =%s" , open);
    }

    /**
     * Fly Mode receiver
     */
    private BroadcastReceiver mFlyModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isAirplaneModeOn; // state
            try {
                // The "state" extra carries the new airplane-mode value, and false is used when it
                // is missing.
                isAirplaneModeOn = intent.getBooleanExtra("state", false);
            } catch (BadParcelableException e) {
                LogUtils.e(TAG, "BadParcelableException try");
                return;
            }
            LogUtils.v(TAG, "mFlyModeReceiver isAirplaneModeOn = " + isAirplaneModeOn);
            setAncFlyMode(isAirplaneModeOn);
        }
    };
}
