/*
 * Holds drawable resource ids as int constants for this package; the private constructor prevents
 * instances.
 */
package com.huawei.audiodevicekit.daldatro;

public final class R$drawable {

    public static final int img_anr_selected = 2131232235;

    public static final int img_anr_touch_bg_unselected = 2131232236;

    public static final int img_anr_touch_bg_up = 2131232237;

    public static final int img_anr_touch_hover = 2131232238;

    public static final int img_anr_touch_point = 2131232239;

    private R$drawable() {
    }
}
