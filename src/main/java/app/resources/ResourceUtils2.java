/*
 * Looks up a string resource whose name is built from a SHA-256 hash, returning null rather than
 * throwing when the name is empty, no such resource exists, or hashing or encoding fails.
 * getStringByHash builds the name, and getStringByName resolves it with Resources.getIdentifier in
 * the given package.
 */
package app.resources;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.audiodevicekit.kitutils.utils.ConvertUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 根据hash 获取字符串资源的内容
 */
public class ResourceUtils2 {
    private static String getStringByName(Context context, String packageName, String keyName) {
        if (TextUtils.isEmpty(keyName)) {
            return null;
        }
        // getIdentifier yields 0 when packageName has no string resource with that name, and that
        // case maps to null.
        int resid = context.getResources().getIdentifier(keyName, "string", packageName);
        if (resid == 0) {
            return null;
        }
        try {
            return context.getResources().getString(resid);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /**
     * The resource name is hashKey followed by the lower-case hex of the 32-byte SHA-256 digest of
     * data's UTF-8 bytes. data must not be null.
     */
    public static String getStringByHash(Context context, String packageName, String hashKey, String data) {
        try {
            // For hashKey "k", the name is "k" followed by 64 hex characters, two for each of the
            // 32 digest bytes.
            return getStringByName(context, packageName, hashKey + ConvertUtils.bytes2HexString(sha256(data.getBytes("utf-8")), false));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            Log.e("ResourcesUtils", "getResources exception:" + e.getMessage());
            return null;
        }
    }

    public static byte[] sha256(byte[] data) throws NoSuchAlgorithmException {
        // A new MessageDigest is made on each call, so concurrent callers share no digest state.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(data);
        return digest.digest();
    }
}
