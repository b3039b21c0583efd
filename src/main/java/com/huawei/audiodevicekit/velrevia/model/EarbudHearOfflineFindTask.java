package com.huawei.audiodevicekit.velrevia.model;

import android.content.Context;

import app.plugin.PluginController;

/**
 * Holds the repository, context and callback an offline-find plugin task needs; it has no behavior
 * of its own.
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
}
