/*
 * Builds big-data report records for earphones and the phone. It turns raw event records into
 * report packages, and it derives masked and numeric identifiers from serial numbers. It caches
 * per-device and per-phone environment data, and it serializes bean objects to JSON through
 * reflection. Parsed event data flows through resolveEventId and then busBigDataPackage. That step
 * pulls in resolveDeviceInfoModule and resolveSubModule, and either of the resolve methods can
 * throw DataContentInvalid to reject a record. Shared static caches hold state across calls: the
 * reflected JSON keys, the derived identifiers, the earphone environments, the phone environment
 * and the reporters.
 */
package com.huawei.audiodevicekit.framework.bigdata.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.huawei.audiodevicekit.datareport.receiver.ReportEarSide;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfoAdapter;
import com.huawei.audiodevicekit.framework.bigdata.BigDataContext;
import com.huawei.audiodevicekit.framework.bigdata.bean.AppData;
import com.huawei.audiodevicekit.framework.bigdata.bean.AppNearbyData;
import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneData;
import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneEnv;
import com.huawei.audiodevicekit.framework.bigdata.bean.PhoneEnv;
import com.huawei.audiodevicekit.framework.bigdata.dft.exception.BigDataException;
import com.huawei.audiodevicekit.framework.bigdata.dft.exception.DataContentInvalid;
import com.huawei.audiodevicekit.framework.bigdata.psn.PsnManager;
import com.huawei.audiodevicekit.framework.bigdata.report.BigDataReporter;
import com.huawei.audiodevicekit.framework.bigdata.resolve.Chr;
import com.huawei.audiodevicekit.kitutils.bytearr.ByteArr;
import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;
import com.huawei.audiodevicekit.kitutils.utils.ClassUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.activity.SystemUtils;

public class BigDataUtils {
    public static final String EARPHONE_DATA_CHANNEL_PAD = "pad";
    public static final String EARPHONE_DATA_CHANNEL_PHONE = "phone";
    private static final String TAG = "DataReport_BigDataUtils";

    /**
     * Caches, per class, the map from JSON key to field. It is a plain HashMap, so it is only
     * touched inside the synchronized resolveJsonKeyIfNotExist.
     */
    private static final Map<Class<?>, Map<String, Field>> JSON_KEY_MAP = new HashMap<>();

    /**
     * Keyed by the raw input string, these two maps hold the results of calcUDID and
     * getAnonymitySn, so each hash is computed once per distinct input.
     */
    private static final Map<String, String> SN_UUID_MAP = new ConcurrentHashMap<>();
    private static final Map<String, String> ANONYMITY_SN_MAP = new ConcurrentHashMap<>();
    /**
     * Keyed by device MAC, filled only by getOrCreateEarphoneEnv once the device has been found.
     */
    private static final ConcurrentHashMap<String, EarphoneEnv> earphoneEnvMap = new ConcurrentHashMap<>();
    /**
     * Null until createPhoneEnv runs; each later call replaces it with a fresh object.
     */
    private static PhoneEnv phoneEnv;
    private static List<BigDataReporter> reporters;

    public static EarphoneData busBigDataPackage(BigDataContext context, EarphoneData.Head head, Chr chr)
            throws BigDataException {
        // The sequence number is acquired once and reused, both on the package and inside the
        // module string, so the two always match.
        int swvPsn = PsnManager.acquire(context.earphone().getDeviceSwv(), 1);
        EarphoneData data = new EarphoneData();
        data.setPsn(swvPsn);
        data.setChr(chr);
        data.setHead(head);
        // The event id is copied from whatever chr holds at this point; within this class,
        // resolveEventId is what rewrites it.
        data.setEventId(chr.getEventId());
        data.setDataType(chr.getDataType());

        data.setDeviceInfoModule(resolveDeviceInfoModule(context, chr, head, swvPsn));
        data.setDeviceInfoTimestamp(String.valueOf(chr.getTimestamp()));
        // resolveSubModule throws DataContentInvalid for an unknown ear side, so no package is
        // returned in that case.
        data.setDeviceInfoSubmodule(String.valueOf(resolveSubModule(context, chr)));
        data.setInfo2(String.valueOf(chr.getInfo2()));
        data.setInfo3(chr.getInfo3());

        data.setHappenTime(String.valueOf(System.currentTimeMillis()));
        return data;
    }

