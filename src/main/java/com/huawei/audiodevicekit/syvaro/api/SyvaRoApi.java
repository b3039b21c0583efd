/*
 * Implements SyvaRoService by sending queries and settings through MbbCommand and turning each
 * asynchronous success or failure into a call on the caller's listener. Methods without a device
 * address use getCurrentDeviceMac; the others take it as a parameter. Setting ANC runs as a chain:
 * checkNeedToWear loads the product config, checkWearStatus and checkAloneWear check wear state,
 * and setANCState sends the value; if a wear check blocks the change, a SyvaRoSetResult code is
 * reported instead. getANC and code 42 notifications write curMode and curTigerMode, and code 44
 * notifications read them to decide whether ambient sound is forwarded.
 */
package com.huawei.audiodevicekit.syvaro.api;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AmbientSoundResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncModeResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EqualizerState;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntelligentAbilityResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncStatus;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.fentavia.core.syvaro.SyvaRoService;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.IGetIntelligentNegotiationListener;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.IGetTigerSwitchListener;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.IGetWindNoiseStateListener;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISyvaRoStateChangeListener;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISetSyvaRoStateResultListener;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.syvaro.R;
import com.huawei.audiodevicekit.syvaro.api.SyvaRoConstant.ControlType;
import com.huawei.audiodevicekit.syvaro.api.SyvaRoConstant.SyvaRoInvocationSource;
import com.huawei.audiodevicekit.syvaro.api.SyvaRoConstant.SyvaRoSetResult;
import com.huawei.audiodevicekit.syvaro.ui.entity.VolumeSafetyInfo;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;

import app.whitelist.MbbAbilityCache;

import app.mbb.MbbCodec;

import app.deviceapi.CurrentDeviceAccess;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;

import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;
import datasend.SendMode;

import devicemanager.config.DeviceConfigLoader;

/**
 * The mode fields are instance state, so getANC and the notify listeners only share a mode when
 * they run on the same instance.
 */
@Service(alias = "/syvaro/service/SyvaRoService", function = SyvaRoService.class, cache = 2)
public class SyvaRoApi implements SyvaRoService, CurrentDeviceAccess {
    private static final String TAG = "SyvaRoApi";
    /**
     * First value of the last two-value mode detail received. getANC and noiseReductionMode write
     * it, and ambientSound reads it.
     */
    private int curMode;

    /**
     * Second value of the last mode detail. Together with curMode it must be 3, with curMode at 1,
     * for ambient sound notifications to reach the listener.
     */
    private int curTigerMode;

    /**
     * Sends the raw safety query and parses the reply bytes with
     * MbbCodec.parseSoundDetectionState. Only the parsed result value reaches
     * onVolumeCapabilityChange.
     */
    @Override
    public void checkVolumeCapability(String deviceMac, final ISyvaRoStateChangeListener listener) {
        MbbCommand mbbCommand = MbbCommand.getInstance();
        byte[] safetyQueryCommand = MbbCodec.getSafetyQueryCommand();
        mbbCommand.sendCommandInternal(deviceMac, safetyQueryCommand, 3000,
                new IResultListener() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "checkVolumeCapability onFailed result = %s", String.valueOf(errorCode));
            }

