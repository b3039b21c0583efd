/*
 * Builds fixed command byte arrays for querying and setting values on a device, and parses
 * response frames into result objects. Both parsers hand the frame to ByteArrayUtils.parseTlv from
 * index 2, and an anonymous callback receives each field's type, length and bytes. The callback
 * writes into an object created before parsing, and the method returns that object once parsing
 * ends.
 */
package app.mbb;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EqualizerState;
import com.huawei.audiodevicekit.syvaro.ui.entity.VolumeSafetyInfo;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.LogUtils;

import datasend.EndCallbackAdapter;

/**
 * mbb codec utils
 */
public class MbbCodec {

    /**
     * 查询安全音量
     *
     * @return 查询安全音量的命令包
     */
    public static byte[] getSafetyQueryCommand() {
        return new byte[]{(byte) 0x2B, (byte) 0xAD, (byte) 0x01, (byte) 0x00};
    }

    /**
     * 查询安全音量返回
     *
     * @param buffer 类型
     * @param offset 值长度
     * @param length 值
     * @param outData 安全音量对象
     */
    private static void applyResponse(byte buffer, int offset, byte[] length, VolumeSafetyInfo outData) {
        // The first argument carries the field type, the second its length and the third its
        // bytes, as passed from parseSoundDetectionState. A one-byte field of type 1 becomes the
        // result; masking with 0xff keeps it in 0..255, so byte 0xC8 gives 200 instead of -56.
        if (buffer == 1 && offset == 1) {
            outData.setResult(length[0] & 0xff);
        }
        // A one-byte field of type 2 sets the sound detection data; any other type or length is
        // ignored.
        if (buffer == 2 && offset == 1) {
            outData.setSoundDetectionData(length[0] & 0xff);
        }
    }

    /**
     * 查询环境检测
     *
     * @return 查询环境检测的命令包
     */
    public static byte[] getSoundDetectionQueryCommand() {
        return new byte[]{(byte) 0x2B, (byte) 0xAD, (byte) 0x02, (byte) 0x00};
    }

    /**
     * 初始查询命令
     *
     * @return 命令包
     */
    public static byte[] getInitCommand() {
        return new byte[]{(byte) 0x2B, (byte) 0x25, (byte) 0x01, (byte) 0x00, (byte) 0x02, (byte) 0x00};
    }

    /**
     * 解析初始查询的返回
     *
     * @param value 数据帧
     * @return 解析结果
     */
    public static EqualizerState parseEqualizerResponse(byte[] value) {
        EqualizerState equalizerState = new EqualizerState();
        // An array is used so the anonymous callback can fill it in; index 0 and 1 come from field
        // 1 and index 2 from field 2.
        int[] bands = new int[3];
        ByteArrayUtils
                .parseTlv(value, 2,
                        new EndCallbackAdapter() {
                            @Override
                            public void onField(byte cmdId, int len, byte[] tlv) {
                                // A two-byte field 1 is read with its second byte first: bytes
                                // {0x05, 0x03} give ancMode 3 and bands[0]=3, bands[1]=5. Fields
                                // with other lengths are skipped.
                                if (cmdId == 0x01 && len == 0x02) {
                                    equalizerState.setAncMode(tlv[1] & 0xFF);
                                    bands[0] = tlv[1] & 0xFF;
                                    bands[1] = tlv[0] & 0xFF;
                                    equalizerState.setBands(bands);
                                }
                                // A one-byte field 2 fills bands[2].
                                if (cmdId == 0x02 && len == 0x01) {
                                    bands[2] = tlv[0] & 0xFF;
                                }
                            }
                        });
        // Sets the bands again after parsing so the state carries them even when field 1 never
        // arrived; entries that no field filled stay 0.
        equalizerState.setBands(bands);
        return equalizerState;
    }

    /**
     * 解析环境检测状态
     *
     * @param value 数据帧
     * @return 环境检测状态对象
     */
    public static VolumeSafetyInfo parseSoundDetectionState(byte[] value) {
        VolumeSafetyInfo info = new VolumeSafetyInfo();
        // -1 stays as the result when no one-byte type-1 field appears in the frame.
        info.setResult(-1);
        // Logs the whole frame as hex at error level on every call.
        LogUtils.e("MbbUtil", "parseSoundDetetionState ->%s",
                String.valueOf(ByteConvertUtil.bytesToHexString(value)));
        ByteArrayUtils
                .parseTlv(value, 2,
                        new EndCallbackAdapter() {
                            @Override
                            public void onField(byte cmdId, int len, byte[] tlv) {
                                applyResponse(cmdId, len, tlv, info);
                            }
                        });
        return info;
    }

    /**
     * 获取设置安全音量命令
     *
     * @param value 安全音量设置值
     * @return 设置安全音量的命令包
     */
    public static byte[] buildSetSafetyCommand(byte value) {
        // All bytes are fixed except the last, which is the caller's setting value.
        return new byte[]{(byte) 0x2B, (byte) 0x04, (byte) 0x01, (byte) 0x02, (byte) 0x02, (byte) 0x04,
                (byte) 0x03, (byte) 0x01, (byte) 0x01, (byte) 0x04, (byte) 0x01, value};
    }
}
