/*
 * Turns the widget's noise control requests into SyvaRoService and MbbAbilityCache calls, and maps
 * each service listener method onto the matching SyvaRoCallback method. Set requests for noise
 * cancel mode, voice mode, awareness level and ANC all report through onSetAncResult, while the
 * old ANC setter reports through onOldAncResult. Two long-lived registrations exist: the ANC
 * notify listener keyed by TAG and the wind noise ability listener keyed by the per-instance tag.
 * Each is removed by its own method, unregisterSyvaRoListener or release.
 */
package syvaro.widget;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EqualizerState;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntelligentAbilityResult;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureAbilityBean;
import com.huawei.audiodevicekit.devicemanager.bean.FeatureState;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.syvaro.SyvaRoService;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISyvaRoStateChangeListener;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISetSyvaRoStateResultListener;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.feature.FeatureAbilityListener;
import app.whitelist.MbbAbilityCache;
import device.ability.DeviceAbilityManager;
import datasend.ReceiveDataEvent;
import router.FentaViaHelper;

/**
 * Implements SyvaRoView over SyvaRoService and MbbAbilityCache. Every result goes to
 * the single callback given at construction. Most methods log and return without calling back if
 * the service lookup returned null.
 */
public class SyvaRoWidgetRepository implements SyvaRoView {
    private static final String TAG = "SyvaRoWidgetRepository";
    /**
     * Per-instance key for MbbAbilityCache, so two repositories keep separate ability listeners;
     * release removes the one queryWindNoisePrevention registered under this same value.
     */
    private final String tag = TAG + hashCode();
    private final SyvaRoCallback callback;
    private final SyvaRoService syvaRoService;

    public SyvaRoWidgetRepository(final SyvaRoCallback callback) {
        this.callback = callback;
        // Resolved once; queryWindNoisePrevention and release do not use it and still run when it
        // is null.
        syvaRoService = FentaViaHelper.getService(SyvaRoService.class,
                "/syvaro/service/SyvaRoService");
    }

    @Override
    public void release() {
        // Only the wind noise ability listener is removed here. The ANC notify listener needs a
        // separate unregisterSyvaRoListener call.
        MbbAbilityCache.getInstance().unregisterAbilityStateListener(tag);
    }