    /**
     * Normalizes the input to exactly 16 characters, hashes it, and masks three hex digits of the
     * hash. For example, "ABC" is left-padded to "0000000000000ABC", while a 20-character input
     * keeps only its last 16 characters.
     */
    public static String calcUDID(String str) {
        if (str.length() < 16) {
            // The replaceAll turns every whitespace character into '0', including any whitespace
            // already inside the input, not only the padding.
            str = String.format(Locale.ROOT, "%16s", str).replaceAll("\\s", "0");
        } else if (str.length() > 16) {
            str = str.substring(str.length() - 16);
        }
        String sha256 = Sha256Utils.getSha256(str);
        if (!TextUtils.isEmpty(sha256) && sha256.length() >= 34) {
            // Characters 31 to 33 of the hex digest are replaced by "***". A 64-character digest
            // stays 64 characters long.
            return sha256.substring(0, 31) + "***" + sha256.substring(34);
        }
        // Fallback when hashing yields nothing usable.
        return "0000000000000000";
    }

    public static String calcUDIDWithCache(String str) {
        return ObjectUtils.checkInMap(SN_UUID_MAP, str, () -> calcUDID(str));
    }

    private static int charToDecimal(char c) {
        if (c < 'A' || c > 'F') {
            // Digits map by their offset from '0'. The characters 'A'..'F' map by their offset
            // from '7', which sits 10 code points before 'A', so 'A' gives 10 and 'F' gives 15.
            return c - '0';
        }
        return c - '7';
    }

    /**
     * Each entry becomes the hex of its sequence number, read as a 4-byte int, followed by the hex
     * of its raw record. Entries whose Chr or raw bytes are null are skipped silently.
     */
    public static List<String> combineEvents(List<EarphoneData> list) {
        List event = new ArrayList();
        for (EarphoneData earphoneData : list) {
            if (!(earphoneData.getChr() == null || earphoneData.getChr().getChr() == null)) {
                event.add(ByteUtils.toHexValue(ByteUtils.getBytesFromInt((int) earphoneData.getPsn()))
                        + earphoneData.getChr().getChr().hex());
            }
        }
        return event;
    }

    public static void createPhoneEnv(Context context) {
        // Reads every phone attribute from the Properties plugin. The display size comes from the
        // application context, not from the context argument, which is used only for the pad
        // check.
        Properties properties = Plugin.get(Properties.class);
        phoneEnv = new PhoneEnv();
        phoneEnv.setUdid(properties.udid());

        phoneEnv.setPhoneProductName(properties.phoneProduct());
        phoneEnv.setPhoneFactory(properties.phoneFactory());
        phoneEnv.setAndroidId(properties.androidId());
        phoneEnv.setPhoneVersion(properties.phoneSysVersion());
        phoneEnv.setAppVersion(properties.sdkVersion());

        String sn = properties.serialNumber();
        // An empty serial number gives an empty hash field instead of the hash of an empty string.
        phoneEnv.setPhoneSnSha256(StringUtils.isEmpty(sn) ? "" : Sha256Utils.getSha256(sn));
        phoneEnv.setAppPkgName(AppUtils.getPackageName());
        phoneEnv.setAppSessionId(getAppSessionID());

        phoneEnv.setPhoneLanguage(properties.phoneSysLanguage());
        phoneEnv.setAppResolution(getScreenDisplay());
        phoneEnv.setNetworkType(properties.phoneNetwork());
        phoneEnv.setUserIdSha256(Sha256Utils.getSha256(properties.userId()));
        phoneEnv.setUserId(properties.userId());
        phoneEnv.setChannelType(SystemUtils.isHuaweiPad(context) ? EARPHONE_DATA_CHANNEL_PAD : EARPHONE_DATA_CHANNEL_PHONE);
    }

