/*
 * Forwards codec state changes to every registered equalizer state listener. Each listener first
 * gets onSwitched with the new state, then onStateChanged with the HD-record support and title
 * flags. The copy-on-write lists let listeners be added or removed during a notification loop
 * without breaking it.
 */
package com.huawei.audiodevicekit.qualitymode.api;

import app.codec.CodecChangeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import qualitymode.QualityModeRepository;

import app.device.feature.EqualizerApi;

/**
 * Audio quality mode api
 */
public class QualityModeApi implements CodecChangeListener {
    private List<EqualizerApi.StateListener> listeners = new CopyOnWriteArrayList<>();

    private List<Object> filters = new CopyOnWriteArrayList<>();

    /**
     * The repository receives this instance, so it can call back into onCodecStateChanged.
     */
    private QualityModeRepository dispatcher = new QualityModeRepository(this);

    private QualityModeApi() {}

    @Override
    public void onCodecStateChanged(boolean state, boolean isSupportHdRecord, boolean showTitle) {
        for (EqualizerApi.StateListener listener : listeners) {
            listener.onSwitched(state);
            listener.onStateChanged(isSupportHdRecord, showTitle);
        }
    }
}
