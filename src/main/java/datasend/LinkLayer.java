/*
 * Frames outgoing application data for a Bluetooth device and rebuilds incoming application data
 * from link frames. On the send side, writeData checks a task, and sendData fills its header
 * fields and turns its data into one frame or a numbered run of frames stored as the task's
 * responses. The listener then gets the task through onDataSent. On the receive side, onRawData
 * passes framed input to handleReceivedFrame, which splits complete frames with LinkDataParser and
 * keeps incomplete bytes in pendingData for the next read. dispatchLinkFrame delivers single
 * frames at once and collects multi-frame payloads in frameBuffer until the end frame, with idle
 * tracking whether a message is in progress.
 */
package datasend;

import app.bluetooth.model.BaseBluetoothDevice;

import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinkLayer {
    private static final String TAG;

    private final BaseBluetoothDevice device;

    private final FrameListener listener;

    /**
     * Payloads of the multi-frame message being reassembled. Each payload's index, modulo 256,
     * equals the FSN that frame carried.
     */
    private final List<byte[]> frameBuffer = new ArrayList<>();

    /**
     * Largest frame in bytes, counting flag, length, control and CRC; a multi-frame piece of 1017
     * payload bytes plus seven framing bytes fills it exactly.
     */
    private final int maxFrameSize = 1024;

    /**
     * True while no multi-frame message is being collected; the first frame sets it false and
     * reset sets it true again.
     */
    private boolean idle = true;

    /**
     * Bytes carried from one read to the next until they complete a frame; null when nothing is
     * waiting.
     */
    private byte[] pendingData;

    static {
        TAG = "e";
    }

    /**
     * 构造函数
     *
     * @param device   设备
     * @param listener 监听器
     */
    public LinkLayer(BaseBluetoothDevice device, FrameListener listener) {
        this.device = device;
        this.listener = listener;
    }

    /**
     * 发送数据
     *
     * @param task 发送任务
     */
    private synchronized void sendData(SendDataTask task) {
        byte[] data = task.getData();

        task.setFlag((byte) 0x5A);
        task.setGroup(data[0]);
        task.setCode(data[1]);
        task.buildHeader(data);

        int length = data.length;

        // 加上6字节头部和CRC后不超过最大帧长则单帧发送，否则分多帧发送
        if (length + 6 <= maxFrameSize) {
            sendSingleFrame(data, task, length);
        } else {
            sendMultiFrame(data, task, length);
        }

        task.setResponseTimeout(10001);
        notifySent(task);
    }

    /**
     * 发送单帧数据
     *
     * @param data   待发送的原始数据
     * @param task   发送任务
     * @param length 原始数据长度
     */
    private void sendSingleFrame(byte[] data, SendDataTask task, int length) {
        // The single frame is the data plus six bytes: the flag, two length bytes, the control
        // byte and two CRC bytes.
        int byteNum = 2;

        // 初始化一维数组并复制原始数据
        byte[] frame = new byte[data.length + (byteNum * 2) + 1 + 1];
        frame[0] = 0x5A; // 固定为0x5A
        byte[] dstByte = ByteArrayUtils.intToBytes(length + 1); // Control + 有效载荷长度
        byte[] byteArray = ByteArrayUtils.toTwoBytes(dstByte); // 2字节16进制数组
        frame[1] = byteArray[0];
        frame[2] = byteArray[1];
        frame[3] = 0x00; // 强制为单帧

        System.arraycopy(data, 0, frame, 4, length);

        appendCrc(frame);

        task.addResponse(frame);
    }

    /**
     * 构建多帧协议数据
     *
     * @param data   待发送的原始数据
     * @param task   发送任务
     * @param length 原始数据长度
     */
    private void sendMultiFrame(byte[] data, SendDataTask task, int length) {
        int byteNum = 2;

        // Each piece carries 1017 payload bytes plus seven framing bytes, 1024 in all. For 2500
        // bytes that is two full pieces and a 466-byte remainder, so three frames with controls
        // 0x01, 0x02 and 0x03 and FSN 0 to 2, the last one 473 bytes long.
        int payloadLengthPerFrame = 1017; // 每帧有效载荷长度
        int fullFramesCount = length / payloadLengthPerFrame; // 完整帧的数量
        int remainingBytes = length % payloadLengthPerFrame; // 剩余的有效载荷字节数
        // Only data over 1018 bytes reaches here, so there are always at least two frames and the
        // first is never also the last.
        int totalFrames = fullFramesCount + (remainingBytes > 0 ? 1 : 0); // 总帧数
        // 数据长度恰为整数帧时，最后一帧也是满载
        int lastPayloadLength = remainingBytes > 0 ? remainingBytes : payloadLengthPerFrame;

        // 构造每一帧
        for (int i = 0; i < totalFrames; i++) {
            int framePayloadLengthWithHeader;
            byte[] frame; // 构造帧数据

            int control;

            // 确定当前帧的控制字段及长度
            if (i == totalFrames - 1) { // 最后一帧
                framePayloadLengthWithHeader = 1 + byteNum + 1 + 1 + lastPayloadLength + byteNum; // 最后一帧有效载荷长度为剩余长度
                frame = new byte[framePayloadLengthWithHeader];
                control = 0x03;
            } else { // 首帧或中间帧
                framePayloadLengthWithHeader = 1 + byteNum + 1 + 1 + payloadLengthPerFrame + byteNum; // 有效载荷为满载长度
                frame = new byte[framePayloadLengthWithHeader];
                control = (i == 0) ? 0x01 : 0x02;
            }

            // 头部固定为0x5A
            frame[0] = 0x5A;
            // 设置长度字段
            byte[] dstByte = ByteArrayUtils.intToBytes(frame.length - byteNum - 3);
            // The length field counts the control byte, the FSN and the payload, which is 1019 for
            // a full frame.
            byte[] byteArray = ByteArrayUtils.toTwoBytes(dstByte); // 2字节16进制数组
            frame[1] = byteArray[0];
            frame[2] = byteArray[1];
            frame[3] = (byte) control;
            // The cast wraps the sequence number every 256 frames, which matches the receiver's
            // modulo-256 FSN check.
            frame[4] = (byte) i; // 帧序列号

            // Copies this frame's share starting at i*1017; the count is the frame size minus its
            // seven framing bytes.
            System.arraycopy(data, i * payloadLengthPerFrame, frame, 1 + byteNum + 1 + 1, frame.length - 1 - byteNum - 1 - 1 - byteNum);

            appendCrc(frame);

            task.addResponse(frame);
        }
    }

    /**
     * 处理接收后的连续多个数据帧数据
     *
     * @param data 原始数据
     */
    private void handleReceivedFrame(byte[] data) {
        byte flag = data[0];

        if (flag == 0x5A) {
            LinkDataParser parser = new LinkDataParser(data); // 解析出完整link数据

            processParsedFrames(parser.getLinkDataList()); // 处理数据或下发数据给下一层

            byte[] leftData = parser.getLeftData(); // 获取剩余数据

            if (leftData != null) {
                // Identity with the input means no frame could be taken from it. If bytes were
                // already waiting, the two are joined and parsed again as one buffer.
                if (leftData == data && pendingData != null) {
                    pendingData = ByteArrayUtils.concat(pendingData, leftData);
                    handleIncoming(pendingData, false);
                    return;
                }

                // Otherwise any earlier pending bytes are replaced by this remainder.
                pendingData = leftData;
            } else {
                pendingData = null;
            }
        } else {
            // Input that does not start with 0x5A can only be the tail of a waiting partial frame;
            // with none waiting it is logged and dropped.
            if (pendingData != null) {
                pendingData = ByteArrayUtils.concat(pendingData, data);
                handleIncoming(pendingData, false);
            } else {
                LogUtils.e(TAG, "Unknown data from device: %s", String.valueOf(ByteArrayUtils.bytesToHex(data)));
            }
        }
    }

    /**
     * 处理多帧协议数据，交给应用层
     *
     * @param deviceAddress 设备Mac地址
     * @param data          接收到的数据帧
     */
    private synchronized void dispatchLinkFrame(String deviceAddress, byte[] data) {
        // Shorter data is dropped without touching the reassembly state.
        if (data.length < 6) {
            LogUtils.e(TAG, "linkData size error: %s", String.valueOf(ByteArrayUtils.bytesToHex(data)));
            return;
        }

        // Link层的控制字段位于索引3
        byte control = data[3];

        // 如果是单帧数据，直接抛给应用层
        if (control == 0x00) {
            // deliverSingleFrame ends with reset(), so a single frame arriving in the middle of a
            // message discards any partly collected multi-frame payload.
            deliverSingleFrame(deviceAddress, data);
        } else {
            if (!ByteArrayUtils.checkCrc(data)) {
                LogUtils.e(TAG, "CRC check error: %s", String.valueOf(ByteArrayUtils.bytesToHex(data)));
                // A bad CRC on any piece discards everything collected so far.
                reset();
                return;
            }

            // 如果是第一帧，校验通过后清除旧的废弃数据
            if (control == 0x01) {
                startMultiFrame(data);
                // 如果是中间帧和后继帧，校验通过后合并到完整链路层数据；如果是结束帧，校验通过后保存链路层数据并抛给应用层
            } else {
                // A middle or end frame with no first frame before it is dropped.
                if (idle) {
                    LogUtils.w(TAG, "receive error frame, ignore this frame!");
                } else {
                    int fsn = data[4] & 0xFF;
                    // The first frame is stored at index 0, so each later FSN must equal the count
                    // already stored, modulo 256 as the sender wraps the byte. A gap or a repeat
                    // aborts reassembly.
                    if (fsn != (frameBuffer.size() & 0xFF)) {
                        LogUtils.e(TAG, "Receive FSN error! received size: %s", String.valueOf(frameBuffer.size()));
                        reset();
                        return;
                    }

                    // Keeps only the payload, stripping the flag, length, control, FSN and the two
                    // CRC bytes.
                    frameBuffer.add(Arrays.copyOfRange(data, 5, data.length - 2));

                    // 如果是结束帧
                    if (control == 0x03) {
                        deliverMultiFrame(deviceAddress);
                    }
                }
            }
        }
    }

    /**
     * 处理拼接后的缓存数据
     *
     * @param data 拼接后的数据
     * */
    private void handleResponseData(byte[] data) {
        // Reached only from handleReceivedFrame, with data being the joined pendingData.
        if (data[0] != 0x5A) {
            LogUtils.e(TAG, "Unknown data: %s", String.valueOf(ByteArrayUtils.bytesToHex(data)));
            return;
        }
        LinkDataParser parser = new LinkDataParser(data); // 解析出完整link数据
        processParsedFrames(parser.getLinkDataList()); // 处理数据或下发数据给下一层

        byte[] leftData = parser.getLeftData(); // 获取剩余数据

        // When the parser hands back the input unchanged, pendingData already holds these bytes
        // and stays for the next read; a real remainder replaces it.
        if (leftData != null && data != leftData) {
            pendingData = leftData;
        }

        if (leftData == null) {
            pendingData = null;
        }
    }

    /**
     * 处理收到的数据，可与之前未处理完的数据拼接
     *
     * @param data                数据
     * @param isFromReceiveBuffer 为true时按新收到的数据处理，否则按拼接后的缓存数据处理
     */
    private void handleIncoming(byte[] data, boolean isFromReceiveBuffer) {
        if (data == null || data.length == 0) {
            return;
        }

        if (isFromReceiveBuffer) {
            handleReceivedFrame(data);
        } else {
            handleResponseData(data);
        }
    }

    /**
     * 计算CRC并写入帧尾两个字节
     * @param frame 待处理数据帧
     */
    private void appendCrc(byte[] frame) {
        // The CRC covers every byte except the last two and is stored high byte first.
        short crc = ByteArrayUtils.crc16(frame, frame.length - 2);
        frame[frame.length - 2] = (byte) (crc >>> 8); // 高字节
        frame[frame.length - 1] = (byte) crc; // 低字节
    }

    /**
     * 处理解析出完整Link数据，并交给应用层处理或包装好后发送到下一层
     *
     * @param linkList 完整的link数据
     */
    private void processParsedFrames(List<byte[]> linkList) {
        for (byte[] data : linkList) {
            // The device address is read again for each frame.
            dispatchLinkFrame(device.getBluetoothDevice().getAddress(), data);
        }
    }

    private void notifyReceived(ReceiveDataEvent event) {
        if (listener != null) {
            listener.onDataReceived(event);
        }
    }

    private void notifySent(SendDataTask task) {
        // Data is cleared before the listener runs, so the listener sees only the frames added as
        // responses.
        task.setData(null);
        if (listener != null) {
            listener.onDataSent(task);
        }
    }

    /**
     * 解析单个数据数据帧，返回给应用层
     *
     * @param deviceAddress 设备Mac地址
     * @param data          待解析数据
     */
    private void deliverSingleFrame(String deviceAddress, byte[] data) {
        if (!ByteArrayUtils.checkCrc(data)) {
            LogUtils.e(TAG, "CRC check error: %s", String.valueOf(ByteArrayUtils.bytesToHex(data)));
            return;
        }

        // 去掉4字节头部和2字节CRC
        byte[] appData = Arrays.copyOfRange(data, 4, data.length - 2); // 截取应用数据

        // A payload of fewer than two bytes gives an event whose isSuccess is false.
        ReceiveDataEvent event = new ReceiveDataEvent((byte) 0x5A, appData);
        event.setSourceAddress(deviceAddress);
        notifyReceived(event);

        reset();
    }

    /**
     * 合成多帧数据，返回给应用层
     *
     * @param deviceAddress 设备Mac地址
     */
    private void deliverMultiFrame(String deviceAddress) {
        // Two passes: the first sums the piece sizes, the second copies the pieces in arrival
        // order. Pieces of 1017, 1017 and 466 bytes yield one 2500-byte array.
        int fullLength = 0;
        for (int i = 0; i < frameBuffer.size(); i++) {
            fullLength += frameBuffer.get(i).length;
        }

        byte[] fullLinkData = new byte[fullLength];
        int currentOffset = 0;
        for (int j = 0; j < frameBuffer.size(); j++) {
            System.arraycopy(frameBuffer.get(j), 0, fullLinkData, currentOffset, frameBuffer.get(j).length);
            currentOffset += frameBuffer.get(j).length;
        }
        ReceiveDataEvent event = new ReceiveDataEvent((byte) 0x5A, fullLinkData);
        event.setSourceAddress(deviceAddress);
        notifyReceived(event);
        reset();
    }

    /**
     * 收到多帧命令的第一个数据帧时的处理
     *
     * @param data 第一个数据帧
     */
    private void startMultiFrame(byte[] data) {
        // A new first frame while pieces remain means the previous message never got its end
        // frame, so those pieces are discarded.
        if (!frameBuffer.isEmpty()) {
            LogUtils.e(TAG, "last command has not receive the end frame!");
            frameBuffer.clear();
        }

        idle = false;
        frameBuffer.add(Arrays.copyOfRange(data, 5, data.length - 2));
    }

    public void reset() {
        // Pieces are added only while idle is false, and every switch back to idle clears the
        // buffer, so an idle layer already has an empty buffer.
        if (idle) {
            return;
        }
        idle = true;
        synchronized (this) {
            frameBuffer.clear();
        }
    }

    /**
     * 将指令发送出去
     *
     * @param task 发送任务
     */
    public void writeData(SendDataTask task) {
        if (task == null) {
            return;
        }

        // sendData gives every task it frames a timeout of 10001 (0x2711). Such a task is not
        // framed again; its data becomes its only response, added before notifySent clears the
        // data.
        if (task.getResponseTimeout() == 0x2711) {
            task.clearResponses();
            task.addResponse(task.getData());
            notifySent(task);
            return;
        }

        // sendData reads the first two bytes as group and code, so shorter data is refused.
        if (task.getData() == null || task.getData().length < 2) {
            LogUtils.e(TAG, "writeData null == data or data length < 2");
            return;
        }

        sendData(task);
    }

    public void onRawData(byte[] data, int type) {
        // 0x4E20 input goes through framing and reassembly. 0x4E21 input is delivered as one event
        // with no CRC check and no header removal.
        if (type == 0x4E20) {
            handleIncoming(data, true);
        } else if (type == 0x4E21) {
            final ReceiveDataEvent event = new ReceiveDataEvent((byte) 0x5A, data);
            event.setSourceAddress(device.getBluetoothDevice().getAddress());
            notifyReceived(event);
        } else {
            LogUtils.i(TAG, "unknow type data");
        }
    }
}
