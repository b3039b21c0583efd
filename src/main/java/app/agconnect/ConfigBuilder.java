/*
 * Collects configuration inputs and turns them into an AGConnectOptions by passing them all, with
 * the Context given to build, to OptionsImpl.
 */
package app.agconnect;

import android.content.Context;

import app.resources.OptionsImpl;

import config.ConfigInterceptor;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigBuilder {
    private String configName;
    private InputStream inputStream;
    private ModeFlag type = ModeFlag.NONE;
    private final Map<String, String> options = new HashMap<>();
    private final List<ConfigInterceptor> interceptors = new ArrayList<>();

    /**
     * Each call makes a new OptionsImpl from the fields as they stand at that moment, with null as
     * the last argument.
     */
    public AGConnectOptions build(Context context) {
        return new OptionsImpl(context, configName, type, inputStream, options, interceptors, null);
    }

    /**
     * Returns this so calls can be chained before build. The stream is only stored here, not read.
     */
    public ConfigBuilder setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
        return this;
    }
}
