/*
 * Reads a Bluetooth device's A2DP codec information by reflecting on Android's BluetoothA2dp and
 * BluetoothCodecStatus classes, and copies platform codec config objects into CodecConfig beans.
 * getCurrentConfig backs getCodecType, which in turn picks the analytics events sent by
 * reportPause and reportResume. getSelectableCodecs and getLocalCodecs fetch the codec status and
 * pass its array-or-list result to a collect helper, which converts each item with toCodecConfig;
 * the supports...HighQuality checks scan those lists. Lookups need BluetoothDeviceManager's A2DP
 * profile proxy and return null, -1 or an empty list instead of throwing on reflection failure.
 */
package app.codec;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.fentavia.core.torbenix.bean.CodecConfig;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.bluetooth.control.BluetoothDeviceManager;
import device.DeviceCapabilityManager;

public class BluetoothCodecUtils {

    private static final String TAG = "d";

    /**
     * Matches codec name.
     *
     * @param codeName name to match
     * @return name of codec
     */
    private static String matchCodecName(String codeName) {
        // Constants are tried in declaration order, and the first whose name occurs anywhere in
        // the text wins. Order therefore matters: text containing "APTXHD" already matches APTX,
        // and "LHDC_U" matches LHDC.
        for (CodecType codecTypeEnum : CodecType.values()) {
            if (codeName.contains(codecTypeEnum.getName())) {
                return codecTypeEnum.getName();
            }
        }
        // When no name is found the result is the empty string, which toCodecConfig stores as the
        // codec name.
        return "";
    }

    /**
     * Gets codec type.
     *
     * @param mac mac
     * @return codec type
     */
    @SuppressLint("PrivateApi")
    public static int getCodecType(String mac) {
        // The codec type comes from the current A2DP config; -1 means no config could be read,
        // whatever the cause.
        CodecConfig codecConfig = getCurrentConfig(mac);
        if (codecConfig == null) {
            return -1;
        }
        return codecConfig.getCodecType();
    }

    /**
     * 获取编解码转换实体.
     * @param mac mac of device
     * @return codec config
     */
    public static CodecConfig getCurrentConfig(String mac) {
        // Without an A2DP profile proxy there is nothing to invoke the platform method on, so the
        // lookup stops before any reflection.
        if (BluetoothDeviceManager.getInstance().getA2dpProfile() == null) {
            return null;
        }
        try {
            Class<?> mA2dp = Class.forName("android.bluetooth.BluetoothA2dp");
            Class<?> mBluetoothCodecStatus = Class.forName("android.bluetooth.BluetoothCodecStatus");
            // The loaded class is not used here; if it is absent, ClassNotFoundException is caught
            // below and the method returns null.
            Class.forName("android.bluetooth.BluetoothCodecConfig");

            // getDeclaredMethod only finds methods declared on that exact class; when one is
            // missing, NoSuchMethodException leads to the null result.
            Method getCodecStatusMethod = mA2dp.getDeclaredMethod("getCodecStatus", BluetoothDevice.class);
            Method getCodecConfigMethod = mBluetoothCodecStatus.getDeclaredMethod("getCodecConfig");

            // An invalid mac ends with null before any remote device is created or queried.
            if (!BluetoothUtils.checkMac(mac)) {
                return null;
            }
            BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            // The proxy is the receiver and the device is the sole argument; anything the platform
            // method throws arrives wrapped in InvocationTargetException.
            Object codecStatusObject = getCodecStatusMethod.invoke(BluetoothDeviceManager.getInstance().getA2dpProfile(), device);
            if (codecStatusObject == null) {
                return null;
            }
            Object codecConfigObject = getCodecConfigMethod.invoke(codecStatusObject);
            if (codecConfigObject == null) {
                return null;
            }
            return toCodecConfig(codecConfigObject);
        } catch (InvocationTargetException e) {
            LogUtils.i(TAG, "getCurrentConfig InvocationTargetException");
        } catch (NoSuchMethodException e) {
            LogUtils.i(TAG, "getCurrentConfig NoSuchMethodException");
        } catch (IllegalAccessException e) {
            LogUtils.i(TAG, "getCurrentConfig IllegalAccessException");
        } catch (ClassNotFoundException e) {
            LogUtils.i(TAG, "getCurrentConfig ClassNotFoundException");
        }
        // Every caught reflection failure is only logged, so callers get the same null as for a
        // missing proxy or status.
        return null;
    }

