/*
 * Abstract entry point whose static methods hand off to AGConnectImpl. initialize prepares it with
 * a Context, get returns its current instance, and of builds one from given options. Subclasses
 * expose their Context and options.
 */
package app.agconnect;

import android.content.Context;
import android.util.Log;

import impl.AGConnectImpl;

public abstract class AGConnectInstance {
    public static AGConnectInstance of(AGConnectOptions options) {
        return AGConnectImpl.create(options);
    }

    public abstract Context getContext();

    public abstract AGConnectOptions getOptions();

    public static AGConnectInstance get() {
        return AGConnectImpl.current();
    }

    public static void initialize(Context context) {
        Log.i("AGConnectInstance", "AGConnectInstance#initialize");
        AGConnectImpl.initialize(context);
    }
}
