/*
 * Wraps AddressConverter.decrypt with a process-wide cache from ciphertext to plaintext, so
 * repeated requests for the same ciphertext skip the AES work. The single instance is created
 * lazily with double-checked locking on a volatile field. The cache is a static ConcurrentHashMap
 * shared across threads.
 */
package security;

import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 通用的数据解密工具
 *
 */
public class CommonDecryptor {

    private final static String TAG = CommonDecryptor.class.getSimpleName();

    private static volatile CommonDecryptor instance;

    /**
     * 记录密文与解密结果的对应关系，防止多次调用aes算法解密相同的数据
     */
    private static final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    private CommonDecryptor() {
        LogUtils.i(TAG, "CommonAesCbcDecryptUtils created!");
    }

    private String getCachedDecrypt(String data) {
        // Returns "" for an empty cache or empty input, which decrypt treats the same way as a
        // cache miss.
        if (cache.isEmpty() || TextUtils.isEmpty(data)) {
            LogUtils.e(TAG, "getCacheDecryptData fail");
            return "";
        }
        return cache.get(data);
    }

    /**
     * 获取CommonDecryptor的单例
     *
     * @return CommonDecryptor的实例
     */
    public static CommonDecryptor getInstance() {
        if (instance == null) {
            synchronized (CommonDecryptor.class) {
                if (instance == null) {
                    instance = new CommonDecryptor();
                }
            }
        }
        return instance;
    }

    /**
     * 解密数据
     *
     * @param data 待解密数据
     * @return 解密数据
     */
    public String decrypt(String data) {
        String decryptData = getCachedDecrypt(data);
        // On a miss the value is decrypted and cached only when the result is non-empty, so failed
        // ciphertexts are retried on every call instead of being remembered.
        if (StringUtils.isEmpty(decryptData)) {
            decryptData = AddressConverter.decrypt(data);
            if (!StringUtils.isEmpty(decryptData)) {
                cache.put(data, decryptData);
            } else {
                LogUtils.i(TAG, "decrypt fail");
            }
        }
        if (StringUtils.isEmpty(decryptData)) {
            LogUtils.i(TAG, "decrypt data is empty");
        }
        return decryptData;
    }
}
