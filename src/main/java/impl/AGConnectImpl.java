/*
 * Keeps one process-wide AGConnectInstance, built from the application context's config on the
 * first initialize() call. create() makes further instances from given options without touching
 * it. Each instance only answers with its options and their context.
 */
package impl;

import android.content.Context;

import app.agconnect.AGConnectInstance;
import app.agconnect.AGConnectOptions;
import app.agconnect.ConfigBuilder;

/**
 * Holds the instance that initialize() made; create() makes further ones from given options.
 */
public class AGConnectImpl extends AGConnectInstance {
    /**
     * Null until initialize() runs; volatile so that current() on another thread sees the instance
     * once it is set.
     */
    private static volatile AGConnectInstance current;

    private final AGConnectOptions options;

    private AGConnectImpl(AGConnectOptions options) {
        this.options = options;
    }

    public static AGConnectInstance create(AGConnectOptions options) {
        return new AGConnectImpl(options);
    }

    public static AGConnectInstance current() {
        return current;
    }

    public static synchronized void initialize(Context context) {
        if (current == null) {
            // Only the first call builds; the lock keeps two threads from both building. Later
            // calls, even with another context, keep the first instance.
            current = create(new ConfigBuilder().build(context.getApplicationContext()));
        }
    }

    @Override
    public Context getContext() {
        return options.getContext();
    }

    @Override
    public AGConnectOptions getOptions() {
        return options;
    }
}
