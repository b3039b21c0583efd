/*
 * Looks up resource ids by name and type in the app's own package, and turns named string
 * resources into text, optionally formatted with arguments. Each id lookup goes through
 * fetchResourceId, which takes the package from the context and calls Resources.getIdentifier. The
 * string helpers treat an id of zero or less as not found and return an empty string. parseString
 * accepts a compact "name,arg1,arg2" form.
 */
package com.huawei.audiodevicekit.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

/**
 * ResourceUtils
 *
 */
public class ResourceUtils2 {

    /**
     * Returns -1 for an empty name or a null context, and 0 when no resource of that name and type
     * exists in the app's package, so callers test for a value above 0.
     */
    private static int fetchResourceId(Context context, String type, String resName) {
        if (TextUtils.isEmpty(resName)) {
            LogUtils.e("ResourceUtils", "fetchResourceIdByName name is null !");
            return -1;
        }
        if (context == null) {
            LogUtils.e("ResourceUtils", "fetchResourceIdByName context is null !");
            return -1;
        }
        Resources res = context.getResources();

        int id = res.getIdentifier(resName, type, context.getPackageName());
        if (id == 0) {
            getResourceProxy();
            LogUtils.e("ResourceUtils", "fetchResourceIdByName fail ! id == 0 and resourceProxy is "
                    + "null ");
        }
        return id;

    }

    /**
     * These helpers without a context parameter use ContextUtils.getContext, which throws
     * IllegalStateException if no context was set.
     */
    public static int getMipmapId(String resName) {
        return fetchResourceId(ContextUtils.getContext(), "mipmap", resName);
    }

    public static int getDrawableId(String resName) {
        return fetchResourceId(ContextUtils.getContext(), "drawable", resName);

    }

    public static int getLayoutId(String resName) {
        return fetchResourceId(ContextUtils.getContext(), "layout", resName);

    }

    /**
     * getStringByName
     *
     * @param context context
     * @param name name
     * @return getStringByName
     */
    public static String getStringByName(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String result = "";
        int resId = getStringId(name);
        // Both -1 and 0 from the lookup fail this test, leaving the empty string.
        if (resId > 0) {
            result = context.getString(resId);
        }
        return result;
    }

    public static ResourceProxy getResourceProxy() {
        return null;
    }

    /**
     * 根据NAME获取字符串
     *
     * @param name 资源名称
     * @return 字符串
     */
    public static String getString2(String name) {
        return getStringByName(ContextUtils.getContext(), name);
    }

    public static int getStringId(String name) {
        return fetchResourceId(ContextUtils.getContext(), "string", name);
    }

    /**
     * 根据 {@code resId} 格式化字符串。
     *
     * @param context 上下文。若设置为 {@code null}，则使用 ContextUtils.getContext() 的上下文来进行字符串格式化。
     * @param resId   字符串资源名称。
     * @param args    要转换为字符串的参数。
     * @return 返回一个格式化的字符串。
     */
    public static String getFormattedString(Context context, String resId, Object... args) {
        if (TextUtils.isEmpty(resId)) {
            return "";
        }
        int descId = getStringId(resId);
        if (descId <= 0) {
            return "";
        }
        // A non-null context formats the string; otherwise the ContextUtils context is used, and
        // args fill the format placeholders in order.
        if (context != null) {
            return context.getString(descId, args);
        } else {
            if (ContextUtils.getContext() == null) {
                return "";
            }
            return ContextUtils.getContext().getString(descId, args);
        }

    }

    /**
     * parseString
     *
     * @param resources resources
     * @param config    config
     * @return String
     */
    public static String parseString(Resources resources, String config) {
        if (resources == null || TextUtils.isEmpty(config)) {
            LogUtils.e("ResourceUtils", "parseString resources is null or config is empty");
            return "";
        }

        // All spaces are removed first, including those inside arguments, e.g. "title_fmt, 3, min"
        // becomes the name title_fmt with the arguments "3" and "min".
        config = config.replaceAll(" ", "");
        if (config.contains(",")) {
            String[] strings = config.split(",");
            int descId = ResourceUtils2.getStringId(strings[0]);
            LogUtils.d("ResourceUtils", "parseString descId = " + descId);
            if (descId <= 0) {
                return "";
            }

            // One to four arguments after the name are passed to getString as Strings; any other
            // count is logged and falls through to the final empty result.
            if (strings.length == 2) {
                return resources.getString(descId, strings[1]);
            } else if (strings.length == 3) {
                return resources.getString(descId, strings[1], strings[2]);
            } else if (strings.length == 4) {
                return resources.getString(descId, strings[1], strings[2], strings[3]);
            } else if (strings.length == 5) {
                return resources.getString(descId, strings[1], strings[2], strings[3], strings[4]);
            } else {
                LogUtils.e("ResourceUtils", "parseString: param is too mach");
            }
        } else {
            int descId2 = ResourceUtils2.getStringId(config);
            if (descId2 <= 0) {
                return "";
            }

            LogUtils.d("ResourceUtils", "parseString descId2 = " + descId2);
            return resources.getString(descId2);
        }
        return "";
    }

    public interface ResourceProxy {

    }
}