    /**
     * Hashes the input and takes the first four digest bytes in reverse order as one int. For
     * example, a digest starting "a1b2c3d4" becomes "D4C3B2A1" before conversion.
     */
    public static int getAnonymitySn(String str) {
        String reversedHex = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(str.getBytes(StandardCharsets.UTF_8));
            messageDigest.update(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            // placeholder salt
            messageDigest.update(new byte[32]);
            String digestHex = ByteUtils.toHexValue(messageDigest.digest());
            if (!TextUtils.isEmpty(digestHex) && digestHex.length() >= 8) {
                // Swapping the two-digit pairs reverses the byte order of the first four bytes, so
                // the value is read as little-endian.
                reversedHex = digestHex.substring(6, 8) + digestHex.substring(4, 6) + digestHex.substring(2, 4)
                        + digestHex.substring(0, 2);
            }
        } catch (NoSuchAlgorithmException unused) {
            Plugin.get(Logger.class).e(TAG, "NoSuchAlgorithmException error");
        }
        // If hashing failed, reversedHex stays "" and the result is 0. Eight hex digits with the top bit
        // set wrap to a negative int.
        return hexToDecimal(reversedHex.trim().toUpperCase(Locale.ENGLISH));
    }

    public static String getAnonymitySnWithCache(String str) {
        return ObjectUtils.checkInMap(ANONYMITY_SN_MAP, str, () -> String.valueOf(getAnonymitySn(str)));
    }

    /**
     * Copies only key, value and timestamp from each nearby record, keeping the list order.
     */
    public static List<AppData> getAppDataList(List<AppNearbyData> list) {
        List<AppData> arrayList = new ArrayList();
        for (AppNearbyData appNearbyData : list) {
            AppData appData = new AppData();
            appData.setKey(appNearbyData.getKey());
            appData.setValue(appNearbyData.getValue());
            appData.setTimestamp(appNearbyData.getTimestamp());
            arrayList.add(appData);
        }
        return arrayList;
    }

    /**
     * Gives 16 random alphanumerics followed by the 14-digit time, for 30 characters in all, such
     * as "aB3...Z9" followed by "20240101120000".
     */
    public static String getAppSessionID() {
        return getRandomString(16) + getCurrentTime();
    }

    public static String getCurrentTime() {
        // SimpleDateFormat uses the device's default time zone here. Locale.ROOT keeps the digits
        // ASCII.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(System.currentTimeMillis()));
    }

    /**
     * Returns null for a malformed MAC or a device unknown to DeviceInfoAdapter. In both cases
     * nothing is cached, so a later call retries.
     */
    public static EarphoneEnv getOrCreateEarphoneEnv(String str) {
        if (!BluetoothUtils.checkMac(str)) {
            return null;
        }
        EarphoneEnv earphoneEnv = earphoneEnvMap.get(str);
        if (earphoneEnv != null) {
            return earphoneEnv;
        }
        DeviceInfo device = Plugin.get(DeviceInfoAdapter.class).getDevice(str);
        if (device == null) {
            return null;
        }
        earphoneEnv = new EarphoneEnv(str);

        String sn = device.sn();
        earphoneEnv.setDeviceSn(sn);
        // The raw serial number, its masked hash and its numeric anonymous code are all stored on
        // the environment, computed without the caches.
        earphoneEnv.setDeviceMaskedSn(calcUDID(sn));
        earphoneEnv.setDeviceSnCode(String.valueOf(getAnonymitySn(sn)));

        earphoneEnv.setDeviceHwv(device.hardwareVersion());

        earphoneEnv.setDeviceSwv(device.softwareVersion());
        earphoneEnv.setDeviceProductId(device.productId());
        earphoneEnv.setDeviceModel(device.modelName());
        earphoneEnv.setDeviceModelId(device.modelId());
        earphoneEnv.setDeviceSubModelId(device.subModelId());
        earphoneEnvMap.put(str, earphoneEnv);
        return earphoneEnv;
    }

