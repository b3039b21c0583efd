/*
 * Reads JSON from an asset file or a string into objects with Gson, turning empty input and syntax
 * errors into a fallback value instead of an exception.
 */
package audiocard;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiocardpage.bean.AudioPageInfo;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import storage.AssetsUtils;

public class AudioCardUtils {

    /**
     * Never returns null: an empty path, empty asset content, a syntax error or a null parse
     * result all give AudioPageInfo.NULL_OBJECT.
     */
    public static AudioPageInfo getPageInfo(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return AudioPageInfo.NULL_OBJECT;
        }
        String content = AssetsUtils.readAssetString(context, path);
        if (TextUtils.isEmpty(content)) {
            return AudioPageInfo.NULL_OBJECT;
        }
        AudioPageInfo tmp = null;
        try {
            tmp = GsonUtils.jsonToType(content, AudioPageInfo.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e("AudioCardUtils", "getPageInfo JsonSyntaxException!");
        }
        return tmp == null ? AudioPageInfo.NULL_OBJECT : tmp;
    }

    /**
     * Unlike getPageInfo, this returns null for empty input or malformed JSON, so callers must
     * check the result.
     */
    public static <T> T fromJson(String raw, Class<T> cls) {
        if (!TextUtils.isEmpty(raw)) {
            try {
                return GsonUtils.jsonToType(raw, cls);
            } catch (JsonSyntaxException e) {
                LogUtils.e("AudioCardUtils", "onCardCreate JsonSyntaxException!");
            }
        }
        return null;
    }

}
