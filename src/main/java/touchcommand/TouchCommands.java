package touchcommand;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsB;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionConfig;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;

import datasend.EndCallbackAdapter;
import datasend.ProtocolCommands;

/**
 * Builds and parses the MBB frames of the touch gestures used by the voice assistant page: double
 * click (service 0x01), long hold and light long hold (service 0x2b). A query names the TLV types
 * it wants with length 0; a setting carries type 1 for the left ear and type 2 for the right ear.
 */
public final class TouchCommands {
    private static final byte SERVICE_DEVICE = 0x01;
    private static final byte SERVICE_TOUCH = 0x2b;
    private static final byte CMD_QUERY_DOUBLE_CLICK = 0x00;
    private static final byte CMD_SET_DOUBLE_CLICK = 0x20;
    private static final byte CMD_QUERY_LONG_HOLD = 0x16;
    private static final byte CMD_SET_LONG_HOLD = 0x17;
    private static final byte CMD_QUERY_LIGHT_LONG_HOLD = (byte) 0x92;
    private static final byte CMD_SET_LIGHT_LONG_HOLD = (byte) 0x93;

    private TouchCommands() {
    }

    public static byte[] buildQueryDoubleClick() {
        return new byte[]{SERVICE_DEVICE, CMD_QUERY_DOUBLE_CLICK, 0x01, 0x00, 0x02, 0x00, 0x03, 0x00};
    }

    public static byte[] buildSetDoubleClick(int left, int right) {
        return buildSet(SERVICE_DEVICE, CMD_SET_DOUBLE_CLICK, left, right);
    }

    public static byte[] buildQueryLongHold() {
        return new byte[]{SERVICE_TOUCH, CMD_QUERY_LONG_HOLD, 0x01, 0x00, 0x02, 0x00, 0x03, 0x00, 0x04, 0x00,
            0x05, 0x00};
    }

    public static byte[] buildSetLongHold(int left, int right) {
        return buildSet(SERVICE_TOUCH, CMD_SET_LONG_HOLD, left, right);
    }

    public static byte[] buildQueryLightLongHold() {
        return new byte[]{SERVICE_TOUCH, CMD_QUERY_LIGHT_LONG_HOLD, 0x01, 0x00, 0x02, 0x00, 0x03, 0x00, 0x04, 0x00};
    }

    public static byte[] buildSetLightLongHold(int left, int right) {
        return buildSet(SERVICE_TOUCH, CMD_SET_LIGHT_LONG_HOLD, left, right);
    }

    /**
     * A negative value leaves that ear out of the frame.
     */
    private static byte[] buildSet(byte service, byte command, int left, int right) {
        byte[] payload = new byte[]{service, command};
        if (left >= 0) {
            payload = ByteArrayUtils.concat(payload, new byte[]{0x01, 0x01, (byte) left});
        }
        if (right >= 0) {
            payload = ByteArrayUtils.concat(payload, new byte[]{0x02, 0x01, (byte) right});
        }
        return payload;
    }

    /**
     * Set answers carry the ear result code (0 left ok, 2 right ok).
     */
    public static EarSideResult parseSetResult(byte[] data) {
        return ProtocolCommands.parseSettingResult(data);
    }

    public static KeyFunctionConfig parseDoubleClick(byte[] data) {
        return ProtocolCommands.parseKeyFunctionTable(data);
    }

    public static ChannelSettingsB parseLightLongHold(byte[] data) {
        return ProtocolCommands.parseBondStateResult(data);
    }

    /**
     * Types 1 and 2 are the left and right functions, 3 the supported function list, 4 and 5 the
     * left and right sub modes.
     */
    public static LongHoldConfig parseLongHold(byte[] data) {
        LongHoldConfig config = new LongHoldConfig();
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte type, int length, byte[] value) {
                if (value == null || value.length == 0) {
                    return;
                }
                switch (type) {
                    case 1:
                        config.setLeft(value[0] & 0xFF);
                        break;
                    case 2:
                        config.setRight(value[0] & 0xFF);
                        break;
                    case 3:
                        config.setList(value);
                        break;
                    case 4:
                        config.setLeftSubMode(value[0] & 0xFF);
                        break;
                    case 5:
                        config.setRightSubMode(value[0] & 0xFF);
                        break;
                    default:
                        break;
                }
            }
        });
        return config;
    }
}
