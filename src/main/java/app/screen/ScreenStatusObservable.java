/*
 * Application-wide singleton that keeps the latest screen on/off flag and relays screen events to
 * listeners. init builds a ScreenStateReceiver whose callbacks update screenOn and then notify
 * each listener; destroy stops and drops that receiver. screenOn also marks whether init has run.
 */
package app.screen;

import android.content.Context;

import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 需要在Application实现中init，并传入上下文，退出程序删除使用时destroy
 * 用于监听亮屏、锁屏和解锁状态
 */
public class ScreenStatusObservable {

    private ScreenStateReceiver receiver;
    /**
     * Notification iterates a snapshot, so the set may change during dispatch; a listener is held
     * once.
     */
    private final CopyOnWriteArraySet<ScreenEventListener> listeners;

    /**
     * Null until the first init. destroy does not reset it, so a later init creates no new
     * receiver.
     */
    private AtomicBoolean screenOn = null;

    public static ScreenStatusObservable getInstance() {
        return Holder.instance;
    }

    public enum ScreenEvent {SCREEN_ON, SCREEN_UNLOCK, SCREEN_OFF}

    public interface ScreenEventListener {
         void onScreenEvent(ScreenEvent state, boolean isScreenOn);
    }

    /**
     * 初始化，需要在线程安全的情况下调用
     * @param context
     */
    public void init(Context context) {
        if (screenOn == null) {
            LogUtils.d("ScreenStatusObservable", "init");
            initReceiver(context);
        }
    }

    public void destroy() {
        if (receiver != null) {
            LogUtils.d("ScreenStatusObservable", "destroy");
            receiver.stop();
            receiver = null;
        }
    }

    private ScreenStatusObservable() {
        listeners = new CopyOnWriteArraySet<>();
    }

    private static class Holder {
        /**
         * Created once, thread-safely, when Holder is first loaded on the first getInstance call.
         */
        private static ScreenStatusObservable instance = new ScreenStatusObservable();
    }

    private void initReceiver(Context context) {
        receiver = new ScreenStateReceiver(context, new ScreenStateReceiver.ScreenStateListener() {
            @Override
            public void onScreenOn() {
                screenOn.set(true);
                notifyScreenEvent(ScreenEvent.SCREEN_ON);
            }

            @Override
            public void onScreenUnlock() {
                screenOn.set(true);
                notifyScreenEvent(ScreenEvent.SCREEN_UNLOCK);
            }

            @Override
            public void onScreenOff() {
                screenOn.set(false);
                notifyScreenEvent(ScreenEvent.SCREEN_OFF);
            }
        });
        // Must be set before start, which dispatches immediately into callbacks that write
        // screenOn.
        screenOn = new AtomicBoolean(receiver.isScreenOn());
        receiver.start();
    }

    private void notifyScreenEvent(ScreenEvent event) {
        LogUtils.d("ScreenStatusObservable", "notifyScreenEvent:"+event.name());
        for (ScreenEventListener listener : listeners) {
            // The flag is read after the callback set it, so SCREEN_UNLOCK is delivered with true.
            listener.onScreenEvent(event, screenOn.get());
        }
    }
}
