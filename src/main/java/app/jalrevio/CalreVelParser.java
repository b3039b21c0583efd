/*
 * Builds the byte commands sent to the headset to query and transfer a bin file, and turns the
 * device's TLV replies into a CalreVelBean. parseMessage picks a frame parser from the event code.
 * For codes 2, 5 and 7, and for code 3 when the file type is 2, it first stores that code as the
 * bean's unpacking type. The shared type-data helpers switch on that unpacking type, so the same
 * TLV type fills different bean fields depending on it. parseRawFrame works on raw bytes, where a
 * type-1 field supplies the unpacking type instead. Every parse starts from a new bean, so no
 * state is carried between calls.
 */
package app.jalrevio;

import ota.OtaEntityBase;

import com.huawei.audiodevicekit.prompttone.bean.CalreVelBean;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.audio.prompt.RbtPackageUtil;

import datasend.ProtocolCommands;
import datasend.ReceiveDataEvent;

public class CalreVelParser {

    private static final String TAG = "ParseDataUtils";

    // 查询指令：09 02
    public static byte[] buildQueryCommand() {
        return new byte[]{0x9, 0x2};
    }

    // 构建初始化指令
    public static byte[] buildInitCommand() {
        byte[] command = {};
        return command;
    }

    // 构建bin文件传输指令: the transfer's step (type 1) 1, the request to take a file
    public static byte[] buildBinTransferCommand() {
        return new byte[]{0x2B, (byte) 0xB6, 0x01, 0x01, 0x01};
    }

    /**
     * RbtPackageUtil turns the packet index into big-endian bytes; the empty arrays joined before
     * and after add no bytes, so the result is those index bytes alone.
     */
    public static byte[] buildIndexedRequest(int packetIndex) {
        byte[] data = {};
        // 将包序号转换为字节
        byte[] indexBytes = RbtPackageUtil.intToBigEndianBytes(packetIndex);
        data = ByteArrayUtils.concat(data, indexBytes);

        byte[] end = {};
        data = ByteArrayUtils.concat(data, end);
        return data;
    }

    /**
     * 处理类型1的消息
     *
     * @param value
     * @param calreVelBean
     */
    private static void parseTypeOneFrame(byte[] value, CalreVelBean calreVelBean) {
        // Each TLV field of a code-1 reply goes to applyTypeOneFields; parseMessage sets no
        // unpacking type for this code, so only a type-6 field can change it.
        ByteArrayUtils.parseTlv(value, 2, (type, length, payloadValue) -> {
            applyTypeOneFields(calreVelBean, type, length, payloadValue);
        });
    }

    /**
     * 处理类型五：查询文件传输进度命令
     *
     * @param value
     * @param calreVelBean
     */
    private static void parseTypeFiveFrame(byte[] value, CalreVelBean calreVelBean) {
        ByteArrayUtils.parseTlv(value, 2, (type, length, payloadValue) -> {

            applyTypeFiveFields(calreVelBean, type, length, payloadValue);
        });
        // This skips the division when the valid size is 0 or negative, leaving progress and
        // equipment type unset; in Java a float division by zero would give Infinity or NaN, which
        // the int cast turns into Integer.MAX_VALUE or 0.
        if (calreVelBean.getPackageValidSize() <= 0) {
            return;
        }

        // 计算进度百分比
        float progress =
                (float) calreVelBean.getReceivedFileSize() / calreVelBean.getPackageValidSize() * 100;
        calreVelBean.setTransmissionProgress((int) progress);
        calreVelBean.setEquipmentType(3);
    }

    private static void parseTypeSevenFrame(byte[] value, CalreVelBean calreVelBean) {
        ByteArrayUtils.parseTlv(value, 2, (type, length, payloadValue) -> {
            applySevenFields(calreVelBean, type, length, payloadValue);
        });
    }

    /**
     * 在负载数据前拼接长度
     *
     * @param dataPload
     * @return
     */
    public static byte[] buildPayload(byte[] dataPload) {
        // step 4 (type 1), the data packet in type 2
        byte[] payload = {0x2B, (byte) 0xB6, 0x01, 0x01, 0x04, 0x02};
        // 构建TLV的长度
        byte[] lengthBytes = RbtPackageUtil.intToSevenBitBytes(dataPload.length);
        // If the length encodes to nothing, the whole packet is returned empty rather than as a
        // header with no length.
        if (lengthBytes.length == 0) {
            return new byte[0];
        }
        // The frame is the six fixed header bytes, then the encoded data length, then the data
        // bytes, in that order.
        payload = ByteArrayUtils.concat(payload, lengthBytes);

        payload = ByteArrayUtils.concat(payload, dataPload);

        return payload;
    }

