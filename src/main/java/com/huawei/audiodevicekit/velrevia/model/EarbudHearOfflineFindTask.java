package com.huawei.audiodevicekit.velrevia.model;

import android.content.Context;
import android.os.Bundle;

import app.plugin.PluginController;

/**
 * The listener that the offline-find plugin is given: it holds the repository, context and
 * callback, and hands each change the plugin reports to the repository.
 */
public final class EarbudHearOfflineFindTask implements PluginController.PluginMarker {
    public final EarbudHearRepository repository;

    public final Context context;

    public final EarbudHearModel.OfflineFindStateCallback callback;

    public EarbudHearOfflineFindTask(final EarbudHearRepository repository, final Context context,
            final EarbudHearModel.OfflineFindStateCallback callback) {
        this.repository = repository;
        this.context = context;
        this.callback = callback;
    }

    /**
     * A change reported by the plugin: its action id and data.
     */
    @Override
    public void onPluginChange(int actionId, Bundle bundle) {
        repository.onOfflineFindInfoChange(context, callback, actionId, bundle);
    }
}
