/*
 * Decodes one typed field of a device report into one of four record objects. A caller resolves
 * the type byte with fromCode, then calls the fill method for the record it is building, passing
 * the field's declared length and its payload bytes. Handlers that read fixed-size fields check
 * the payload size first and leave the record untouched on any other size, so a malformed field is
 * skipped rather than reported. Text fields accept any length. Constants hold no state beyond
 * their code, so one constant serves every record.
 */
package datasend;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.HeadsetStatus;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.TransferInfo;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Maps a type code to per-record parsers: fillDeviceState fills DeviceState2, fillDeviceInfo fills
 * DeviceInfo2, fillTransferInfo fills TransferInfo and fillHeadsetStatus fills HeadsetStatus. A
 * constant without an override uses the defaults below.
 */
public enum DeviceDataType {

    /**
     * Has no fillDeviceState override, so that call only logs.
     */
    TYPE01(0x01) {
        @Override
        public void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            // Most fillDeviceInfo handlers decode the whole array as UTF-8 and ignore payloadLength.
            deviceInfo.setBtVersion(new String(payload, StandardCharsets.UTF_8));
        }

        @Override
        public void fillTransferInfo(TransferInfo transferInfo, int payloadLength, byte[] payload) {
            // An empty payload returns before setIndexList, so any list already on the record is
            // kept.
            if (payload.length <= 0) {
                return;
            }
            // Walks from the last byte to the first, drops 0xFF bytes (-1 as a signed byte) and
            // stores the rest unsigned; for example {0x02, 0xFF, 0x05} becomes [5, 2].
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = payload.length - 1; i >= 0; i--) {
                if (payload[i] != -1) {
                    list.add(payload[i] & 255);
                }
            }
            transferInfo.setIndexList(list);
        }

        @Override
        public void fillHeadsetStatus(HeadsetStatus eqStatus, int payloadLength, byte[] payload) {
            if (payload.length > 0) {
                // Only a first byte of exactly 0x01 means playing; any further bytes are ignored.
                eqStatus.setPlaying(payload[0] == 0x01);
            }
        }
    },

    TYPE02(0x02) {
        @Override
        public void fillDeviceState(DeviceState2 deviceBondedState, int payloadLength, byte[] payload) {
            // Mode is set only from a one-byte payload, and the byte is passed signed, so 0x80
            // arrives as -128.
            if (payload.length == 1) {
                deviceBondedState.setMode(payload[0]);
            }
        }

        @Override
        public void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            // Unlike most handlers here, this tests the declared payloadLength rather than the
            // array length, and it masks the byte to 0–255.
            if (payloadLength == 0x01) {
                deviceInfo.setDeviceType(payload[0] & 0xFF);
            }
        }

        @Override
        public void fillTransferInfo(TransferInfo transferInfo, int payloadLength, byte[] payload) {
            // A label is set only from exactly six bytes, formatted by
            // ByteConvertUtil.bytesToMacAddress.
            if (payload.length == 6) {
                transferInfo.setLabel(ByteConvertUtil.bytesToMacAddress(payload));
            }
        }

        @Override
        public void fillHeadsetStatus(HeadsetStatus eqStatus, int payloadLength, byte[] payload) {
            if (payload.length > 0) {
                // Masked to 0–255, so 0xFF gives 255 rather than -1.
                eqStatus.setMode(payload[0] & 255);
            }
        }
    },

    TYPE03(0x03) {
        @Override
        public void fillDeviceState(DeviceState2 deviceBondedState, int payloadLength, byte[] payload) {
            if (payload.length == 1) {
                // Gain, like the other one-byte DeviceState2 fields in this enum, is passed as a
                // signed byte.
                deviceBondedState.setGain(payload[0]);
            }
        }

        @Override
        public void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            deviceInfo.setDeviceVersion(new String(payload, StandardCharsets.UTF_8));
        }

        @Override
        public void fillTransferInfo(TransferInfo transferInfo, int payloadLength, byte[] payload) {
            // Ack is true only for 0x01; any other single byte clears it, and any other length
            // leaves it unchanged.
            if (payload.length == 1) {
                transferInfo.setAck(payload[0] == 0x01);
            }
        }

        @Override
        public void fillHeadsetStatus(HeadsetStatus eqStatus, int payloadLength, byte[] payload) {
            if (payload.length <= 0) {
                return;
            }
            ArrayList<Integer> list = new ArrayList<>();
            // Same 0xFF filter as TYPE01.fillTransferInfo, but the payload order is kept.
            for (int i = 0; i <= payload.length - 1; i++) {
                if (payload[i] != -1) {
                    list.add(payload[i] & 255);
                }
            }
            eqStatus.setOptionList(list);
        }
    },

    TYPE04(0x04) {
        @Override
        public void fillDeviceState(DeviceState2 deviceBondedState, int payloadLength, byte[] payload) {
            // Six bytes set both the formatted text and the raw payload; any other length sets
            // neither.
            if (payload.length == 6) {
                deviceBondedState.setText(ByteConvertUtil.bytesToMacAddress(payload));
                deviceBondedState.setPayload(payload);
            }
        }

        @Override
        public void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            deviceInfo.setDevicePhoneNumber(new String(payload, StandardCharsets.UTF_8));
        }

        @Override
        public void fillTransferInfo(TransferInfo transferInfo, int payloadLength, byte[] payload) {
            if (payload.length == 6) {
                // Only a six-byte payload is stored, and nothing is formatted from it here.
                transferInfo.setPayload(payload);
            }
        }

        @Override
        public void fillHeadsetStatus(HeadsetStatus eqStatus, int payloadLength, byte[] payload) {
            if (payload.length > 0) {
                // Volume is masked to 0–255.
                eqStatus.setVolume(payload[0] & 255);
            }
        }
    },

    TYPE05(0x05) {
        @Override
        public void fillDeviceState(DeviceState2 deviceBondedState, int payloadLength, byte[] payload) {
            if (payload.length == 1) {
                // Bit 0 gives the position and bits 1–3 give a state from 0 to 7; bits 4–7 are
                // ignored. For 0x05 (binary 101) the position is 1 and the state is 2, so enabled
                // is true. For 0x03 the state is 1, so enabled is false.
                deviceBondedState.setPosition(payload[0] & 1);
                int businessState = (payload[0] & 0x0E) >> 1;
                LogUtils.i(TAG, "businessState->%s", businessState);
                deviceBondedState.setEnabled(businessState > 1);
                deviceBondedState.setStatus(businessState);
            }
        }

        @Override
        public void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            deviceInfo.setDeviceBtMac(new String(payload, StandardCharsets.UTF_8));
        }

        @Override
        public void fillTransferInfo(TransferInfo transferInfo, int payloadLength, byte[] payload) {
            // Seven bytes: a MAC in bytes 0–5, then byte 6 split as in TYPE05.fillDeviceState. Bit 0
            // goes to total and bits 1–3 to offset, and the transfer is complete when the offset is 2
            // or more.
            if (payload.length == 7) {
                transferInfo.setLabel(ByteConvertUtil.bytesToMacAddress(Arrays.copyOf(payload, 6)));
                transferInfo.setTotal(payload[6] & 1);
                // For a seventh byte of 0x07, total is 1, offset is 3 and complete is true.
                int businessState = (payload[6] & 0x0E) >> 1;
                transferInfo.setComplete(businessState > 1);
                transferInfo.setOffset(businessState);
            }
        }

        @Override
        public void fillHeadsetStatus(HeadsetStatus eqStatus, int payloadLength, byte[] payload) {
            if (payload.length > 0) {
                // Battery is the first byte, passed signed with no mask, unlike volume and mode.
                eqStatus.setBattery(payload[0]);
            }
        }
    },

    TYPE06(0x06) {
        @Override
        public void fillDeviceState(DeviceState2 deviceBondedState, int payloadLength, byte[] payload) {
            if (payload.length == 1) {
                deviceBondedState.setLevel(payload[0]);
            }
        }

        @Override
        public void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            deviceInfo.setDeviceImei(new String(payload, StandardCharsets.UTF_8));
        }

        @Override
        public void fillTransferInfo(TransferInfo transferInfo, int payloadLength, byte[] payload) {
            if (payload.length == 7) {
                transferInfo.setLabel(ByteConvertUtil.bytesToMacAddress(Arrays.copyOf(payload, 6)));
                // Length comes from the seventh byte without a mask, so values of 0x80 and above
                // arrive negative.
                transferInfo.setLength(payload[6]);
            }
        }

        @Override
        public void fillHeadsetStatus(HeadsetStatus eqStatus, int payloadLength, byte[] payload) {
            if (payload.length <= 0) {
                return;
            }
            // Uses the TYPE03 rule: 0xFF bytes are dropped, order is kept and values are unsigned.
            ArrayList<Integer> supportList = new ArrayList<>();
            for (int i = 0; i <= payload.length - 1; i++) {
                if (payload[i] != -1) {
                    supportList.add(payload[i] & 255);
                }
            }
            eqStatus.setSupportList(supportList);
        }
    },

    TYPE07(0x07) {
        @Override
        public void fillDeviceState(DeviceState2 deviceBondedState, int payloadLength, byte[] payload) {
            if (payload.length == 1) {
                deviceBondedState.setType(payload[0]);
            }
        }

        @Override
        public void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            deviceInfo.setDeviceSoftVersion(new String(payload, StandardCharsets.UTF_8));
        }

        @Override
        public void fillTransferInfo(TransferInfo transferInfo, int payloadLength, byte[] payload) {
            // Uses the same six-byte label rule as TYPE02.fillTransferInfo.
            if (payload.length == 6) {
                transferInfo.setLabel(ByteConvertUtil.bytesToMacAddress(payload));
            }
        }

        @Override
        public void fillHeadsetStatus(HeadsetStatus eqStatus, int payloadLength, byte[] payload) {
            if (payload.length > 0) {
                // Name is set only for a non-empty payload, through
                // ByteConvertUtil.bytesToUtf8String rather than the String constructor that
                // fillDeviceInfo uses.
                eqStatus.setName(ByteConvertUtil.bytesToUtf8String(payload));
            }
        }
    },
    TYPE08(0x08) {
        @Override
        public void fillDeviceState(DeviceState2 deviceBondedState, int payloadLength, byte[] payload) {
            if (payload.length == 1) {
                deviceBondedState.setDuration(payload[0]);
            }
        }

        @Override
        public void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            deviceInfo.setDeviceOpenSourceVersion(new String(payload, StandardCharsets.UTF_8));
        }

        @Override
        public void fillTransferInfo(TransferInfo transferInfo, int payloadLength, byte[] payload) {
            if (payload.length == 7) {
                transferInfo.setLabel(ByteConvertUtil.bytesToMacAddress(Arrays.copyOf(payload, 6)));
                // Enabled is true only when the seventh byte is exactly 0x01.
                transferInfo.setEnabled(payload[6] == 0x01);
            }
        }

        @Override
        public void fillHeadsetStatus(HeadsetStatus eqStatus, int payloadLength, byte[] payload) {
            if (payload.length > 0) {
                eqStatus.setData(payload);
            }
        }
    },
    /**
     * From TYPE09 on, no constant overrides fillTransferInfo or fillHeadsetStatus, so those calls
     * reach the defaults: the sequence is reset to 0, or a line is logged.
     */
    TYPE09(0x09) {
        @Override
        public void fillDeviceState(DeviceState2 deviceBondedState, int payloadLength, byte[] payload) {
            if (payload.length > 0) {
                deviceBondedState.setName(ByteConvertUtil.bytesToUtf8String(payload));
            }
        }

        @Override
        public void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            deviceInfo.setDeviceSerial(new String(payload, StandardCharsets.UTF_8));
        }
    },
    TYPE0A(0x0A) {
        @Override
        public void fillDeviceState(DeviceState2 deviceBondedState, int payloadLength, byte[] payload) {
            if (payload.length == 1) {
                // Flag is true only for exactly 0x01.
                deviceBondedState.setFlag(payload[0] == 0x01);
            }
        }

        @Override
        public void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            // The payload is decoded twice, once for the log line and once for the record.
            LogUtils.i(TAG, "DeviceModel: %s", new String(payload, StandardCharsets.UTF_8));
            deviceInfo.setDeviceModel(new String(payload, StandardCharsets.UTF_8));
        }
    },
    TYPE0B(0x0B) {
        @Override
        public void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            deviceInfo.setDeviceEmmcId(new String(payload, StandardCharsets.UTF_8));
        }
    },
    TYPE0C(0x0C) {
        @Override
        public void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            deviceInfo.setDeviceName(new String(payload, StandardCharsets.UTF_8));
        }
    },
    TYPE0F(0x0F) {
        @Override
        public void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            deviceInfo.setDeviceOtaPackageName(new String(payload, StandardCharsets.UTF_8));
        }
    },
    TYPE18(0x18) {
        @Override
        public void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            // Expects two comma-separated parts marked "L-" and "R-" in either order. The part
            // with "L-" becomes the device number and the part with "R-" becomes the contact. For
            // "R-456,L-123" the first part has "R-", so the number is "123" and the contact is
            // "456".
            String s = new String(payload, StandardCharsets.UTF_8);
            String[] strings = s.split(",");
            // With fewer than two parts nothing is set; any parts after the second are ignored.
            if (strings.length < 2) {
                return;
            }
            // The first part decides the order; if it holds neither marker, nothing is set. Every
            // occurrence of the marker is removed and surrounding spaces are trimmed.
            if (strings[0].contains("L-")) {
                // Only an anonymized form of the two parts reaches the log.
                LogUtils.d(TAG, StringUtils.anonymize(strings[0] + "," + strings[1]));
                deviceInfo.setDeviceNumber(strings[0].replace("L-", "").trim());
                deviceInfo.setDeviceContact(strings[1].replace("R-", "").trim());
            } else if (strings[0].contains("R-")) {
                LogUtils.d(TAG, StringUtils.anonymize(strings[0] + "," + strings[1]));
                deviceInfo.setDeviceNumber(strings[1].replace("L-", "").trim());
                deviceInfo.setDeviceContact(strings[0].replace("R-", "").trim());
            }
        }
    },

    TYPE19(0x19) {
        @Override
        public void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            // Accepts only a declared length of 1, and stores the byte as the hex text returned by
            // ByteConvertUtil.byteToHex.
            if (payloadLength != 0x01) {
                return;
            }
            LogUtils.d(TAG, "device_subModelId=" + payload[0] + "===" + ByteConvertUtil.byteToHex(payload[0]));
            deviceInfo.setDeviceSubModelId(ByteConvertUtil.byteToHex(payload[0]));
        }
    },

    TYPE1B(0x1B) {
        @Override
        void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
            // No length check is made here; the whole payload goes to
            // ByteConvertUtil.bytesToReversedMacAddress.
            deviceInfo.setDeviceExtra(ByteConvertUtil.bytesToReversedMacAddress(payload));
        }
    },
    ;

    private static final String TAG = DeviceDataType.class.getSimpleName();

    /**
     * Type byte compared by fromCode; each constant's code is distinct, so at most one constant
     * matches.
     */
    private final int code;

    /**
     * Linear search over all constants. Returns null for any code not listed, such as 0x0D or
     * 0x10, so callers must check for null before calling a fill method.
     */
    public static DeviceDataType fromCode(int i) {
        for (DeviceDataType deviceDataType : values()) {
            if (deviceDataType.code == i) {
                return deviceDataType;
            }
        }
        return null;
    }

    /**
     * Default: logs the code and leaves the record unchanged. fillDeviceInfo and fillHeadsetStatus
     * behave the same way.
     */
    void fillDeviceState(DeviceState2 deviceBondedState, int payloadLength, byte[] payload) {
        // Reached by TYPE01 and by TYPE0B and every later constant, since none of them override
        // fillDeviceState.
        LogUtils.d(TAG, "onParseDeviceBondedResult type:" + code);
    }

    void fillDeviceInfo(DeviceInfo2 deviceInfo, int payloadLength, byte[] payload) {
        LogUtils.d(TAG, "onParseDeviceInfo type:" + code);
    }

    /**
     * Unlike the other defaults, this logs nothing and resets the sequence to 0; TYPE09 and every
     * later constant reach it.
     */
    void fillTransferInfo(TransferInfo queryStatus, int payloadLength, byte[] payload) {
        queryStatus.setSequence(0);
    }

    void fillHeadsetStatus(HeadsetStatus eqStatus, int payloadLength, byte[] payload) {
        LogUtils.d(TAG, "parseCynoNoQuery type:" + code);
    }

    DeviceDataType(int i) {
        code = i;
    }

}
