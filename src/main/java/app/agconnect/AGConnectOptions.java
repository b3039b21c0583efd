package app.agconnect;

import android.content.Context;

/**
 * The settings an AGConnectInstance was built with.
 */
public interface AGConnectOptions {
    Context getContext();

    String getString(String path);
}