    /**
     * Gets selectable codec types.
     *
     * @param mac mac
     * @return selectable codec types
     */
    @NonNull
    public static List<CodecConfig> getSelectableCodecs(String mac) {
        // The same list object is returned on every path, empty on any early exit or caught
        // failure, so the result is never null.
        List<CodecConfig> selectableCodecList = new ArrayList<>();
        try {
            if (!BluetoothUtils.checkMac(mac)) {
                return selectableCodecList;
            }
            BluetoothDevice mBluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
            // Both the proxy and the device must exist before the codec status can be read.
            if (BluetoothDeviceManager.getInstance().getA2dpProfile() == null || mBluetoothDevice == null) {
                LogUtils.d(TAG, "a2dp is not initialized");
                return selectableCodecList;
            }
            // Loaded only for its side effect: a missing class throws ClassNotFoundException,
            // which is caught below and leaves the list empty.
            Class.forName("android.bluetooth.BluetoothCodecConfig");
            Class<?> mA2dp = Class.forName("android.bluetooth.BluetoothA2dp");
            Class<?> mBluetoothCodecStatus = Class.forName("android.bluetooth.BluetoothCodecStatus");
            Method getCodecStatusMethod = mA2dp.getDeclaredMethod("getCodecStatus", BluetoothDevice.class);
            Method getCodecsSelectableCapabilitiesMethod = mBluetoothCodecStatus.getDeclaredMethod("getCodecsSelectableCapabilities");
            // setAccessible lets invoke bypass Java access checks on these reflected methods.
            getCodecStatusMethod.setAccessible(true);
            Object codecStatusObject = getCodecStatusMethod.invoke(BluetoothDeviceManager.getInstance().getA2dpProfile(), mBluetoothDevice);
            if (codecStatusObject == null) {
                return selectableCodecList;
            }
            getCodecsSelectableCapabilitiesMethod.setAccessible(true);
            // The capabilities come back as either an array or a List; collectSelectableCodecs
            // accepts both and ignores anything else.
            Object object = getCodecsSelectableCapabilitiesMethod.invoke(codecStatusObject);
            collectSelectableCodecs(mac, selectableCodecList, object);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            LogUtils.e(TAG, "exception while call isSoundQualitySupport");
        }
        return selectableCodecList;
    }

    /**
     * 获取本地编解码列表.
     *
     * @param mac mac
     * @return 本地编解码列表
     */
    public static List<CodecConfig> getLocalCodecs(String mac) {
        // Follows the same steps as getSelectableCodecs but reads the local capabilities, and
        // checks the mac and proxy before any reflection.
        List<CodecConfig> localCodecList = new ArrayList<>();
        if (!BluetoothUtils.checkMac(mac)) {
            return localCodecList;
        }
        BluetoothDevice mBluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        if (mBluetoothDevice == null || BluetoothDeviceManager.getInstance().getA2dpProfile() == null) {
            return localCodecList;
        }
        try {
            Class<?> mBluetoothCodecStatus = Class.forName("android.bluetooth.BluetoothCodecStatus");
            Method getCodecsLocalCapabilitiesMethod = mBluetoothCodecStatus.getDeclaredMethod("getCodecsLocalCapabilities");

            Class<?> mA2dp = Class.forName("android.bluetooth.BluetoothA2dp");
            Method getCodecStatusMethod = mA2dp.getDeclaredMethod("getCodecStatus", BluetoothDevice.class);
            getCodecStatusMethod.setAccessible(true);
            Object codecStatusObject = getCodecStatusMethod.invoke(BluetoothDeviceManager.getInstance().getA2dpProfile(), mBluetoothDevice);
            if (codecStatusObject == null || getCodecsLocalCapabilitiesMethod == null) {
                return new ArrayList<CodecConfig>();
            }
            getCodecsLocalCapabilitiesMethod.setAccessible(true);
            Object object = getCodecsLocalCapabilitiesMethod.invoke(codecStatusObject);
            collectLocalCodecs(localCodecList, object);
        } catch (ClassNotFoundException | NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            LogUtils.e(TAG, "getCodecsLocalCapabilities query fail");
        }
        return localCodecList;
    }

