/*
 * Turns Android screen broadcasts into ScreenStateListener calls. start registers an inner
 * BroadcastReceiver for screen-on, screen-off and user-present actions, then at once reports the
 * current on/off state from PowerManager so the listener need not wait for a change. stop
 * unregisters that same receiver instance.
 */
package app.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 屏幕状态广播接收器
 */
  class ScreenStateReceiver {
    private final Context context;
    private final ScreenStateListener listener;

    private final ScreenActionReceiver receiver;

    ScreenStateReceiver(Context context, ScreenStateListener listener) {
        this.context = context;
        this.listener = listener;
        receiver = new ScreenActionReceiver();
    }

    private class ScreenActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            // Needed because a switch on a null String throws NullPointerException; unmatched
            // actions fall through without a callback.
            if (action == null) {
                return;
            }
            switch (action) {
                // User-present is sent when the keyguard is dismissed, so it is reported as an
                // unlock.
                case Intent.ACTION_USER_PRESENT:
                    listener.onScreenUnlock();
                    break;
                case Intent.ACTION_SCREEN_ON:
                    listener.onScreenOn();
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    listener.onScreenOff();
                    break;
            }
        }
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenUnlock();

        void onScreenOff();
    }

    /**
     * 分发屏幕状态（这里只分发屏幕被点亮的状态，不分发是否解锁）
     */
    private void dispatchScreenState() {
        // Only on and off are reported here; if the power service is not a PowerManager, nothing
        // is dispatched.
        Object systemService = context.getSystemService(Context.POWER_SERVICE);
        if (!(systemService instanceof PowerManager)) {
            return;
        }
        PowerManager powerManager = (PowerManager) systemService;
        if (powerManager.isScreenOn()) {
            if (listener != null) {
                listener.onScreenOn();
            }
        } else {
            if (listener != null) {
                listener.onScreenOff();
            }
        }
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        if(context !=null) {
            context.registerReceiver(receiver, filter);
        }
    }

    public void start() {
        registerReceiver();
        // Registering before reading the state means a change in between still arrives as a
        // broadcast.
        dispatchScreenState();
    }

    /**
     * Returns false when the power service is not a PowerManager, so false can also mean unknown.
     */
    public boolean isScreenOn() {
        Object systemService = context.getSystemService(Context.POWER_SERVICE);
        if (!(systemService instanceof PowerManager)) {
            return false;
        }

        PowerManager powerManager = (PowerManager) systemService;
        return powerManager.isScreenOn();
    }

    /**
     * Android throws IllegalArgumentException for a receiver that is not registered, so call this
     * only after start.
     */
    public void stop() {
        context.unregisterReceiver(receiver);
    }
}
