/*
 * Turns app requests for a Bluetooth audio device into protocol commands. Each public method
 * builds a payload with ProtocolCommands and sends it through one of two internal senders. When a
 * reply is expected, the caller's typed IRspListener is wrapped in a ListenerAdapter whose
 * onSuccess parses the reply bytes into a result object. sendCommandInternal picks the HFP handler
 * while the device reports a connection and the SPP handler otherwise; sendUpgradeCommand, used by
 * the upgrade methods and sendCommandNoReply, always picks the SPP handler. Sends with timeout 0
 * and no listener map to ListenerPolicy.NO_LISTENER, and the class keeps no state between calls
 * besides its single instance.
 */
package app.bluetooth.control;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AmbientSoundResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncControlInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncModeResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IndexEntity;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EqualizerState;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.NamedEntity;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncStatus;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ModeFunctionStrings;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.StateEntity;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ResultEntity;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeFunctionStrings;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceName;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntFieldEntity;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.HdSwitchState;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntelligentAbilityResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.SpSwitchInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.StringResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.SingleIntValue;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.HeadsetStatus;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableB;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ErrorCodeModel;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ModeValue;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelPair;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeDetectResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.HdCallSwitchInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.WrappedResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntegerResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import datasend.ProtocolCommands;
import datasend.SendMode;

import audio.device.AudioDevice;

import app.bluetooth.model.BaseBluetoothDevice;
import app.bluetooth.model.ListenerPolicy;

import ota.OtaCheckResult;
import ota.OtaParams;
import ota.OtaSilentSwitch;

import app.version.VoicePackageVersion;

/**
 * Apart from the singleton this class holds no fields. Every public call builds a fresh payload
 * and, where a reply is wanted, a fresh adapter.
 */
public class MbbCommand {

    /**
     * Chooses NO_LISTENER only when the timeout is 0 and no listener is given, as sendRaw and the
     * upgrade notifications do. For example, timeout 0 with a listener, or timeout 3000 with none,
     * both yield REGULAR.
     */
    private ListenerPolicy resolvePriority(int timeout, IResultListener listener) {
        return (timeout == 0 && listener == null) ? ListenerPolicy.NO_LISTENER : ListenerPolicy.REGULAR;
    }

    /**
     * Bridges the byte-level IResultListener that the device link calls to a typed IRspListener.
     * Subclasses supply onSuccess, which parses the reply bytes; failures pass through here with
     * their code unchanged.
     */
    private abstract static class ListenerAdapter<T> implements IResultListener {

        /**
         * The caller's typed listener; it may be null, and onFailed checks for that before
         * forwarding.
         */
        protected IRspListener<T> listener;

        protected ListenerAdapter(IRspListener<T> listener) {
            this.listener = listener;
        }

        @Override
        public void onFailed(int errorCode) {
            // With a null listener the failure code is dropped rather than dereferenced.
            if (listener != null) {
                listener.onFailed(errorCode);
            }
        }
    }

    /**
     * Enum holder: the single MbbCommand is created when the SINGLETON constant is initialized,
     * which the JVM does once and thread-safely for an enum.
     */
    public enum SingletonHolder {
        SINGLETON;

        /**
         * Built once with the enum constant and returned by both getInstance methods.
         */
        private final MbbCommand instance = new MbbCommand();

        public MbbCommand getInstance() {
            return instance;
        }
    }

    /**
     * Private so that the enum field is the only place an instance is made.
     */
    private MbbCommand() {
    }

    /**
     * Every caller reaches the same instance through the enum holder.
     */
    public static MbbCommand getInstance() {
        return SingletonHolder.SINGLETON.getInstance();
    }

    // linkType 0 chooses the link from the connection state, 1 always uses the SPP link
    private BaseBluetoothDevice selectLink(String address, int linkType) {
        // An address the device manager does not know yields null, and both senders then send
        // nothing.
        AudioDevice audioDevice = BluetoothManager.getInstance().getDeviceManager()
                .getDevice(address);
        if (audioDevice == null) {
            return null;
        }

        if (linkType == 0) {
            // When isConnected is true the HFP handler carries the command; otherwise the SPP
            // handler does.
            return audioDevice.getConnectionStates().isConnected()
                    ? audioDevice.getHfpHandler()
                    : audioDevice.getSppHandler();
        }

        if (linkType == 1) {
            return audioDevice.getSppHandler();
        }
        // Any linkType other than 0 or 1 falls through to the HFP handler; the two senders here
        // pass only 0 and 1.
        return audioDevice.getHfpHandler();
    }

    /**
     * Sends the same payload with the same timeout and parser as queryBoolCommand. The flag goes
     * into buildQueryKeyFunctionTable, and the reply is parsed into a KeyFunctionTableA.
     */
    public void queryToggleReply(String address, boolean flag, IRspListener<KeyFunctionTableA> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryKeyFunctionTable(flag), 3000,
                new ListenerAdapter<KeyFunctionTableA>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        KeyFunctionTableA result = ProtocolCommands.parseKeyFunctionTable(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Uses the 5000 timeout of the ANC commands. It reports only the level field of the parsed
     * AncModeResult, not the whole object.
     */
    public void setAncLevel(String address, int level, IRspListener<Integer> listener) {
        LogUtils.i("MbbCmd", "Set ANC level: %s", level);
        sendCommandInternal(address, ProtocolCommands.buildSetAncLevel(level), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        AncModeResult result = ProtocolCommands.parseAncLevel(response);
                        listener.onSuccess(result.getLevel());
                    }
                });
    }

    /**
     * Pass-through to ProtocolCommands.buildPacket that returns the packet bytes and sends nothing
     * itself.
     */
    public byte[] buildPacket(byte[] data, int offset, int length, boolean flag, int type) {
        return ProtocolCommands.buildPacket(data, offset, length, flag, type);
    }

