/*
 * Shows app toasts with a custom layout and keeps toast creation and display on the main looper.
 * The public show methods first cancel the current toast. On the main thread they then build and
 * show the new one directly; on other threads they post a message to sHandler, which builds it
 * there (4080 long, 4081 short). The one active toast is held in the static sToast, which is
 * cancelled and cleared before a replacement is stored. Message 4083 keeps a resource-string toast
 * visible for a time given in msg.arg1.
 */
package com.huawei.audiodevicekit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.kitutils.utils.ConvertUtils;
import com.huawei.smartaudio.R;

public class ToastUtils extends Toast {
    /**
     * Cancel message: clears sToast and drops any pending show messages.
     */
    private static final int HANDLER_MSG_TOAST = 1;

    /**
     * Show message: reschedules itself for as long as a cancel message is still queued.
     */
    private static final int HANDLER_MSG_TOAST_SHOW = 2;

    /**
     * Written from the main looper and, through setToast, from any caller; volatile makes each
     * write visible to other threads.
     */
    private static volatile Toast sToast;

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread sends the
     * message.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                LogUtils.e("ToastUtil", "msg == null");
                return;
            }
            super.handleMessage(msg);
            int msgType = msg.what;
            if (msgType == HANDLER_MSG_TOAST) {
                if (sToast != null) {
                    sToast.cancel();
                    sToast = null;
                }
                // Removing the queued show messages ends the re-show loop started by message 4083.
                if (hasMessages(HANDLER_MSG_TOAST_SHOW)) {
                    removeMessages(HANDLER_MSG_TOAST_SHOW);
                }
            } else if (msgType == HANDLER_MSG_TOAST_SHOW) {
                if (sToast != null) {
                    sToast.show();
                }
                // re-show the toast every 3 seconds until the cancel message is handled
                if (hasMessages(HANDLER_MSG_TOAST)) {
                    sendEmptyMessageDelayed(HANDLER_MSG_TOAST_SHOW, 3000L);
                }
            } else {
                // The codes 4080 to 4084 are handled in handleMessageType.
                handleMessageType(msg, msgType);
            }
        }
    };

    public ToastUtils(Context context) {
        super(context);
    }

    /**
     * cancelToast
     */
    public static void cancelToast() {
        if (!isMainThread()) {
            // Off the main thread the cancel is posted, so sToast is only changed on the main looper.
            sHandler.removeMessages(HANDLER_MSG_TOAST);
            // Removing first keeps at most one cancel queued, so repeated calls from background
            // threads don't stack.
            sHandler.sendEmptyMessage(HANDLER_MSG_TOAST);
            return;
        }
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
        // The toast is already cancelled here, so any queued cancel, including the delayed one
        // from 4083, is dropped.
        if (sHandler.hasMessages(HANDLER_MSG_TOAST)) {
            sHandler.removeMessages(HANDLER_MSG_TOAST);
        }
    }

    private static boolean isMainThread() {
        // Looper.myLooper() is null on a thread without a looper, so such a thread counts as a
        // background thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private static void handleMessageType(Message msg, int msgType) {
        if (msg == null) {
            LogUtils.e("ToastUtil", "msg == null");
            return;
        }
        switch (msgType) {
            // 4080, 4081, 4082 and 4084 carry the text in msg.obj; any other payload type is
            // ignored.
            case 4080:
            case 4081:
            case 4082:
            case 4084:
                if (!(msg.obj instanceof CharSequence)) {
                    return;
                }
                CharSequence text = ConvertUtils.convertToGenerics(msg.obj, CharSequence.class);
                if (text == null) {
                    return;
                }
                // 4080 maps to LENGTH_LONG; 4081, 4082 and 4084 map to LENGTH_SHORT.
                int duration = msgType == 4080 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
                // The message carries no context, so the toast is built with
                // DeviceInfoProvider.getContext().
                sToast = makeCustomToast(DeviceInfoProvider.getContext(), text, duration);
                if (sToast == null) {
                    return;
                }
                // Only 4084 centres the toast; the others keep the BOTTOM gravity set by
                // makeCustomToast.
                if (msgType == 4084) {
                    sToast.setGravity(Gravity.CENTER, 0, 0);
                }
                sToast.show();
                break;
            // msg.obj holds a string resource ID and msg.arg1 a display time in ms. For example,
            // with arg1 = 7000 the toast is shown at 0, 3000 and 6000 ms, and the cancel at 7000
            // removes the show queued for 9000.
            case 4083:
                if (msg.obj instanceof Integer) {
                    Integer res = ConvertUtils.convertToGenerics(msg.obj, Integer.class);
                    if (res == null) {
                        return;
                    }
                    // Uses the platform's default toast layout, not toast_hub.
                    sToast = Toast.makeText(DeviceInfoProvider.getContext(), res.intValue(), Toast.LENGTH_LONG);
                    sHandler.sendEmptyMessage(HANDLER_MSG_TOAST_SHOW);
                    // Both messages are queued in the same pass, so the cancel is already pending
                    // when the first show runs, and the re-show loop starts.
                    sHandler.sendEmptyMessageDelayed(HANDLER_MSG_TOAST, msg.arg1);
                }
                break;
            default:
                LogUtils.d("ToastUtil", "handleMessage other");
                break;
        }
    }

    /**
     * Only an Activity can be finishing or destroyed; any other context passes.
     */
    private static boolean isActivityFinished(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    /**
     * If no inflater or no TextView is found, returns the Toast built so far, which has no custom
     * view or text.
     */
    private static Toast makeCustomToast(@NonNull Context context, CharSequence text, int duration) {
        Toast result = new Toast(context);

        LayoutInflater inflater;
        Object service = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater = service instanceof LayoutInflater ? (LayoutInflater) service : null;

        if (inflater == null) {
            return result;
        }
        result.setGravity(Gravity.BOTTOM, 0, 0);
        // Inflated without a parent because setView attaches the layout to the toast.
        View layout = inflater.inflate(R.layout.toast_hub, null);
        View messageView = layout.findViewById(R.id.message);
        if (!(messageView instanceof TextView)) {
            return result;
        }
        ((TextView) messageView).setText(text);
        result.setView(layout);
        result.setDuration(duration);
        return result;
    }

    /**
     * setToast
     *
     * @param toast displayed
     */
    public static void setToast(Toast toast) {
        // Replaces the tracked toast without cancelling the previous one; the show methods call
        // cancelToast first.
        sToast = toast;
    }

    /**
     * showLongToastById
     *
     * @param resId String Resource Id
     */
    public static void showLongToastById(int resId) {
        // Uses the app-wide context and does nothing when it is unavailable.
        Context context = DeviceInfoProvider.getContext();
        if (context == null) {
            return;
        }
        showLongToast(context, context.getString(resId));
    }

    /**
     * showLongToast
     *
     * @param context context
     * @param text    text
     */
    public static void showLongToast(Context context, CharSequence text) {
        if (context == null || isActivityFinished(context)) {
            return;
        }

        // From a background thread this posts the cancel; it reaches the same queue before the
        // show message below, so it runs first.
        cancelToast();
        if (isMainThread()) {
            Toast toast = makeCustomToast(context, text, Toast.LENGTH_LONG);
            setToast(toast);
            toast.show();
        } else {
            // Only the text is posted; the handler does not use the context passed in.
            Message msg = sHandler.obtainMessage(4080);
            msg.obj = text;
            msg.sendToTarget();
        }
    }

    /**
     * showShortToastById
     *
     * @param resId String Resource Id
     */
    public static void showShortToastById(int resId) {
        Context context = DeviceInfoProvider.getContext();
        if (context == null) {
            return;
        }
        // getString gives a plain String, so styled spans are lost, unlike getText in
        // showShortToastByResId.
        showShortToast(context, DeviceInfoProvider.getContext().getString(resId));
    }

    /**
     * showShortToastByResId
     *
     * @param context context
     * @param resId   String Resource Id
     */
    public static void showShortToastByResId(Context context, int resId) {
        if (context == null) {
            return;
        }
        Resources res = context.getResources();
        if (res == null) {
            return;
        }
        // getText keeps any styled spans in the resource text.
        showShortToast(context, res.getText(resId));
    }

    /**
     * showShortToast
     *
     * @param context context
     * @param text    text
     */
    public static void showShortToast(Context context, CharSequence text) {
        if (context == null || isActivityFinished(context)) {
            return;
        }

        cancelToast();
        if (isMainThread()) {
            Toast toast = makeCustomToast(context, text, Toast.LENGTH_SHORT);
            setToast(toast);
            toast.show();
        } else {
            Message msg = sHandler.obtainMessage(4081);
            msg.obj = text;
            msg.sendToTarget();
        }
    }

    /**
     * showShortToastText
     *
     * @param text text
     */
    public static void showShortToastText(String text) {
        // Uses the app-wide context with short duration.
        showShortToast(DeviceInfoProvider.getContext(), text);
    }

    /**
     * Shows the string resource as a short toast.
     *
     * @param resId String Resource Id
     */
    public static void showToast(int resId) {
        showShortToastById(resId);
    }

    /**
     * Shows the text as a short toast.
     *
     * @param text text
     */
    public static void showToast(CharSequence text) {
        showShortToast(DeviceInfoProvider.getContext(), text);
    }

    /**
     * Shows the text as a short toast.
     *
     * @param context context
     * @param text    text
     */
    public static void showToast(Context context, CharSequence text) {
        showShortToast(context, text);
    }

    /**
     * Shows the text as a short toast.
     *
     * @param text text
     */
    public static void showShort(CharSequence text) {
        // Same path as showToast(CharSequence): app-wide context, short duration.
        showToast(text);
    }
}