    /**
     * Synchronized so that only one reporter list is ever created. An empty result is still
     * stored, so loading is not attempted again.
     */
    public static synchronized List<BigDataReporter> getOrCreateReporters(Context context) {
        if (reporters == null) {
            reporters = BigDataReporter.instance(context);
            if (reporters.isEmpty()) {
                Logger.logger().e(TAG, "createReporters is null!");
            } else {
                Logger.logger().i(TAG, "Load BigDataReporter: %s",
                        Streams.join(",", Streams.map(reporters, item -> item.getClass().getSimpleName())));
            }
        }
        return reporters;
    }

    public static PhoneEnv getPhoneEnv() {
        return phoneEnv;
    }

    private static String getRandomString(int length) {
        if (length <= 0) {
            return "";
        }
        Random secureRandom = new SecureRandom();
        StringBuilder stringBuilder = new StringBuilder(length);
        for (int index = 0; index < length; index++) {
            stringBuilder.append(
                    "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".charAt(secureRandom.nextInt(62)));
        }
        return stringBuilder.toString();
    }

    private static String getScreenDisplay() {
        DisplayMetrics displayMetrics = ContextUtils.getContext().getResources().getDisplayMetrics();
        if (displayMetrics == null) {
            return "";
        }
        // Formatted as width by height in pixels, for example "1080x2340".
        return displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
    }

    /**
     * Parses uppercase hex digit by digit with int arithmetic. "1F" gives 1*16+15 = 31, and an
     * empty string gives 0.
     */
    public static int hexToDecimal(String str) {
        int result = 0;
        for (int index = 0; index < str.length(); index++) {
            result = (result * 16) + charToDecimal(str.charAt(index));
        }
        return result;
    }

    public static boolean isAllowCollectPortraitData() {
        return Plugin.get(Properties.class).optimizeServiceAgreed();
    }

    public static String resolveDeviceInfoModule(BigDataContext ctx, Chr chr, EarphoneData.Head head, int psn) {
        return Streams.join("|", Arrays.asList(
                ctx.earphone().getDeviceModel(), chr.getPsn(), psn, chr.getCoreId(),
                head.getStartAddr(), head.getEndAddr(), chr.getChr().hex()));
    }

    public static void resolveEventId(BigDataContext context, Chr chr, int eventIdOffset) {
        ByteArr data = chr.getChr();
        // Builds a 16-bit id from the two bytes at eventIdOffset and eventIdOffset+1, passing the
        // later byte first.
        int eventId = ByteUtils.getIntFromBytes(data.at(eventIdOffset + 1), data.at(eventIdOffset));
        // A zero id rejects the whole record with DataContentInvalid, before the Chr is changed.
        if (eventId == 0) {
            // eventId = 0, skip the resolve.
            throw new DataContentInvalid(context.traceId(), context.mac(),
                    "eventId", eventId+"", data);
        }
        int mainId = eventId >> 8;
        int subId = eventId & 0xff;
        // Set chr's eventId equal to the eventId of the resolved data
        if ("dft".equals(chr.getDataType())) {
            // Recombining mainId and subId reproduces eventId, so the base is simply added to it.
            // With eventId 0x0102 (258), "dft" data gets 943900258 and any other type gets
            // 991940258.
            chr.setEventId(String.valueOf(943900000 + ((mainId << 8) | subId)));
        } else {
            chr.setEventId(String.valueOf(991940000 + ((mainId << 8) | subId)));
        }
    }

