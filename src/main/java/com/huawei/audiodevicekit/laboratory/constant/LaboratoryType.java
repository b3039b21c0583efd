/*
 * Defines the laboratory features as enum constants. Each one returns its configuration key from
 * getMode, puts its settings view into a given LinearLayout in addView, and checks in isSupport
 * whether the device at an address offers the feature. Support is probed in different ways: a
 * spatial-audio service query, a touch-setting query, a raw command whose reply fields are
 * scanned, or a cached ability value backed by a one-shot ability listener. On a positive answer
 * every path records the mode with LaboratoryManager.updateSupportedMode before calling
 * callBack.onResult. Callers must not assume a callback always arrives, since several negative or
 * missing results end without one.
 */
package com.huawei.audiodevicekit.laboratory.constant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.whitelist.MbbAbilityCache;
import callback.SupportCallback;
import app.bluetooth.control.MbbCommand;
import datasend.EndCallbackAdapter;
import device.ability.DeviceAbilityManager;
import app.feature.FeatureAbilityListener;
import laboratory.LaboratoryManager;
import router.FentaViaHelper;
import app.touch.service.TouchSettingService;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.zendedex.ZendeDexApiService;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.laboratory.view.AdaptiveAiFreeConversationView;
import com.huawei.audiodevicekit.laboratory.view.AdaptiveAudioView;
import com.huawei.audiodevicekit.laboratory.view.VolumeAdjustView;
import com.huawei.audiodevicekit.laboratory.viewmodel.AudioLaboratoryViewModel;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.util.Map;

/**
 * 实验室类型
 */