    /**
     * 判断是否是高音质编码，根据具体的编码类型判断.
     *
     * @param codecType codec type, e.g. LDAC
     * @param codeName  codec name, e.g. LDAC
     * @return true if high quality codec
     */
    private static boolean isHighQualityCodec(int codecType, String codeName) {
        // Matches by type code against L2HC_V2 (10), L2HC2 (8) and LDAC (4), or by the parsed name
        // "LDAC". For example, type 7 named "L2HC" gives false, while type 4 gives true whatever
        // its name.
        return codecType == CodecType.L2HC_V2.getCode() || codecType == CodecType.L2HC2.getCode()
                || codecType == CodecType.LDAC.getCode() || CodecType.LDAC.getName().equals(codeName);
    }

    /**
     * Checks result if device supports high quality.
     *
     * @param mac mac of device to check
     */
    public static boolean supportsSelectableHighQuality(String mac) {
        // Scans the device's selectable capabilities, whereas supportsLocalHighQuality scans the
        // local capabilities list.
        return hasHighQualityCodec(mac, getSelectableCodecs(mac));
    }

    public static boolean supportsLocalHighQuality(String mac) {
        return hasHighQualityCodec(mac, getLocalCodecs(mac));
    }

    private static boolean hasHighQualityCodec(String mac, List<CodecConfig> codecConfigList) {
        // An empty list, as returned on any lookup failure, means no support.
        if (codecConfigList.isEmpty()) {
            return false;
        }
        for (CodecConfig codecConfig : codecConfigList) {
            // Stops at the first qualifying entry, so later entries are never inspected and only
            // one log line is written.
            if (isHighQualityCodec(codecConfig.getCodecType(), codecConfig.getCodecName())) {
                LogUtils.i(TAG, "%s does support high quality sound", BluetoothUtils.convertMac(mac));
                return true;
            }
        }
        return false;
    }

    private static void collectSelectableCodecs(String mac, List<CodecConfig> selectableCodecList, Object object) {
        // Each element becomes a CodecConfig even when its conversion fails part way, because
        // toCodecConfig always returns a bean. The list therefore grows by the platform result's
        // length.
        if (object instanceof Object[]) {
            LogUtils.d(TAG, "getCodecsSelectableCapabilities invoke Object[]");
            Object[] logConfigs = (Object[]) object;
            for (Object logConfig : logConfigs) {
                CodecConfig codecConfig = toCodecConfig(logConfig);
                LogUtils.i(TAG, "%sgetCodecsSelectableCapabilities invoke Object[] codecType:%s", BluetoothUtils.convertMac(mac),
                    codecConfig.getCodecType());
                selectableCodecList.add(codecConfig);
            }
        } else if (object instanceof List<?>) {
            LogUtils.d(TAG, "getCodecsSelectableCapabilities invoke list");
            List<?> logConfigs = (List<?>) object;
            for (Object logConfig : logConfigs) {
                CodecConfig codecConfig = toCodecConfig(logConfig);
                LogUtils.i(TAG, "%sgetCodecsSelectableCapabilities invoke list codecType:%s", BluetoothUtils.convertMac(mac),
                    codecConfig.getCodecType());
                selectableCodecList.add(codecConfig);
            }
        } else {
            // Any other result, null included, leaves the list untouched and only logs an error.
            LogUtils.e(TAG, "getCodecsSelectableCapabilities invoke valid");
        }
    }