    private static synchronized Map<String, Field> resolveJsonKeyIfNotExist(Class<?> clazz) {
        if (JSON_KEY_MAP.containsKey(clazz)) {
            return JSON_KEY_MAP.get(clazz);
        }
        // getDeclaredFields returns only this class's own fields, so inherited fields are never
        // serialized.
        Field[] declaredFields = clazz.getDeclaredFields();
        Map<String, Field> jsonKeys = new HashMap<>();
        for (Field field : declaredFields) {
            Expose jsonField = field.getAnnotation(Expose.class);
            // An Expose with serialize false excludes the field. A missing annotation means the
            // field is included.
            if (jsonField != null && !jsonField.serialize()) {
                continue;
            }

            String fieldNameKey;
            if (!field.isAnnotationPresent(SerializedName.class)) {
                fieldNameKey = field.getName();
            } else {
                SerializedName annotation = field.getAnnotation(SerializedName.class);
                Objects.requireNonNull(annotation);
                fieldNameKey = annotation.value();
            }
            // The SerializedName value wins over the field name. If two fields resolve to the same
            // key, the later one replaces the earlier in the map.
            jsonKeys.put(fieldNameKey, field);
        }
        JSON_KEY_MAP.put(clazz, jsonKeys);
        return jsonKeys;
    }

    public static int resolveSubModule(BigDataContext ctx, Chr chr) {
        // Core 2 always maps to sub-module 2, whatever the ear side.
        if (chr.getCoreId() == 2) {
            return 2;
        }
        ReportEarSide earSide = ctx.earSide();
        if (earSide == ReportEarSide.LEFT) {
            // Side and primary flag pick the code. LEFT gives 0 when primaryEar is 0 and 4
            // otherwise; RIGHT gives 1 or 5 in the same way.
            return chr.getPrimaryEar() == 0 ? 0 : 4;
        } else if (earSide == ReportEarSide.RIGHT) {
            return chr.getPrimaryEar() == 0 ? 1 : 5;
        } else if (earSide == ReportEarSide.BOX) {
            // For BOX
            return 2;
        } else {
            // For invalid
            throw new DataContentInvalid(ctx.traceId(), ctx.mac(),
                    "SubModule", ObjectUtils.format("EarSize=%s,coreId=%d,primaryEar=%d",
                    earSide, chr.getCoreId(), chr.getPrimaryEar()), null);
        }
    }

    /**
     * A null or empty list gives "[]". Otherwise each element goes through toJsonObjectString and
     * the trailing comma is trimmed, so two beans give "[{...},{...}]".
     */
    public static <T> String toJsonArrayObjectString(List<T> list) {
        if (list == null || list.isEmpty()) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (T anyObject : list) {
            sb.append(toJsonObjectString(anyObject));
            sb.append(",");
        }
        sb.setLength(sb.length() - 1);
        sb.append("]");
        return sb.toString();
    }

    public static String toJsonObjectString(Object obj) {
        if (obj == null) {
            return "{}";
        }

        // Key order follows the HashMap iteration order of the cached map, not the order in which
        // the fields are declared.
        Map<String, Field> jsonKeys = resolveJsonKeyIfNotExist(obj.getClass());

        StringBuilder builder = new StringBuilder();
        builder.append("{");
        Streams.forEach(jsonKeys, (jsonKey, nameField) -> {
            builder.append("\"");
            builder.append(jsonKey);
            builder.append("\":");
            // Only boxed Number types are written unquoted. Primitive fields such as int are not
            // assignable to Number, so they fall to the quoted branch, for example "5".
            if (Number.class.isAssignableFrom(nameField.getType())) {
                builder.append(ClassUtils.getFieldValue(nameField, obj));
            } else if (List.class.isAssignableFrom(nameField.getType())) {
                List array = (List) ClassUtils.getFieldValue(nameField, obj);
                if (array == null) {
                    builder.append("[]");
                } else {
                    // List elements are converted with String.valueOf, and the mapped result is
                    // appended through its own toString.
                    builder.append(Streams.map(array, String::valueOf));
                }
            } else {
                Object value = ClassUtils.getFieldValue(nameField, obj);
                if (value == null) {
                    builder.append("null");
                } else {
                    if (value instanceof String) {
                        // Only double quotes are escaped. Other values, such as Boolean, are
                        // written through their toString inside quotes.
                        value = ((String) value).replaceAll("\"","\\\\\"");
                    }
                    builder.append("\"");
                    builder.append(value);
                    builder.append("\"");
                }
            }
            builder.append(",");
        });
        // Removes the trailing comma left by the last field.
        builder.setLength(builder.length() - 1);
        builder.append("}");
        return builder.toString();
    }
}
