package com.huawei.audiodevicekit.daldatro;

/**
 * View resource ids; DaldaTroView looks up arc_seek_bar and select_circle.
 */
public final class R$id {

    public static final int FILL = 2131361803;

    public static final int FILL_STROKE = 2131361804;

    public static final int STROKE = 2131361815;

    public static final int arc_seek_bar = 2131361940;

    public static final int select_circle = 2131363557;

    private R$id() {
    }
}