    /**
     * Mirrors collectSelectableCodecs for the local capabilities, except that the log lines carry
     * no mac.
     */
    private static void collectLocalCodecs(List<CodecConfig> localCodecList, Object object) {
        if (object instanceof Object[]) {
            LogUtils.d(TAG, "getCodecsLocalCapabilities invoke Object[]");
            Object[] logConfigs = (Object[]) object;
            for (Object logConfig : logConfigs) {
                CodecConfig codecConfig = toCodecConfig(logConfig);
                LogUtils.i(TAG, "getCodecsLocalCapabilities invoke Object[] codecType:%s", codecConfig.getCodecType());
                localCodecList.add(codecConfig);
            }
        } else if (object instanceof List<?>) {
            LogUtils.d(TAG, "getCodecsLocalCapabilities invoke List");
            List<?> logConfigs = (List<?>) object;
            for (Object logConfig : logConfigs) {
                CodecConfig codecConfig = toCodecConfig(logConfig);
                LogUtils.i(TAG, "getCodecsLocalCapabilities invoke list codecType:%s", codecConfig.getCodecType());
                localCodecList.add(codecConfig);
            }
        } else {
            LogUtils.e(TAG, "getCodecsLocalCapabilities invoke valid");
        }
    }

    /**
     * 埋点上报音频切换.
     *
     * @param mac mac
     */
    public static void reportPause(String mac) {
        // Starts empty, but every switch branch assigns it, so exactly one codec event is sent.
        String bigdata = "";
        int codecType = getCodecType(mac);
        // The case values equal the codes CodecType gives AAC (1), LDAC (4), L2HC2 (8) and L2HC_V2
        // (10). Everything else, including -1 when no config could be read, goes to the default
        // event.
        switch (codecType) {
            case 1:
                bigdata = "17208005";
                break;
            case 4:
                bigdata = "17208003";
                break;
            case 8:
            case 10:
                bigdata = "17208004";
                break;
            default:
                bigdata = "17208006";
        }
        BiReportUtils.dotting("oper_key", bigdata);
        int hdSwitch = DeviceCapabilityManager.getInstance().getHdSwitch(mac);
        LogUtils.d(TAG, "reportBigDataOnPause codec " + bigdata + " | " + hdSwitch + " | " + BluetoothUtils.convertMac(mac));
        // Only a value of exactly 1 sends the first switch event; 0 or any other value sends the
        // second.
        if (hdSwitch == 1) {
            BiReportUtils.dotting("oper_key", "17208001");
        } else {
            BiReportUtils.dotting("oper_key", "17208002");
        }
    }

    /**
     * Follows reportPause exactly, sending the codec event first and the switch event second, only
     * with different event ids.
     */
    public static void reportResume(String mac) {
        String bigdata = "";
        int codecType = getCodecType(mac);
        switch (codecType) {
            case 1:
                bigdata = "17108005";
                break;
            case 4:
                bigdata = "17108003";
                break;
            case 8:
            case 10:
                bigdata = "17108004";
                break;
            default:
                bigdata = "17108006";
        }
        BiReportUtils.dotting("oper_key", bigdata);
        int hdSwitch = DeviceCapabilityManager.getInstance().getHdSwitch(mac);
        LogUtils.d(TAG, "reportBigDataOnResume codec " + bigdata + " | " + hdSwitch + " | " + BluetoothUtils.convertMac(mac));
        if (hdSwitch == 1) {
            BiReportUtils.dotting("oper_key", "17108001");
        } else {
            BiReportUtils.dotting("oper_key", "17108002");
        }
    }

