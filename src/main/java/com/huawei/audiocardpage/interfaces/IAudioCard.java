package com.huawei.audiocardpage.interfaces;

import android.view.View;

/**
 * A card view of a settings group, found by its tag.
 */
public interface IAudioCard {
    /**
     * The tag of the card, as the card config names it.
     */
    String getAudioTag();

    /**
     * The card type of the config, for example "audio_switch".
     */
    String getType();

    void setOnClickListener(View.OnClickListener listener);
}
