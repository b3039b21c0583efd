package com.huawei.audiocardpage.interfaces;

import android.content.Context;

import com.huawei.audiocardpage.bean.AudioCardInfo;

import app.view.BaseActivityCallbacks;

/**
 * card factory interface
 *
 */
public interface IAudioCardFactory {
    /**
     * create card
     *
     * @param context context
     * @param cardInfo cardInfo
     * @return card
     */
    BaseActivityCallbacks createCard(Context context, AudioCardInfo cardInfo);
}
