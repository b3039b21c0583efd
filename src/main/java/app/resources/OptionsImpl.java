/*
 * Holds the values that ConfigBuilder collected and answers lookups by path: getString reads the
 * raw value from the map, then hands it through each interceptor in list order, each one getting
 * the previous one's output.
 */
package app.resources;

import android.content.Context;

import app.agconnect.AGConnectOptions;
import app.agconnect.ModeFlag;

import config.ConfigInterceptor;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * Options made by ConfigBuilder: values come from the builder's map, each passed through the
 * interceptors in order.
 */
public class OptionsImpl implements AGConnectOptions {
    private final Context context;
    private final String configName;
    private final ModeFlag mode;
    private final InputStream inputStream;
    private final Map<String, String> options;
    private final List<ConfigInterceptor> interceptors;
    private final String packageName;

    public OptionsImpl(Context context, String configName, ModeFlag mode, InputStream inputStream,
            Map<String, String> options, List<ConfigInterceptor> interceptors, String packageName) {
        this.context = context;
        this.configName = configName;
        this.mode = mode;
        this.inputStream = inputStream;
        this.options = options;
        this.interceptors = interceptors;
        // A null package name falls back to the context's own package; when both are null the
        // field stays null.
        this.packageName = packageName == null && context != null ? context.getPackageName() : packageName;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getString(String path) {
        String value = options.get(path);
        for (ConfigInterceptor interceptor : interceptors) {
            // An interceptor can replace a missing (null) value, and each later interceptor sees
            // the earlier ones' result, so list order matters.
            value = interceptor.intercept(path, value);
        }
        return value;
    }
}
