/*
 * Builds and parses byte frames made of a two-byte header followed by type-length-value fields.
 * The query frame is fixed, and the set frame appends one field per ear. Both parsers skip the two
 * header bytes and hand each field to a callback that copies selected values into a result object.
 */
package app.laboratory;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.EarSideResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableB;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;

import datasend.EndCallbackAdapter;

/**
 * BluetoothPacketFactory
 */
public class BluetoothPacketFactory {
    /**
     * 读取设置项的帧
     */
    public static byte[] buildQueryCommand() {
        return new byte[]{0x2B, 0x17, 0x01, 0x00, 0x02, 0x00};
    }

    /**
     * 解析0x2B 0x17
     *
     * @param packet BluetoothPacket信息
     * @return EarSideResult
     */
    public static EarSideResult parseStatusResponse(byte[] packet) {
        EarSideResult response = new EarSideResult();

        // Offset 2 skips the header. Field types 0x03 and 0x06 both write the same result, so if a
        // packet holds both, the one that comes later in the packet wins.
        ByteArrayUtils.parseTlv(packet, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte dataType, int dataLen, byte[] data) {
                if (dataType == 0x03 && dataLen == 0x01 && data.length > 0) {
                    // Masking with 0xFF reads the byte as unsigned, so 0xFF gives 255 rather than
                    // -1.
                    response.setResult(data[0] & 0xFF);
                }
                // 左右耳
                if (dataType == 0x06 && dataLen == 0x01 && data.length > 0) {
                    response.setResult(data[0] & 0xFF);
                }
            }
        });

        return response;
    }

    /**
     * 解析0x2B 0x17
     *
     * @param packet BluetoothPacket信息
     * @return KeyFunctionTableB
     */
    public static KeyFunctionTableB parseInfoResponse(byte[] packet) {
        KeyFunctionTableB response = new KeyFunctionTableB();

        ByteArrayUtils.parseTlv(packet, 2, new EndCallbackAdapter() {
            @Override
            public void onField(byte dataType, int dataLen, byte[] data) {
                // 左耳
                if (dataType == 0x01 && data.length > 0) {
                    response.setLeft(data[0] & 0xFF);
                }
                // 右耳
                if (dataType == 0x02 && data.length > 0) {
                    response.setRight(data[0] & 0xFF);
                }
                // 功能设置表
                if (dataType == 0x08 && data.length > 0) {
                    // The whole value array is kept as the list, not just its first byte. Types
                    // 0x01 and 0x02 are read without checking the declared length.
                    response.setList(data);
                }
            }
        });

        return response;
    }

    /**
     * 生成设置耳机的帧
     *
     * @param leftValue  左耳的值，传-1表示不设置
     * @param rightValue 右耳的值，传-1表示不设置
     * @return 耳机帧
     */
    public static byte[] buildSetCommand(int leftValue, int rightValue) {
        byte[] set = new byte[]{0x2B, 0x16};

        // A negative value leaves that ear's field out; for example (3, -1) yields 2B 16 01 01 03.
        // The byte cast keeps only the low eight bits, so 256 is sent as 0.
        if (leftValue >= 0) {
            byte[] left = new byte[]{0x01, 0x01, (byte) leftValue};
            set = ByteArrayUtils.concat(set, left);
        }

        if (rightValue >= 0) {
            byte[] right = new byte[]{0x02, 0x01, (byte) rightValue};
            set = ByteArrayUtils.concat(set, right);
        }

        return set;
    }
}
