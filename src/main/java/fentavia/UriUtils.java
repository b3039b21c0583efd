/*
 * Static helpers that turn URIs into maps and string keys, copy maps into Bundles and check
 * strings.
 */
package fentavia;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class UriUtils {

    public static void putMapToBundle(Bundle bundle, Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    @NonNull
    public static Map<String, String> getQueryMap(Uri uri) {
        // A null Uri gives an immutable empty map; otherwise each query name maps to its first
        // value, so "?a=1&a=2" gives a=1.
        if (uri == null) {
            return Collections.emptyMap();
        }
        Map<String, String> map = new ArrayMap<>();
        for (String name : uri.getQueryParameterNames()) {
            map.put(name, uri.getQueryParameter(name));
        }
        return map;
    }

    @NonNull
    public static String buildUriKey(Uri uri) {
        if (uri == null) {
            return "@@$$";
        } else {
            return nullToEmpty(uri.getScheme()) + "@@" + nullToEmpty(uri.getHost()) + "$$" + nullToEmpty(uri.getPath());
        }
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 是否包含非法的字符串
     */
    public static boolean containsIllegalChars(String path) {
        // True only for a non-null string holding a character other than ASCII letters, digits,
        // '_' or '/'; "a/b_1" gives false, "../a" gives true, and null or "" give false.
        return path != null && ! path.matches("[\\w/]*");
    }
}