            @Override
            public void onSuccess(byte[] result) {
                VolumeSafetyInfo volumeSafetyInfo = MbbCodec.parseSoundDetectionState(result);
                LogUtils.i(TAG, "checkVolumeCapability onSuccess result = %s", volumeSafetyInfo.getResult());
                listener.onVolumeCapabilityChange(volumeSafetyInfo.getResult());
            }
        }, SendMode.WITH_TYPE);
    }

    /**
     * Same as the address-taking overload, but for the current device.
     */
    @Override
    public void getANC(ISyvaRoStateChangeListener listener) {
        getANC(getCurrentDeviceMac(), listener);
    }

    /**
     * A success passes only the result value of AmbientSoundResult. A failure goes to
     * onGetANCFailed, the same failure callback that the other queries in this class use.
     */
    @Override
    public void getAmbientSound(final ISyvaRoStateChangeListener listener) {
        MbbCommand.getInstance()
                .queryAmbientSound(getDeviceMac(), new IRspListener<AmbientSoundResult>() {
                    @Override
                    public void onSuccess(AmbientSoundResult ambientSoundResult) {
                        LogUtils.i(TAG, "getAmbientSound onSuccess: %s", ambientSoundResult.getResult());
                        listener.onAmbientSoundChange(ambientSoundResult.getResult());
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.i(TAG, "getAmbientSound onFailed: errorCode = %s", errorCode);
                        listener.onGetANCFailed(errorCode);
                    }
                });
    }

    /**
     * Unlike getIntelligentNegotiation, this passes the whole IntelligentAbilityResult to the
     * listener, not a derived flag.
     */
    @Override
    public void getIntelligentMode(final ISyvaRoStateChangeListener listener) {
        MbbCommand.getInstance()
                .queryIntelligentMode(getDeviceMac(), new IRspListener<IntelligentAbilityResult>() {
                    @Override
                    public void onSuccess(IntelligentAbilityResult intelligentAbilityResult) {
                        LogUtils.i(TAG, "getIntelligentMode onSuccess: %s", intelligentAbilityResult.toString());
                        listener.onIntelligentStateChange(intelligentAbilityResult);
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.i(TAG, "getIntelligentMode onFailed: errorCode = %s", errorCode);
                        listener.onGetANCFailed(errorCode);
                    }
                });
    }

    /**
     * 查询当前是否打开智能降噪
     *
     * @param listener 监听的回调
     */
    @Override
    public void getIntelligentNegotiation(IGetIntelligentNegotiationListener listener) {
        String deviceMac = getDeviceMac();
        MbbCommand.getInstance()
                .queryIntelligentAbility(deviceMac, new IRspListener<IntelligentAbilityResult>() {
                    @Override
                    public void onSuccess(IntelligentAbilityResult intelligentAbilityResult) {
                        LogUtils.i(TAG, "getIntelligentNegotiation: %s", intelligentAbilityResult);
                        // Only an intelligent state of exactly 1 counts as true. Any other value,
                        // and a failed query, both give false, so the listener cannot tell a
                        // failure from "off".
                        boolean support = intelligentAbilityResult.getIntelligentState() == 1;
                        listener.onGetIntelligentNegotiation(support);
                    }

                    @Override
                    public void onFailed(int errCode) {
                        LogUtils.i(TAG, "getIntelligentNegotiation failed: %s", errCode);
                        listener.onGetIntelligentNegotiation(false);
                    }
                });
    }

    /**
     * Reports one level that depends on the current mode. A failure goes to onGetANCFailed.
     */
    @Override
    public void getOldANCLevel(final ISyvaRoStateChangeListener listener) {
        MbbCommand.getInstance().queryAncModeLevel(getDeviceMac(),
                new IRspListener<AncModeResult>() {
                    @Override
                    public void onSuccess(AncModeResult ancModeResult) {
                        LogUtils.i(TAG, "ANCModeAndLevelInfo = %s", ancModeResult.toString());
                        // Mode 0 picks the noise level and any other mode picks the awareness
                        // level. For example, mode 0 with noise level 2 reports 2, and mode 1 with
                        // awareness level 3 reports 3.
                        int num = (ancModeResult.getMode() == 0)
                                ? ancModeResult.getNoiseLevel() : ancModeResult.getAwarenessLevel();
                        listener.onANCLevelChange(num);
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        listener.onGetANCFailed(errorCode);
                    }
                });
    }

    /**
     * Same as the address-taking overload, but for the current device.
     */
    @Override
    public void getOldANCState(ISyvaRoStateChangeListener listener) {
        getOldANCState(getCurrentDeviceMac(), listener);
    }

    /**
     * 查询智能动态降噪功能是否支持
     *
     * @param listener 监听的回调
     */
    @Override
    public void getSmartDynamicsCapabilities(final IGetIntelligentNegotiationListener listener) {
        String deviceMac = getDeviceMac();
        MbbCommand.getInstance()
                .queryIntelligentAbility(deviceMac, new IRspListener<IntelligentAbilityResult>() {
                    @Override
                    public void onSuccess(IntelligentAbilityResult result) {
                        LogUtils.i(TAG, "getSmartDynamicsCapabilities: %s", result);
                        // Sends the same queryIntelligentAbility request as
                        // getIntelligentNegotiation but reads the dynamic state. Only 1 means
                        // supported, and a failure reports false.
                        boolean support = result.getDynamicState() == 1;
                        listener.onGetIntelligentNegotiation(support);
                    }

                    @Override
                    public void onFailed(int errCode) {
                        LogUtils.i(TAG, "getSmartDynamicsCapabilities failed: %s", errCode);
                        listener.onGetIntelligentNegotiation(false);
                    }
                });
    }

    @Override
    public void getTigerSwitch(final IGetTigerSwitchListener listener) {
        String deviceMac = getDeviceMac();
        MbbCommand.getInstance().queryTigerSwitch(deviceMac, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                // A reply of 1 maps to true. Any other reply, and any failure, maps to false.
                if (result == 1) {
                    listener.onGetTigerSwitch(true);
                } else {
                    listener.onGetTigerSwitch(false);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                listener.onGetTigerSwitch(false);
            }
        });
    }

    @Override
    public void getWindNoiseState(final IGetWindNoiseStateListener listener) {
        String deviceMac = getDeviceMac();
        // The reading is inverted: a reply of 0 means wind noise is on, so it reports true. A null
        // reply, any non-zero reply, or a failure reports false. setWindNoiseState writes the same
        // encoding.
        MbbCommand.getInstance().queryOtaSwitch(deviceMac, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                if (result == null) {
                    listener.onGetWindNoiseState(false);
                } else if (result.intValue() == 0) {
                    listener.onGetWindNoiseState(true);
                } else {
                    listener.onGetWindNoiseState(false);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "getWindControlState timeout");
                listener.onGetWindNoiseState(false);
            }
        });
    }

    @Override
    public void registerSyvaRoNotifyListener(String taskId, ISyvaRoStateChangeListener listener) {
        // Uses the current device's address, so unregistering must also use the current device or
        // pass the same address.
        registerSyvaRoNotifyListener(getCurrentDeviceMac(), taskId, listener);
    }

    /**
     * 设置ANC
     *
     * @param type 控制类型，见 ControlType
     */
    @Override
    public void setANC(final String productId, final String deviceMac, final int type, int source,
            final ISetSyvaRoStateResultListener listener) {
        // If the product config or its noise control section is missing, wearing is treated as
        // not required. onFail only logs.
        checkNeedToWear(productId, new CommonCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isNeedToWear) {
                // Only NOISE_REDUCTION and TRANSPARENT go through the wear check. CLOSE, and every
                // type for a product that doesn't need wear, go straight to setANCState. For
                // example, type 2 with isNeedToWear true goes to checkWearStatus, while type 0
                // always sets directly.
                if (isNeedToWear && (type == ControlType.NOISE_REDUCTION
                        || type == ControlType.TRANSPARENT)) {
                    LogUtils.i(TAG, "%s set anc need to wear", productId);
                    checkWearStatus(deviceMac, type, source, listener);
                } else {
                    setANCState(deviceMac, type, listener);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                LogUtils.i(TAG, "setANC error msg:%s", errorMsg);
            }
        });
    }

    /**
     * Sends the command built by MbbCodec.buildSetSafetyCommand with the level as its argument.
     * Only the outcome code is reported back, not the level.
     */
    @Override
    public void setAwarenessLevel(int level, final ISetSyvaRoStateResultListener listener) {
        String deviceMac = getDeviceMac();
        // The cast keeps only the low 8 bits, so for example 300 is sent as 44.
        byte[] setGameModeCommand = MbbCodec.buildSetSafetyCommand(((byte) level));
        MbbCommand.getInstance().sendCommandInternal(deviceMac, setGameModeCommand, 5000, new IResultListener() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.i(TAG, "setAwarenessLevel failed : errorCode = %s", errorCode);
                listener.onSetANCResult(errorCode);
            }

            @Override
            public void onSuccess(byte[] result) {
                // This local level shadows the parameter and holds the value parsed from the
                // reply.
                int level = ProtocolCommands.parseGameModeResult(result).getValue();
                // A reply value of 0 is reported as 0 (success). Any other value is reported as
                // -1, so the device's own code is not passed on.
                if (level == 0) {
                    listener.onSetANCResult(0);
                } else {
                    listener.onSetANCResult(-1);
                }
            }
        });
    }

    /**
     * Sends feature id 1, the same byte that setANCState sends for ControlType.NOISE_REDUCTION,
     * but with the caller's mode as the value instead of 0 or 255. The device result and the error
     * codes both arrive through onSetANCResult.
     */
    @Override
    public void setNoiseCancelMode(int mode, final ISetSyvaRoStateResultListener listener) {
        String deviceMac = getDeviceMac();
        MbbCommand.getInstance()
                .setFeatureValue(deviceMac, (byte) 1, (byte) mode, new IRspListener<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        LogUtils.i(TAG, "setANC success : %s", result);
                        listener.onSetANCResult(result);
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.i(TAG, "setANC failed : errorCode = %s", errorCode);
                        listener.onSetANCResult(errorCode);
                    }
                });
    }

    /**
     * Both the success value and the error code go to onSetOldANCResult, so the listener must tell
     * them apart by value.
     */
    @Override
    public void setOldANCLevel(int level, final ISetSyvaRoStateResultListener listener) {
        MbbCommand.getInstance().setAncLevel(getDeviceMac(), level, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer num) {
                listener.onSetOldANCResult(num);
            }

            @Override
            public void onFailed(int errorCode) {
                listener.onSetOldANCResult(errorCode);
            }
        });
    }

    @Override
    public void setOldANCState(String deviceMac, int state, final ISetSyvaRoStateResultListener listener) {
        // The state is cast to a byte before sending, and both the success value and the error
        // code go to onSetOldANCResult.
        MbbCommand.getInstance().setAncState(deviceMac, (byte) state, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer num) {
                LogUtils.i(TAG, "setOldANCState success : %s", num);
                listener.onSetOldANCResult(num);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.i(TAG, "setOldANCState failed : errorCode = %s", errorCode);
                listener.onSetOldANCResult(errorCode);
            }
        });
    }

    @Override
    public void setTigerSwitch(boolean state) {
        String deviceMac = getDeviceMac();
        // Returns no result, so callers cannot see whether the device accepted the switch.
        MbbCommand.getInstance().setTigerSwitch(deviceMac, state);
    }

    /**
     * Sends feature id 2, the same byte that setANCState sends for ControlType.TRANSPARENT, with
     * the caller's mode as the value.
     */
    @Override
    public void setVoiceMode(int mode, final ISetSyvaRoStateResultListener listener) {
        String deviceMac = getDeviceMac();
        MbbCommand.getInstance()
                .setFeatureValue(deviceMac, (byte) 2, (byte) mode,
                        new IRspListener<Integer>() {
                            @Override
                            public void onSuccess(Integer result) {
                                LogUtils.i(TAG, "setANC success : %s", result);
                                listener.onSetANCResult(result);
                            }

                            @Override
                            public void onFailed(int errorCode) {
                                LogUtils.i(TAG, "setANC failed : errorCode = %s", errorCode);
                                listener.onSetANCResult(errorCode);
                            }
                        });
    }

    @Override
    public void setWindNoiseState(final boolean state, final IGetWindNoiseStateListener listener) {
        String deviceMac = getDeviceMac();
        MbbCommand.getInstance()
                .setByteIntegerValue(deviceMac, (byte) (state ? 0 : 1), new IRspListener<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        LogUtils.d(TAG, "setWindState success -->" + result);
                        // The listener only hears back when the reply is 0, and it then receives
                        // the requested state. Other replies and failures are only logged and
                        // never answered.
                        if (result != null && result.intValue() == 0) {
                            listener.onGetWindNoiseState(state);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.d(TAG, "setWindState fail -->" + errorCode);
                    }
                });
    }

    @Override
    public void unregisterSyvaRoNotifyListener(String taskId) {
        // Uses the current device's address, so it only removes a listener registered for that
        // same device.
        unregisterSyvaRoNotifyListener(getCurrentDeviceMac(), taskId);
    }

    @Override
    public void getANC(String deviceMac, final ISyvaRoStateChangeListener listener) {
        // Sends the ANC query built by ProtocolCommands and parses the raw reply as an
        // EqualizerState.
        MbbCommand.getInstance().sendCommandInternal(deviceMac, ProtocolCommands.buildAncQueryCommand(), 5000, new IResultListener() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.i(TAG, "getANCState onFailed: errorCode = %s", errorCode);
                listener.onGetANCFailed(errorCode);
            }

            @Override
            public void onSuccess(byte[] result) {
                EqualizerState equalizerState = MbbCodec.parseEqualizerResponse(result);
                LogUtils.i(TAG, "getANCState onSuccess: %s", equalizerState.toString());
                // The listener is notified before the mode fields are checked, so it still gets
                // the state when the mode detail turns out malformed.
                listener.onANCStateChange(equalizerState);
                int[] ancLevels = equalizerState.getSupportedItems();
                // Only a two-element array updates curMode and curTigerMode. Any other shape keeps
                // the old values and only logs a warning.
                if (ancLevels != null && ancLevels.length == 2) {
                    curMode = ancLevels[0];
                    curTigerMode = ancLevels[1];
                    // 降噪且飞行模式时
                    if (curMode == 1 && curTigerMode == 3) {
                        // Sent only when the fresh mode detail is mode 1 with tiger mode 3: asks
                        // for the ambient sound, which the notify listener takes in that mode only.
                        MbbCommand.getInstance().sendAmbientSoundQuery(deviceMac);
                    }
                } else {
                    LogUtils.w(TAG, "(Settings) ANC mode and level info === data error");
                }
            }
        });
    }

    @Override
    public void getOldANCState(String deviceMac, final ISyvaRoStateChangeListener listener) {
        MbbCommand.getInstance().queryAncState(deviceMac, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer stateTypeInt) {
                // The reply is unboxed and passed to the int overload of onANCStateChange. A
                // failure goes to onGetANCFailed.
                listener.onANCStateChange(stateTypeInt.intValue());
            }

            @Override
            public void onFailed(int errorCode) {
                listener.onGetANCFailed(errorCode);
            }
        });
    }

    @Override
    public void registerSyvaRoNotifyListener(String deviceMac, final String taskId, final ISyvaRoStateChangeListener listener) {
        // taskId is the key for unregisterSyvaRoNotifyListener, so the same id must be used
        // to remove this listener.
        BluetoothDeviceManager.getInstance().registerNotifyListener(deviceMac, taskId, receiveDataEvent -> {
            // Events outside group 43 are passed to onNotify unchanged.
            if (receiveDataEvent.getGroup() != 43) {
                listener.onNotify(receiveDataEvent);
                return;
            }

            // Within group 43 the code picks a parser. Codes not listed are only logged, so the
            // listener never sees them.
            switch (receiveDataEvent.getCode()) {
                case 42:
                    // Updates curMode and curTigerMode before notifying, so a later code 44 event
                    // is judged against this mode.
                    noiseReductionMode(taskId, listener, receiveDataEvent);
                    break;
                case 44:
                    // Forwarded only while the stored mode is 1 with tiger mode 3. See
                    // ambientSound.
                    ambientSound(taskId, listener, receiveDataEvent);
                    break;
                case 43:
                    IntelligentAbilityResult ancIntelligentInfo = ProtocolCommands.parseDeviceStateResult(
                            receiveDataEvent.getAppData());
                    // Logs in this listener use taskId as the tag, so entries can be grouped per
                    // registration.
                    LogUtils.d(taskId, "ancIntelligentInfo = " + ancIntelligentInfo.toString());
                    listener.onIntelligentStateChange(ancIntelligentInfo);
                    break;
                case 74:
                    // Code 74 is the only group 43 code passed through raw, without parsing.
                    listener.onNotify(receiveDataEvent);
                    break;
                case 3:
                    AncStatus ancSwitchStatusInfo = ProtocolCommands.parseAncState(receiveDataEvent.getAppData());
                    LogUtils.d(taskId, "ancSwitchStatusInfo = " + ancSwitchStatusInfo.toString());
                    // Passes only the parsed int value, through the int overload of
                    // onANCStateChange. Code 42 uses the EqualizerState overload instead.
                    listener.onANCStateChange(ancSwitchStatusInfo.getValue());
                    break;
                case -107:
                    // Parses the reply with parseCheckedResult and forwards its result value as
                    // the wind noise state.
                    int result = ProtocolCommands.parseCheckedResult(receiveDataEvent.getAppData()).getResult();
                    LogUtils.d(taskId, "wind noise state is " + result);
                    listener.onWindNoiseStateChange(result);
                    break;
                default:
                    LogUtils.i(taskId, "CommandID = %s", receiveDataEvent.getCode());
                    break;
            }
        });
    }

    @Override
    public void setANC(String productId, String deviceMac, int type, ISetSyvaRoStateResultListener listener) {
        // Defaults the source to FROM_OTHER, so toasts are shown when a wear check blocks the
        // change.
        setANC(productId, deviceMac, type, SyvaRoInvocationSource.FROM_OTHER, listener);
    }

    @Override
    public void unregisterSyvaRoNotifyListener(String deviceMac, String taskId) {
        // Removes the listener registered under this exact address and taskId pair.
        BluetoothDeviceManager.getInstance().unregisterNotifyListener(deviceMac, taskId);
    }

    /**
     * Runs for code 44 notifications. The two fields hold the mode from the last getANC reply or
     * code 42 event. For example, curMode 1 with curTigerMode 2 drops the event and only logs it.
     */
    private void ambientSound(String taskId, ISyvaRoStateChangeListener listener, ReceiveDataEvent receiveDataEvent) {
        // 只有飞行模式才会处理
        if (curMode != 1 || curTigerMode != 3) {
            LogUtils.i(taskId, "Wrong mode or status");
        } else {
            // The payload is parsed as a single flag, and its result is forwarded as the ambient
            // sound value.
            int result = ProtocolCommands.parseSingleFlagResult(receiveDataEvent.getAppData()).getResult();
            LogUtils.i(taskId, "Ambient sound result === %s", result);
            listener.onAmbientSoundChange(result);
        }
    }

    /**
     * Applies the alone-wear rule to the left and right wear flags. With the feature open, one
     * side at 1 is enough; with it closed, both sides must be 1. For example, left 1 and right 0
     * sets ANC when the feature is open, but fails when it is closed.
     */
    private void checkAloneWear(String deviceMac, int type, int source,
                                final ISetSyvaRoStateResultListener listener, ChannelSettingsA channelSettingsA) {
        LogUtils.i(TAG, "isOpenAloneWear = %s", isOpenAloneWear(deviceMac));
        if ((isOpenAloneWear(deviceMac) && (channelSettingsA.getLeftValue() == 1
                || channelSettingsA.getRightValue() == 1))
                || (!isOpenAloneWear(deviceMac) && channelSettingsA.getLeftValue() == 1
                && channelSettingsA.getRightValue() == 1)) {
            setANCState(deviceMac, type, listener);
        } else {
            // The failure code follows the feature's open state, not the type: open reports 2003
            // and closed reports 2004, each with its own toast.
            if (isOpenAloneWear(deviceMac)) {
                if (source != SyvaRoInvocationSource.FROM_AAM) {
                    // The toast is posted to the UI thread and skipped when the call comes from
                    // FROM_AAM. The listener is called either way.
                    ThreadUtils.runOnUiThread(() -> ToastUtils.showShortToastById(R.string.toast_noise_control));
                }
                listener.onSetANCResult(SyvaRoSetResult.SET_NOISE_REDUCTION_FAIL_BY_ALONE_WEAR);
            } else {
                if (source != SyvaRoInvocationSource.FROM_AAM) {
                    ThreadUtils.runOnUiThread(() -> ToastUtils.showShortToastById(R.string.toast_noise_control_amphora));
                }
                listener.onSetANCResult(SyvaRoSetResult.SET_TRANSPARENT_FAIL_BY_ALONE_WEAR);
            }
        }
    }

    /**
     * Loads the product config asynchronously. A null bean or a missing SyvaRo section answers
     * false, and every outcome here goes through onSuccess.
     */
    private void checkNeedToWear(String productId, CommonCallback<Boolean> callback) {
        LogUtils.i(TAG, "check need to wear productId: %s", productId);
        DeviceConfigLoader.getInstance().loadConfigAsync(productId, bean -> {
            if (bean != null && bean.getSyvaRo() != null) {
                callback.onSuccess(bean.getSyvaRo().isNeedToWear());
            } else {
                callback.onSuccess(false);
            }
        });
    }

    private void checkWearStatus(String deviceMac, int type, int source,
                                 final ISetSyvaRoStateResultListener listener) {
        // queryTouchCount returns a ChannelSettingsA, whose left and right values are read as wear
        // flags, 1 meaning worn.
        MbbCommand.getInstance().queryTouchCount(deviceMac, new IRspListener<ChannelSettingsA>() {
            @Override
            public void onSuccess(ChannelSettingsA channelSettingsA) {
                LogUtils.i(TAG, "get wear detection status success");
                // Alone-wear rules apply only when the feature is supported and the type is
                // NOISE_REDUCTION. Otherwise one worn side is enough. For example, TRANSPARENT
                // with left 0 and right 1 is set.
                if (isSupportAloneWear(deviceMac) && type == ControlType.NOISE_REDUCTION) {
                    checkAloneWear(deviceMac, type, source, listener, channelSettingsA);
                } else if (channelSettingsA.getLeftValue() == 1
                        || channelSettingsA.getRightValue() == 1) {
                    setANCState(deviceMac, type, listener);
                } else {
                    LogUtils.i(TAG, "set anc: %s fail: wear detection status", type);
                    // Neither side is worn, so no command is sent and a wear failure code is
                    // reported.
                    onSetAncResult(type, source, listener);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.i(TAG, "get wear detection status failed : errorCode = %s", errorCode);
                // A failed wear query passes the raw error code, not one of the
                // SyvaRoSetResult codes.
                listener.onSetANCResult(errorCode);
            }
        });
    }

    private String getDeviceMac() {
        // Reads the address through CurrentDeviceAccess each time, so every call follows whichever
        // device is current at that moment.
        return getCurrentDeviceMac();
    }

    private boolean isOpenAloneWear(String deviceMac) {
        // "Open" is the enabled state of ALONE_NOISE from MbbAbilityCache. It differs from
        // isSupportAloneWear, which checks only whether the feature is supported.
        return MbbAbilityCache.getInstance().isFeatureOpen(deviceMac, FeatureMbbState.ALONE_NOISE);
    }

    private boolean isSupportAloneWear(String deviceMac) {
        // Checks only whether ALONE_NOISE is supported, not whether it is switched on.
        return MbbAbilityCache.getInstance().isFeatureSupported(deviceMac, FeatureMbbState.ALONE_NOISE);
    }

    /**
     * Runs for code 42 notifications. Unlike getANC, the listener is notified only when the detail
     * has exactly two values.
     */
    private void noiseReductionMode(String taskId, ISyvaRoStateChangeListener listener, ReceiveDataEvent receiveDataEvent) {
        EqualizerState equalizerState = ProtocolCommands.parseTwoByteResult(receiveDataEvent.getAppData());
        int[] ancLevels = equalizerState.getSupportedItems();
        if (ancLevels != null && ancLevels.length == 2) {
            LogUtils.i(taskId, "ancModeDetail[0] = %s ancModeDetail[1] = %s", ancLevels[0], ancLevels[1]);
            // These writes decide whether later ambient sound events are forwarded.
            curMode = ancLevels[0];
            curTigerMode = ancLevels[1];
            listener.onANCStateChange(equalizerState);
        } else {
            LogUtils.w(taskId, "(Settings) ANC mode and level info === data error");
        }
    }

    /**
     * The two checks are independent ifs, and a type other than NOISE_REDUCTION or TRANSPARENT
     * gets no callback. setANC routes only those two types here.
     */
    private void onSetAncResult(int type, int source,
                                final ISetSyvaRoStateResultListener listener) {
        if (type == ControlType.NOISE_REDUCTION) {
            if (source != SyvaRoInvocationSource.FROM_AAM) {
                ThreadUtils.runOnUiThread(() -> ToastUtils.showShortToastById(R.string.toast_noise_control));
            }
            // Reports 2001 for noise reduction and 2002 for transparent. These are the plain wear
            // failures, not the alone-wear ones.
            listener.onSetANCResult(SyvaRoSetResult.SET_NOISE_REDUCTION_FAIL_BY_WEAR);
        }
        if (type == ControlType.TRANSPARENT) {
            if (source != SyvaRoInvocationSource.FROM_AAM) {
                ThreadUtils.runOnUiThread(() -> ToastUtils.showShortToastById(R.string.toast_voice_enhance));
            }
            listener.onSetANCResult(SyvaRoSetResult.SET_TRANSPARENT_FAIL_BY_WEAR);
        }
    }

    private void setANCState(String deviceMac, int type, final ISetSyvaRoStateResultListener listener) {
        LogUtils.i(TAG, "setANCState mode: %s", type);
        // CLOSE sends 0 and any other type sends 255, which is -1 as a signed byte. The type
        // itself becomes the feature id. For example, TRANSPARENT sends feature 2 with value 255,
        // and CLOSE sends feature 0 with value 0.
        byte state = (byte) ((type == ControlType.CLOSE) ? 0 : 255);
        MbbCommand.getInstance().setFeatureValue(deviceMac, (byte) type, state, new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                LogUtils.i(TAG, "setANC success : %s", result);
                // The device result and any error code both go to onSetANCResult, alongside the
                // 2001–2004 codes used for wear failures.
                listener.onSetANCResult(result);
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.i(TAG, "setANC failed : errorCode = %s", errorCode);
                listener.onSetANCResult(errorCode);
            }
        });
    }
}
