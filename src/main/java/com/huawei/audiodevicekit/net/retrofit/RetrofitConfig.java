/*
 * Holds the request-header constants and builds the common header map for cloud requests. The map
 * combines the access token and HUID from TokenManager, app and device details, a fresh request ID
 * and a transaction serial made of a timestamp plus random digits. It is a lazily created
 * singleton whose one piece of state, the current product ID, is set by setProductId and sent as
 * the deviceType header.
 */
package com.huawei.audiodevicekit.net.retrofit;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.net.TokenManager;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import storage.VersionUtils;

import app.activity.SystemUtils;

/**
 * 请求公共方法类
 */
public class RetrofitConfig {
    public static final String CLIENT_VERSION = "clientVersion";

    public static final String GRAY_VERSION = "grayVersion";

    public static final String DEVICE_ID = "deviceId";

    public static final int PROT_TYPE = 4;

    public static final String ST = "SPP";
    public static final String HOME_ID = "1212";

    public static final String UNAUTHORIZED = "Authorization";

    public static final String HI_LINK_VERSION = "1.0";

    public static final String AUDIO_CLOUD_GRAY_VERSION = "2021100300";

    public static final String REGISTER = "device-register";

    public static final String SLASH = "/";

    public static final String UNREGISTER = "/device-unregister";

    public static final String UNAUTHORIZED_401 = "401";

    public static final String SID = "00001101-0000-1000-8000-00805F9B34FB";

    public static final String AND = "&";

    public static final String EQUALS = "=";

    public static final String INTERROGATION = "?";

    private static final String TAG = "RetrofitConfig";

    private RetrofitConfig() { }

    private static class SingletonHolder {
        /**
         * The holder class is loaded only on the first getInstance call, and JVM class
         * initialization creates INSTANCE exactly once without locks.
         */
        private static final RetrofitConfig INSTANCE = new RetrofitConfig();
    }

    /**
     * 生成一个静态内部类来得到实例的方法
     *
     * @return RetrofitConfig
     */
    public static final RetrofitConfig getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 生成一个唯一的ID
     *
     * @param length  取值长度
     * @param fromNum 开始取
     * @param nextNum 取到几
     * @return Id
     */
    private String generateRandomArray(int length, int fromNum, int nextNum) {
        // A negative length or an empty range gives an empty string, and length 0 gives one too.
        // nextNum is exclusive, so (7, 0, 10) yields seven digits each from 0 to 9, for example
        // 4071892.
        if (length < 0 || nextNum <= fromNum) {
            return "";
        }
        // ints(fromNum, nextNum) is an endless stream of values from fromNum to nextNum - 1, and
        // limit keeps the first length of them.
        int[] randoms = new SecureRandom().ints(fromNum, nextNum)
                .limit(length).toArray();
        LogUtils.i(TAG, "%s", Arrays.toString(randoms));
        StringBuilder headerId = new StringBuilder();
        for (int id : randoms) {
            headerId.append(id);
        }
        return headerId.toString();
    }

    /**
     * 获取请求Id
     *
     * @return Id
     */
    public String getHeaderSrcTranId() {//生成当前时间戳
        // The 17-character timestamp uses the device's default time zone, and with the 7 random
        // digits appended the ID is 24 characters long.
        String srcTranId = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        srcTranId += generateRandomArray(7, 0, 10);
        return srcTranId;
    }

    /**
     * 获取请求头配置参数
     *
     * @return Map
     */
    public Map<String, String> getHeaders() {
        // Builds a new map on each call holding twelve headers. x-requestId and srcTranID change
        // every time, while the rest read the current token, version and device values.
        Map<String, String> headerMap = new HashMap<>(12);
        headerMap.put(UNAUTHORIZED, TokenManager.getInstance().getAccessToken());
        headerMap.put("Content-Type", "application/json");
        headerMap.put("x-phoneOs", "Other");//统一写Other
        headerMap.put("Accept", "application/json");
        headerMap.put("x-requestId", UUID.randomUUID().toString());
        headerMap.put("x-client-version", "9.0.3.105");
        headerMap.put("srcTranID", getHeaderSrcTranId());//请求的序列号，格式：yyyyMMddHHmmssSSS+7位随机数
        // Empty until setProductId has been given a non-empty ID.
        headerMap.put("deviceType", getProductId());//当前产品ID
        headerMap.put("x-huid", TokenManager.getInstance().getHUid());
        headerMap.put(CLIENT_VERSION, VersionUtils.getVersion());
        headerMap.put(GRAY_VERSION, AUDIO_CLOUD_GRAY_VERSION);
        headerMap.put(DEVICE_ID, SystemUtils.getDeviceIdentifier(ContextUtils.getContext()));
        return headerMap;
    }

    /**
     * 当前产品ID
     */
    private String mProductId = "";

    /**
     * 获取当前产品ID
     *
     * @return 产品ID
     */
    public String getProductId() {
        LogUtils.i(TAG, "getProductId: %s", mProductId);
        return mProductId;
    }

    /**
     * 设置当前产品ID
     *
     * @param productId 产品ID
     */
    public void setProductId(String productId) {
        // Empty input is ignored, so the previous product ID stays in use instead of being
        // cleared.
        if (!StringUtils.isEmpty(productId)) {
            mProductId = productId;
        }
    }
}
