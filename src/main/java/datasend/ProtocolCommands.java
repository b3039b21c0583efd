package datasend;

import com.huawei.audiodevicekit.brabevia.constant.Command;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AmbientSoundResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncControlInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncModeResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.AncStatus;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryResultParser;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ByteChannelSettings;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelPair;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsB;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceName;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceSetting;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EqualizerState;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ErrorCodeModel;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.HdCallSwitchInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.HdSwitchState;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.HeadsetSoundResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.HeadsetStatus;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IndexEntity;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntFieldEntity;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntegerResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntelligentAbilityResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableA;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableB;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableC;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ModeFunctionStrings;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ModeValue;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.NamedEntity;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ResultEntity;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.SettingItem;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.SingleIntValue;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.SpSwitchInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.StateEntity;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.StateInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.StatusEntity;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.StringResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.TransferInfo;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ValueHolder;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeDetectResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.VolumeFunctionStrings;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.WearTimeNotifyQueryResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.WrappedResult;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.LogUtils;
import app.version.VoicePackageVersion;
import ota.OtaApplyData;
import ota.OtaCheckResult;
import ota.OtaFileSizeNotify;
import ota.OtaPackageValidityResult;
import ota.OtaParams;
import ota.OtaSilentSwitch;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.TimeZone;

/**
 * Protocol command building and response parsing commands.
 * <p>
 * Contains static methods for constructing TLV-encoded protocol
 * commands sent to headsets, and parsers for the response data.
 */
public class ProtocolCommands {
    private static final String logTag = "";

