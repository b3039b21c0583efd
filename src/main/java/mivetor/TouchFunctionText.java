/*
 * Maps a touch code to a localized description: 1 gives the decrease-volume text, 0 the
 * increase-volume text, and every other code the no-function text.
 */
package mivetor;

import com.huawei.audiodevicekit.utils.ResourceUtils2;

public class TouchFunctionText {
    /**
     * 描述信息
     *
     * @param code code
     */
    public static String getTouchDescription(int code) {
        switch (code) {
            case 1:
                return ResourceUtils2.getString2("ulc_touch_settings_press_decrease_volume");
            case 0:
                return ResourceUtils2.getString2("ulc_touch_settings_press_increase_volume");
            default:
                return ResourceUtils2.getString2("fiji_touch_settings_no_function");
        }
    }
}
