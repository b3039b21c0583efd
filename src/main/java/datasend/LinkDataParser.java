/*
 * Cuts a received byte buffer into complete link frames and keeps whatever cannot be used yet.
 * Parsing runs once in the constructor, so the getters only report results. Each frame starts with
 * 0x5A, followed by a two-byte length covering the control byte and everything up to the CRC, then
 * the control byte, and it ends with two CRC bytes.
 */
package datasend;

import com.huawei.audiodevicekit.utils.ByteArrayUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * LinkDataParser 处理原始收到的数据
 */
class LinkDataParser {

    // 原始数据
    private final byte[] rawData;

    // 解析后剩余的未处理数据
    private byte[] leftData;

    // 解析后的多帧
    private final List<byte[]> linkDataList = new ArrayList<>();

    LinkDataParser(byte[] rawData) {
        this.rawData = rawData;

        // The array must be non-empty, because parsing reads data[0] before any length check.
        parseLinkData(rawData);
    }

    private void parseLinkData(byte[] data) {
        // When a check fails on the first pass, leftData is the caller's own array. LinkLayer
        // tests for that identity to tell "nothing taken" apart from a real remainder.
        if (data[0] != 0x5A) {
            // 头部不一致 留待后续处理
            leftData = data;
            return;
        }
        // 数据长度不足
        if (data.length < 6) {
            LogUtils.e("LinkData", "接收Link数据短于最小长度，留待后续处理");
            leftData = data;
            return;
        }
        // 根据长度位解析出整条数据的长度（加上头部、长度位和CRC）
        int length = ByteArrayUtils.twoBytesToInt(data[1], data[2]) + 1 + 2 + 2;
        byte control = data[3];
        // 链路层数据Control不符合规范 留待后续处理
        if (!(control == 0x00 || control == 0x01 || control == 0x02 || control == 0x03)) {
            LogUtils.e("LinkData", "接收Link数据Control非链路层定义，留待后续处理");
            leftData = data;
            return;
        }
        // 数据长度一致,直接返回
        if (length == data.length) {
            linkDataList.add(data);
        } else if (data.length > length) {
            // 数据长度大于包含的长度，可能有粘包，需要截取出最前面符合的，并留待下次处理
            linkDataList.add(Arrays.copyOfRange(data, 0, length));

            // 递归处理未处理完的数据
            parseLinkData(Arrays.copyOfRange(data, length, data.length));
        } else {
            // 数据不全 留待后续处理
            leftData = data;
        }
    }

    /**
     * 获取剩余的未处理数据
     *
     * @return 剩余的未处理数据
     */
    public byte[] getLeftData() {
        return leftData;
    }

    /**
     * 获取已解析出的多帧数据
     *
     * @return 已解析出的多帧数据
     */
    public List<byte[]> getLinkDataList() {
        return linkDataList;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(System.lineSeparator()).append("-----------------------MBB链路层解析结果-----------------------");
        sb.append(System.lineSeparator()).append("RawData：").append(ByteArrayUtils.bytesToHex(rawData));
        for (byte[] data : linkDataList) {
            sb.append(System.lineSeparator()).append("LinkData：").append(ByteArrayUtils.bytesToHex(data));
        }
        sb.append(System.lineSeparator()).append("LeftData：").append(ByteArrayUtils.bytesToHex(leftData));
        sb.append(System.lineSeparator()).append("--------------------------------------------------------------");
        return sb.toString();
    }

}