    public static byte[] buildAncQueryCommand() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_QUERY_NOISE_REDUCTION_MODE};
    }

    public static VolumeDetectResult parseFitCheckVersion(byte[] data) {
        VolumeDetectResult volumeDetectResult = new VolumeDetectResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == (byte) 0x01) && (length == 1)) {
                    volumeDetectResult.setResult(value[0]);
                }
            }
        });
        return volumeDetectResult;
    }

    public static EarSideResult parseLevelResult(byte[] data) {
        return parseLevelValueResult(data);

    }

    public static byte[] buildBytePair(Byte left, Byte right) {
        byte[] payload = new byte[]{1, 31};
        if (left != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{0x01, 0x01, left});
        }
        if (right != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{0x02, 0x01, right});
        }
        return payload;
    }

    public static byte[] buildFlagWithBytes(boolean bp, byte sp, byte sn) {
        byte[] payload = new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, (byte) 0x93, 0x01, 0x01, sp, 0x02, 0x01, sn};
        if (bp) {
            payload = ByteArrayUtils.concat(payload, new byte[]{});
        }
        return payload;
    }

    public static HeadsetStatus parseIntelligentStateResult(byte[] data) {
        HeadsetStatus status = new HeadsetStatus();
        status.setConnected(false);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                status.setConnected(true);
                DeviceDataType deviceDataType = DeviceDataType.fromCode(type);
                if (deviceDataType != null) {
                    deviceDataType.fillHeadsetStatus(status, length, value);
                }
            }
        });
        return status;
    }

    public static HdCallSwitchInfo parseByteValue(byte[] data) {
        HdCallSwitchInfo hdCallSwitchInfo = new HdCallSwitchInfo();
        hdCallSwitchInfo.setResult(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == (byte) 0x7F) && (length == 4)) {
                    hdCallSwitchInfo.setResult(value[0] & 0xFF);
                }
            }
        });
        return hdCallSwitchInfo;

    }

    public static byte[] buildBytePairChecked(Byte left, Byte right) {
        byte[] payload = new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, 0x18};
        if (left != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{0x01, 0x01, left});
        }
        if (right != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{0x02, 0x01, right});
        }
        return payload;
    }

    public static byte[] buildAppUpgradeStatusNotification(byte unused) {
        return new byte[]{Command.SERVICE_ID_OTA, Command.COMMAND_ID_OTA_APP_STATE};
    }

    public static byte[] buildExitFitCheck() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_ZALLAVIO_FIT_CHECK_SETTINGS,
            0x02, 0x01, 0x02};
    }

    public static byte[] buildSetFitCheck() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_ZALLAVIO_FIT_CHECK_SETTINGS,
            0x02, 0x01, 0x00};
    }

    public static ErrorCodeModel parseErrorCode(byte[] data) {
        ErrorCodeModel errorCode = new ErrorCodeModel();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == (byte) 0x7F) && (length == 4)) {
                    errorCode.setErrorCode(ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));
                }
            }
        });
        return errorCode;
    }

    public static EarSideResult parseBytePairChecked(byte[] data) {
        EarSideResult earSideResult = new EarSideResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == (byte) 0x05) && (length == 1)) {
                    earSideResult.setResult(value[0] & 0xFF);
                }
            }
        });
        return earSideResult;

    }

    /**
     * An earbud's sound (find my earbuds): COMMAND_ID_SET_HEADSET_SOUND_STATE, the side and the
     * state in one field (type 2), as parseHeadsetsSoundStateResult reads its answer and report.
     */
    public static byte[] buildIntPair(int side, int state) {
        byte[] payload = new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS,
            Command.COMMAND_ID_SET_HEADSET_SOUND_STATE, 0x02, 0x02};
        byte[] extra = new byte[]{(byte) (side & 0xFF), (byte) (state & 0xFF)};
        return ByteArrayUtils.concat(payload, extra);
    }

    public static byte[] buildCancelOtaUpgrade() {
        return new byte[]{Command.SERVICE_ID_OTA, Command.COMMAND_ID_OTA_CANCEL};
    }

    public static byte[] buildQueryAmbientMode(boolean unused) {
        byte[] payload = new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_SLIDE};
        if (unused) {
            payload = ByteArrayUtils.concat(payload, new byte[]{});
        }
        return payload;
    }

    private static EarSideResult parseLevelValueResult(byte[] data) {
        EarSideResult defectResult = new EarSideResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if (type == (byte) 0x03 && length == 0x01 && value.length > 0) {
                    defectResult.setResult(value[0] & 0xff);
                }
                if (type == (byte) 0x06 && length == 0x01 && value.length > 0) {
                    defectResult.setResult(value[0] & 0xff);
                }
            }
        });
        return defectResult;
    }

    public static EarSideResult parseSettingState(byte[] data) {
        return parseLevelValueResult(data);
    }

    public static byte[] buildTwoInts(int start, int end) {
        byte[] payload = new byte[]{1, 31};
        if (start >= 0) {
            payload = ByteArrayUtils.concat(payload, new byte[]{1, 1, (byte) start});
        }
        if (end >= 0) {
            payload = ByteArrayUtils.concat(payload, new byte[]{2, 1, (byte) end});
        }
        return payload;
    }

    public static byte[] buildCheckDeviceOtaState(byte[] address, byte[] none, byte mode, byte scene, String name1, String name2) {
        byte[] payload = new byte[]{Command.SERVICE_ID_OTA, Command.COMMAND_ID_OTA_CHECK};
        payload = ByteArrayUtils.concat(payload, new byte[]{1, (byte) address.length});
        payload = ByteArrayUtils.concat(payload, address);
        payload = ByteArrayUtils.concat(payload, new byte[]{2, (byte) none.length});
        payload = ByteArrayUtils.concat(payload, none);
        payload = ByteArrayUtils.concat(payload, new byte[]{3, 1, mode});
        payload = ByteArrayUtils.concat(payload, new byte[]{6, 1, scene});
        if (scene == 2 || scene == 3) {
            byte[] bytes1 = name1.getBytes(StandardCharsets.UTF_8);
            payload = ByteArrayUtils.concat(payload, new byte[]{7, (byte) bytes1.length});
            payload = ByteArrayUtils.concat(payload, bytes1);

            byte[] bytes2 = name2.getBytes(StandardCharsets.UTF_8);
            payload = ByteArrayUtils.concat(payload, new byte[]{8, (byte) bytes2.length});
            payload = ByteArrayUtils.concat(payload, bytes2);
        }
        return payload;
    }

    public static byte[] buildQueryAmbientSound() {
        return new byte[]{};
    }

    public static ChannelPair parseChannelPair(byte[] data) {
        ChannelPair channelPair = new ChannelPair();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleVelveNex(type, value, channelPair);
            }
        });
        return channelPair;
    }

    public static AncControlInfo parseSetNoiseMode(byte[] data) {
        AncControlInfo ancControlInfo = new AncControlInfo();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 3) && (length == 1)) {
                    ancControlInfo.setResult(value[0] & 0xFF);
                }
            }
        });
        return ancControlInfo;
    }

    public static byte[] buildBoolWithReply(byte t) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_DOUBLE_CONNECT_SWITCH_SET,
            0x01, 0x01, t};
    }

    private static void dispatchBasicHandler(byte t, int l, byte[] v, DeviceSetting p) {
        switch (t) {
            case 1:
                if (l == 1) p.setVolume(v[0] & 0xFF);
                break;
            case 2:
                if (l == 1) p.setMute(v[0] & 0xFF);
                break;
            case 3:
                if (l == 1) p.setMode(v[0] & 0xFF);
                break;
            case 4:
                if (l == 1) p.setGain(v[0] & 0xFF);
                break;
            case 5:
                if (l == 1) p.setLevel(v[0] & 0xFF);
                break;
            case 6:
                if (l == 2) {
                    p.setBattery(v[1] & 0xFF);
                    p.setChannel(v[0] & 3);
                    p.setOffset((v[0] & 60) >> 2);
                }
                break;
            default:
                break;
        }
    }

    public static byte[] buildQueryAncModeAndLevel() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_ANC_MODE_LEVEL};
    }

    public static AncModeResult parseAncModeAndLevel(byte[] data) {
        AncModeResult ancModeResult = new AncModeResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                dispatchDeviceHandler(type, length, value, ancModeResult);
            }
        });
        return ancModeResult;
    }

    public static ErrorCodeModel parseStatusCode(byte[] data) {
        ErrorCodeModel errorCodeModel = new ErrorCodeModel();
        errorCodeModel.setErrorCode(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if (length == 1) {
                    errorCodeModel.setErrorCode(value[0]);
                }
            }
        });

        return errorCodeModel;
    }

    public static byte[] buildBytePairOption(Byte v1, Byte v2) {
        byte[] payload = new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, 0x20};
        if (v1 != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{0x01, 0x01, v1});
        }
        if (v2 != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{0x02, 0x01, v2});
        }
        return payload;
    }

    private static void dispatchStateHandler(byte t, int l, byte[] v, OtaCheckResult r) {
        switch (t) {
            case 4:
                if (l == 1) r.setBatteryThreshold(v[0] & 0xFF);
                return;
            case 6:
                if (l == 1) r.setBatteryStatus(v[0] & 0xFF);
                return;
            case 127:
                if (l == 4)
                    r.setErrorCode(ByteArrayUtils.bytesToInt(v[0], v[1], v[2], v[3]));
                return;
            default:
                return;
        }
    }

    public static byte[] buildQueryAncState() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_ANC_STATE_SWITCH};
    }

    public static AncStatus parseAncState(byte[] data) {
        AncStatus ancStatus = new AncStatus();
        ancStatus.setStatus(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == (byte) 0x01) && (length == 1)) {
                    ancStatus.setStatus(value[0] & 0xFF);
                }
            }
        });
        return ancStatus;
    }

    public static SpSwitchInfo parsePickUpState(byte[] data) {
        SpSwitchInfo spSwitchInfo = new SpSwitchInfo();
        spSwitchInfo.setResult(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == (byte) 0x7F) && (length == 4)) {
                    spSwitchInfo.setResult(value[0] & 0xFF);
                }
            }
        });
        return spSwitchInfo;
    }

    public static byte[] buildByteFlag(Byte param) {
        byte[] payload = new byte[]{};
        return ByteArrayUtils.concat(payload, new byte[]{1, 1, param});
    }

    private static void dispatchGameHandler(byte t, int l, byte[] v, OtaApplyData a) {
        switch (t) {
            case 1:
                if (l == 4) a.setFileOffset(ByteArrayUtils.bytesToInt(v[0], v[1], v[2], v[3]));
                break;
            case 2:
                if (l == 4) a.setFileLength(ByteArrayUtils.bytesToInt(v[0], v[1], v[2], v[3]));
                break;
            case 3:
                // expand each received byte into its 8 bits
                byte[] bits = new byte[0];
                if (l >= 1 && l == v.length) {
                    bits = new byte[l * 8];
                    Arrays.fill(bits, (byte) 0);
                    for (int index = 0; index < l; index++) {
                        byte[] byteToBits = ByteArrayUtils.byteToBits(v[index]);
                        System.arraycopy(byteToBits, 0, bits, byteToBits.length * index, byteToBits.length);
                    }
                }
                a.setFileApplyBitmap(bits);
                break;
            case 4:
            default:
                break;
            case 5:
                if (l == 1) a.setFileType(v[0]);
                break;
            case 6:
                if (l == 1) a.setReqType(v[0] & 1);
                break;
        }
    }

    public static byte[] buildQueryByteValue() {
        return new byte[]{};
    }

    /**
     * Battery query: service 0x01, command 0x27, the ids of the device's battery reports.
     */
    public static byte[] buildQueryBattery() {
        return new byte[]{0x01, 0x27};
    }

    public static BatteryPercent parseDeviceInfoResult(byte[] data) {
        return BatteryResultParser.parse(data);
    }

    public static IntegerResult parseLeftRightStateResult(byte[] data) {
        IntegerResult integer = new IntegerResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == (byte) 0x7F) && (length == 4)) {
                    integer.setErrorCode(ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));
                    integer.setResult(integer.isSuccess() ? 1 : 0);
                }
            }
        });
        return integer;
    }

    public static byte[] buildIntCommand(int v) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_SET_LONG_PRESS, 0x04, 0x01,
            (byte) v};
    }

    private static void handleVelveNex(byte t, byte[] v, ChannelPair p) {
        if (t != 2) {
            if (t == 3 && v.length == 1) {
                LogUtils.e(logTag, "getSmartGameModeCap parseVelveNexResult :%s", String.valueOf(v[0]));
                p.setRight(v[0]);
                return;
            }
            return;
        }
        if (v.length == 1) {
            p.setLeft(v[0]);
        }
    }

    public static byte[] buildQueryChannelPair() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, 0x64};

    }

    public static DeviceInfo2 parseDeviceInfo(byte[] data) {
        DeviceInfo2 deviceInfo2 = new DeviceInfo2();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                DeviceDataType deviceDataType = DeviceDataType.fromCode(type);
                if (deviceDataType != null) {
                    deviceDataType.fillDeviceInfo(deviceInfo2, length, value);
                }

            }
        });
        return deviceInfo2;
    }

    public static EarSideResult parseSettingResult(byte[] data) {
        return parseLevelValueResult(data);
    }

    public static byte[] buildBytePairResult(Byte left, Byte right) {
        byte[] payload = new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, 0x1E};
        if (left != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{0x01, 0x01, left});
        }
        if (right != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{0x02, 0x01, right});
        }
        return payload;
    }

    private static void dispatchDeviceHandler(byte t, int l, byte[] v, AncModeResult a) {
        switch (t) {
            case 1:
                if (l == 1) a.setMode(v[0] & 0xFF);
                break;
            case 2:
                if (l == 1) a.setLevel(v[0] & 0xFF);
                break;
            case 3:
                if (l == 1) a.setAncSwitch(v[0] & 0xFF);
                break;
            case 4:
                if (l == 1) a.setWindMode(v[0] & 0xFF);
                break;
            case 5:
                if (l == 2) {
                    a.setFirstValue(v[0] & 0xFF);
                    a.setNoiseLevel(v[1] & 3);
                    a.setAwarenessLevel((v[1] & 60) >> 2);
                }
                break;
            default:
                break;
        }
    }

    public static byte[] buildQueryKeyFunctionTable(boolean unused) {
        byte[] payload = new byte[]{Command.SERVICE_ID_DEVICE_MANAGEMENT, Command.COMMAND_ID_GET_DOUBLE_CLICK_FUNCTION};
        if (unused) {
            payload = ByteArrayUtils.concat(payload, new byte[]{});
        }
        return payload;
    }

    /**
     * Device type model query: device management service, COMMAND_ID_GET_DEVICE_TYPE_MODEL.
     */
    public static byte[] buildQueryDeviceTypeMode() {
        return new byte[]{Command.SERVICE_ID_DEVICE_MANAGEMENT, Command.COMMAND_ID_GET_DEVICE_TYPE_MODEL};
    }

    public static DeviceName parseDeviceTypeModeResult(byte[] data) {
        DeviceName deviceName = new DeviceName();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if (type == (byte) 0x02) {
                    parseDeviceTypeString(value, deviceName);
                }
            }
        });
        return deviceName;
    }

    public static OtaSilentSwitch parseSetSilentUpgradeSwitch(byte[] data) {
        OtaSilentSwitch otaSilentSwitch = new OtaSilentSwitch();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleSmartGame(type, value, otaSilentSwitch);
            }
        });
        return otaSilentSwitch;
    }

    public static byte[] buildQueryModeFunctions(boolean unused) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_PINCH};
    }

    private static void handleSettingValue(byte t, byte[] v, SettingItem s) {
        boolean z = false;

        switch (t) {
            case 1:
                if (v.length == 1) {
                    if (v[0] == 1) {
                        z = true;
                    }
                    s.setSupport(z);

                }
                break;
            case 2:
                if (v.length == 1) {
                    s.setSettingType(v[0]);

                }
                break;
            case 3:
                if (v.length == 4) {
                    s.setSettingValue(ByteArrayUtils.bytesToInt(v[0], v[1], v[2], v[3]));

                }
                break;
            default:
                break;
        }
    }

    public static byte[] buildQueryCheckedValue() {

        byte[] payload = new byte[]{};
        return ByteArrayUtils.concat(payload, new byte[]{});

    }

    private static void parseDeviceTypeString(byte[] data, DeviceName result) {
        // the type string ends at the first zero byte
        int len = 0;
        for (int j = 0; j < data.length; j++) {
            if (data[j] == '\u0000') {
                break;
            }
            len++;
        }
        byte[] deviceBytes = new byte[len];
        System.arraycopy(data, 0, deviceBytes, 0, len);

        final String deviceType = ByteConvertUtil.bytesToUtf8String(deviceBytes);

        result.setName(deviceType);
        LogUtils.d(logTag, "Get Device Type Mode = " + result.getName());
    }

    public static EarSideResult parseBytePairResult(byte[] data) {
        return parseLevelValueResult(data);

    }

    public static byte[] buildQueryVolumeFunctions(boolean unused) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_SLIDE};
    }

    private static void dispatchLeftRight(byte key, int len, byte[] value, KeyFunctionTableA result) {
        switch (key) {
            case 1:
                if (len == 1 && value.length > 0) {
                    result.setLeft(value[0] & 0xFF);
                }
                break;
            case 2:
                if (len == 1 && value.length > 0) {
                    result.setRight(value[0] & 0xFF);
                }
                break;
            case 3:
                if (len != 0 && value.length > 0) {
                    result.setList(value);
                }
                break;
            case 4:
                if (len == 1 && value.length > 0) {
                    result.setCallLeft(value[0] & 0xFF);
                }
                break;
            case 5:
                if (len == 1 && value.length > 0) {
                    result.setCallRight(value[0] & 0xFF);
                }
                break;
            case 6:
                if (len != 0 && value.length > 0) {
                    result.setCallList(value);
                }
                break;
            default:
                break;
        }
    }

    public static byte[] buildQueryConnectValue() {
        return new byte[]{};
    }

    public static SettingItem parseLeftRightListResult(byte[] data) {
        SettingItem settingItem = new SettingItem();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleSettingValue(type, value, settingItem);
            }
        });
        return settingItem;
    }

    public static ResultEntity parseResultEntity(byte[] data) {
        ResultEntity res = new ResultEntity();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                switch (value[0]) {
                    case 0:
                        res.setValue(0);
                        break;
                    case 1:
                        res.setValue(1);
                        break;
                }
            }
        });
        return res;

    }

    public static byte[] buildQueryWearState(boolean unused) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_LONG_PRESS};
    }

    private static void handleThreeFields(byte type, byte[] value, ByteChannelSettings out) {
        if (type != 0x01) {
            if (type == 0x02) {
                if (value.length == (byte) 0x03) {
                    out.setRightVolume((byte) value[0]);
                    out.setLeftMode((byte) value[1]);
                    out.setRightMode((byte) value[2]);
                }
            }
        } else {
            if (value.length == 1) {
                out.setLeftVolume((byte) value[0]);
            }
        }

    }

    public static byte[] buildRequestKeyFunctionTable(boolean unused) {
        byte[] payload = new byte[]{};
        if (unused) {
            payload = ByteArrayUtils.concat(payload, new byte[]{});
        }
        return payload;
    }

    public static KeyFunctionTableA parseKeyFunctionTable(byte[] data) {
        KeyFunctionTableA res = new KeyFunctionTableA();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                dispatchLeftRight(type, length, value, res);

            }

        });
        return res;

    }

    public static ModeValue parseFendaRo(byte[] data) {
        ModeValue val = new ModeValue();
        val.setMode(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 0x02) && (length == 1)) {
                    val.setMode(value[0]);
                }
            }

        });
        return val;

    }

    public static byte[] buildTwoByteCommandM(Byte left, Byte right) {
        byte[] payload = new byte[]{0x01, 0x25};
        if (left != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{0x01, 0x01, left});
        }
        if (right != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{0x02, 0x01, right});
        }
        return payload;
    }

    private static void handleWidthState(byte type, byte[] value, WearTimeNotifyQueryResult out) {
        boolean z = false;

        if (type != 0x01) {
            if (type != 0x02) {
                if (type == 0x03) {
                    if (value.length == 1) {
                        out.setNotifyState(value[0]);
                    }
                }
            } else {
                if (value.length == 8) {
                    out.setThreshold(ByteArrayUtils.bytesToInt(value[0], value[1], value[2],
                            value[3]));
                    out.setValidInterval(ByteArrayUtils.bytesToInt(value[4], value[5], value[6],
                            value[7]));

                }
            }
        } else {
            if (value.length == 1) {
                if (value[0] == 1) {
                    z = true;
                }
                out.setOpen(z);
            }
        }
        out.setReportType(type);

    }

    public static byte[] buildQueryCountValue() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_IS_SUPPORT_EXTENDED};
    }

    public static ByteChannelSettings parseSeveralStateResult(byte[] data) {
        ByteChannelSettings res = new ByteChannelSettings();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleThreeFields(type, value, res);
            }

        });
        return res;
    }

    public static StatusEntity parseOneByteResult(byte[] data) {
        StatusEntity statusEntity = new StatusEntity();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleTypeResult(type, value, statusEntity);
            }

        });
        return statusEntity;
    }

    public static byte[] buildRequestWearState(boolean unused) {
        return new byte[]{};
    }

    private static void handleIntelligentState(byte type, int length, byte[] value, IntelligentAbilityResult out) {

        LogUtils.i(logTag, "parseGetIntelligentState type = %s length = %s value = %s", type,
                length, Arrays.toString(value));
        if (type == (byte) 0x2B) {
            if (value[0] == (byte) 0x02) {
                out.setSceneId(value[2]);
            } else if (value[0] == (byte) 0x01) {
                out.setIntelligentState(value[2]);
            } else if (value[0] == (byte) 0x03) {
                out.setDynamicState(value[2]);
            } else {
                LogUtils.d(logTag, "value[0] = " + value[0]);
            }
        } else if (type == (byte) 0x05) {
            out.setSceneId(value[0]);
        } else {
            LogUtils.d(logTag, "type = " + type);
        }
    }

    /**
     * Device info query (versions, model, serial, name): device management service,
     * COMMAND_ID_GET_DEVICE_VERSION.
     */
    public static byte[] buildQueryDeviceInfo() {
        return new byte[]{Command.SERVICE_ID_DEVICE_MANAGEMENT, Command.COMMAND_ID_GET_DEVICE_VERSION};
    }

    public static HdCallSwitchInfo parseHdCallState(byte[] data) {
        HdCallSwitchInfo res = new HdCallSwitchInfo();
        res.setResult(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 0x01) && (length == 1)) {
                    res.setResult(value[0] & 0xff);
                }

            }
        });
        return res;

    }

    public static ModeValue parseSetFendaRo(byte[] data) {
        ModeValue res = new ModeValue();
        res.setMode(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 0x7F) && (length == 4)) {
                    res.setMode(ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));
                }

            }

        });
        return res;

    }

    public static byte[] buildByteParam(byte mode) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_EQ_ADJUST_SET, 0x01, 0x01, mode};
    }

    private static void handleSettingsLeftRight(byte key, int len, byte[] v, KeyFunctionTableC result) {
        LogUtils.d(logTag, v[0] + "type==" + key + "===length==" + len);

        switch (key) {
            case 1:
                if (len == 1) result.setLeft(v[0] & 0xFF);
                break;
            case 2:
                if (len == 1) result.setRight(v[0] & 0xFF);
                break;
            case 4:
                if (len == 1) result.setCallLeft(v[0] & 0xFF);
                break;
            case 5:
                if (len == 1) result.setCallRight(v[0] & 0xFF);
                break;
            case 3:
                if (len != 0) result.setList(v);
                break;
            case 6:
                if (len != 0) result.setCallList(v);
                break;
            default:
                break;
        }
    }

    public static byte[] buildQueryDevicePromptLanguage() {
        return new byte[]{};
    }

    public static WearTimeNotifyQueryResult parseStateResult(byte[] data) {
        WearTimeNotifyQueryResult wearTimeNotifyQueryResult = new WearTimeNotifyQueryResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleWidthState(type, value, wearTimeNotifyQueryResult);

            }
        });
        return wearTimeNotifyQueryResult;

    }

    public static IntegerResult parseCheckedValue(byte[] data) {
        IntegerResult r = new IntegerResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 0x01) && (value.length == 1)) {
                    r.setValue(value[0]);
                }

            }
        });
        return r;
    }

    public static byte[] buildQueryDeviceStatus() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_CONNECT_ABLITY};
    }

    private static void handleConnectionState(byte type, int length, byte[] value, AncControlInfo out) {
        if (type != 0x01) {
            if (type == 0x02) {
                if (length == 1) {
                    out.setRightAncControl(value[0] & 0xff);
                }
            } else if (type == (byte) 0x03 && length == 1) {
                out.setResult(value[0] & 0xff);
            }
        } else if (length == 1) {
            out.setLeftAncControl(value[0] & 0xff);
        }

    }

    public static byte[] buildOptionalQueryQ(boolean unused) {
        byte[] payload = new byte[]{};
        if (unused) {
            payload = ByteArrayUtils.concat(payload, new byte[]{});
        }
        return payload;
    }

    public static IntelligentAbilityResult parseDeviceStateResult(byte[] data) {
        IntelligentAbilityResult res = new IntelligentAbilityResult();
        ByteArrayUtils.parseTlv(data, 0, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleIntelligentState(type, length, value, res);

            }

        });
        return res;

    }

    public static StateInfo parseStringFieldsResult(byte[] data) {
        StateInfo info = new StateInfo();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if (length <= 0) {
                    return;
                }

                switch (type) {
                    case 1:
                        info.setStateCode(value[0] & 0xff);
                        break;
                    case 2:
                        final int state = ByteArrayUtils.bytesToInt(
                                value[0],
                                value[1],
                                value[2],
                                value[3]);
                        info.setStateName(String.valueOf(state));
                        break;
                    case 3:
                        info.setMode(value[0] & 0xff);
                        break;
                    case 4: {
                        final String name = ByteConvertUtil.bytesToUtf8String(value);
                        info.setModeName(name);
                        break;
                    }
                }
            }
        });
        return info;

    }

    public static byte[] buildQueryEqMode() {
        return new byte[]{Command.SERVICE_ID_DEVICE_MANAGEMENT, Command.COMMAND_ID_LOCAL_ADDR};
    }

    private static void handleModeFunctions(byte key, int len, byte[] v, ModeFunctionStrings result) {
        if (key != 1) {
            if (key != 2) {
                if (key == 3 && len != 0) {
                    result.setList(v);
                }
            } else if (len == 1) {
                result.setRight(v[0] & 0xFF);
            }
        } else if (len == 1) {
            result.setLeft(v[0] & 0xFF);
        }
    }

    /**
     * The headset enters the pairing state for a new device: COMMAND_ID_STATE_PAIR, answered in type
     * 0x7F (0 done, 1 or 2 in a call or playing, 3 upgrading).
     */
    public static byte[] buildQueryErrorCode() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_STATE_PAIR};
    }

    public static IntegerResult parseConnectValue(byte[] data) {
        IntegerResult result = new IntegerResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {

            @Override
            public void onField(byte type, int length, byte[] value) {
                LogUtils.i(logTag,
                        "parseGetLocalFindDeviceCapResult type = %s length = %s value = %s", type,
                        length, Arrays.toString(value));
                result.setResult(value[0]);
            }
        });
        return result;
    }

    private static ModeValue parseMinusOneByteResult(byte[] data) {
        ModeValue modeValue = new ModeValue();
        modeValue.setMode(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 0x01) && (length == 1)) {
                    modeValue.setMode(value[0]);
                }
            }
        });
        return modeValue;
    }

    private static void handleDualValue(byte type, int length, byte[] value, OtaSilentSwitch otaSilentSwitch) {
        if (type != 1) {
            if (type == 0x7F && length == 4) {
                otaSilentSwitch.setErrorCode(ByteArrayUtils.bytesToInt(value[0], value[1], value[2],
                        value[3]));
            }
        } else if (value.length == 1) {
            otaSilentSwitch.setOtaAutoUpgradeFlag(value[0]);
        }
    }

    /**
     * Pair-new-device ability query: COMMAND_ID_QUERY_PAIR, answered in type 0x7F (1: supported).
     */
    public static byte[] buildQueryErrorState() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_QUERY_PAIR};
    }

    public static KeyFunctionTableC parseTwoValueResult(byte[] data) {
        KeyFunctionTableC result = new KeyFunctionTableC();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleSettingsLeftRight(type, length, value, result);
            }
        });
        return result;
    }

    public static ModeValue parseFourByteResult(byte[] data) {
        ModeValue modeValue2 = new ModeValue();
        modeValue2.setMode(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleCountResult(type, length, value, modeValue2);
            }
        });
        return modeValue2;
    }

    private static void handleListResult(byte key, int len, byte[] v, VolumeFunctionStrings result) {
        if (key != 1) {
            if (key != 2) {
                if (key == 3 && len != 0) {
                    result.setList(v);
                }
            } else if (len == 1) {
                result.setRight(v[0] & 0xFF);
            }
        } else if (len == 1) {
            result.setLeft(v[0] & 0xFF);
        }
    }

    public static byte[] buildQueryFeatureCount() {
        return new byte[]{};
    }

    public static IntegerResult parseCountValue(byte[] data) {
        IntegerResult result = new IntegerResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                LogUtils.i(logTag,
                        "parseGetHeadsetsInnerConnStateResult type = %s length = %s value = %s",
                        type, length, Arrays.toString(value));
                if (type == 0x02 && length == 1) {
                    result.setValue(value[0]);
                }
            }
        });
        return result;
    }

    public static ChannelSettingsA parseSwitchStateResult(byte[] data) {
        ChannelSettingsA res = new ChannelSettingsA();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleSwitchLevels(type, length, value, res);
            }
        });
        return res;
    }

    private static void handleListStateAlt(byte type, int length, byte[] value, KeyFunctionTableB out) {
        if (type == (byte) 0x01) {
            if (length == 1) {
                out.setLeft(value[0] & 0xff);
            }
        } else if (type == (byte) 0x02) {
            if (length == 1) {
                out.setRight(value[0] & 0xff);
            }
        } else if (type == (byte) 0x03) {
            if (length != 0) {
                out.setList(value);
            }
        }
    }

    public static byte[] buildQueryFeatureInfo() {
        return new byte[]{};
    }

    public static AncControlInfo parseConnectionResult(byte[] data) {
        AncControlInfo res = new AncControlInfo();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleConnectionState(type, length, value, res);
            }
        });
        return res;
    }

    public static IntegerResult parseCheckedResult(byte[] data) {
        IntegerResult integer = new IntegerResult();
        integer.setResult(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if (((type == 0x02) || (type == 0x01)) && (length == 1) && (value.length > 0)) {
                    integer.setResult(value[0] & 0xff);
                }

            }
        });

        return integer;
    }

    private static void handleBoolState(byte type, int length, byte[] value, boolean flag, HdSwitchState out) {
        if (type != 0x01) {
            if (type == 0x02 && length == 1) {
                out.setHdSwitchGet(value[0]);
            }
        } else if (length == 1) {
            if (flag) {
                out.setHdSupport(value[0]);
            } else {
                out.setHdSwitchSet(value[0]);
            }
        }
    }

    public static byte[] emptyQueryPayloadV() {
        return new byte[]{Command.SERVICE_ID_HD_SWITCH, (byte) Command.COMMAND_ID_HD_SWITCH_SUPPORT_GET};
    }

    public static SpSwitchInfo parseByteFlag(byte[] data) {
        SpSwitchInfo spSwitchInfo2 = new SpSwitchInfo();
        spSwitchInfo2.setResult(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 0x01) && (length == 1)) {
                    spSwitchInfo2.setResult(value[0] & 0xff);
                }

            }
        });
        return spSwitchInfo2;
    }

    public static IntegerResult parseFeatureCount(byte[] data) {
        IntegerResult integer = new IntegerResult();
        integer.setResult(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 0x01) && (value.length == 1)) {
                    integer.setResult(value[0]);
                }

            }
        });
        return integer;
    }

    private static void handleFixedSizeSwitch(byte type, byte[] value, WrappedResult<byte[]> out,
            ValueHolder<byte[]> bag) {
        switch (type) {
            case 0x01:
                out.setCode(0x01);
                if (value.length == 1) {
                    bag.setValue(value);
                }
                break;
            case 0x02:
                out.setCode(0x02);
                if (value.length == 1) {
                    bag.setValue(value);
                }
                break;
            case 0x03:
                out.setCode(0x03);
                if (value.length == 1) {
                    bag.setValue(value);
                }
                break;
            case 0x04:
                out.setCode(0x04);
                if (value.length == 2) {
                    bag.setValue(value);
                }
                break;
            case 0x05:
                out.setCode(0x05);
                if (value.length == 1) {
                    bag.setValue(value);
                }
                break;
            case 0x06:
                out.setCode(0x06);
                if (value.length == 2) {
                    bag.setValue(value);
                }
                break;
            default:
                break;
        }

    }

    public static byte[] buildQueryFendaRo() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_SMART_CALL_VOLUME};
    }

    public static NamedEntity parseCompositeResult(byte[] data) {
        NamedEntity entity = new NamedEntity();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if (type == 0x01) {
                    entity.setValue(value[0] & 0xff);
                }
                if (data.length > 4) {
                    String name = ByteArrayUtils.bytesToString(Arrays.copyOfRange(data, 4,
                            data.length));
                    entity.setName(name);
                }

            }

        });
        return entity;
    }

    /**
     * Fit test's volume detection (zallavioFitVolumeDetect): COMMAND_ID_VOLUME_DETECT, answered in
     * TLV 1 as parseFitCheckVersion reads it.
     */
    public static byte[] buildQueryFitCheckVersion() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_VOLUME_DETECT};
    }

    private static void handleSwitchState(byte type, int length, byte[] value, ChannelSettingsB out) {
        if (type != 0x01) {
            if (type != 0x02) {
                if (type != 0x03) {
                    if (type == 0x04 && length == 1) {
                        out.setRightLevel(value[0] & 0xff);
                    }
                } else if (length == 1) {
                    out.setLeftLevel(value[0] & 0xff);
                }
            } else if (length == 1) {
                out.setLeftValue(value[0] & 0xff);
            }
        } else if (length == 1) {
            out.setRightValue(value[0] & 0xff);
        }
    }

    public static byte[] buildQueryHdCallState() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_32K_HD_SOC_SWITCH_STATE};
    }

    public static ModeFunctionStrings parseMultiListResult(byte[] data) {
        ModeFunctionStrings result = new ModeFunctionStrings();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleModeFunctions(type, length, value, result);
            }
        });
        return result;
    }

    public static byte[] buildQueryHdSwitch() {
        return new byte[]{Command.SERVICE_ID_HD_SWITCH, (byte) Command.COMMAND_ID_HD_SWITCH_SUPPORT_GET};
    }

    private static void handleTimeState(byte type, int length, byte[] value, OtaFileSizeNotify out) {
        if (type != 0x01) {
            if (type != 0x02) {
                if (type != 0x03) {
                    if (type == 0x04 && length == 1) {
                        out.setFileType(value[0]);
                    }
                } else if (length == 1) {
                    out.setProgressRatio(value[0]);
                }
            } else if (length == 4) {
                out.setReceivedFileSize(
                        ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));
            }
        } else if (length == 4) {
            out.setPackageValidSize(
                    ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));
        }
    }

    public static byte[] buildLabel(String data) {
        return buildAddressPayload(data, 4);
    }

    public static OtaSilentSwitch parseDualResult(byte[] data) {
        OtaSilentSwitch otaSilentSwitch = new OtaSilentSwitch();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleDualValue(type, length, value, otaSilentSwitch);
            }
        });
        return otaSilentSwitch;
    }

    public static byte[] buildQueryHeadsetStatus() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, 0x51};
    }

    private static void handleSimpleState(byte type, int length, byte[] value, OtaPackageValidityResult out) {
        if (type != 0x01) {
            if (type != 0x02) {
                if (type == 0x03 && length == 1) {
                    out.setFileType(value[0]);
                }
            } else if (length == 1) {
                out.setDeviceRestartTime(value[0] & 0xff);
            }
        } else if (length == 1) {
            out.setPackageValidity(value[0]);
        }
    }

    public static byte[] buildStringFlag(String data, boolean unused) {
        return buildAddressPayload(data, unused ? 6 : 7);
    }

    public static VolumeFunctionStrings parseVolumeFunctions(byte[] data) {
        VolumeFunctionStrings result = new VolumeFunctionStrings();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleListResult(type, length, value, result);
            }
        });
        return result;
    }

    /**
     * Music support of the pinch pages: COMMAND_ID_MUSIC_MODE_GET, whose answer (43/83) the touch
     * page's IsSupportSoundEvent reads with the same parser (parseWordResult, TLV 2).
     */
    public static byte[] buildQueryIndexValue() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_MUSIC_MODE_GET};
    }

    private static void applyTimingValues(byte type, int length, byte[] value, OtaParams params) {
        switch (type) {
            case 1:
                if (length == 2) {
                    params.setAppWaitTimeout(
                            ByteArrayUtils.bytesToShort(value[0], value[1]) * 1000);
                }
                break;
            case 2:
                if (length == 2) {
                    params.setDeviceRestartTimeout(
                            ByteArrayUtils.bytesToShort(value[0], value[1]) * 1000);
                }
                break;
            case 3:
                if (length == 2) {
                    params.setOtaUnitSize(ByteArrayUtils.bytesToShort(value[0], value[1]));
                }
                break;
            case 4:
                if (length == 2) {
                    params.setInterval(ByteArrayUtils.bytesToShort(value[0], value[1]));
                }
                break;
            case 5:
                if (length == 1) {
                    params.setAckEnable(value[0]);
                }
                break;
            case 6:
                if (length == 1) {
                    params.setOffsetEnable(value[0] == 0x01);
                }
                break;
        }
    }

    public static byte[] buildNameValue(String data) {
        return buildAddressPayload(data, 1);
    }

    public static ModeValue parseSetSmartSolvoRia(byte[] data) {
        return parseSetFendaRo(data);
    }

    /**
     * Close cover reminder query: COMMAND_ID_GET_CLOSE_COVER_REMIND of the device management service
     * (0x7F of the intelligent service is the big volume set).
     */
    public static byte[] buildQueryIntValue() {
        return new byte[]{Command.SERVICE_ID_DEVICE_MANAGEMENT, Command.COMMAND_ID_GET_CLOSE_COVER_REMIND};
    }

    private static void handleSmartGame(byte type, byte[] value, OtaSilentSwitch out) {
        if (type != 0x01) {
            if (type == 0x02 && value.length == 1) {
                out.setResult(value[0]);
            }
        } else if (value.length == 1) {
            out.setOtaAutoUpgradeFlag(value[0]);
        }
    }

    public static byte[] buildSetStringValue(String address) {
        byte[] payload1 = new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS,
            Command.COMMAND_ID_PRIMARY_DEVICE_SETTING, 0x04, 0x06};
        String macAddress = address.replaceAll(":", "");
        byte[] bytes = ByteConvertUtil.hexStringToBytes(macAddress);
        return ByteArrayUtils.concat(payload1, bytes);
    }

    public static ModeValue parseSmartSolvoRia(byte[] data) {
        return parseMinusOneByteResult(data);
    }

    public static byte[] buildQueryIntegerInfo() {
        return new byte[]{};
    }

    private static void handleTypeResult(byte type, byte[] v, StatusEntity s) {
        if (type == 0x1e) {
            if (v.length == 1) {
                s.setStatus(v[0]);
            }
        } else if (type == 0x1f) {
            if (v.length == 1) {
                s.setCount(v[0]);
            }
        } else {
            LogUtils.d(logTag, "type = " + type);
        }
    }

    public static byte[] buildStringParam(String data) {
        return buildAddressPayload(data, 2);
    }

    public static IntelligentAbilityResult parseTigerSwitch(byte[] data) {
        IntelligentAbilityResult intelligentAbilityResult = new IntelligentAbilityResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {

            @Override
            public void onField(byte type, int length, byte[] value) {
                LogUtils.i(logTag,
                        "parseGetTigerSwitchResult type = %s length = %s value = %s", type, length,
                        Arrays.toString(value));
                intelligentAbilityResult.setValue(value[0]);
            }
        });
        return intelligentAbilityResult;
    }

    public static byte[] buildQueryIntegerResult() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_DOUBLE_CONNECT_SWITCH_GET};
    }

    private static void handleCountResult(byte type, int len, byte[] value, ModeValue modeValue) {
        if (type == (byte) 0x7F) {
            if (len == 4) {
                modeValue.setMode(ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));
            }
            return;
        } else if (type != (byte) 0x02 || len != 1) {
            return;
        } else {
            modeValue.setMode(value[0]);
        }

    }

    public static byte[] buildQueryRawData(byte u) {
        return new byte[]{};
    }

    public static StateEntity parseStatus(byte[] data) {
        StateEntity res = new StateEntity();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                switch (value[0]) {
                    case 0:
                        res.setValue(0);
                        break;
                    case 1:
                        res.setValue(1);
                        break;
                }
            }
        });
        return res;

    }

    public static byte[] buildQueryIntelligentAbility() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_ANC_INTELLIGENT_SCENES};
    }

    private static void handleSwitchLevels(byte type, int length, byte[] value, ChannelSettingsA out) {
        if (type == 0x01) {
            if (length != 1) {
                return;
            }
            out.setLeftValue(value[0]);
        } else if (type == 0x02) {
            if (length != 1) {
                return;
            }
            out.setRightValue(value[0]);
        } else if (type == 0x03) {
            if (length != 1) {
                return;
            }
            out.setLeftLevel(value[0]);
        } else if (type == 0x04) {
            if (length != 1) {
                return;
            }
            out.setRightLevel(value[0]);
        } else {
            LogUtils.d(logTag, "type = " + type);
        }
    }

    public static byte[] buildQueryIntelligentMode() {
        return new byte[]{};
    }

    public static KeyFunctionTableB parseAmbientMode(byte[] data) {
        KeyFunctionTableB res = new KeyFunctionTableB();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleListStateAlt(type, length, value, res);
            }

        });
        return res;
    }

    public static byte[] buildResponseDeviceApplyData(byte[] data1, byte[] data2, byte[] data3) {
        byte[] payload = new byte[]{};
        payload = ByteArrayUtils.concat(payload, new byte[]{1, 0x04, data1[0], data1[1], data1[2]
                , data1[3]});
        payload = ByteArrayUtils.concat(payload, new byte[]{2, 0x04, data2[0], data2[1], data2[2]
                , data2[3]});
        payload = ByteArrayUtils.concat(payload, new byte[]{3, 0x04, data3[0], data3[1], data3[2]
                , data3[3]});
        return payload;
    }

    /**
     * The primary earbud (find my earbuds, earbuds apart): the get of COMMAND_ID_CONNECTING_STATE,
     * one above its set as Command gives for the sound state; parseLevelValue reads it in type 1.
     */
    public static byte[] buildQueryLevelValue() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_CONNECTING_STATE,
            0x01, 0x00};
    }

    public static byte[] buildIntNoResult(int v) {
        return new byte[]{Command.SERVICE_ID_HD_SWITCH, (byte) Command.COMMAND_ID_HD_SWITCH_SET,
            Command.TYPE_ID_HD_SWITCH_SET_SUPPORT_GET, 0x01, (byte) v};
    }

    public static ModeValue parseVoiceRec(byte[] data) {
        return parseMinusOneByteResult(data);
    }

    public static byte[] buildUpgradeParamNegotiation() {
        return new byte[]{Command.SERVICE_ID_OTA, Command.COMMAND_ID_OTA_PARAMS};
    }

    public static byte[] buildQueryNoiseReductionMode() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_QUERY_NOISE_REDUCTION_MODE};
    }

    public static byte[] buildBytesCommand(byte[] payload) {
        byte[] payload1 = new byte[]{};
        return ByteArrayUtils.concat(payload1, payload);
    }

    public static HdSwitchState parseDeviceVisibleResult(byte[] data, boolean bol) {
        HdSwitchState result = new HdSwitchState();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleBoolState(type, length, value, bol, result);

            }

        });
        return result;

    }

    /**
     * Roc's touch board lock (0 lock, 1 unlock): COMMAND_ID_SET_ROC_TOUCH_BOARD, the value in TLV 1.
     */
    public static byte[] buildQueryResultEntity(byte u) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_SET_ROC_TOUCH_BOARD,
            0x01, 0x01, u};
    }

    /**
     * The earbuds' link to each other (find my earbuds, the lost earbud tapped):
     * COMMAND_ID_GET_HEADSET_INNER_CONNECT_STATE, type 1 as its report and parseNumericValue read it.
     */
    public static byte[] buildQueryNumericValue() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS,
            Command.COMMAND_ID_GET_HEADSET_INNER_CONNECT_STATE, 0x01, 0x00};
    }

    public static byte[] buildQueryPickUpState() {
        return new byte[]{};
    }

    public static IntegerResult parseIntValue(byte[] data) {
        IntegerResult result = new IntegerResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                LogUtils.i(logTag,
                        "parseHeadsetInnerConnStartResult type = %s length = %s value = %s", type,
                        length, Arrays.toString(value));
                result.setResult(value[0]);
            }
        });
        return result;
    }

    /**
     * Pinch chat state and its device name: COMMAND_ID_GET_PINCH_CHAT_STATE, whose answer (43/100)
     * ChatDeviceNameEvent reads with the same parser; it asks for TLV 1, the field that
     * parseCompositeResult reads (0x2b/0x64 is the latency query's command too).
     */
    public static byte[] buildQueryPlayMode() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_PINCH_CHAT_STATE,
            0x01, 0x00};
    }

    /**
     * The earbuds' sound state (find my earbuds): COMMAND_ID_GET_HEADSET_SOUND_STATE without a type;
     * each earbud is reported at that command, which EvneLixRepository takes.
     */
    public static byte[] buildQueryResultState() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_HEADSET_SOUND_STATE};
    }

    public static byte[] buildStringValue(String data) {
        return buildAddressPayload(data, 5);
    }

    public static HeadsetSoundResult parseHeadsetsSoundStateResult(byte[] data) {
        HeadsetSoundResult headsetSoundResult = new HeadsetSoundResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                LogUtils.i(logTag, "parseHeadsetsSoundStateResult type = %s length = %s value = "
                                + "%s",
                        type, length, Arrays.toString(value));
                if ((type == 0x02) && (length == 2)) {
                    headsetSoundResult.setHeadsetSide(value[0]);
                    headsetSoundResult.setResult(value[1]);
                } else {
                    LogUtils.i(logTag, " not parse this data");
                }
            }
        });
        return headsetSoundResult;
    }

    public static byte[] buildPacket(byte[] data, int sp, int sn, boolean flag, int dataType) {
        byte[] payload = new byte[]{0x09, 0x04};
        if (data == null || data.length == 0) {
            return payload;
        }
        if (dataType == 1) {
            payload = ByteArrayUtils.concat(payload, new byte[]{});
            payload = ByteArrayUtils.concat(payload, ByteArrayUtils.intToBytes(sn));
        } else if (flag) {
            payload = ByteArrayUtils.concat(payload, ByteArrayUtils.intToBytes(sn));
        }
        payload = ByteArrayUtils.concat(payload, new byte[]{(byte) sp});
        byte[] combined = new byte[data.length + payload.length];
        System.arraycopy(payload, 0, combined, 0, payload.length);
        System.arraycopy(data, 0, combined, payload.length, data.length);
        return combined;
    }

    public static byte[] buildQuerySilentUpgrade() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_SILENT_UPGRADE_QUERY};
    }

    private static byte[] buildAddressPayload(String data, int type) {
        byte[] payload1 = new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, 0x33, (byte) type, 0x06};
        String macAddress = data.replaceAll(":", "");
        byte[] bytes = ByteConvertUtil.hexStringToBytes(macAddress);
        return ByteArrayUtils.concat(payload1, bytes);
    }

    public static WrappedResult<byte[]> parseRegistrationResult(byte[] data) {
        WrappedResult<byte[]> result = new WrappedResult<>();
        ValueHolder<byte[]> valueBag = new ValueHolder<>();
        result.setPayload(valueBag);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleFixedSizeSwitch(type, value, result, valueBag);

            }

        });
        return result;

    }

    /**
     * The primary earbud set (find my earbuds: the side left linked, 2 both): COMMAND_ID_CONNECTING_STATE,
     * in type 1 as its get (buildQueryLevelValue) is read.
     */
    public static byte[] buildIntOption(int p) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_CONNECTING_STATE,
            0x01, 0x01, (byte) p};
    }

    public static byte[] buildSetFendaRo(boolean enable) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_SET_SMART_CALL_VOLUME,
            0x02, 0x01, (byte) (enable ? 1 : 0)};
    }

    public static byte[] buildTextValue(String data) {
        return buildAddressPayload(data, 3);
    }

    public static IntegerResult parseInnerConnStateChangeResult(byte[] data) {
        IntegerResult result = new IntegerResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                LogUtils.i(logTag,
                        "parseInnerConnStateChangeCallbackResult type = %s length = %s value = "
                                + "%s",
                        type, length, Arrays.toString(value));
                result.setValue(type);
                if (((type != 0x01) && (type != 0x02))
                        || (length != 1)) {
                    result.setResult(-1);
                } else {
                    result.setResult(value[0]);
                }
            }
        });
        return result;
    }

    public static byte[] buildSetAncState(byte u) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_SET_ANC_STATE_SWITCH,
            0x01, 0x01, u};
    }

    public static byte[] buildSetSmartSolvoRia(boolean enable) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_SET_SMART_WEAR_DETECTION,
            0x01, 0x01, (byte) (enable ? 1 : 0)};
    }

    public static AmbientSoundResult parseSingleFlagResult(byte[] data) {
        AmbientSoundResult ambientSoundResult = new AmbientSoundResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 0x01) && (length == 1)) {
                    ambientSoundResult.setResult(value[0] & 0xff);
                }
            }
        });
        return ambientSoundResult;
    }

    public static ChannelSettingsB parseBondStateResult(byte[] data) {
        ChannelSettingsB res = new ChannelSettingsB();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleSwitchState(type, length, value, res);

            }

        });
        return res;
    }

    public static byte[] buildSetAncMode(byte b1, byte b2) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, 0x04, 0x01, 0x02, b1, b2};
    }

    public static byte[] buildQuerySmartSolvoRia() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_SMART_WEAR_DETECTION};
    }

    public static DeviceSetting parseFlagsResult(byte[] data) {
        DeviceSetting result = new DeviceSetting();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] v) {
                dispatchBasicHandler(type, length, v, result);
            }
        });
        return result;
    }

    public static StringResult parseEqMode(byte[] data) {
        StringResult stringResult = new StringResult();
        stringResult.setErrorCode(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 0x04) && (value.length == 6)) {
                    stringResult.setResult(ByteConvertUtil.bytesToMacAddress(value));
                    stringResult.setErrorCode(0);
                }
            }
        });
        return stringResult;
    }

    public static byte[] buildSetDeviceLanguage(byte[] payload, Byte extra) {
        byte[] result = new byte[]{};
        byte[] body = new byte[]{1, (byte) payload.length};
        body = ByteArrayUtils.concat(body, payload);
        result = ByteArrayUtils.concat(result, body);
        if (extra != null) {
            result = ByteArrayUtils.concat(result, new byte[]{0x02, 0x01, extra});
        }
        return result;
    }

    public static byte[] buildQuerySolvoRiaState() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_WEARING_STATUS};
    }

    public static IntegerResult parseIntegerInfo(byte[] data) {
        IntegerResult integerResult = new IntegerResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if (type == 0x01 && value.length
                        == 1) {
                    integerResult.setResult(value[0]);
                } else {
                    integerResult.setResult(-1);
                }
            }
        });
        return integerResult;
    }

    public static IntFieldEntity parseOptionalIndexResult(byte[] data) {
        IntFieldEntity result = new IntFieldEntity();
        result.setValue(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 0x01) && (length == 1)) {
                    result.setValue(value[0] & 0xff);
                }
            }
        });
        return result;
    }

    public static byte[] buildSync() {
        long time = System.currentTimeMillis();
        byte[] timeBytes = ByteArrayUtils.intToBytes((int) (time / 1000));
        byte[] cmd = new byte[10];
        cmd[0] = 1;
        cmd[1] = 0x04;
        System.arraycopy(timeBytes, 0, cmd, 2, timeBytes.length);
        cmd[6] = 2;
        cmd[7] = 2;
        int offset = TimeZone.getDefault().getOffset(time) / 60000;
        int hours = Math.abs(offset / 60);
        int minutes = Math.abs(offset % 60);
        // the top bit of the hour byte marks a non-positive offset
        if (offset > 0) {
            cmd[8] = (byte) hours;
            cmd[9] = (byte) minutes;
        } else {
            cmd[8] = (byte) (hours | (1 << 7));
            cmd[9] = (byte) minutes;
        }
        byte[] payload = new byte[]{};
        return ByteArrayUtils.concat(payload, cmd);
    }

    /**
     * Roc's touch board lock state (getRocTouchBoardState): COMMAND_ID_GET_ROC_TOUCH_BOARD.
     */
    public static byte[] buildQueryStatus() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_ROC_TOUCH_BOARD};
    }

    public static IntegerResult parseTypedByteResult(byte[] data, byte u) {
        IntegerResult result = new IntegerResult();
        result.setErrorCode(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == u) && (value.length == 1)) {
                    result.setValue(value[0]);
                    result.setErrorCode(0);
                }
            }

        });
        return result;

    }

    public static IndexEntity parseWordResult(byte[] data) {
        IndexEntity index = new IndexEntity();
        index.setValue(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if (type == 0x02 && length == 1) {
                    index.setValue(value[0] & 0xff);
                }
            }

        });
        return index;

    }

    public static byte[] buildSetModeWithLevel(byte u, int r) {
        byte[] result = new byte[]{};
        result = ByteArrayUtils.concat(result, new byte[]{1, 1, u});
        result = ByteArrayUtils.concat(result, new byte[]{});
        result = ByteArrayUtils.concat(result, ByteArrayUtils.intToBytes(r));
        return result;

    }

    /**
     * Device time set: device management service, COMMAND_ID_SET_DEVICE_TIME, the phone's time in
     * type 1 as the millisecond timestamp's digits (MILLISECOND_TIMESTAMP_LENGTH of them).
     */
    public static byte[] buildQueryStatusCode() {
        byte[] time = String.valueOf(System.currentTimeMillis()).getBytes(StandardCharsets.US_ASCII);
        return ByteArrayUtils.concat(new byte[]{Command.SERVICE_ID_DEVICE_MANAGEMENT, Command.COMMAND_ID_SET_DEVICE_TIME,
            0x01, (byte) Command.MILLISECOND_TIMESTAMP_LENGTH}, time);
    }

    public static ErrorCodeModel parseCancelOtaUpgrade(byte[] data) {
        return parseErrorCode(data);
    }

    public static OtaFileSizeNotify parseAncillaryResult(byte[] data) {
        OtaFileSizeNotify otaFileSizeNotify = new OtaFileSizeNotify();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleTimeState(type, length, value, otaFileSizeNotify);
            }

        });
        return otaFileSizeNotify;

    }

    public static byte[] buildIntValue(int v) {
        byte[] result = new byte[]{1, 31};
        if (v != -1) {
            result = ByteArrayUtils.concat(result, new byte[]{4, 1, (byte) v});
        }
        return result;
    }

    public static byte[] buildQuerySyvaRo() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_NOISE_CONTROL};
    }

    public static OtaCheckResult parseCollectionResult(byte[] data) {
        OtaCheckResult otaCheckResult = new OtaCheckResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {

            @Override
            public void onField(byte type, int length, byte[] value) {
                dispatchStateHandler(type, length, value, otaCheckResult);
            }
        });
        return otaCheckResult;
    }

    public static OtaPackageValidityResult parseSpecialResult(byte[] data) {
        OtaPackageValidityResult packageValidity = new OtaPackageValidityResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                handleSimpleState(type, length, value, packageValidity);
            }
        });
        return packageValidity;

    }

    public static byte[] buildBytePairSilent(Byte mode, Byte quality) {
        byte[] payload = new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, 0x16};
        if (mode != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{1, 1, mode});
        }
        if (quality != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{2, 1, quality});
        }
        return payload;
    }

    public static byte[] buildQueryTigerSwitch() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_TIGER_SWITCH_CHECK};
    }

    public static IntegerResult parseIntegerResult(byte[] data) {
        IntegerResult integerResult = new IntegerResult();
        integerResult.setResult(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 0x01) && (value.length == 1)) {
                    integerResult.setResult(value[0]);
                }
            }
        });
        return integerResult;
    }

    public static OtaParams parseUpgradeParamNegotiation(byte[] data) {
        OtaParams params = new OtaParams();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                applyTimingValues(type, length, value, params);
            }
        });
        return params;
    }

    public static byte[] buildSetByteValue(byte p) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_SET_32K_HD_SOC_SWITCH_STATE,
            0x01, 0x01, p};
    }

    public static byte[] buildQueryTypedValue() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_BT_MAIN_STATUS};
    }

    public static OtaApplyData parseFlagResult(byte[] data) {
        OtaApplyData applyData = new OtaApplyData();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                dispatchGameHandler(type, length, value, applyData);
            }

        });
        return applyData;
    }

    public static VoicePackageVersion parseDevicePromptLanguage(byte[] data) {
        VoicePackageVersion voicePackageVersion = new VoicePackageVersion();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {

            @Override
            public void onField(byte type, int length, byte[] value) {
                if (type == 1) {
                    voicePackageVersion.setPackageName(new String(value, StandardCharsets.UTF_8));
                } else if (type == 2) {
                    voicePackageVersion.setPackageVersion(new String(value, StandardCharsets.UTF_8));
                } else if (type == 3) {
                    voicePackageVersion.setPackageType(
                            (value[0]));
                }
            }
        });
        return voicePackageVersion;
    }

    public static byte[] buildKeyedPayload(byte r, byte p, byte[] secondary, byte[] primary, byte global) {
        byte[] payload = new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, 0x49};
        payload = ByteArrayUtils.concat(payload, new byte[]{1, 1, r});
        payload = ByteArrayUtils.concat(payload, new byte[]{2, 1, p});
        payload = ByteArrayUtils.concat(payload, new byte[]{5, 1, global});
        if (primary != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{3, (byte) primary.length});
            payload = ByteArrayUtils.concat(payload, primary);
        }
        if (secondary != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{4, (byte) secondary.length});
            payload = ByteArrayUtils.concat(payload, secondary);
        }
        return payload;
    }

    public static byte[] buildSetTigerSwitch(boolean enable) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_TIGER_SWITCH_SET,
            0x01, 0x01, (byte) (enable ? 1 : 0)};
    }

    public static ErrorCodeModel parseRangeResult(byte[] data) {
        ErrorCodeModel result = new ErrorCodeModel();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 0x01) && (length == 1)) {
                    int code = value[0] & 0xFF;
                    if (code == 1) {
                        code = 100000;
                    }
                    result.setErrorCode(code);
                }
            }
        });
        return result;
    }

    public static HdCallSwitchInfo parseUnsignedByteResult(byte[] data) {
        HdCallSwitchInfo res = new HdCallSwitchInfo();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == (byte) 0x01) && (length == 1)) {
                    res.setResult(value[0] & 0xff);
                }
            }

        });
        return res;

    }

    public static byte[] buildRallaTorSwitch(int p) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GAME_LOW_LATENCY,
            0x02, 0x01, (byte) p};
    }

    public static byte[] buildQueryVoiceRec() {
        return new byte[]{};
    }

    public static TransferInfo parseDeviceReportResult(byte[] data) {
        LogUtils.i(logTag, "parseDeviceReportResult =%s", Arrays.toString(data));
        final TransferInfo transferInfo = new TransferInfo();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                transferInfo.setSequence(type);
                DeviceDataType deviceDataType = DeviceDataType.fromCode(type);
                if (deviceDataType != null) {
                    deviceDataType.fillTransferInfo(transferInfo, length, value);
                }
            }

        });
        return transferInfo;
    }

    public static EqualizerState parseTwoByteResult(byte[] data) {
        EqualizerState res = new EqualizerState();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == (byte) 0x01) && (length == 2)) {
                    res.setAncMode(value[1] & 0xFF);
                    int[] ad = new int[]{value[1] & 0xff, value[0] & 0xff};
                    res.setBands(ad);
                }
            }
        });
        return res;
    }

    public static byte[] buildSetIntSetting(int p) {
        return new byte[]{Command.SERVICE_ID_DEVICE_MANAGEMENT, Command.COMMAND_ID_SET_DOUBLE_CLICK_FUNCTION, 0x04, 0x01,
            (byte) p};
    }

    public static byte[] buildQueryVoiceRecSupport() {
        return new byte[]{};
    }

    public static ErrorCodeModel parseBatteryResult(byte[] data) {
        return parseErrorCode(data);
    }

    public static SpSwitchInfo parseSettingByteResult(byte[] data) {
        SpSwitchInfo spSwitchInfo3 = new SpSwitchInfo();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 0x01) && (length == 1)) {
                    spSwitchInfo3.setResult(value[0] & 0xff);
                }
            }

        });
        return spSwitchInfo3;

    }

    public static byte[] buildSetCheckedValue(byte u) {
        return new byte[]{};
    }

    public static byte[] buildRefreshChannelPair() {
        return new byte[]{};
    }

    public static DeviceState2 parseDevicesBondedResult(byte[] data) {
        LogUtils.i(logTag, "parseDevicesBondedResult");
        DeviceState2 deviceState2 = new DeviceState2();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                DeviceDataType deviceDataType = DeviceDataType.fromCode(type);
                if (deviceDataType != null) {
                    deviceDataType.fillDeviceState(deviceState2, length, value);
                }
            }

        });

        return deviceState2;
    }

    public static AncModeResult parseAncLevel(byte[] data) {
        AncModeResult ancModeResult = new AncModeResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == (byte) 0x02) && (length == 1)) {
                    ancModeResult.setLevel(value[0] & 0xFF);
                }
            }
        });
        return ancModeResult;
    }

    public static byte[] buildTwoIntsResult(int first, int second) {
        byte[] payload = new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_SET_LONG_PRESS};
        byte[] extra = new byte[]{0x01, 0x01, (byte) (first & 0xFF), 0x02, 0x01, (byte) (second & 0xFF)};
        return ByteArrayUtils.concat(payload, extra);
    }

    /**
     * Silent upgrade switch set: COMMAND_ID_SILENT_UPGRADE_SET, the switch in type 1, where its
     * query's parser reads it.
     */
    public static byte[] buildSetSilentUpgradeSwitch(int p) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_SILENT_UPGRADE_SET,
            0x01, 0x01, (byte) p};
    }

    public static IntegerResult parseLevelValue(byte[] data) {
        return parseTypedByteResult(data, (byte) 1);
    }

    public static AncStatus parseGameModeResult(byte[] data) {
        AncStatus ancStatus2 = new AncStatus();
        ancStatus2.setStatus(-1);
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 0x02) && (length == 1)) {
                    ancStatus2.setStatus(value[0] & 0xff);
                }
            }

        });

        return ancStatus2;
    }

    public static byte[] buildSetVoiceRec(boolean unused) {
        return new byte[]{};
    }

    public static byte[] buildReset() {
        return new byte[]{Command.SERVICE_ID_DEVICE_MANAGEMENT, Command.COMMAND_ID_FACTORY_RESET};
    }

    public static IntegerResult parseNumericValue(byte[] data) {
        return parseTypedByteResult(data, (byte) 1);
    }

    public static ErrorCodeModel parseSetDeviceLanguage(byte[] data) {
        return parseErrorCode(data);
    }

    public static byte[] buildFourByteCommand(byte mode, byte sound, Byte channelA, Byte channelB) {
        byte[] payload = new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, (byte) 0x92};
        payload = ByteArrayUtils.concat(payload, new byte[]{1, 1, mode});
        payload = ByteArrayUtils.concat(payload, new byte[]{2, 1, sound});
        if (channelA != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{3, 1, channelA});
        }
        if (channelB != null) {
            payload = ByteArrayUtils.concat(payload, new byte[]{4, 1, channelB});
        }
        return payload;
    }

    public static byte[] buildResponseOtaFileCheckResult() {
        return new byte[]{Command.SERVICE_ID_OTA, Command.COMMAND_ID_OTA_FILE_CHECK_RESULT_NOTIFY};
    }

    public static SingleIntValue parseFitCheck(byte[] data) {
        SingleIntValue res = new SingleIntValue();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if ((type == 0x02) && (length == 1)) {
                    res.setValue(value[0]);
                }

            }
        });
        return res;
    }

    public static ErrorCodeModel parseSilentUpgrade(byte[] data) {
        return parseErrorCode(data);
    }

    public static byte[] buildSetAncLevel(int p) {
        byte[] payload = new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, 0x16};
        if (p != -1) {
            payload = ByteArrayUtils.concat(payload, new byte[]{0x04, 0x01, (byte) p});
        }
        return payload;
    }

}
