package commandcodec;

import com.huawei.audiodevicekit.brabevia.constant.Command;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.IntegerResult;
import com.huawei.audiodevicekit.callalia.bean.CallaLiaInfoModel;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;

import datasend.EndCallbackAdapter;

/**
 * Builds the payloads of the call volume commands and parses their replies.
 */
public class CommandHelper {
    /**
     * Sets the switch with the new protocol.
     */
    public static byte[] buildFlagCommand(boolean isEnable) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_SET_BIG_VOLUME_NEW,
            0x01, 0x01, (byte) (isEnable ? 1 : 0)};
    }

    /**
     * Sets the switch with the legacy protocol.
     */
    public static byte[] buildEnableCommand(boolean isEnable) {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_SET_BIG_VOLUME,
            0x01, 0x01, (byte) (isEnable ? 1 : 0)};
    }

    /**
     * Reads the switch state with the new protocol.
     */
    public static byte[] buildStateQuery() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_BIG_VOLUME_NEW, 0x01, 0x00};
    }

    /**
     * Reads the switch state with the legacy protocol.
     */
    public static byte[] buildModeQuery() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_BIG_VOLUME, 0x01, 0x00};
    }

    /**
     * Asks whether the device supports the new protocol.
     */
    public static byte[] buildStateCommand() {
        return new byte[]{Command.SERVICE_ID_INTELLIGENT_SERVICE_BUSINESS, Command.COMMAND_ID_GET_BIG_VOLUME_NEW, 0x02, 0x00};
    }

    /**
     * Reads the one-byte value of field 1 of a set reply.
     */
    public static IntegerResult parseSwitchResult(byte[] data) {
        IntegerResult result = new IntegerResult();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if (type == 0x01 && length == 1) {
                    result.setValue(value[0] & 0xff);
                }
            }
        });
        return result;
    }

    /**
     * Reads the type and the one-byte value of a state or support reply.
     */
    public static CallaLiaInfoModel parseVolumeInfo(byte[] data) {
        CallaLiaInfoModel model = new CallaLiaInfoModel();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if (length == 1) {
                    model.setType(type);
                    model.setResult(value[0] & 0xff);
                }
            }
        });
        return model;
    }
}
