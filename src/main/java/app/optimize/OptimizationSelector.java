/*
 * Picks one device name from a candidate list. It narrows the list through four filters in turn:
 * signal strength not negative, channel 1, battery level 0, then highest version. It then takes
 * the largest product type among the devices that remain. Each filter falls back to its input list
 * when nothing matches, so a filter narrows a non-empty list but never empties it.
 */
package app.optimize;

import java.util.ArrayList;
import java.util.List;

import app.devicemodel.DeviceCandidate;
import service.log.LogWrapper;

/**
 * 优化选择器类。
 * 该类通过一系列过滤条件来从设备列表中筛选出最佳设备，并返回其设备名称。
 * 每个过滤条件在没有设备满足时返回原列表。
 */
public class OptimizationSelector {

    /**
     * 根据等级过滤设备列表。
     * 如果设备的版本大于当前版本，则更新版本；如果版本小于当前版本，则忽略该设备。
     *
     * @param allDevices 所有设备列表
     * @return 过滤后的设备列表
     */
    private List<DeviceCandidate> filterByLevel(List<DeviceCandidate> allDevices) {
        List<DeviceCandidate> result = new ArrayList<>();
        // Starting at 0 means negative versions are always skipped; if every version is negative,
        // the result stays empty and the whole input is returned.
        int highestLevel = 0;
        int currentLevel;
        for (DeviceCandidate item : allDevices) {
            currentLevel = item.getVersion();
            // A higher version restarts the collection, and equal versions are kept. Example:
            // versions 2, 3, 3, 1 leave the two version-3 items.
            if (currentLevel > highestLevel) {
                result.clear();
                highestLevel = currentLevel;
            } else if (currentLevel < highestLevel) {
                LogWrapper.INSTANCE.info("OptimizationCenter", "condition Low level");
                continue;
            }
            result.add(item);
        }

        return result.isEmpty() ? allDevices : result;
    }

    /**
     * 根据条件值为0过滤设备列表。
     * 只保留该值为0的设备。
     *
     * @param allDevices 所有设备列表
     * @return 过滤后的设备列表
     */
    private List<DeviceCandidate> filterByFlagZero(List<DeviceCandidate> allDevices) {
        List<DeviceCandidate> result = new ArrayList<>();
        for (DeviceCandidate item : allDevices) {
            int condition = item.getBatteryLevel();
            if (condition == 0) {
                result.add(item);
            }
        }
        return result.isEmpty() ? allDevices : result;
    }

    /**
     * 根据类型过滤设备列表。
     * 只保留该值为1的设备。
     *
     * @param allDevices 所有设备列表
     * @return 过滤后的设备列表
     */
    private List<DeviceCandidate> filterByTypeOne(List<DeviceCandidate> allDevices) {
        List<DeviceCandidate> result = new ArrayList<>();
        for (DeviceCandidate item : allDevices) {
            int condition = item.getChannel();
            if (condition == 1) {
                result.add(item);
            }
        }

        return result.isEmpty() ? allDevices : result;
    }

    /**
     * 过滤非负值条件。
     * 只保留条件值大于等于0的设备。
     *
     * @param allDevices 所有设备列表
     * @return 过滤后的设备列表
     */
    private List<DeviceCandidate> filterNonNegative(List<DeviceCandidate> allDevices) {
        List<DeviceCandidate> result = new ArrayList<>();
        for (DeviceCandidate item : allDevices) {
            int condition = item.getSignalStrength();
            if (condition > -1) {
                result.add(item);
            }
        }
        return result.isEmpty() ? allDevices : result;
    }

    /**
     * 从设备列表中挑选出最佳设备的名称。
     * 依次过滤后，返回产品类型值最大的设备名称。
     *
     * @param deviceInfoList 所有设备列表
     * @return 最佳设备的名称
     */
    public String pickBestName(List<DeviceCandidate> deviceInfoList) {
        // 过滤设备
        List<DeviceCandidate> filterList = filterNonNegative(deviceInfoList);
        // Order matters: each filter sees only what survived the one before, so signal strength is
        // tested first and version last.
        filterList = filterByTypeOne(filterList);
        filterList = filterByFlagZero(filterList);
        filterList = filterByLevel(filterList);
        int maxIndex = 0;
        String result = "";
        if (filterList.size() > 0) {
            for (DeviceCandidate item : filterList) {
                int currentIndex = item.getProductType();
                // Ties go to the later item because of >=. Product types below 0 never match, so
                // an empty list, or one with only negative types, yields the empty string.
                // Example: types 5, 7, 7 return the name of the second 7.
                if (currentIndex >= maxIndex) {
                    maxIndex = currentIndex;
                    result = item.getDeviceName();
                }
            }
        }
        return result;
    }
}