    /**
     * 包装负载数据为初始化指令格式
     *
     * @param data 原始RBT升级包数据
     * @return 封装后的设备命令格式数据
     */
    public static byte[] wrapPayload(byte[] data) {
        byte[] payloadData = {};
        return ByteArrayUtils.concat(payloadData, data);
    }

    // 构建TLV设置指令
    public static byte[] buildSetCommand(int lowAddress, int length) {
        // step 2 (type 1), the package length in type 2
        byte[] command = {0x2B, (byte) 0xB6, 0x01, 0x01, 0x02, 0x02, 0x04};
        // 将lowAddress转换为字节并添加到命令
        byte[] lengthBytes = RbtPackageUtil.intToBigEndianBytes(lowAddress);

        // An empty address encoding returns an empty command, instead of one whose type-2 field
        // declares 4 bytes but carries none.
        if (lengthBytes == null || lengthBytes.length == 0) {  // 添加空数组检查
            return new byte[0];
        }
        // After the address comes a second TLV, type 3 with length 1, holding the length argument.
        command = ByteArrayUtils.concat(command, lengthBytes);
        // 添加type
        byte[] Type = {0x03};
        command = ByteArrayUtils.concat(command, Type);
        // 添加length
        byte[] Length = {0x01};
        command = ByteArrayUtils.concat(command, Length);
        // 将length元素转换为byte并添加到命令
        byte[] lengthBytes2 = {(byte) length};
        command = ByteArrayUtils.concat(command, lengthBytes2);
        return command;
    }

    /**
     * 根据type解析byte数组的数据
     *
     * @param type
     * @param length
     * @param value
     * @param calreVelBean
     */
    private static void applyPacketSize(CalreVelBean calreVelBean, byte type, int length, byte[] value) {
        // Each field handler here returns early on an empty value, so the value[0] reads below
        // cannot run past the array.
        if (value.length < 1) {
            return;
        }
        switch (type) {
            case 3:
                // Only a 2-byte value is used, and 9 is subtracted from the decoded short: a
                // decoded 256 stores 247, and anything under 9 stores a negative packet size.
                if (value.length == 2) {
                    int result;
                    result = ByteArrayUtils.bytesToShort(value[0], value[1]);
                    calreVelBean.setPacketDataSize(result - 9);
                }
                break;
            default:
                break;
        }

    }


    /**
     * 根据type解析byte数组的数据
     *
     * @param type
     * @param length
     * @param value
     * @param calreVelBean
     */
    private static void dispatchTypeOneToFive(CalreVelBean calreVelBean, byte type, int length,
                                              byte[] value) {
        if (value.length < 1) {
            return;
        }
        switch (type) {
            case 1:
                // A type-1 field sets the unpacking type that types 2 to 5 switch on. It must come
                // earlier in the same frame for them to take effect. Fields before it see whatever
                // unpacking type a new bean starts with.
                calreVelBean.setUnpackingType(value[0]);
                break;
            case 2:
                parseTypeTwoData(calreVelBean, value);
                break;
            case 3:
                parseTypeThreeData(calreVelBean, value);
                break;
            case 4:
                parseTypeFourData(calreVelBean, value);
                break;
            case 5:
                parseTypeFiveData(calreVelBean, value);
                break;
            default:
                break;
        }
    }

    /**
     * 根据type解析byte数组的数据
     *
     * @param type
     * @param length
     * @param value
     * @param calreVelBean
     */
    private static void applyTypeTwoFields(CalreVelBean calreVelBean, byte type, int length,
                                           byte[] value) {
        if (value.length < 1) {
            return;
        }
        switch (type) {
            // The type numbers sit one lower than in dispatchTypeOneToFive: type 1 goes to the
            // type-2 data handler, 2 to type-3, 3 to type-4. No field here sets the unpacking
            // type, so the caller must set it first.
            case 1:
                parseTypeTwoData(calreVelBean, value);
                break;
            case 2:
                parseTypeThreeData(calreVelBean, value);
                break;
            case 3:
                parseTypeFourData(calreVelBean, value);
                break;
            default:
                break;
        }
    }

