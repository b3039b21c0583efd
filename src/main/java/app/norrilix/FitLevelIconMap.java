/*
 * Maps a product id to the drawable names of the left and right fit-level earphone icons, falling
 * back to a generic pair when the id is not listed.
 */
package app.norrilix;

import java.util.HashMap;
import java.util.Map;

public class FitLevelIconMap {
    /**
     * Both maps hold the same eleven product ids, several sharing one icon name, and the
     * anonymous-subclass initializer fills them once when the class loads.
     */
    private static final Map<String, String> leftIconMap = new HashMap<String, String>() {
        {
            put("ZAA9", "orange_fitlevel_left_earphone");
            put("ZA07", "mermaid_fitlevel_left_earphone");
            put("ZAA6", "mermaid_fitlevel_left_earphone");
            put("ZAA7", "mermaid_fitlevel_left_earphone");
            put("ZAAA", "saga_fitlevel_left_earphone");
            put("ZAAG", "fit_left_icon");
            put("ZAAK", "fit_left_icon");
            put("ZAAM", "fit_left_icon");
            put("ZAAU", "fit_left_icon");
            put("ZAAV", "fit_left_icon");
            put("ZAAW", "fit_left_icon");
        }
    };
    private static final Map<String, String> rightIconMap = new HashMap<String, String>() {
        {
            put("ZAA9", "orange_fitlevel_right_earphone");
            put("ZA07", "mermaid_fitlevel_right_earphone");
            put("ZAA6", "mermaid_fitlevel_right_earphone");
            put("ZAA7", "mermaid_fitlevel_right_earphone");
            put("ZAAA", "saga_fitlevel_right_earphone");
            put("ZAAG", "fit_right_icon");
            put("ZAAK", "fit_right_icon");
            put("ZAAM", "fit_right_icon");
            put("ZAAU", "fit_right_icon");
            put("ZAAV", "fit_right_icon");
            put("ZAAW", "fit_right_icon");
        }
    };

    /**
     * For example "ZAA6" gives "mermaid_fitlevel_left_earphone", while an unlisted id such as
     * "ZAAX" or a null id gives "find_left_icon"; HashMap allows a null key lookup, so null does
     * not throw.
     */
    public static String getLeftIcon(String productId) {
        if (leftIconMap.containsKey(productId)) {
            return leftIconMap.get(productId);
        }
        return "find_left_icon";
    }

    public static String getRightIcon(String productId) {
        if (rightIconMap.containsKey(productId)) {
            return rightIconMap.get(productId);
        }
        return "find_right_icon";
    }
}
