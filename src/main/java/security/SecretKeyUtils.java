/*
 * Holds two sets of encrypted work keys, normal and fixed, and returns them decrypted. initialize
 * must run first. It puts the third and new fourth root-key parts into workKeyCache and makes sure
 * both encrypted work-key strings exist in PreferenceStore. getRootKey runs PBKDF2 over the XOR of
 * four 32-character key slices, and getWorkKeys uses that root key with AES to decrypt and cache
 * the work keys. Fixed work keys come from an asset JSON. Normal ones are a random hex string
 * encrypted with the root key.
 */
package security;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import storage.AssetsUtils;
import storage.PreferenceStore;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * secret key util
 */
public class SecretKeyUtils {
    private static final String TAG = "SecretKeyUtils";

    private static final String WORK_KEYS_KEY = "work_keys";

    private static final String FIXED_WORK_KEYS_KEY = "app_fixed_work_keys";

    /**
     * Holds the third and fourth root-key parts and both encrypted work-key strings. The map is
     * filled only by initialize and by the reset path in getWorkKeys.
     */
    private static final ConcurrentHashMap<String, String> workKeyCache = new ConcurrentHashMap<>(16);

    /**
     * These caches are written only inside the synchronized getWorkKeys.
     */
    private static byte[] cachedWorkKeys = null;

    private static byte[] cachedFixedWorkKeys = null;

    /**
     * get work keys
     *
     * @param fixed whether the key is fixed or not
     * @return work keys
     */
    public static synchronized byte[] getWorkKeys(boolean fixed) {
        // Only non-empty results are cached, so a failed decryption is retried on the next call.
        if (cachedWorkKeys != null && cachedWorkKeys.length > 0 && !fixed) {
            return cachedWorkKeys;
        }
        if (cachedFixedWorkKeys != null && cachedFixedWorkKeys.length > 0 && fixed) {
            return cachedFixedWorkKeys;
        }
        // The encrypted string comes from the in-memory map, not from preferences. Before
        // initialize, this lookup finds nothing and the method returns an empty array.
        String workKeys = workKeyCache.get(fixed ? FIXED_WORK_KEYS_KEY : WORK_KEYS_KEY);
        if (TextUtils.isEmpty(workKeys)) {
            LogUtils.w(TAG, "workKeys is empty");
            return new byte[0];
        }
        byte[] rootKey = getRootKey(fixed);
        byte[] decode;
        try {
            // The root key bytes, carried as a URL-safe Base64 string, become the AES key. Invalid
            // Base64 ends with an empty result and leaves the caches untouched.
            decode = Base64.decode(Base64.encodeToString(rootKey, Base64.URL_SAFE | Base64.NO_WRAP), Base64.URL_SAFE);
        } catch (IllegalArgumentException exception) {
            LogUtils.e(TAG, "bad base64");
            return new byte[0];
        }
        if (StringUtils.isEmpty(workKeys)) {
            return new byte[0];
        }
        // The stored string is URL-safe Base64 of the ciphertext, as generateWorkKeys writes it.
        byte[] workKeyBytes = AesCipher.decrypt(Base64.decode(workKeys, Base64.URL_SAFE), 0, decode, 0);
        if (fixed) {
            cachedFixedWorkKeys = workKeyBytes;
        } else {
            cachedWorkKeys = workKeyBytes;
        }
        byte[] result = fixed ? cachedFixedWorkKeys : cachedWorkKeys;
        if (result == null || result.length == 0) {
            // decryption failed: drop the stored work keys and create new ones
            if (fixed) {
                // Clearing the preference first makes getOrCreateWorkKeys generate a fresh value
                // instead of returning the string that just failed. The caller still gets an empty
                // array on this call.
                PreferenceStore.getInstance().putString(FIXED_WORK_KEYS_KEY, "");
                workKeyCache.put(FIXED_WORK_KEYS_KEY, getOrCreateWorkKeys(true));
            } else {
                PreferenceStore.getInstance().putString(WORK_KEYS_KEY, "");
                workKeyCache.put(WORK_KEYS_KEY, getOrCreateWorkKeys(false));
            }
            return new byte[0];
        }
        return result;
    }