    @Override
    public void setNoiseCancelMode(int ancMode) {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "setNoiseCancelMode syvaRoService is null");
            return;
        }
        // The result shares onSetAncResult with setVoiceMode, setAwarenessLevel and setAnc, so the
        // callback cannot tell from the value alone which request it answers.
        syvaRoService.setNoiseCancelMode(ancMode, new ISetSyvaRoStateResultListener() {
            @Override
            public void onSetANCResult(int state) {
                callback.onSetAncResult(state);
            }
        });
    }

    @Override
    public void queryAncState() {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "syvaRoService is null");
            return;
        }
        // Reads through the old ANC getter with no address; only the integer state change and the
        // failure are forwarded.
        syvaRoService.getOldANCState(new ISyvaRoStateChangeListener() {
            @Override
            public void onANCStateChange(int state) {
                callback.onAncStateChanged(state);
            }

            @Override
            public void onGetANCFailed(int error) {
                callback.onGetAncFailed(error);
            }
        });
    }

    @Override
    public void setVoiceMode(int enable) {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "setVoiceMode syvaRoService is null");
            return;
        }
        syvaRoService.setVoiceMode(enable, new ISetSyvaRoStateResultListener() {
            @Override
            public void onSetANCResult(int state) {
                callback.onSetAncResult(state);
            }
        });
    }

    @Override
    public void queryAnc(String address) {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "syvaRoService is null");
            return;
        }
        // The address is not sent to the service here; it is used only to file the supported items
        // of each reported EqualizerState.
        syvaRoService.getANC(new ISyvaRoStateChangeListener() {
            @Override
            public void onANCStateChange(EqualizerState state) {
                // Supported items are stored before the callback runs, so by the time
                // onAncInfoChanged fires DeviceAbilityManager already holds them for this address.
                DeviceAbilityManager.getInstance().setSupportedItems(address, state.getSupportedItems());
                callback.onAncInfoChanged(state);
            }

            @Override
            public void onAmbientSoundChange(int state) {
                callback.onAmbientSoundChange(state);
            }

            @Override
            public void onGetANCFailed(int error) {
                callback.onGetAncFailed(error);
            }

            @Override
            public void onANCStateChange(int state) {
                callback.onAncStateChanged(state);
            }
        });
    }

    @Override
    public void setAnc(String address, String modelSupport, int ancMode) {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "setANC syvaRoService is null");
            return;
        }
        syvaRoService.setANC(address, modelSupport, ancMode, new ISetSyvaRoStateResultListener() {
            @Override
            public void onSetANCResult(int state) {
                callback.onSetAncResult(state);
                // onAncSetSucceeded follows onSetAncResult only when ancMode is 1 and the result
                // is 0; for example ancMode 1 with result 2, or ancMode 3 with result 0, yields
                // onSetAncResult alone.
                if (ancMode == 1 && state == 0) {
                    callback.onAncSetSucceeded();
                }
            }
        });
    }


    @Override
    public void queryWindNoisePrevention(String address) {
        // The listener is registered before sendSwitchState is called so the resulting state
        // change has a receiver, and it stays registered until release.
        MbbAbilityCache.getInstance().registerAbilityStateListener(tag, new FeatureAbilityListener() {
            @Override
            public void onFeatureStateChanged(FeatureState featureState, String deviceId) {
                // Updates without a state or feature key are dropped, as are all keys other than
                // wind noise prevention.
                if (null == featureState || null == featureState.getFeatureKey()) {
                    return;
                }
                LogUtils.i(TAG, "featureKey:%s, state:%s", featureState, featureState.getState());
                if (featureState.getFeatureKey() == FeatureMbbState.WIND_NOISE_PREVENTION) {
                    // Support comes from the feature key, and enabled is true only for state 1;
                    // states 0 and 2 both report disabled.
                    callback.onWindNoisePreventionChanged(featureState.getFeatureKey().isSupportFeature(),
                        featureState.getState() == 1);
                }
            }

            // Ability updates are ignored; only state changes reach the callback.
            @Override
            public void onFeatureAbilityUpdated(FeatureAbilityBean abilityBean) {
            }
        });
        MbbAbilityCache.getInstance().sendSwitchState(address, FeatureMbbState.WIND_NOISE_PREVENTION);
    }

    @Override
    public void registerSyvaRoListener(String address) {
        // Registers under the class-wide TAG, not the per-instance tag.
        // unregisterSyvaRoListener removes it with the same TAG, so the two must stay in
        // step.
        registerNotifyListener(address, TAG);
    }

    @Override
    public void queryIntelligentNegotiation() {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "getSmartDynamicsCapabilities syvaRoService is null");
            return;
        }
        // The wrapper passes the service's boolean to onIntelligentNegotiation, where it is boxed
        // to Boolean.
        syvaRoService.getSmartDynamicsCapabilities(new IntelligentNegotiationCallback(callback));
    }

    /**
     * Public so a caller can choose the tag, but unregisterSyvaRoListener removes only a
     * registration made under TAG, so one made under another tag must be removed through the
     * service with that tag.
     */
    public void registerNotifyListener(String address, String tag) {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "syvaRoService is null");
            return;
        }
        // Unlike queryAnc, EqualizerState notifications here do not update DeviceAbilityManager's
        // supported items.
        syvaRoService.registerSyvaRoNotifyListener(address, tag,
                new ISyvaRoStateChangeListener() {
                    @Override
                    public void onANCStateChange(EqualizerState state) {
                        callback.onAncInfoChanged(state);
                    }

                    @Override
                    public void onAmbientSoundChange(int state) {
                        callback.onAmbientSoundChange(state);
                    }

                    @Override
                    public void onGetANCFailed(int error) {
                        callback.onGetAncFailed(error);
                    }

                    @Override
                    public void onIntelligentStateChange(IntelligentAbilityResult result) {
                        LogUtils.i(TAG, result.toString());
                        callback.onIntelligentStateChanged(result);
                    }

                    // Raw notify events and wind noise state changes are dropped here; wind noise
                    // reaches the callback only through queryWindNoisePrevention.
                    @Override
                    public void onNotify(ReceiveDataEvent event) {
                    }

                    @Override
                    public void onANCStateChange(int state) {
                        callback.onAncStateChanged(state);
                    }

                    @Override
                    public void onWindNoiseStateChange(int state) {
                    }

                });
    }

    @Override
    public void unregisterSyvaRoListener(String address) {
        // Returns without logging when the service is missing, unlike the other guarded methods.
        if (null == syvaRoService) {
            return;
        }
        // unregister ANC
        syvaRoService.unregisterSyvaRoNotifyListener(address, TAG);
    }

    @Override
    public void setOldAncState(String address, int mode) {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "setOldANC syvaRoService is null");
            return;
        }
        // The old ANC setter answers through onSetOldANCResult, which goes to onOldAncResult
        // rather than onSetAncResult.
        syvaRoService.setOldANCState(address, mode, new ISetSyvaRoStateResultListener() {
            @Override
            public void onSetOldANCResult(int state) {
                callback.onOldAncResult(state);
            }
        });
    }

    @Override
    public void setAwarenessLevel(int awarenessLevel) {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "syvaRoService is null");
            return;
        }
        syvaRoService.setAwarenessLevel(awarenessLevel, new ISetSyvaRoStateResultListener() {
            @Override
            public void onSetANCResult(int state) {
                callback.onSetAncResult(state);
            }
        });
    }
}