public enum LaboratoryType {
    /**
     * 空间音频
     */
    SPATIAL_AUDIO() {
        // Inflates audio_laboratory_spatial and attaches it only if its root is a
        // MultiUsageTextView. It does nothing when the layout is null and returns null whether or
        // not a view was added.
        @Override
        public View addView(Context context, LinearLayout view, AudioLaboratoryViewModel model) {
            if (view == null) {
                return null;
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            // With attachToRoot false, inflate returns the new root view instead of the parent,
            // which lets the instanceof check below see the MultiUsageTextView; the parent only
            // supplies layout parameters.
            View inflatedView = inflater.inflate(R.layout.audio_laboratory_spatial, view, false);
            if (inflatedView instanceof MultiUsageTextView) {
                MultiUsageTextView mMultiUsageTextView = (MultiUsageTextView) inflatedView;
                // Reports one of two codes, chosen by the switch's checked state when the view is
                // built.
                BiReportUtils.dotting("oper_key", mMultiUsageTextView.getCheckedState() ? "55101001"
                        : "55101002");
                // On each click the code is picked from the state before toggling. The model is
                // then told the negated state before the view flips, so both end on the same
                // value. For example, checked true reports "55301006", calls notifySwitch(false),
                // then unchecks the view.
                mMultiUsageTextView.setOnCheckedClickListener(() -> {
                    BiReportUtils.dotting("oper_key", mMultiUsageTextView.getCheckedState()
                            ? "55301006" : "55301005");
                    model.notifySwitch(!mMultiUsageTextView.getCheckedState());
                    mMultiUsageTextView.setCheckedState(!mMultiUsageTextView.getCheckedState());
                });
                // The view is added only after its click listener is set, so it enters the layout
                // already wired.
                view.addView(mMultiUsageTextView);
            }
            return null;
        }


        // The returned key is the one LABORATORY_MAP maps back to SPATIAL_AUDIO.
        @Override
        public String getMode() {
            return LaboratoryConstants.SPATIAL_AUDIO;
        }

        // Looks up the spatial-audio service by its route; if the service is absent, the method
        // returns and callBack is never invoked. A true answer records the mode and passes true to
        // callBack. A false answer is only logged, so callBack receives nothing.
        @Override
        public void isSupport(String address, String productId, SupportCallback callBack) {
            ZendeDexApiService zendeDexApiService = FentaViaHelper.getService(
                    ZendeDexApiService.class, "/spatialaudioapi/service/ZendeDexApi");
            if (zendeDexApiService == null) {
                return;
            }
            zendeDexApiService.querySpatialSupport(address,
                    aBoolean -> {
                        if (aBoolean) {
                            LaboratoryManager.getInstance().updateSupportedMode(address,
                                    LaboratoryConstants.SPATIAL_AUDIO);
                            callBack.onResult(true);
                        } else {
                            LogUtils.d(LaboratoryConstants.TAG, "unSupport zendeDex");
                        }
                    });
        }
    },

    /**
     * 调整音量
     */
    CHANGE_VOLUME() {
        // Appends a fresh VolumeAdjustView on every call, so calling twice with the same layout
        // adds two views; it returns null rather than the view.
        @Override
        public View addView(Context context, LinearLayout view, AudioLaboratoryViewModel model) {
            if (view == null) {
                LogUtils.i(LaboratoryConstants.TAG, "CHANGE_VOLUME layout is null!!!");
                return null;
            }
            VolumeAdjustView mVolumeAdjustView = new VolumeAdjustView(context);
            view.addView(mVolumeAdjustView);
            // Logs the layout's child count after the add, which shows whether repeated calls
            // stacked extra views.
            LogUtils.i(LaboratoryConstants.TAG, "volume_adjust layout:%s", view.getChildCount());
            return null;
        }


        @Override
        public String getMode() {
            return LaboratoryConstants.CHANGE_VOLUME;
        }

        // Probes support through the touch-setting service; a missing service ends the check with
        // no callback. initDevice installs the result listener first. getTouchFunction then sends
        // the query under the name volume_adjust, with the comma string built below and two empty
        // arguments.
        @Override
        public void isSupport(String address, String productId, SupportCallback callBack) {
            TouchSettingService mTouchSettingService = FentaViaHelper.getService(
                    TouchSettingService.class, "/evnedex/service/TouchSettingHelper");
            if (mTouchSettingService == null) {
                return;
            }
            // These four bytes are sent to getTouchFunction as the comma-separated values it parses.
            byte[] changeMusicFunctionType = {0x2b, (byte) 0xb2, 0x03, 0x01};
            String functionValue = ConvertUtils2.bytesToCommaString(changeMusicFunctionType);
            mTouchSettingService.initDevice(address,
                    (functionType, state, functionName, pressResult) -> {
                        LogUtils.i(LaboratoryConstants.TAG, "volume_adjust pressResult:%s", pressResult);
                        // Only a pressResult of 0 or 1 counts as supported; any other result is
                        // only logged, and callBack gets nothing.
                        if (pressResult == 0 || pressResult == 1) {
                            LaboratoryManager.getInstance().updateSupportedMode(address,
                                    LaboratoryConstants.CHANGE_VOLUME);
                            callBack.onResult(true);
                        }
                    });
            mTouchSettingService.getTouchFunction("volume_adjust", functionValue, "", "");
        }
    },

    /**
     * 运动广播
     */
    SPORTS_BROADCAST() {
        // Sports broadcast contributes no view here: the layout is left untouched and null is
        // returned.
        @Override
        public View addView(Context context, LinearLayout view, AudioLaboratoryViewModel model) {
            return null;
        }

        @Override
        public String getMode() {
            return LaboratoryConstants.SPORTS_BROADCAST;
        }

        // Returns early without a callback if the touch-setting service is unavailable. Otherwise
        // it sends a fixed command through MbbCommand and looks for the support value in the
        // reply.
        @Override
        public void isSupport(String address, String productId, SupportCallback callBack) {
            TouchSettingService mTouchSettingService = FentaViaHelper.getService(
                    TouchSettingService.class, "/evnedex/service/TouchSettingHelper");
            if (mTouchSettingService == null) {
                return;
            }
            byte[] commandBytes = {0x2b, 0x17, 0x01, 0x01};

            MbbCommand.getInstance().sendCommand(address, commandBytes, new IResultListener() {
                @Override
                public void onFailed(int failedReason) {
                }

                /**
                 * 成功回调
                 *
                 * @param data byte数组
                 */
                @Override
                public void onSuccess(byte[] data) {
                    // Each field that parseTlv reports arrives in onField; only fields of type 3
                    // are examined.
                    ByteArrayUtils.parseTlv(data, 2,
                            new EndCallbackAdapter() {
                                @Override
                                public void onField(byte type, int status, byte[] content) {
                                    if (type != 3) {
                                        return;
                                    }

                                    // 每个匹配到的功能位都会回调一次
                                    for (byte value : content) {
                                        // SUPPORT_SPORTS_BROADCAST is 1 << 4 | 1 << 2 = 16 | 4 =
                                        // 20, because shift binds tighter than |. Each byte widens
                                        // to int before the compare, and 20 fits in a byte, so a
                                        // content byte of 0x14 matches. Content {0x14, 0x02, 0x14}
                                        // therefore yields two onResult(true) calls.
                                        if (value == LaboratoryConstants.SUPPORT_SPORTS_BROADCAST) {
                                            LaboratoryManager.getInstance().updateSupportedMode(address,
                                                    LaboratoryConstants.SPORTS_BROADCAST);
                                            callBack.onResult(true);
                                        }
                                    }
                                }
                            });
                }
            });
        }
    },
    /**
     * 连续点击
     */
    CONTINUUM_CLICK() {
        // Appends a new VolumeAdjustView, the same view class CHANGE_VOLUME uses, but returns it
        // so the caller keeps a handle; a null layout returns null.
        @Override
        public View addView(Context context, LinearLayout view, AudioLaboratoryViewModel model) {
            if (view == null) {
                LogUtils.i(LaboratoryConstants.TAG, "CONTINUUM_CLICK layout is null!!!");
                return null;
            }
            VolumeAdjustView mVolumeAdjustView = new VolumeAdjustView(context);
            view.addView(mVolumeAdjustView);
            return mVolumeAdjustView;
        }


        @Override
        public String getMode() {
            return LaboratoryConstants.CONTINUUM_CLICK;
        }

        // A cached ability of 1 settles the check at once. Any other cached value falls through to
        // a fresh listener, including 2 stored by an earlier negative answer, so an unsupported
        // device goes through the listener path on every call.
        @Override
        public void isSupport(String address, String productId, SupportCallback callBack) {
            int functionAbility = DeviceAbilityManager.getInstance().getAbility(address,
                    LaboratoryConstants.CONTINUUM_CLICK);
            LogUtils.i(LaboratoryConstants.TAG, "ContinuumClick functionAbility:%s", functionAbility);
            // 能力值：1 支持，2 不支持
            if (functionAbility == 1) {
                LaboratoryManager.getInstance().updateSupportedMode(address, LaboratoryConstants.CONTINUUM_CLICK);
                callBack.onResult(true);
                return;
            }
            // The listener key is the mode, File.separator and the converted MAC, e.g.
            // "ContinuumClick/" followed by the converted address on Android, where the separator
            // is "/". The unregister call below rebuilds the same string, so both must change
            // together.
            MbbAbilityCache.getInstance().registerAbilityStateListener(
                    LaboratoryConstants.CONTINUUM_CLICK + File.separator + BluetoothUtils.convertMac(address),
                    new FeatureAbilityListener() {
                        @Override
                        public void onFeatureStateChanged(FeatureState featureState, String mac) {
                        }

                        @Override
                        public void onFeatureAbilityUpdated(FeatureAbilityBean featureAbilityBean) {
                            // A null bean, a null map or a map with no CONTINUOUS_TAP entry
                            // returns while the listener stays registered, so a later update can
                            // still finish the check.
                            if (featureAbilityBean == null) {
                                return;
                            }
                            Map<FeatureMbbState, FeatureState> featureMap = featureAbilityBean.getFeatureMap();
                            if (featureMap == null) {
                                return;
                            }
                            FeatureState featureState = featureMap.get(FeatureMbbState.CONTINUOUS_TAP);
                            LogUtils.i(LaboratoryConstants.TAG, "ContinuumClick featureState:%s",
                                    GsonUtils.objToJson(featureState));
                            if (featureState == null) {
                                return;
                            }
                            // Once a state is present, the mode is recorded and the answer cached
                            // as 1 or 2 for the fast path above. callBack then gets the reported
                            // flag, which on this path can be false.
                            LaboratoryManager.getInstance().updateSupportedMode(address,
                                    LaboratoryConstants.CONTINUUM_CLICK);
                            DeviceAbilityManager.getInstance().setState(address, LaboratoryConstants.CONTINUUM_CLICK,
                                    featureState.isSupportFeature() ? 1 : 2);
                            callBack.onResult(featureState.isSupportFeature());
                            // Removing the listener after the callback makes the check one-shot,
                            // so later ability updates for this key do not run it again.
                            MbbAbilityCache.getInstance().unregisterAbilityStateListener(
                                    LaboratoryConstants.CONTINUUM_CLICK + File.separator
                                            + BluetoothUtils.convertMac(address));
                        }
                    });
        }
    },
    /**
     * 自适应音量
     */
    ADAPTIVE_VOLUME() {
        // Adds a new AdaptiveAudioView built with the ADAPTIVE_VOLUME key and returns it; a null
        // layout returns null after logging.
        @Override
        public View addView(Context context, LinearLayout view, AudioLaboratoryViewModel model) {
            if (view == null) {
                LogUtils.i(LaboratoryConstants.TAG, "CONTINUUM_CLICK layout is null!!!");
                return null;
            }

            AdaptiveAudioView adaptiveAudioView = new AdaptiveAudioView(context, LaboratoryConstants.ADAPTIVE_VOLUME);
            view.addView(adaptiveAudioView);
            return adaptiveAudioView;
        }

        @Override
        public String getMode() {
            return LaboratoryConstants.ADAPTIVE_VOLUME;
        }

        // Follows the same flow as CONTINUUM_CLICK: a cached 1 answers at once. Otherwise a
        // one-shot listener keyed by "AdaptiveVolume", the separator and the converted MAC waits
        // for the ADAPTIVE_AUDIO_CAP_ABILITY entry.
        @Override
        public void isSupport(String address, String productId, SupportCallback callBack) {
            int functionAbility = DeviceAbilityManager.getInstance().getAbility(address,
                    LaboratoryConstants.ADAPTIVE_VOLUME);
            LogUtils.i(LaboratoryConstants.TAG, "ContinuumClick functionAbility:%s", functionAbility);
            if (functionAbility == 1) {
                LaboratoryManager.getInstance().updateSupportedMode(address, LaboratoryConstants.ADAPTIVE_VOLUME);
                callBack.onResult(true);
                return;
            }
            MbbAbilityCache.getInstance().registerAbilityStateListener(
                    LaboratoryConstants.ADAPTIVE_VOLUME + File.separator + BluetoothUtils.convertMac(address),
                    new FeatureAbilityListener() {
                        @Override
                        public void onFeatureStateChanged(FeatureState featureState, String mac) {
                        }

                        @Override
                        public void onFeatureAbilityUpdated(FeatureAbilityBean featureAbilityBean) {
                            // Incomplete updates (a null bean, a null map or no
                            // ADAPTIVE_AUDIO_CAP_ABILITY entry) return and keep the listener for a
                            // later update.
                            if (featureAbilityBean == null) {
                                return;
                            }
                            Map<FeatureMbbState, FeatureState> featureMap = featureAbilityBean.getFeatureMap();
                            if (featureMap == null) {
                                return;
                            }
                            FeatureState featureState = featureMap.get(FeatureMbbState.ADAPTIVE_AUDIO_CAP_ABILITY);
                            LogUtils.i(LaboratoryConstants.TAG, "AdaptiveVolume featureState:%s",
                                    GsonUtils.objToJson(featureState));
                            if (featureState == null) {
                                return;
                            }
                            LaboratoryManager.getInstance().updateSupportedMode(address,
                                    LaboratoryConstants.ADAPTIVE_VOLUME);
                            // Caches 1 or 2, so the next call for a supported device skips the
                            // listener; callBack gets the reported flag, true or false.
                            DeviceAbilityManager.getInstance().setState(address, LaboratoryConstants.ADAPTIVE_VOLUME,
                                    featureState.isSupportFeature() ? 1 : 2);
                            callBack.onResult(featureState.isSupportFeature());
                            // The key must be built exactly as at registration for the removal to
                            // find this listener.
                            MbbAbilityCache.getInstance().unregisterAbilityStateListener(
                                    LaboratoryConstants.ADAPTIVE_VOLUME + File.separator
                                            + BluetoothUtils.convertMac(address));
                        }
                    });
        }
    },
    /**
     * AI自由对话
     */
    ADAPTIVE_AI_FREE_CONVERSATION() {
        // Adds a new AdaptiveAiFreeConversationView created with its feature key and returns it; a
        // null layout yields null.
        @Override
        public View addView(Context context, LinearLayout view, AudioLaboratoryViewModel model) {
            if (view == null) {
                LogUtils.i(LaboratoryConstants.TAG, "CONTINUUM_CLICK layout is null!!!");
                return null;
            }

            AdaptiveAiFreeConversationView adaptiveAiFreeConversationView = new AdaptiveAiFreeConversationView(context,
                    LaboratoryConstants.ADAPTIVE_AI_FREE_CONVERSATION);
            view.addView(adaptiveAiFreeConversationView);
            return adaptiveAiFreeConversationView;
        }

        @Override
        public String getMode() {
            return LaboratoryConstants.ADAPTIVE_AI_FREE_CONVERSATION;
        }

        // Unlike the other two ability checks, this one does not log the cached value. Otherwise a
        // cached 1 answers immediately, and anything else waits on a listener for the
        // AI_FREE_CONVERSATION_ABILITY entry.
        @Override
        public void isSupport(String address, String productId, SupportCallback callBack) {
            int functionAbility = DeviceAbilityManager.getInstance().getAbility(address,
                    LaboratoryConstants.ADAPTIVE_AI_FREE_CONVERSATION);
            if (functionAbility == 1) {
                LaboratoryManager.getInstance().updateSupportedMode(address,
                        LaboratoryConstants.ADAPTIVE_AI_FREE_CONVERSATION);
                callBack.onResult(true);
                return;
            }
            // The key spans two lines but has the same form (mode, separator, converted MAC) as
            // the one the unregister call below builds.
            MbbAbilityCache.getInstance().registerAbilityStateListener(
                    LaboratoryConstants.ADAPTIVE_AI_FREE_CONVERSATION + File.separator
                            + BluetoothUtils.convertMac(address),
                    new FeatureAbilityListener() {
                        @Override
                        public void onFeatureStateChanged(FeatureState featureState, String mac) {
                        }

                        @Override
                        public void onFeatureAbilityUpdated(FeatureAbilityBean featureAbilityBean) {
                            // As in the other ability listeners, an update without the expected
                            // entry leaves the listener in place.
                            if (featureAbilityBean == null) {
                                return;
                            }
                            Map<FeatureMbbState, FeatureState> featureMap = featureAbilityBean.getFeatureMap();
                            if (featureMap == null) {
                                return;
                            }
                            FeatureState featureState = featureMap.get(FeatureMbbState.AI_FREE_CONVERSATION_ABILITY);
                            LogUtils.i(LaboratoryConstants.TAG, "aiFree featureState:%s",
                                    GsonUtils.objToJson(featureState));
                            if (featureState == null) {
                                return;
                            }
                            LaboratoryManager.getInstance().updateSupportedMode(address,
                                    LaboratoryConstants.ADAPTIVE_AI_FREE_CONVERSATION);
                            // Stores 1 for a supported feature and 2 otherwise, then forwards the
                            // same flag to callBack before the listener is removed.
                            DeviceAbilityManager.getInstance().setState(address,
                                    LaboratoryConstants.ADAPTIVE_AI_FREE_CONVERSATION,
                                    featureState.isSupportFeature() ? 1 : 2);
                            callBack.onResult(featureState.isSupportFeature());
                            MbbAbilityCache.getInstance().unregisterAbilityStateListener(
                                    LaboratoryConstants.ADAPTIVE_AI_FREE_CONVERSATION + File.separator
                                            + BluetoothUtils.convertMac(address));
                        }
                    });
        }
    };


    /**
     * Puts the feature's view into the given layout. A null return does not mean failure:
     * SPATIAL_AUDIO and CHANGE_VOLUME add views yet return null, and SPORTS_BROADCAST adds
     * nothing.
     */
    public abstract View addView(Context context, LinearLayout view, AudioLaboratoryViewModel model);

    /**
     * Returns the string LABORATORY_MAP uses as this constant's key; each implementation also
     * passes that same string to updateSupportedMode.
     */
    public abstract String getMode();

    /**
     * Implementations report only through callBack. On a positive result they call
     * LaboratoryManager.updateSupportedMode before invoking it.
     */
    public abstract void isSupport(String address, String productId, SupportCallback callBack);
}
