package com.huawei.audiodevicekit.daldatro;

/**
 * Layout resource id that DaldaTroView inflates in its constructor.
 */
public final class R$layout {

    public static final int view_arc_seek_bar = 2131559055;

    private R$layout() {
    }
}
