/*
 * Builds fixed command byte arrays for a device and turns TLV-encoded responses into DeviceState2
 * and EnabledFlags objects. Both parsers hand the data to ByteArrayUtils.parseTlv with the same
 * argument 2 and fill a fresh result object from its callback. Keys that never appear leave the
 * defaults of 0 and false.
 */
package app.device2;

import com.huawei.audiodevicekit.utils.ByteArrayUtils;

import datasend.EndCallbackAdapter;

public class DeviceCommands {

    /**
     * 构建查询所有信息的命令
     */
    public static byte[] buildQueryAllCommand() {
        return new byte[]{0x2B, (byte) 0xB1, 0x02, (byte) 0x00, 0x03, (byte) 0x00};
    }

    /**
     * 构建查询状态的命令
     */
    public static byte[] buildQueryStatusCommand() {
        return new byte[]{0x2B, 0x25, 0x03, (byte) 0x00};
    }

    /**
     * 解析设备状态响应
     */
    public static DeviceState2 parseDeviceState(byte[] data) {
        DeviceState2 state = new DeviceState2();
        // Only keys 2 and 3 with type 1 are read, each from the first value byte; other keys or
        // types are ignored. Key 3 counts as connected only when that byte is exactly 1, so a byte
        // of 2 gives false.
        ByteArrayUtils.parseTlv(data, 2, (keyId, keyType, value) -> {
            switch (keyId) {
                case 2:
                    if (keyType == 1) {
                        state.setState(value[0]);
                    }
                    break;
                case 3:
                    if (keyType == 1) {
                        state.setConnected(value[0] == 1);
                    }
                    break;
                default:
                    break;
            }
        });
        return state;
    }

    /**
     * 解析启用标志响应
     */
    public static EnabledFlags parseEnabledFlags(byte[] data) {
        EnabledFlags flags = new EnabledFlags();
        // Same TLV walk as parseDeviceState but through an EndCallbackAdapter. Fields whose type
        // is not 1 are skipped. Keys 1 to 4 each set one flag, true only when the first value byte
        // equals 1.
        ByteArrayUtils.parseTlv(data, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte key, int type, byte[] value) {
                if (type != 1) {
                    return;
                }
                switch (key) {
                    case 1:
                        flags.setEnabledA(value[0] == 1);
                        break;
                    case 2:
                        flags.setEnabledB(value[0] == 1);
                        break;
                    case 3:
                        flags.setEnabledC(value[0] == 1);
                        break;
                    case 4:
                        flags.setEnabledD(value[0] == 1);
                        break;
                }
            }
        });
        return flags;
    }

    /**
     * 构建设置等级命令
     */
    public static byte[] buildSetLevelCommand(int level) {
        // The level is narrowed by a byte cast, so only its low 8 bits are sent: 256 becomes 0 and
        // 300 becomes 44.
        return new byte[]{0x2B, (byte) 0xB1, 0x01, 0x01, (byte) level};
    }
}