    /**
     * 转换codecconfig.
     * @param object 实体
     * @return codec
     */
    public static CodecConfig toCodecConfig(Object object) {
        // Always returns a bean; a null input or any failure leaves the remaining fields at their
        // CodecConfig defaults.
        CodecConfig codecConfig = new CodecConfig();
        try {
            Class<?> codecConfigClass = Class.forName("android.bluetooth.BluetoothCodecConfig");
            if (object != null) {
                // The name is parsed from the platform object's toString text through
                // matchCodecName, not read from a getter.
                Method toString = codecConfigClass.getDeclaredMethod("toString");
                Object logName = toString.invoke(object);
                if (logName instanceof String) {
                    codecConfig.setCodecName(matchCodecName((String) logName));
                }
                // Each field is copied only when the reflective result has the expected box type:
                // Integer for these getters and Long for the four codec-specific ones. Otherwise
                // the field keeps its default.
                Method getCodecType = codecConfigClass.getDeclaredMethod("getCodecType");
                Object logCodecType = getCodecType.invoke(object);
                if (logCodecType instanceof Integer) {
                    codecConfig.setCodecType((Integer) logCodecType);
                }
                Method getCodecPriority = codecConfigClass.getDeclaredMethod("getCodecPriority");
                Object logCodecPriority = getCodecPriority.invoke(object);
                if (logCodecPriority instanceof Integer) {
                    codecConfig.setCodecPriority((Integer) logCodecPriority);
                }
                Method getSampleRate = codecConfigClass.getDeclaredMethod("getSampleRate");
                Object logSampleRate = getSampleRate.invoke(object);
                if (logSampleRate instanceof Integer) {
                    codecConfig.setSampleRate((Integer) logSampleRate);
                }
                Method getBitsPerSample = codecConfigClass.getDeclaredMethod("getBitsPerSample");
                Object logBitsPerSample = getBitsPerSample.invoke(object);
                if (logBitsPerSample instanceof Integer) {
                    codecConfig.setBitsPerSample((Integer) logBitsPerSample);
                }
                Method getChannelMode = codecConfigClass.getDeclaredMethod("getChannelMode");
                Object logChannelMode = getChannelMode.invoke(object);
                if (logChannelMode instanceof Integer) {
                    codecConfig.setChannelMode((Integer) logChannelMode);
                }
                Method getCodecSpecific1 = codecConfigClass.getDeclaredMethod("getCodecSpecific1");
                Object logCodecSpecific1 = getCodecSpecific1.invoke(object);
                if (logCodecSpecific1 instanceof Long) {
                    codecConfig.setCodecSpecific1((Long) logCodecSpecific1);
                }
                Method getCodecSpecific2 = codecConfigClass.getDeclaredMethod("getCodecSpecific2");
                Object logCodecSpecific2 = getCodecSpecific2.invoke(object);
                if (logCodecSpecific2 instanceof Long) {
                    codecConfig.setCodecSpecific2((Long) logCodecSpecific2);
                }
                Method getCodecSpecific3 = codecConfigClass.getDeclaredMethod("getCodecSpecific3");
                Object logCodecSpecific3 = getCodecSpecific3.invoke(object);
                if (logCodecSpecific3 instanceof Long) {
                    codecConfig.setCodecSpecific3((Long) logCodecSpecific3);
                }
                Method getCodecSpecific4 = codecConfigClass.getDeclaredMethod("getCodecSpecific4");
                Object logCodecSpecific4 = getCodecSpecific4.invoke(object);
                if (logCodecSpecific4 instanceof Long) {
                    codecConfig.setCodecSpecific4((Long) logCodecSpecific4);
                }
            }
        } catch (ClassNotFoundException e) {
            LogUtils.e(TAG, "ClassNotFoundException transCodecConfig");
        } catch (NoSuchMethodException e) {
            LogUtils.e(TAG, "NoSuchMethodException transCodecConfig");
        } catch (IllegalAccessException e) {
            LogUtils.e(TAG, "IllegalAccessException transCodecConfig");
        } catch (InvocationTargetException e) {
            LogUtils.e(TAG, "InvocationTargetException transCodecConfig");
        }
        return codecConfig;
    }
}