    /**
     * 根据type解析byte数组的数据
     *
     * @param type
     * @param length
     * @param value
     * @param calreVelBean
     */
    private static void applyTypeOneFields(CalreVelBean calreVelBean, byte type, int length, byte[] value) {
        if (value.length < 1) {
            return;
        }
        switch (type) {
            case 6:
                // Only a one-byte value of 4 switches the unpacking type to 1; any other value
                // leaves it unchanged.
                if (length == 1 && value[0] == 4) {
                    calreVelBean.setUnpackingType(1);
                }
                break;
            case 11:
                // Here the MCU type takes the whole value at any length, while parseTypeThreeData
                // accepts it only as 2 bytes.
                calreVelBean.setMcuType(ByteArrayUtils.concat(new byte[]{}, value));
                break;
            case 127:
                // The unpacking result is read only from a 4-byte value; other lengths are
                // ignored.
                if (value.length == 4) {
                    calreVelBean.setUnpackingResult(ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));

                }
                break;
            default:
                break;
        }

    }

    /**
     * 根据type解析byte数组的数据
     *
     * @param type
     * @param length
     * @param value
     * @param calreVelBean
     */
    private static void applyTypeFiveFields(CalreVelBean calreVelBean, byte type, int length, byte[] value) {
        if (value.length < 1) {
            return;
        }
        switch (type) {
            case 1:
                // Both sizes need exactly 4 bytes; any other length leaves that size unchanged on
                // the bean before parseTypeFiveFrame computes progress from it.
                if (value.length == 4) {
                    calreVelBean.setPackageValidSize(
                            ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));
                }
                break;
            case 2:
                if (value.length == 4) {
                    calreVelBean.setReceivedFileSize(
                            ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 根据type解析byte数组的数据
     *
     * @param type
     * @param length
     * @param value
     * @param calreVelBean
     */
    private static void applySevenFields(CalreVelBean calreVelBean, byte type, int length, byte[] value) {
        if (value.length < 1) {
            return;
        }
        switch (type) {
            case 127:
                // Only a 4-byte type-127 field sets the error code; no other type is read from a
                // code-7 reply.
                if (value.length == 4) {
                    calreVelBean.setErrorCode(
                            ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));

                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理类型2的消息，解析包大小
     *
     * @param value
     * @param calreVelBean
     */
    private static void parseTypeTwoFrame(byte[] value, CalreVelBean calreVelBean) {
        ByteArrayUtils.parseTlv(value, 2, (type, length, payloadValue) -> {

            applyPacketSize(calreVelBean, type, length, payloadValue);
        });
    }

    /**
     * 解析设备上报的消息
     *
     * @param dataEvent 消息事件
     */
    public static CalreVelBean parseMessage(ReceiveDataEvent dataEvent) {
        CalreVelBean calreVelBean = new CalreVelBean();
        // An unknown code falls to the default branch, and the new bean is returned with nothing
        // set by this method.
        byte code = dataEvent.getCode();
        byte[] appData = dataEvent.getAppData();
        switch (code) {
            case 1:
                parseTypeOneFrame(appData, calreVelBean);
                break;
            case 2:
                calreVelBean.setUnpackingType(code);
                parseTypeTwoFrame(appData, calreVelBean);
                break;
            case 3:
                // 获取文件类型(使用ota文件)
                OtaEntityBase entityBase = ProtocolCommands.parseFlagResult(appData);
                LogUtils.i(TAG, "0903 getFileType:%s", entityBase.getFileType());
                if (entityBase.getFileType() == 2) {
                    // The unpacking type must be 3 before parseTypeThreeFrame runs, because only
                    // the helpers' case 3 fills the offset, data count and retransmission fields.
                    // Any file type other than 2 leaves the bean unfilled.
                    calreVelBean.setUnpackingType(code);
                    parseTypeThreeFrame(appData, calreVelBean);
                }
                break;
            case 5:
                calreVelBean.setUnpackingType(code);
                parseTypeFiveFrame(appData, calreVelBean);
                break;
            case 7:
                calreVelBean.setUnpackingType(code);
                parseTypeSevenFrame(appData, calreVelBean);
                break;
            default:
                break;
        }
        return calreVelBean;
    }

    /**
     * 按解包类型处理类型5的数据
     *
     * @param calreVelBean
     * @param value
     */
    private static void parseTypeFiveData(CalreVelBean calreVelBean, byte[] value) {
        // Only unpacking type 3 with a 2-byte value sets the packet data size, decoded with
        // bytesToShortLe; the log prints the value in both byte orders.
        switch (calreVelBean.getUnpackingType()) {
            case 3: {
                if (value.length == 2) {
                    LogUtils.i(TAG, "parseTypeFiveData115:%s,:%s",
                            ByteArrayUtils.bytesToShortLe(value[0], value[1]),
                            ByteArrayUtils.bytesToShortLe(value[1], value[0]));
                    calreVelBean.setPacketDataSize(ByteArrayUtils.bytesToShortLe(value[0], value[1]));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 按解包类型处理类型4的数据
     *
     * @param calreVelBean
     * @param value
     */
    private static void parseTypeFourData(CalreVelBean calreVelBean, byte[] value) {
        switch (calreVelBean.getUnpackingType()) {
            case 3: {
                char[] binaryChars = null;
                // The byte is masked to 0..255 and written as 8 binary digits, most significant
                // first and zero-padded: 0x05 becomes 00000101, and 0xA0 becomes 10100000.
                if (value.length == 1) {
                    int decimal = value[0] & 0xFF;
                    if (decimal == 0x00) {
                        binaryChars = new char[]{'0', '0', '0', '0', '0', '0', '0', '0'};
                    } else {
                        String binaryStr = String.format("%8s", Integer.toBinaryString(decimal)).replace(' ', '0');
                        binaryChars = binaryStr.toCharArray();
                    }
                    calreVelBean.setRetransmission(binaryChars);
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * 按解包类型处理类型3的数据
     *
     * @param calreVelBean
     * @param value
     */

    private static void parseTypeThreeData(CalreVelBean calreVelBean, byte[] value) {
        switch (calreVelBean.getUnpackingType()) {
            case 3: {
                // Under unpacking type 3, a 4-byte value is the data count; under type 1, a 2-byte
                // value is the MCU type; any other pairing is ignored.
                if (value.length == 4) {
                    LogUtils.i(TAG, "parseTypeThreeData113:%s,:%s",
                            ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]),
                            ByteArrayUtils.bytesToInt(value[3], value[2], value[1], value[0]));
                    calreVelBean.setDataNumberSize(
                            ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));
                }
                break;
            }
            case 1:
                if (value.length == 2) {
                    calreVelBean.setMcuType(ByteArrayUtils.concat(new byte[]{}, value));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 按解包类型处理类型2的数据
     *
     * @param calreVelBean
     * @param value
     */
    private static void parseTypeTwoData(CalreVelBean calreVelBean, byte[] value) {
        // The unpacking type decides what the same bytes mean: unpacking result for 1 and 6,
        // offset and data size for 3, equipment type and progress for 5, error code for 7.
        switch (calreVelBean.getUnpackingType()) {
            case 1: {
                if (value.length == 4) {
                    calreVelBean.setUnpackingResult(
                            ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));
                    LogUtils.i(TAG, "parseTypeTwoData:%s,:%s", ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]), ByteArrayUtils.bytesToInt(value[3], value[2], value[1], value[0]));
                }
                break;
            }
            case 3: {
                if (value.length == 4) {
                    LogUtils.i(TAG, "parseTypeTwoData11:%s,:%s", ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]), ByteArrayUtils.bytesToInt(value[3], value[2], value[1], value[0]));
                    // Case 3 keeps both the raw 4 offset bytes and their decoded int, which
                    // becomes the data size.
                    calreVelBean.setOffSetLocation(value);
                    calreVelBean.setDataSize(
                            ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));
                }
                break;
            }
            case 5: {
                if (value.length == 2) {
                    LogUtils.i(TAG, "parseTypeFiveData:%s,%s", value[0], value[1]);
                    // Both bytes are passed as signed Java bytes, so each value reaches its setter
                    // in the range -128..127.
                    calreVelBean.setEquipmentType(value[0]);
                    calreVelBean.setTransmissionProgress(value[1]);
                }
                break;
            }
            case 6: {
                if (value.length == 4) {
                    LogUtils.i(TAG, "parseTypeTwoData:%s,%s", ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]), ByteArrayUtils.bytesToInt(value[3], value[2], value[1], value[0]));
                    calreVelBean.setUnpackingResult(
                            ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));
                }
                break;
            }
            case 7: {
                if (value.length == 4) {
                    calreVelBean.setErrorCode(
                            ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 解析TLV数据
     *
     * @param bytes
     */
    public static CalreVelBean parseRawFrame(byte[] bytes) {
        // Unlike parseMessage, nothing sets the unpacking type up front; the frame's own type-1
        // field supplies it.
        CalreVelBean calreVelBean = new CalreVelBean();
        ByteArrayUtils.parseTlv(bytes, 2, (type, length, payloadValue) -> {
            dispatchTypeOneToFive(calreVelBean, type, length, payloadValue);
        });
        return calreVelBean;
    }

    /**
     * 处理类型3的消息
     *
     * @param value
     * @param calreVelBean
     */
    private static void parseTypeThreeFrame(byte[] value, CalreVelBean calreVelBean) {
        // Fields go through applyTypeTwoFields, whose type numbers are one lower than those
        // parseRawFrame uses.
        ByteArrayUtils.parseTlv(value, 2, (type, length, payloadValue) -> {
            applyTypeTwoFields(calreVelBean, type, length, payloadValue);
        });
    }

}