    private static String loadFixedWorkKeys(Context context) {
        if (context == null) {
            LogUtils.e(TAG, "getFixedWorkKey context is null!");
            return "";
        }
        // The asset must be JSON with a FIXED_ENCRYPTED_WORK_KEYS string. A missing context,
        // missing asset, parse error or empty field all return an empty string.
        String json = AssetsUtils.readAssetLines(context, "fixedEncryptedWorkKeys.json");
        if (TextUtils.isEmpty(json)) {
            LogUtils.e(TAG, "getFixedWorkKey json is null!");
            return "";
        }
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getString("FIXED_ENCRYPTED_WORK_KEYS");
        } catch (JSONException exception) {
            LogUtils.e(TAG, "getFixedWorkKeys exception");
        }
        if (TextUtils.isEmpty(result)) {
            LogUtils.e(TAG, "getFixedWorkKeys failed");
            return "";
        }
        return result;
    }

    /**
     * get root key, derived from four xor-combined key parts
     *
     * @param fixed whether the key is fixed or not
     * @return root key
     */
    public static byte[] getRootKey(boolean fixed) {
        // Both parts are only present after initialize. Without them, every caller, including
        // generateWorkKeys, gets an empty key.
        String thirdRootKey = workKeyCache.get("third_root_key");
        String fourthNewRootKey = workKeyCache.get("fourth_new_root_key");
        if (StringUtils.isEmpty(thirdRootKey) || StringUtils.isEmpty(fourthNewRootKey)) {
            return new byte[0];
        }
        try {
            String fixedRootKey = "FIXED_ROOT_KEY_PLACEHOLDER_VALUE";
            // Each part is a 32-character slice taken at a different offset (1, 3, 5, 7). Fixed
            // mode replaces the first and fourth parts with the same constant, so the fixed key
            // depends only on the primary key and the asset part.
            String firstRk = fixed ? fixedRootKey : sliceKey(RootKeyProvider.getRootKey(), 1);
            String secondRk = sliceKey(PrimaryKeyConstants.getPrimaryKey(), 3);
            JSONObject thirdKeyJson = new JSONObject(thirdRootKey);
            // The third part is the trimmed "NF" field of the JSON stored under third_root_key.
            String thirdRk = sliceKey(thirdKeyJson.getString("NF").trim(), 5);
            String fourthRk = !fixed ? sliceKey(fourthNewRootKey, 7) : fixedRootKey;
            byte[] xorKeys = xorKeys(firstRk, secondRk, thirdRk, fourthRk);
            if (xorKeys.length == 0) {
                return new byte[0];
            }
            String fixedSalt = "FIXED_SALT_PLACEHOLDER";
            String salt = fixed ? fixedSalt : getKeysSalt();
            // PBKDF2 gets 10000 and 128 as its count and length arguments. In normal mode the salt
            // is the persisted random salt, so the root key stays the same while that preference
            // exists.
            return Pbkdf2.deriveKey(xorKeys, StringUtils.getBytesDefaultCharset(salt), 10000, 128);
        } catch (JSONException exception) {
            LogUtils.e(TAG, "getRootKey JSONException");
        } catch (NoSuchAlgorithmException exception) {
            LogUtils.e(TAG, "getRootKey JSONNoSuchAlgorithmExceptionException");
        } catch (InvalidKeyException exception) {
            LogUtils.e(TAG, "getRootKey InvalidKeyException");
        } catch (Exception exception) {
            LogUtils.e(TAG, "getRootKey StringIndexOutOfBoundsException");
        }
        return new byte[0];
    }

    private static String getKeysSalt() {
        // The salt is generated once and persisted, so later runs derive the same normal root key.
        String salt = PreferenceStore.getInstance().getString("keys_salt", "");
        if (StringUtils.isEmpty(salt)) {
            salt = generateRandomHexString();
            PreferenceStore.getInstance().putString("keys_salt", salt);
        }
        return salt;
    }

    /**
     * generate random hex string
     *
     * @return random hex string
     */
    public static String generateRandomHexString() {
        try {
            SecureRandom secureRandom = SecureRandomUtils.getSecureRandom();
            // 20 random bytes become 40 lowercase hex characters.
            byte[] strBytes = new byte[20];
            secureRandom.nextBytes(strBytes);
            StringBuilder hexStringBuffer = new StringBuilder("");
            for (int i = 0; i < 20; i++) {
                String hex = Integer.toHexString(strBytes[i] & 0xFF);
                // Single-digit values are zero-padded so each byte takes two characters. For
                // example, 0x0a becomes "0a", not "a".
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                hexStringBuffer.append(hex);
            }
            return hexStringBuffer.toString();
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            LogUtils.d(TAG, "getSecureRandomStr error");
        }
        return "";
    }

    /**
     * generate work keys
     *
     * @param fixed whether the key is fixed or not
     * @return work keys
     */
    public static String generateWorkKeys(boolean fixed) {
        if (fixed) {
            return loadFixedWorkKeys(ContextUtils.getContext());
        }
        byte[] decode;
        try {
            LogUtils.d(TAG, "getSecureRandomWorkKeys");
            // Like getWorkKeys, this turns the derived root key into the AES key bytes.
            decode = Base64.decode(Base64.encodeToString(getRootKey(fixed), Base64.URL_SAFE | Base64.NO_WRAP), Base64.URL_SAFE);
        } catch (IllegalArgumentException exception) {
            LogUtils.e(TAG, "bad base64");
            return "";
        }
        // The plaintext work key is the bytes of a new 40-character hex string. The ciphertext is
        // stored as URL-safe Base64 without line wraps so it survives as a single preference
        // value.
        return Base64.encodeToString(
            AesCipher.encrypt(StringUtils.getBytesDefaultCharset(generateRandomHexString()), 0, decode, 0), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    // takes the 32 characters starting at start, or "" if the string is too short
    private static String sliceKey(String keyStr, int start) {
        int halfKeyLength = 32;
        // The string must be strictly longer than start + 32. For example, start 7 needs at least
        // 40 characters; exactly 39 returns "".
        if (TextUtils.isEmpty(keyStr) || keyStr.length() <= (start + halfKeyLength)) {
            return "";
        }
        return keyStr.substring(start, start + halfKeyLength);
    }

    /**
     * get or create work keys
     *
     * @param fixed fixed
     * @return work keys
     */
    public static String getOrCreateWorkKeys(boolean fixed) {
        String workKeysKey = fixed ? FIXED_WORK_KEYS_KEY : WORK_KEYS_KEY;
        // Once a non-empty value is stored it is returned as-is. An empty generated value is still
        // written, so the next call tries generation again.
        String workKeys = PreferenceStore.getInstance().getString(workKeysKey, "");
        if (StringUtils.isEmpty(workKeys)) {
            workKeys = generateWorkKeys(fixed);
            PreferenceStore.getInstance().putString(workKeysKey, workKeys);
        }
        return workKeys;
    }

    // xors four equally long key parts byte by byte
    private static byte[] xorKeys(String firstRk, String secondRk, String thirdRk, String fourthRk) {
        // Any empty part, including a short slice from sliceKey, gives an empty result.
        if (firstRk.isEmpty() || secondRk.isEmpty() || thirdRk.isEmpty() || fourthRk.isEmpty()) {
            return new byte[0];
        }
        if (firstRk.length() != secondRk.length() || secondRk.length() != thirdRk.length()
            || thirdRk.length() != fourthRk.length()) {
            return new byte[0];
        }
        byte[] first = StringUtils.getBytesDefaultCharset(firstRk);
        byte[] second = StringUtils.getBytesDefaultCharset(secondRk);
        byte[] third = StringUtils.getBytesDefaultCharset(thirdRk);
        byte[] fourth = StringUtils.getBytesDefaultCharset(fourthRk);
        int arrLen = first.length;
        byte[] result = new byte[arrLen];
        for (int i = 0; i < arrLen; i++) {
            // result starts at zero, so after four XORs each byte is first ^ second ^ third ^
            // fourth.
            result[i] ^= first[i];
            result[i] ^= second[i];
            result[i] ^= third[i];
            result[i] ^= fourth[i];
        }
        return result;
    }

    /**
     * initialize
     *
     * @param fourthKey raw
     * @param newFourthKey new
     * @param context context
     */
    public static void initialize(String fourthKey, String newFourthKey, Context context) {
        // Nothing is loaded unless both fourth-key strings are non-empty. In that case getRootKey
        // keeps returning empty keys.
        if (StringUtils.isEmpty(fourthKey) || StringUtils.isEmpty(newFourthKey)) {
            return;
        }
        LogUtils.w(TAG, "initReadFileFromAsset");
        String thirdRootKey = AssetsUtils.readAssetLines(context, "fb_r3.json");
        // The root-key parts must be in the map before the next two calls, because generating
        // normal work keys derives the root key from them.
        workKeyCache.put("third_root_key", thirdRootKey);
        workKeyCache.put("fourth_root_key", fourthKey);
        workKeyCache.put("fourth_new_root_key", newFourthKey);
        workKeyCache.put(WORK_KEYS_KEY, getOrCreateWorkKeys(false));
        workKeyCache.put(FIXED_WORK_KEYS_KEY, getOrCreateWorkKeys(true));
    }
}
