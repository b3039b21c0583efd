/*
 * Static helpers that turn JSON text into maps and lists of maps with string values, read map
 * values as non-null strings, test whether a CallbackBean holds a non-empty rList, and pick a font
 * size from a title's display width. Both list parsers read a JSON array and pass each element's
 * text to parseJsonToMap. JSON errors are printed and swallowed, so callers get an empty result or
 * whatever was collected before the failure. calculateFontSize depends on getTextWidth, which
 * counts a CJK ideograph as two units.
 */
package app.help.util;

import android.text.TextUtils;

import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpJsonUtils {
    /**
     * rList是否为空
     *
     * @param helpCallbackBean 数据
     * @return 是否
     */
    public static boolean isResponseEmpty(CallbackBean helpCallbackBean) {
        // The checks run left to right and short-circuit, so getrList is never called on a null
        // bean or null response data.
        return helpCallbackBean == null || helpCallbackBean.getResponseData() == null || helpCallbackBean.getResponseData().getrList() == null || helpCallbackBean.getResponseData().getrList().size() <= 0;
    }

    public static String getMapValue(Map map, String key) {
        String value = "";
        if (map != null && map.containsKey(key)) {
            // Concatenating with "" turns a stored null into the text "null" and any other value
            // into its toString. That text is then mapped back to "", so a null map, a missing
            // key, a null value or the text "null" all yield "".
            value = map.get(key) + "";
            if ("null".equals(value)) {
                value = "";
            }
        }
        return value;
    }

    /**
     * The title must not be null, because getTextWidth calls length() on it. Example: "Hello" has
     * width 5, fails the check for 6 and passes the check for 4, giving 8. A title of eight
     * ideographs has width 16, giving 18. Widths 4 to 7 all give 8, and widths 0 to 3 give 6.
     */
    public static int calculateFontSize(String title) {
        if (getTextWidth(title) >= 16) {
            return 18;
        }
        if (getTextWidth(title) >= 14) {
            return 16;
        }
        if (getTextWidth(title) >= 12) {
            return 14;
        }
        if (getTextWidth(title) >= 10) {
            return 12;
        }
        if (getTextWidth(title) >= 8) {
            return 10;
        }
        if (getTextWidth(title) >= 6) {
            return 8;
        }
        if (getTextWidth(title) >= 4) {
            return 8;
        }
        if (getTextWidth(title) >= 2) {
            return 6;
        }
        return 6;
    }

    /**
     * The array must sit under key in a top-level object. A missing key or a non-array value makes
     * getJSONArray throw, and the list comes back empty.
     */
    public static List<Map> parseJsonArrayToMaps(String jsonStr, String key) {
        List<Map> list = new ArrayList<>();
        if (TextUtils.isEmpty(jsonStr)) {
            return list;
        }
        try {
            JSONObject jo = new JSONObject(jsonStr);
            JSONArray jsonArray = jo.getJSONArray(key);
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getString returns an object element as its JSON text, which is then parsed
                    // again. A non-object element yields an empty map, which is still added.
                    Map map = parseJsonToMap(jsonArray.getString(i));
                    if (map != null) {
                        list.add(map);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same element handling as parseJsonArrayToMaps, but the input is itself a top-level array.
     * Results keep the array's order.
     */
    public static LinkedList<Map> parseJsonArrayToLinkedList(String jsonStr) {
        LinkedList<Map> list = new LinkedList<Map>();
        if (TextUtils.isEmpty(jsonStr)) {
            return list;
        }
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Map map = parseJsonToMap(jsonArray.getString(i));
                    if (map != null) {
                        list.add(map);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 通过key获取对应的json字符串
     */
    public static String getJsonString(String jsonStr, String key) {
        if (TextUtils.isEmpty(jsonStr)) {
            return "";
        }
        try {
            JSONObject jo = new JSONObject(jsonStr);
            // getString returns non-string values as text. A missing key throws and falls through
            // to "".
            return jo.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取文本的长度，中文算两个字符
     *
     * @param text 文本
     * @return 长度
     */
    private static int getTextWidth(String text) {
        // Each UTF-16 unit is tested on its own against U+4E00–U+9FA5. Example: "AB中" gives 1 + 1
        // + 2 = 4. Full-width punctuation and each half of a surrogate pair count 1.
        int valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        /* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
        for (int i = 0; i < text.length(); i++) {
            /* 获取一个字符 */
            String temp = text.substring(i, i + 1);
            /* 判断是否为中文字符 */
            if (temp.matches(chinese)) {
                /* 中文字符长度为2 */
                valueLength += 2;
            } else {
                /* 其他字符长度为1 */
                valueLength += 1;
            }
        }
        return valueLength;
    }

    /**
     * 解析json字符串为Map
     */
    public static Map parseJsonToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return new HashMap();
        }
        Map map = null;
        try {
            // The map is created before parsing, so malformed JSON returns an empty map rather
            // than null.
            map = new HashMap(16);
            JSONObject jObject = new JSONObject(json);
            Iterator<String> keys = jObject.keys();
            while (keys.hasNext()) {
                Object nextKey = keys.next();
                if (nextKey instanceof String) {
                    String keyStr = (String) nextKey;
                    // Nested objects and arrays are stored as their JSON text, and JSONObject.NULL
                    // is stored as "null", which getMapValue later turns into "".
                    map.put(keyStr, jObject.get(keyStr).toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }
}
