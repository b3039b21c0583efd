package com.huawei.audiodevicekit.presetkit.view;

import android.view.View;

/**
 * Title OnClickListener.
 */
public final class TitleBarClickListener implements View.OnClickListener {
    private final HmTitleBar.OnTitleClickListener listener;

    public TitleBarClickListener(HmTitleBar.OnTitleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Every click passes the title listener and the clicked view to HmTitleBar.
        HmTitleBar.dispatchTitleClick(listener, view);
    }
}