    /**
     * Sends buildSetAncMode(mode, level) and reads the reply as an AncStatus.
     */
    public void setFeatureValue(String address, byte mode, byte level, IRspListener<Integer> listener) {
        sendCommandInternal(address, ProtocolCommands.buildSetAncMode(mode, level), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        AncStatus result = ProtocolCommands.parseAncState(response);
                        // Only a status value of 0 counts as success and is delivered as 0. Any
                        // other value, say 3, is reported as onFailed(-1), so the device's own
                        // value does not reach the caller.
                        if (result.getValue() == 0) {
                            listener.onSuccess(result.getValue());
                        } else {
                            listener.onFailed(-1);
                        }
                    }
                });
    }

    /**
     * Sends the device type and mode query and hands the parsed DeviceName straight to the caller.
     */
    public void queryLinkInfo(String address, IRspListener<DeviceName> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryDeviceTypeMode(), 3000,
                new ListenerAdapter<DeviceName>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        listener.onSuccess(ProtocolCommands.parseDeviceTypeModeResult(response));
                    }
                });
    }

    /**
     * The listener comes first in this signature. The command goes out with SendMode.WITH_TYPE
     * rather than the REGULAR mode fixed by the four-argument sendCommandInternal.
     */
    public void queryDeviceInfo(IRspListener<ChannelPair> listener, String address) {
        sendCommandInternal(address, ProtocolCommands.buildQueryChannelPair(), 3000,
                new ListenerAdapter<ChannelPair>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ChannelPair result = ProtocolCommands.parseChannelPair(response);
                        listener.onSuccess(result);
                    }
                },
                SendMode.WITH_TYPE);
    }

    /**
     * Every reply counts as success here: the AncStatus value, whatever it is, goes to onSuccess.
     * setFeatureValue, by contrast, maps a non-zero value to failure.
     */
    public void setAncState(String address, byte enable, IRspListener<Integer> listener) {
        LogUtils.i("MbbCmd", "Set ANC state: %s", enable);
        sendCommandInternal(address, ProtocolCommands.buildSetAncState(enable), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        AncStatus result = ProtocolCommands.parseAncState(response);
                        listener.onSuccess(result.getValue());
                    }
                });
    }

    /**
     * Parses the reply as HdCallSwitchInfo with a 5000 timeout and passes the whole object on.
     */
    public void queryHdCallState(String address, IRspListener<HdCallSwitchInfo> listener) {
        LogUtils.i("MbbCmd", "Get HDCall state");
        sendCommandInternal(address, ProtocolCommands.buildQueryHdCallState(), 5000,
                new ListenerAdapter<HdCallSwitchInfo>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        HdCallSwitchInfo result = ProtocolCommands.parseHdCallState(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Fire-and-forget: sendRaw uses timeout 0 and no listener, so any answer from the device is
     * not delivered to the caller.
     */
    public void setNamedOption(String address, String value, boolean flag) {
        sendRaw(address, ProtocolCommands.buildStringFlag(value, flag));
    }

    /**
     * Sends the same payload as queryResultState, but without a listener.
     */
    public void sendQueryOnly(String address) {
        sendRaw(address, ProtocolCommands.buildQueryResultState());
    }

    /**
     * The language bytes are decoded as UTF-8 only for the log line; the payload carries the bytes
     * and the boxed unit as given.
     */
    public void setDeviceLanguage(
            String address, byte[] language, Byte unit, IRspListener<Integer> listener) {
        LogUtils.i("MbbCmd", "setDeviceLanguage: %s Unit: %s", new String(language, StandardCharsets.UTF_8),
                unit);
        sendCommandInternal(address, ProtocolCommands.buildSetDeviceLanguage(language, unit), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ErrorCodeModel result = ProtocolCommands.parseSetDeviceLanguage(response);
                        // isSuccess decides the branch, and the same error code goes to either
                        // onSuccess or onFailed.
                        if (result.isSuccess()) {
                            listener.onSuccess(result.getErrorCode());
                        } else {
                            listener.onFailed(result.getErrorCode());
                        }
                    }
                });
    }

    /**
     * Fire-and-forget wrapper around buildIntValue, sent with timeout 0 and no listener.
     */
    public void sendIntValue(String address, int value) {
        sendRaw(address, ProtocolCommands.buildIntValue(value));
    }

    /**
     * Delivers the parsed ErrorCodeModel as success whatever its code, so the caller must inspect
     * it to learn whether the device accepted the value.
     */
    public void setDeviceName(String address, String value, IRspListener<ErrorCodeModel> listener) {
        sendCommandInternal(address, ProtocolCommands.buildSetStringValue(value), 3000,
                new ListenerAdapter<ErrorCodeModel>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ErrorCodeModel result = ProtocolCommands.parseErrorCode(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Reads the reply as a WrappedResult whose payload value is expected to be a byte array.
     */
    public void queryByteValue(String address, IRspListener<Integer> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryByteValue(), 3000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        WrappedResult result = ProtocolCommands.parseRegistrationResult(response);
                        // Both the payload and its value are checked for null before the cast to
                        // byte[].
                        if (result.getPayload() != null && result.getPayload().getValue() != null) {
                            byte[] rawValue = (byte[]) result.getPayload().getValue();
                            // A value is delivered only when the code is 1 and exactly one byte
                            // came back. The byte is sign-extended on the int cast, so 0x05 gives
                            // 5 and 0xFF gives -1.
                            if (result.getCode() == 1 && rawValue.length == 1) {
                                byte value = rawValue[0];
                                listener.onSuccess((int) value);
                            }
                        }
                    }
                });
    }

    /**
     * Reports the parsed code through onSuccess when isSuccess holds and through onFailed
     * otherwise.
     */
    public void queryStatusCode(String address, IRspListener<Integer> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryStatusCode(), 3000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        // the result code (0x7F) that isSuccess compares with 100000
                        ErrorCodeModel result = ProtocolCommands.parseErrorCode(response);
                        if (result.isSuccess()) {
                            listener.onSuccess(result.getErrorCode());
                        } else {
                            listener.onFailed(result.getErrorCode());
                        }
                    }
                });
    }

    /**
     * Parses the reply with parseDeviceStateResult, the same parser queryIntelligentMode uses, and
     * passes on the whole result.
     */
    public void queryIntelligentAbility(String address, IRspListener<IntelligentAbilityResult> listener) {
        LogUtils.i("MbbCmd", "get intelligent ability");
        sendCommandInternal(address, ProtocolCommands.buildQueryIntelligentAbility(), 3000,
                new ListenerAdapter<IntelligentAbilityResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntelligentAbilityResult result = ProtocolCommands.parseDeviceStateResult(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * The mode byte and the int level go to buildSetModeWithLevel. The reply is delivered as an
     * ErrorCodeModel without checking its code.
     */
    public void setModeWithLevel(String address, byte mode, int level, IRspListener<ErrorCodeModel> listener) {
        sendCommandInternal(address, ProtocolCommands.buildSetModeWithLevel(mode, level), 5000,
                new ListenerAdapter<ErrorCodeModel>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ErrorCodeModel result = ProtocolCommands.parseErrorCode(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Queries with buildQueryIndexValue, parses with parseWordResult and reports only the
     * IndexEntity value.
     */
    public void queryProductId(String address, IRspListener<Integer> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryIndexValue(), 3000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IndexEntity result = ProtocolCommands.parseWordResult(response);
                        listener.onSuccess(result.getValue());
                    }
                });
    }

    /**
     * isOk splits the reply: on success the caller gets the whole EarSideResult, on failure only
     * its result code. setBytePairWithResult, setFourBytesWithResult, setTwoInts,
     * setDoubleClickFunction and setSlideFunction follow the same pattern.
     */
    public void setIntCommandResult(String address, int value, IRspListener<EarSideResult> listener) {
        sendCommandInternal(address, ProtocolCommands.buildIntCommand(value), 3000,
                new ListenerAdapter<EarSideResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        EarSideResult result = ProtocolCommands.parseSettingResult(response);
                        if (result.isOk()) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailed(result.getResult());
                        }
                    }
                });
    }

    /**
     * Uses listener-first argument order and reports only the IntegerResult value.
     */
    public void queryFeatureCount(IRspListener<Integer> listener, String address) {
        sendCommandInternal(address, ProtocolCommands.buildQueryFeatureCount(), 3000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntegerResult result = ProtocolCommands.parseFeatureCount(response);
                        listener.onSuccess(result.getValue());
                    }
                });
    }

    /**
     * Passes the boxed Byte arguments to buildBytePair unchanged; the reply goes through
     * parseSettingResult and the isOk split.
     */
    public void setBytePairWithResult(String address, Byte first, Byte second, IRspListener<EarSideResult> listener) {
        sendCommandInternal(address, ProtocolCommands.buildBytePair(first, second), 3000,
                new ListenerAdapter<EarSideResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        EarSideResult result = ProtocolCommands.parseSettingResult(response);
                        if (result.isOk()) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailed(result.getResult());
                        }
                    }
                });
    }

    /**
     * Fire-and-forget: the flag and two bytes are built into one payload, and no reply is awaited.
     */
    public void sendBoolAndBytes(String address, boolean flag, byte first, byte second) {
        sendRaw(address, ProtocolCommands.buildFlagWithBytes(flag, first, second));
    }

    /**
     * The boolean is sent as one byte, 1 for true and 0 for false. The reply is delivered as an
     * ErrorCodeModel without a code check.
     */
    public void setBoolWithReply(String address, IRspListener<ErrorCodeModel> listener, boolean enable) {
        sendCommandInternal(address, ProtocolCommands.buildBoolWithReply(enable ? (byte) 1 : (byte) 0), 3000,
                new ListenerAdapter<ErrorCodeModel>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ErrorCodeModel result = ProtocolCommands.parseErrorCode(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Passes the parsed StringResult on whole, with no check of its content.
     */
    public void queryEqMode(String address, IRspListener<StringResult> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryEqMode(), 3000,
                new ListenerAdapter<StringResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        StringResult result = ProtocolCommands.parseEqMode(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * The int is narrowed to a byte before building, so only its low 8 bits go out: 200 becomes
     * -56 and 256 becomes 0.
     */
    public void sendByteParam(String address, int value) {
        sendRaw(address, ProtocolCommands.buildByteParam((byte) value));
    }

    /**
     * Sent with SendMode.WITH_TYPE. The reply is read with parseCheckedValue, the parser
     * queryFindAbility and setByteIntegerValue also use, and only its value is reported.
     */
    public void queryIntInfo(String address, IRspListener<Integer> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryTypedValue(), 3000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntegerResult result = ProtocolCommands.parseCheckedValue(response);
                        listener.onSuccess(result.getValue());
                    }
                },
                SendMode.WITH_TYPE);
    }

    /**
     * num and type are narrowed to bytes, so 300 is sent as 44 (300 minus 256). blockVersion,
     * sliceCount and combineList go into buildKeyedPayload as given, and no reply is expected.
     */
    public void sendKeyedPayload(
            String address,
            int num,
            int type,
            @NonNull byte[] blockVersion,
            @NonNull byte[] sliceCount,
            byte combineList) {
        sendRaw(address, ProtocolCommands.buildKeyedPayload(
                (byte) num, (byte) type, blockVersion, sliceCount, combineList));
    }

    /**
     * Logs the raw reply bytes before parsing them as KeyFunctionTableC; queryBoolReply sends,
     * logs and parses the same way.
     */
    public void queryWearState(String address, boolean flag, IRspListener<KeyFunctionTableC> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryWearState(flag), 3000,
                new ListenerAdapter<KeyFunctionTableC>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        LogUtils.d("MbbCmd", Arrays.toString(response) + "+=====");
                        KeyFunctionTableC result = ProtocolCommands.parseTwoValueResult(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * The value comes first and the address last. Every reply, whatever its error code, reaches
     * onSuccess as that code.
     */
    public void setVolumeLevel(int value, IRspListener<Integer> listener, String address) {
        sendCommandInternal(address, ProtocolCommands.buildRallaTorSwitch(value), 3000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ErrorCodeModel result = ProtocolCommands.parseErrorCode(response);
                        listener.onSuccess(result.getErrorCode());
                    }
                });
    }

    /**
     * Unlike the other IntegerResult readers here, it reports getResult rather than getValue.
     */
    public void queryIntValue(String address, IRspListener<Integer> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryIntValue(), 3000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntegerResult result = ProtocolCommands.parseIntValue(response);
                        listener.onSuccess(result.getResult());
                    }
                });
    }

    /**
     * Ignores the reply content: any answer counts as success, and onSuccess receives null.
     */
    public void setIntNoResult(String address, IRspListener<Integer> listener, int index) {
        sendCommandInternal(address, ProtocolCommands.buildIntNoResult(index), 3000,
                new ListenerAdapter<Integer>(listener) {
                    // Only defers to ListenerAdapter.onFailed, so failures behave as they would
                    // without this override.
                    @Override
                    public void onFailed(int errorCode) {
                        super.onFailed(errorCode);
                    }

                    @Override
                    public void onSuccess(byte[] response) {
                        listener.onSuccess(null);
                    }
                });
    }

    /**
     * Sends buildQuerySyvaRo and parses the reply with parseConnectionResult. The parsed
     * AncControlInfo is logged through toString before delivery.
     */
    public void querySyvaRo(String address, IRspListener<AncControlInfo> listener) {
        LogUtils.i("MbbCmd", "噪声控制功能设置");
        sendCommandInternal(address, ProtocolCommands.buildQuerySyvaRo(), 3000,
                new ListenerAdapter<AncControlInfo>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        AncControlInfo result = ProtocolCommands.parseConnectionResult(response);
                        LogUtils.d("MbbCmd", result.toString());
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Only a parsed result of 0 is success; any other value becomes onFailed(-1). setByteFlag and
     * setFeatureValue apply the same rule.
     */
    public void setByteValue(String address, byte value, IRspListener<Integer> listener) {
        sendCommandInternal(address, ProtocolCommands.buildSetByteValue(value), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        HdCallSwitchInfo result = ProtocolCommands.parseByteValue(response);
                        if (result.getResult() == 0) {
                            listener.onSuccess(result.getResult());
                        } else {
                            listener.onFailed(-1);
                        }
                    }
                });
    }

    /**
     * Passes the whole SpSwitchInfo on, using the 5000 timeout.
     */
    public void queryPickUpState(String address, IRspListener<SpSwitchInfo> listener) {
        LogUtils.i("MbbCmd", "Get PickUp state");
        sendCommandInternal(address, ProtocolCommands.buildQueryPickUpState(), 5000,
                new ListenerAdapter<SpSwitchInfo>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        SpSwitchInfo result = ProtocolCommands.parsePickUpState(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Fire-and-forget; both ints go to buildIntPair.
     */
    public void sendIntPair(String address, int first, int second) {
        sendRaw(address, ProtocolCommands.buildIntPair(first, second));
    }

    /**
     * With no listener nothing is sent at all, because the parsed NamedEntity would have nowhere
     * to go.
     */
    public void queryPlayMode(String address, IRspListener<NamedEntity> listener) {
        if (listener == null) {
            return;
        }
        sendCommandInternal(address, ProtocolCommands.buildQueryPlayMode(), 3000,
                new ListenerAdapter<NamedEntity>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        // A null reply returns early, so the listener gets no callback in that
                        // case.
                        if (response == null) {
                            return;
                        }
                        NamedEntity result = ProtocolCommands.parseCompositeResult(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Builds with buildQueryAmbientMode, the same builder queryAmbientMode uses. The reply is read
     * here as an ErrorCodeModel, and only its code is passed on.
     */
    public void setBoolIntWithReply(boolean enable, IRspListener<Integer> listener, String address) {
        sendCommandInternal(address, ProtocolCommands.buildQueryAmbientMode(enable), 3000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ErrorCodeModel result = ProtocolCommands.parseErrorCode(response);
                        // Same as setRallaTorSwitch: every reply, including an error code, is
                        // delivered as success.
                        listener.onSuccess(result.getErrorCode());
                    }
                });
    }

    /**
     * The flag goes into buildQueryModeFunctions, and the reply is passed on as the parsed
     * ModeFunctionStrings.
     */
    public void queryBoolFeature(String address, boolean flag, IRspListener<ModeFunctionStrings> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryModeFunctions(flag), 3000,
                new ListenerAdapter<ModeFunctionStrings>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ModeFunctionStrings result = ProtocolCommands.parseMultiListResult(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * The four bytes go to buildFourByteCommand, the builder that sendFourBytes uses without a
     * reply.
     */
    public void setFourBytesWithResult(
            String address,
            byte i1,
            byte i2,
            byte i3,
            byte i4,
            IRspListener<EarSideResult> listener) {
        sendCommandInternal(address, ProtocolCommands.buildFourByteCommand(i1, i2, i3, i4), 3000,
                new ListenerAdapter<EarSideResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        EarSideResult result = ProtocolCommands.parseSettingResult(response);
                        // The same success/failure split as the other setters.
                        if (result.isOk()) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailed(result.getResult());
                        }
                    }
                });
    }

    /**
     * Passes the parsed StateEntity on whole.
     */
    public void queryStatus(String address, IRspListener<StateEntity> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryStatus(), 3000,
                new ListenerAdapter<StateEntity>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        StateEntity result = ProtocolCommands.parseStatus(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Parses with parseSettingState and passes the result on without the isOk split of
     * setIntCommandResult, so the caller must check it.
     */
    public void setIntSetting(String address, int value, IRspListener<EarSideResult> listener) {
        sendCommandInternal(address, ProtocolCommands.buildSetIntSetting(value), 3000,
                new ListenerAdapter<EarSideResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        EarSideResult result = ProtocolCommands.parseSettingState(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Reads the reply with parseDualResult into an ErrorCodeModel, not with the parser
     * setSilentUpgrade uses. The raw IRspListener cast below is what lets that object reach a
     * listener typed for OtaSilentSwitch.
     */
    public void querySilentUpgrade(String address, IRspListener<OtaSilentSwitch> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQuerySilentUpgrade(), 3000,
                new ListenerAdapter<OtaSilentSwitch>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        // the switch (type 1) and the code (0x7F), as the same command's report reads them
                        ErrorCodeModel result = ProtocolCommands.parseDualResult(response);
                        LogUtils.i("MbbCmd", "getSilentUpgradeSwitch result = %s", result);
                        // A positive code is a failure. Zero and negative codes go to onSuccess,
                        // which receives the OtaSilentSwitch that the parser made.
                        if (result.getErrorCode() > 0) {
                            listener.onFailed(result.getErrorCode());
                        } else {
                            ((IRspListener) listener).onSuccess(result);
                        }
                    }
                });
    }

    /**
     * Uses the same parser as setIntSetting and has no success/failure split.
     */
    public void setBytePairSilent(String address, Byte flag, Byte value, IRspListener<EarSideResult> listener) {
        sendCommandInternal(address, ProtocolCommands.buildBytePairSilent(flag, value), 3000,
                new ListenerAdapter<EarSideResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        EarSideResult result = ProtocolCommands.parseSettingState(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * The flag goes into buildQueryVolumeFunctions, and the reply is passed on as the parsed
     * VolumeFunctionStrings.
     */
    public void queryBoolFlag(String address, boolean flag, IRspListener<VolumeFunctionStrings> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryVolumeFunctions(flag), 3000,
                new ListenerAdapter<VolumeFunctionStrings>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        VolumeFunctionStrings result = ProtocolCommands.parseVolumeFunctions(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Reuses buildBytePairChecked, the builder of setDoubleClickFunction, but parses the reply
     * with parseSetNoiseMode and reports only its result field.
     */
    public void setNoiseMode(String address, Byte mode, Byte index, IRspListener<Integer> listener) {
        LogUtils.i("MbbCmd", "噪声控制功能设置");
        sendCommandInternal(address, ProtocolCommands.buildBytePairChecked(mode, index), 3000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        AncControlInfo result = ProtocolCommands.parseSetNoiseMode(response);
                        listener.onSuccess(result.getResult());
                    }
                });
    }

    /**
     * Reports the mode field of the parsed ModeValue. queryVoiceRecSupport and setVoiceRec also
     * reuse parseFendaRo for their replies.
     */
    public void queryFendaRo(String address, IRspListener<Integer> listener) {
        LogUtils.i("MbbCmd", "getFendaRo");
        sendCommandInternal(address, ProtocolCommands.buildQueryFendaRo(), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ModeValue result = ProtocolCommands.parseFendaRo(response);
                        listener.onSuccess(result.getMode());
                    }
                });
    }

    /**
     * Passes both ints to buildTwoInts and applies the isOk split to the parsed reply.
     */
    public void setTwoInts(String address, int p1, int p2, IRspListener<EarSideResult> listener) {
        sendCommandInternal(address, ProtocolCommands.buildTwoInts(p1, p2), 3000,
                new ListenerAdapter<EarSideResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        EarSideResult result = ProtocolCommands.parseSettingResult(response);
                        if (result.isOk()) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailed(result.getResult());
                        }
                    }
                });
    }

    public void querySmartSolvoRia(String address, IRspListener<Integer> listener) {
        LogUtils.i("MbbCmd", "getSmartSolvoRia");
        // Uses an 800 ms timeout, the shortest in this class. setSmartSolvoRia uses the same
        // value.
        sendCommandInternal(address, ProtocolCommands.buildQuerySmartSolvoRia(), 800,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        // Only the mode field of the parsed ModeValue reaches the caller.
                        ModeValue result = ProtocolCommands.parseSmartSolvoRia(response);
                        listener.onSuccess(result.getMode());
                    }
                });
    }

    /**
     * Built like setTwoInts, but the reply is parsed with parseSettingState and passed on
     * unchecked.
     */
    public void setTwoIntsResult(String address, int p1, int p2, IRspListener<EarSideResult> listener) {
        sendCommandInternal(address, ProtocolCommands.buildTwoIntsResult(p1, p2), 3000,
                new ListenerAdapter<EarSideResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        EarSideResult result = ProtocolCommands.parseSettingState(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Parses with parseTigerSwitch into an IntelligentAbilityResult and reports its value.
     * setTigerSwitch sends the matching set command without a reply.
     */
    public void queryTigerSwitch(String address, IRspListener<Integer> listener) {
        LogUtils.i("MbbCmd", "getTigerSwitch");
        sendCommandInternal(address, ProtocolCommands.buildQueryTigerSwitch(), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntelligentAbilityResult result = ProtocolCommands.parseTigerSwitch(response);
                        listener.onSuccess(result.getValue());
                    }
                });
    }

    /**
     * A non-zero parsed result becomes onFailed(-1); zero is delivered as success.
     */
    public void setByteFlag(String address, byte mode, IRspListener<Integer> listener) {
        sendCommandInternal(address, ProtocolCommands.buildByteFlag(mode), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        SpSwitchInfo result = ProtocolCommands.parseByteFlag(response);
                        if (result.getResult() == 0) {
                            listener.onSuccess(result.getResult());
                        } else {
                            listener.onFailed(-1);
                        }
                    }
                });
    }

    /**
     * The flag goes into buildQueryAmbientMode, and the reply is parsed into a KeyFunctionTableB.
     */
    public void queryAmbientMode(String address, boolean flag, IRspListener<KeyFunctionTableB> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryAmbientMode(flag), 3000,
                new ListenerAdapter<KeyFunctionTableB>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        KeyFunctionTableB result = ProtocolCommands.parseAmbientMode(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Uses its own builder and parser pair, buildBytePairResult and parseBytePairResult, with the
     * same isOk split as the other byte-pair setters.
     */
    public void setBytePairResult(String address, Byte flag, Byte index, IRspListener<EarSideResult> listener) {
        sendCommandInternal(address, ProtocolCommands.buildBytePairResult(flag, index), 3000,
                new ListenerAdapter<EarSideResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        EarSideResult result = ProtocolCommands.parseBytePairResult(response);
                        if (result.isOk()) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailed(result.getResult());
                        }
                    }
                });
    }

    /**
     * Fire-and-forget: the string goes through buildStringValue, and no reply is awaited.
     */
    public void unPairDevice(String address, String value) {
        sendRaw(address, ProtocolCommands.buildStringValue(value));
    }

    /**
     * Reports only the mode field of the ModeValue parsed by parseVoiceRec.
     */
    public void queryVoiceRec(String address, IRspListener<Integer> listener) {
        LogUtils.i("MbbCmd", "getVoiceRec");
        sendCommandInternal(address, ProtocolCommands.buildQueryVoiceRec(), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ModeValue result = ProtocolCommands.parseVoiceRec(response);
                        listener.onSuccess(result.getMode());
                    }
                });
    }

    /**
     * The type byte goes into buildQueryResultEntity, and the parsed ResultEntity is passed on
     * whole.
     */
    public void queryTouchSetting(String address, byte type, IRspListener<ResultEntity> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryResultEntity(type), 3000,
                new ListenerAdapter<ResultEntity>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ResultEntity result = ProtocolCommands.parseResultEntity(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Goes through sendUpgradeCommand, so it always uses the SPP link. Timeout 0 with a null
     * listener makes it a NO_LISTENER send.
     */
    public void notifyUpgradeStatus(String address, byte status) {
        LogUtils.d("MbbCmd", "appUpgradeStatusNotification appOtaStatus = " + status);
        sendUpgradeCommand(address, ProtocolCommands.buildAppUpgradeStatusNotification(status), 0, null,
                SendMode.REGULAR);
    }

    /**
     * Parses with parseFendaRo rather than a parser of its own, and reports the mode field.
     */
    public void queryVoiceRecSupport(String address, IRspListener<Integer> listener) {
        LogUtils.i("MbbCmd", "getVoiceRecSupport");
        sendCommandInternal(address, ProtocolCommands.buildQueryVoiceRecSupport(), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ModeValue result = ProtocolCommands.parseFendaRo(response);
                        listener.onSuccess(result.getMode());
                    }
                });
    }

    /**
     * Unlike querySilentUpgrade, the reply is parsed straight into an OtaSilentSwitch and always
     * delivered as success.
     */
    public void setSilentUpgrade(String address, int enable, IRspListener<OtaSilentSwitch> listener) {
        sendCommandInternal(address, ProtocolCommands.buildSetSilentUpgradeSwitch(enable), 3000,
                new ListenerAdapter<OtaSilentSwitch>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        OtaSilentSwitch result = ProtocolCommands.parseSetSilentUpgradeSwitch(response);
                        LogUtils.i("MbbCmd", "setSilentUpgradeSwitch result = %s", result);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Sent on the SPP link through sendUpgradeCommand. isSuccess chooses between onSuccess and
     * onFailed, each given the parsed code.
     */
    public void cancelOtaUpgrade(String address, IRspListener<Integer> listener) {
        LogUtils.i("MbbCmd", "cancelOTAUpgrade");
        sendUpgradeCommand(address, ProtocolCommands.buildCancelOtaUpgrade(), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ErrorCodeModel result = ProtocolCommands.parseCancelOtaUpgrade(response);
                        if (result.isSuccess()) {
                            listener.onSuccess(result.getErrorCode());
                        } else {
                            listener.onFailed(result.getErrorCode());
                        }
                    }
                },
                SendMode.REGULAR);
    }

    public void queryFindAbility(String address, IRspListener<Integer> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryCheckedValue(), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntegerResult result = ProtocolCommands.parseCheckedValue(response);
                        // A callback is made only when parseCheckedValue returns a non-null
                        // result.
                        if (result != null) {
                            listener.onSuccess(result.getValue());
                        }
                    }
                });
    }

    /**
     * Uses buildBytePairChecked, the builder setNoiseMode shares, with parseBytePairChecked and
     * the isOk split.
     */
    public void setDoubleClickFunction(String address, Byte first, Byte second, IRspListener<EarSideResult> listener) {
        sendCommandInternal(address, ProtocolCommands.buildBytePairChecked(first, second), 3000,
                new ListenerAdapter<EarSideResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        EarSideResult result = ProtocolCommands.parseBytePairChecked(response);
                        if (result.isOk()) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailed(result.getResult());
                        }
                    }
                });
    }

    /**
     * The version string is encoded as UTF-8 bytes. The vdp name and version go to the builder as
     * strings and are logged first.
     */
    public void checkOtaState(String address, String version, long length, byte type, byte mode,
            String vdpName, String vdpVersion, IRspListener<OtaCheckResult> listener) {
        LogUtils.d("MbbCmd", "checkDeviceOTAState vdpName = " + vdpName + ",vdpVersion = " + vdpVersion);
        // length is sent as two bytes, high byte first
        byte[] lengthBytes = {(byte) (length >> 8), (byte) (length & 0xffL)};
        // lengthBytes keeps only the low 16 bits of length. For example, 4660 (0x1234) becomes
        // {0x12, 0x34}, and 70000 (0x11170) becomes {0x11, 0x70} because the byte cast drops the
        // higher bits.
        byte[] payload = ProtocolCommands.buildCheckDeviceOtaState(version.getBytes(StandardCharsets.UTF_8),
                lengthBytes, type, mode, vdpName, vdpVersion);
        // The full payload is logged in hex before it is sent.
        LogUtils.d("MbbCmd", "checkDeviceOTAState appData = " + ByteArrayUtils.bytesToHex(payload));
        // Goes over the SPP link with a 5000 timeout. The reply is parsed by parseCollectionResult
        // into an OtaCheckResult and delivered without a check.
        sendUpgradeCommand(address, payload, 5000,
                new ListenerAdapter<OtaCheckResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        OtaCheckResult result = ProtocolCommands.parseCollectionResult(response);
                        LogUtils.i("MbbCmd", "checkDeviceOtaState success");
                        listener.onSuccess(result);
                    }
                },
                SendMode.REGULAR);
    }

    public void queryProductInfo(String address, IRspListener<HdSwitchState> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryHdSwitch(), 3000,
                new ListenerAdapter<HdSwitchState>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        // The second argument true is passed to parseDeviceVisibleResult together
                        // with the reply bytes.
                        HdSwitchState result = ProtocolCommands.parseDeviceVisibleResult(response, true);
                        // Only hdSwitchGet values 0 and 1 are accepted. Any other value, say 2,
                        // fails with the hdSupport field as the error code rather than hdSwitchGet
                        // itself.
                        if (result.getHdSwitchGet() != 0 && result.getHdSwitchGet() != 1) {
                            listener.onFailed(result.getHdSupport());
                        } else {
                            listener.onSuccess(result);
                        }
                    }
                });
    }

    /**
     * Logs the requested state, then reports the mode field that parseSetFendaRo reads from the
     * reply.
     */
    public void setFendaRo(String address, boolean enable, IRspListener<Integer> listener) {
        LogUtils.i("MbbCmd", "setFendaRo: %s", enable);
        sendCommandInternal(address, ProtocolCommands.buildSetFendaRo(enable), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ModeValue result = ProtocolCommands.parseSetFendaRo(response);
                        listener.onSuccess(result.getMode());
                    }
                });
    }

    /**
     * Fire-and-forget; the string goes to buildTextValue.
     */
    public void disconnectPdlDevice(String address, String value) {
        sendRaw(address, ProtocolCommands.buildTextValue(value));
    }

    public void setSmartSolvoRia(String address, boolean enable, IRspListener<Integer> listener) {
        LogUtils.i("MbbCmd", "setSmartSolvoRia: %s", enable);
        // Same 800 ms timeout as querySmartSolvoRia.
        sendCommandInternal(address, ProtocolCommands.buildSetSmartSolvoRia(enable), 800,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ModeValue result = ProtocolCommands.parseSetSmartSolvoRia(response);
                        listener.onSuccess(result.getMode());
                    }
                });
    }

    /**
     * A null listener is allowed here: the adapter itself is non-null, so the send still uses
     * REGULAR policy, and the parsed result is then dropped.
     */
    public void queryDeviceInfoExt(String address, IRspListener<ErrorCodeModel> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryErrorCode(), 3000,
                new ListenerAdapter<ErrorCodeModel>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ErrorCodeModel result = ProtocolCommands.parseErrorCode(response);
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    }
                });
    }

    /**
     * The last two arguments are boxed Byte values, passed to buildFourByteCommand as given, with
     * no reply awaited.
     */
    public void sendFourBytes(String address, byte first, byte second, Byte third, Byte fourth) {
        sendRaw(address, ProtocolCommands.buildFourByteCommand(first, second, third, fourth));
    }

    /**
     * Fire-and-forget; the label goes to buildLabel.
     */
    public void notAllowAutoConnect(String address, String label) {
        sendRaw(address, ProtocolCommands.buildLabel(label));
    }

    /**
     * Uses the same parser as queryIntelligentAbility, but a different query payload and a 5000
     * timeout.
     */
    public void queryIntelligentMode(String address, IRspListener<IntelligentAbilityResult> listener) {
        LogUtils.i("MbbCmd", "Query intelligent mode");
        sendCommandInternal(address, ProtocolCommands.buildQueryIntelligentMode(), 5000,
                new ListenerAdapter<IntelligentAbilityResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntelligentAbilityResult result = ProtocolCommands.parseDeviceStateResult(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Sends the set command without a listener, so its outcome can only be seen through a later
     * queryTigerSwitch.
     */
    public void setTigerSwitch(String address, boolean enable) {
        LogUtils.i("MbbCmd", "setTigerSwitch: %s", enable);
        sendRaw(address, ProtocolCommands.buildSetTigerSwitch(enable));
    }

    /**
     * Fire-and-forget; the name goes to buildNameValue.
     */
    public void sendNameCommand(String address, String name) {
        sendRaw(address, ProtocolCommands.buildNameValue(name));
    }

    /**
     * Sends the same payload as queryAmbientSound without waiting for a reply.
     */
    public void sendAmbientSoundQuery(String address) {
        sendRaw(address, ProtocolCommands.buildQueryAmbientSound());
    }

    /**
     * Uses buildBytePairOption with parseSettingResult and the isOk split.
     */
    public void setSlideFunction(String address, Byte first, Byte second, IRspListener<EarSideResult> listener) {
        sendCommandInternal(address, ProtocolCommands.buildBytePairOption(first, second), 3000,
                new ListenerAdapter<EarSideResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        EarSideResult result = ProtocolCommands.parseSettingResult(response);
                        if (result.isOk()) {
                            listener.onSuccess(result);
                        } else {
                            listener.onFailed(result.getResult());
                        }
                    }
                });
    }

    /**
     * Sends buildExitFitCheck. The reply is parsed by parseFitCheck, the parser queryEarFitSetting
     * also uses.
     */
    public void queryEarFitStatus(String address, IRspListener<SingleIntValue> listener) {
        LogUtils.i("MbbCmd", "\u8033\u585e\u8d34\u5408\u5ea6\u68c0\u67e5\u4e1a\u52a1\u72b6\u6001\u9000\u51fa");
        sendCommandInternal(address, ProtocolCommands.buildExitFitCheck(), 5000,
                new ListenerAdapter<SingleIntValue>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        SingleIntValue result = ProtocolCommands.parseFitCheck(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Wraps the caller in a plain IResultListener instead of a ListenerAdapter, so both callbacks
     * forward straight to the caller's listener.
     */
    public void queryAmbientSound(String address, IRspListener<AmbientSoundResult> listener) {
        LogUtils.i("MbbCmd", "Query ambient sound");
        sendCommandInternal(address, ProtocolCommands.buildQueryAmbientSound(), 5000,
                new IResultListener() {
                    @Override
                    public void onFailed(int errorCode) {
                        listener.onFailed(errorCode);
                    }

                    @Override
                    public void onSuccess(byte[] response) {
                        AmbientSoundResult result = ProtocolCommands.parseSingleFlagResult(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * The reply is read with parseFendaRo, and only its mode is reported.
     */
    public void setVoiceRec(String address, boolean enable, IRspListener<Integer> listener) {
        LogUtils.i("MbbCmd", "setVoiceRec: %s", enable);
        sendCommandInternal(address, ProtocolCommands.buildSetVoiceRec(enable), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ModeValue result = ProtocolCommands.parseFendaRo(response);
                        listener.onSuccess(result.getMode());
                    }
                });
    }

    /**
     * Sends buildSetFitCheck and parses the reply with parseFitCheck, as queryEarFitStatus does.
     */
    public void queryEarFitSetting(String address, IRspListener<SingleIntValue> listener) {
        LogUtils.i("MbbCmd", "\u8033\u585e\u8d34\u5408\u5ea6\u68c0\u67e5\u8bbe\u7f6e");
        sendCommandInternal(address, ProtocolCommands.buildSetFitCheck(), 5000,
                new ListenerAdapter<SingleIntValue>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        SingleIntValue result = ProtocolCommands.parseFitCheck(response);
                        listener.onSuccess(result);
                    }
                });
    }

    public void queryDevicePromptLanguage(String address, IRspListener<VoicePackageVersion> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryDevicePromptLanguage(), 3000,
                new ListenerAdapter<VoicePackageVersion>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        VoicePackageVersion result = ProtocolCommands.parseDevicePromptLanguage(response);
                        // A null or empty package name is treated as a failed reply. The same
                        // bytes are then read as an ErrorCodeModel, and that code goes to
                        // onFailed.
                        if (TextUtils.isEmpty(result.getPackageName())) {
                            ErrorCodeModel error = ProtocolCommands.parseErrorCode(response);
                            listener.onFailed(error.getErrorCode());
                        } else {
                            listener.onSuccess(result);
                        }
                        // Logged after either branch, so failed replies are logged as well.
                        LogUtils.d("MbbCmd", "queryDevicePromptLanguage " + result);
                    }
                });
    }

    public void setByteIntegerValue(String address, byte value, IRspListener<Integer> listener) {
        sendCommandInternal(address, ProtocolCommands.buildSetCheckedValue(value), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntegerResult result = ProtocolCommands.parseCheckedValue(response);
                        // Delivers a value only when parseCheckedValue returns non-null.
                        if (result != null) {
                            listener.onSuccess(result.getValue());
                        }
                    }
                });
    }

    /**
     * Passes on the VolumeDetectResult parsed by parseFitCheckVersion, using a 5000 timeout.
     */
    public void queryEarFitVersion(String address, IRspListener<VolumeDetectResult> listener) {
        LogUtils.i("MbbCmd", "\u8033\u673a\u8d34\u5408\u5ea6\u68c0\u6d4b\u7248\u672c\u67e5\u8be2");
        sendCommandInternal(address, ProtocolCommands.buildQueryFitCheckVersion(), 5000,
                new ListenerAdapter<VolumeDetectResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        VolumeDetectResult result = ProtocolCommands.parseFitCheckVersion(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Delivers the whole IntegerResult; queryDeviceStatus uses the same parser with another query
     * payload.
     */
    public void queryFeatureState(String address, IRspListener<IntegerResult> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryIntegerResult(), 3000,
                new ListenerAdapter<IntegerResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntegerResult result = ProtocolCommands.parseIntegerResult(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Reports only the value of the IntegerResult that parseCountValue reads.
     */
    public void queryIntCount(String address, IRspListener<Integer> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryCountValue(), 3000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntegerResult result = ProtocolCommands.parseCountValue(response);
                        listener.onSuccess(result.getValue());
                    }
                });
    }

    /**
     * Passes on the whole AncModeResult, whereas setAncLevel keeps only its level.
     */
    public void queryAncModeLevel(String address, IRspListener<AncModeResult> listener) {
        LogUtils.i("MbbCmd", "Get ANC mode and level");
        sendCommandInternal(address, ProtocolCommands.buildQueryAncModeAndLevel(), 5000,
                new ListenerAdapter<AncModeResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        AncModeResult result = ProtocolCommands.parseAncModeAndLevel(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Parses the reply with parseIntelligentStateResult into a HeadsetStatus and passes it on
     * whole.
     */
    public void queryHeadsetStatus(String address, IRspListener<HeadsetStatus> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryHeadsetStatus(), 3000,
                new ListenerAdapter<HeadsetStatus>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        HeadsetStatus result = ProtocolCommands.parseIntelligentStateResult(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Fire-and-forget; the string goes to buildStringParam.
     */
    public void connectPdlDevice(String address, String value) {
        sendRaw(address, ProtocolCommands.buildStringParam(value));
    }

    /**
     * Reports the AncStatus value as is, with no success check.
     */
    public void queryAncState(String address, IRspListener<Integer> listener) {
        LogUtils.i("MbbCmd", "Get ANC state");
        sendCommandInternal(address, ProtocolCommands.buildQueryAncState(), 5000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        AncStatus result = ProtocolCommands.parseAncState(response);
                        listener.onSuccess(result.getValue());
                    }
                });
    }

    /**
     * Parsed by parseTwoByteResult into an EqualizerState and passed on whole.
     */
    public void queryNoiseReductionMode(String address, IRspListener<EqualizerState> listener) {
        LogUtils.i("MbbCmd", "Query noise reduction mode");
        sendCommandInternal(address, ProtocolCommands.buildQueryNoiseReductionMode(), 5000,
                new ListenerAdapter<EqualizerState>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        EqualizerState result = ProtocolCommands.parseTwoByteResult(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Negotiates upgrade parameters over the SPP link through sendUpgradeCommand, with a 5000
     * timeout.
     */
    public void upgradeParamNegotiation(String address, IRspListener<OtaParams> listener) {
        LogUtils.i("MbbCmd", "upgradeParamNegotiation");
        sendUpgradeCommand(address, ProtocolCommands.buildUpgradeParamNegotiation(), 5000,
                new ListenerAdapter<OtaParams>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        OtaParams result = ProtocolCommands.parseUpgradeParamNegotiation(response);
                        listener.onSuccess(result);
                    }
                },
                SendMode.REGULAR);
    }

    /**
     * Identical in payload, timeout and parser to queryToggleReply.
     */
    public void queryBoolCommand(String address, boolean flag, IRspListener<KeyFunctionTableA> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryKeyFunctionTable(flag), 3000,
                new ListenerAdapter<KeyFunctionTableA>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        KeyFunctionTableA result = ProtocolCommands.parseKeyFunctionTable(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Uses buildRefreshChannelPair, but the same parser and WITH_TYPE mode as queryDeviceInfo.
     */
    public void refreshChannelPair(IRspListener<ChannelPair> listener, String address) {
        sendCommandInternal(address, ProtocolCommands.buildRefreshChannelPair(), 3000,
                new ListenerAdapter<ChannelPair>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ChannelPair result = ProtocolCommands.parseChannelPair(response);
                        listener.onSuccess(result);
                    }
                },
                SendMode.WITH_TYPE);
    }

    /**
     * Sends buildQuerySolvoRiaState and parses the reply with parseSwitchStateResult into a
     * ChannelSettingsA.
     */
    public void queryTouchCount(String address, IRspListener<ChannelSettingsA> listener) {
        LogUtils.i("MbbCmd", "\u4f69\u6234\u68c0\u6d4b\u72b6\u6001\u67e5\u8be2");
        sendCommandInternal(address, ProtocolCommands.buildQuerySolvoRiaState(), 3000,
                new ListenerAdapter<ChannelSettingsA>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ChannelSettingsA result = ProtocolCommands.parseSwitchStateResult(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Same payload, logging and parser as queryWearState.
     */
    public void queryBoolReply(String address, boolean flag, IRspListener<KeyFunctionTableC> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryWearState(flag), 3000,
                new ListenerAdapter<KeyFunctionTableC>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        LogUtils.d("MbbCmd", Arrays.toString(response) + "+=====");
                        KeyFunctionTableC result = ProtocolCommands.parseTwoValueResult(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Reports only the value that parseNumericValue reads from the reply.
     */
    public void queryIntegerValue(String address, IRspListener<Integer> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryNumericValue(), 3000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntegerResult result = ProtocolCommands.parseNumericValue(response);
                        listener.onSuccess(result.getValue());
                    }
                });
    }

    /**
     * Passes on the IntFieldEntity that parseOptionalIndexResult builds.
     */
    public void queryFeatureInfo(String address, IRspListener<IntFieldEntity> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryFeatureInfo(), 3000,
                new ListenerAdapter<IntFieldEntity>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntFieldEntity result = ProtocolCommands.parseOptionalIndexResult(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Tolerates a null listener, as queryDeviceInfoExt and queryResultState do.
     */
    public void queryStatusExt(String address, IRspListener<ErrorCodeModel> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryErrorState(), 3000,
                new ListenerAdapter<ErrorCodeModel>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ErrorCodeModel result = ProtocolCommands.parseErrorCode(response);
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    }
                });
    }

    /**
     * Waits 1000 for a reply, shorter than the usual 3000.
     */
    public void queryOtaSwitch(String address, IRspListener<Integer> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryConnectValue(), 1000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntegerResult result = ProtocolCommands.parseConnectValue(response);
                        listener.onSuccess(result.getValue());
                    }
                });
    }

    /**
     * index and length are each converted with ByteArrayUtils.intToBytes and placed before the
     * data. The payload is sent on the SPP link with no listener.
     */
    public void sendDeviceApplyResponse(String address, int index, int length, byte[] data) {
        LogUtils.i("MbbCmd", "responseDeviceApplyData");
        sendUpgradeCommand(address, ProtocolCommands.buildResponseDeviceApplyData(
                ByteArrayUtils.intToBytes(index), ByteArrayUtils.intToBytes(length), data), 0, null,
                SendMode.REGULAR);
    }

    /**
     * Reports only the value that parseLevelValue reads from the reply.
     */
    public void queryHeadsetSetting(String address, IRspListener<Integer> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryLevelValue(), 3000,
                new ListenerAdapter<Integer>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntegerResult result = ProtocolCommands.parseLevelValue(response);
                        listener.onSuccess(result.getValue());
                    }
                });
    }

    /**
     * Sends the OTA file check response on the SPP link without expecting a reply.
     */
    public void sendOtaFileCheckResult(String address) {
        LogUtils.i("MbbCmd", "responseOTAFileCheckResult");
        sendUpgradeCommand(address, ProtocolCommands.buildResponseOtaFileCheckResult(), 0, null,
                SendMode.REGULAR);
    }

    /**
     * Passes on the whole IntegerResult that parseIntegerInfo builds.
     */
    public void queryIntegerInfo(String address, IRspListener<IntegerResult> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryIntegerInfo(), 3000,
                new ListenerAdapter<IntegerResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntegerResult result = ProtocolCommands.parseIntegerInfo(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Returns the reply bytes unparsed; the type byte goes into buildQueryRawData.
     */
    public void queryRawBytes(byte type, String address, IRspListener<byte[]> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryRawData(type), 3000,
                new ListenerAdapter<byte[]>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        listener.onSuccess(response);
                    }
                });
    }

    /**
     * Public entry for a prebuilt payload: 3000 timeout, REGULAR mode, and the caller's own
     * byte-level listener, so no parsing happens here.
     */
    public void sendCommand(String address, byte[] payload, IResultListener listener) {
        sendCommandInternal(address, payload, 3000, listener);
    }

    /**
     * Asks for the battery levels. The reply carries the same service and command ids (0x01, 0x27)
     * as the battery reports that the device sends on its own.
     */
    public void queryDeviceAncInfo(String address, IRspListener<BatteryPercent> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryBattery(), 3000,
                new ListenerAdapter<BatteryPercent>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        // The parsed BatteryPercent is passed on whole, with no check of its
                        // content.
                        BatteryPercent result = ProtocolCommands.parseDeviceInfoResult(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Sends buildQueryDeviceInfo and passes on the parsed DeviceInfo2.
     */
    public void queryCodecInfo(String address, IRspListener<DeviceInfo2> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryDeviceInfo(), 3000,
                new ListenerAdapter<DeviceInfo2>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        DeviceInfo2 result = ProtocolCommands.parseDeviceInfo(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * Timeout 0 with a null listener makes resolvePriority return NO_LISTENER. The link still
     * follows the connection state, as with every sendCommandInternal call.
     */
    public void sendRaw(String address, byte[] payload) {
        sendCommandInternal(address, payload, 0, null);
    }

    public void queryDeviceStatus(String address, IRspListener<IntegerResult> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryDeviceStatus(), 3000,
                new ListenerAdapter<IntegerResult>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        IntegerResult result = ProtocolCommands.parseIntegerResult(response);
                        listener.onSuccess(result);
                    }
                });
    }

    /**
     * The four-argument form fixes SendMode.REGULAR; most commands in this class go through it.
     */
    public void sendCommandInternal(String address, byte[] payload, int timeout, IResultListener listener) {
        sendCommandInternal(address, payload, timeout, listener, SendMode.REGULAR);
    }

    /**
     * Fire-and-forget send of the sync payload.
     */
    public void sendSync(String address) {
        sendRaw(address, ProtocolCommands.buildSync());
    }

    public void sendCommandInternal(String address, byte[] payload, int timeout, IResultListener listener,
            SendMode sendMode) {
        // The address is logged after passing through BluetoothUtils.convertMac rather than raw.
        LogUtils.i("MbbCmd", "sendData device mac is %s", BluetoothUtils.convertMac(address));
        // Without a device manager nothing can be sent. A given listener gets onFailed(90001), and
        // the method returns before any link is resolved.
        if (BluetoothManager.getInstance().getDeviceManager() == null) {
            if (listener != null) {
                listener.onFailed(90001);
            }
            return;
        }
        // The policy is settled before the link is chosen, so the device handler receives it
        // together with the timeout, listener and mode.
        ListenerPolicy policy = resolvePriority(timeout, listener);
        BaseBluetoothDevice device = selectLink(address, 0);
        // An unknown address gives a null device; then nothing is sent and no callback is made.
        if (device != null) {
            device.sendCommand(payload, policy, timeout, listener, sendMode);
        }
    }

    /**
     * Fire-and-forget; the int goes to buildIntOption.
     */
    public void sendIntParam(String address, int value) {
        sendRaw(address, ProtocolCommands.buildIntOption(value));
    }

    /**
     * Takes the same steps as sendCommandInternal except for the link: selectLink(address, 1)
     * always takes the SPP handler, whatever the connection state.
     */
    public void sendUpgradeCommand(String address, byte[] payload, int timeout, IResultListener listener,
            SendMode sendMode) {
        LogUtils.i("MbbCmd", "sendData device mac is %s", BluetoothUtils.convertMac(address));
        if (BluetoothManager.getInstance().getDeviceManager() == null) {
            if (listener != null) {
                listener.onFailed(90001);
            }
            return;
        }
        ListenerPolicy policy = resolvePriority(timeout, listener);
        BaseBluetoothDevice device = selectLink(address, 1);
        if (device != null) {
            device.sendCommand(payload, policy, timeout, listener, sendMode);
        }
    }

    /**
     * Fire-and-forget; the data is wrapped by buildBytesCommand.
     */
    public void sendBytes(String address, byte[] data) {
        sendRaw(address, ProtocolCommands.buildBytesCommand(data));
    }

    /**
     * Sends the same payload as sendQueryOnly, here with a 3000 timeout and a parsed reply.
     */
    public void queryResultState(String address, IRspListener<ErrorCodeModel> listener) {
        sendCommandInternal(address, ProtocolCommands.buildQueryResultState(), 3000,
                new ListenerAdapter<ErrorCodeModel>(listener) {
                    @Override
                    public void onSuccess(byte[] response) {
                        ErrorCodeModel result = ProtocolCommands.parseErrorCode(response);
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                    }
                });
    }

    /**
     * Fire-and-forget send of the reset payload.
     */
    public void sendReset(String address) {
        sendRaw(address, ProtocolCommands.buildReset());
    }

    /**
     * Unlike sendRaw, this goes through sendUpgradeCommand, so the payload always travels on the
     * SPP link.
     */
    public void sendCommandNoReply(String address, byte[] payload) {
        sendUpgradeCommand(address, payload, 0, null, SendMode.REGULAR);
    }
}
