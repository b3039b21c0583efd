package com.huawei.audiodevicekit.presetkit.view;

import android.view.View;

/**
 * Title OnClickListener.
 */
public final class TitleBarClickListener implements View.OnClickListener {
    public TitleBarClickListener(HmTitleBar.OnTitleClickListener listener) {
    }

    @Override
    public final void onClick(View view) {
        // Every click passes null and the clicked view to HmTitleBar.
        HmTitleBar.invokeTitleClick(null, view);
    }
}
