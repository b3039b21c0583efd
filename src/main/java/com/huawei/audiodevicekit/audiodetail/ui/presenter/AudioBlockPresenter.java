/*
 * Keeps the Context passed to its constructor and defines no other behaviour.
 */
package com.huawei.audiodevicekit.audiodetail.ui.presenter;

import android.content.Context;

/**
 * 卡片列表p
 *
 */
public class AudioBlockPresenter {
    private Context context;

    public AudioBlockPresenter(Context context) {
        this.context = context;
    }
}
