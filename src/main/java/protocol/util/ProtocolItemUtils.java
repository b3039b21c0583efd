/*
 * Static helpers that turn lists of DeviceState2 items into display strings: one picks a name by
 * type, the other joins entries into two text parts by position.
 */
package protocol.util;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceState2;

import java.util.List;

/**
 * 指令通信辅助类
 */
public class ProtocolItemUtils {
    /**
     * 返回类型为1的首个item名称
     *
     * @param itemTypes 配置信息
     * @param tip 兜底提示
     * @return 类型为1的首个item名称，没有时返回兜底提示
     */
    public static String getFirstValue(List<DeviceState2> itemTypes, String tip) {
        // Returns the name of the first type-1 item in list order; an empty list, or one without a
        // type-1 item, gives tip.
        for (int i = 0, size = itemTypes.size(); i < size; i++) {
            DeviceState2 itemType = itemTypes.get(i);
            if (itemType.getType() == 1) {
                return itemType.getName();
            }
        }
        return tip;
    }

    /**
     * 对获取的配置信息进行分位置处理
     *
     * @param lenList 配置信息
     * @param partOne 第一位置配置
     * @param partTwo 第二位置配置
     */
    public static void appendEntries(List<DeviceState2> lenList, StringBuilder partOne,
                                     StringBuilder partTwo) {
        for (DeviceState2 entry : lenList) {
            // Position 1 goes to partOne and any other position to partTwo, each as level:name
            // joined by "|". Entries (1,2,A), (2,1,B), (1,3,C) give "2:A|3:C" and "1:B". A builder
            // that already holds text gets a "|" before its first new entry.
            if (entry.getPosition() == 1) {
                if (partOne.length() > 0) {
                    partOne.append("|");
                }
                partOne.append(entry.getLevel());
                partOne.append(":");
                partOne.append(entry.getName());
            } else {
                if (partTwo.length() > 0) {
                    partTwo.append("|");
                }
                partTwo.append(entry.getLevel());
                partTwo.append(":");
                partTwo.append(entry.getName());
            }
        }
    }
}
