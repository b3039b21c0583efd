/*
 * Shows the nearby-device panel (a NearbyView) in a dialog whose width and anchoring depend on the
 * screen type. On Android 12 and later it also follows cross-window blur changes, and it dismisses
 * itself when an observed Bluetooth state reports off. The Builder reads the shared NearbyBean and
 * the dialog state from the NearbyDialogState singleton, then builds the config and view through
 * NearbyUtils. The order is createDialog, then showDialog, which shows the window first and then
 * lets the Builder install the view. Dismissing also finishes the NearbyActivity held by that
 * singleton.
 */
package com.huawei.audioappnearby.ui.view;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.huawei.audioappnearby.R;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.uikit.widget.dialog.BaseAudioDialog;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Observable;
import java.util.Observer;
import java.util.function.Consumer;

import app.nearby2.NearbyUtils;

import display.DisplayUtils2;

import nearby.NearbyDialogState;

import media.VideoSource;

/**
 * 邻近弹窗
 */
public class NearbyDialog extends BaseAudioDialog implements Observer {
    /**
     * Last value from the cross-window blur listener; initView passes it on to a view attached
     * after the callback already fired.
     */
    private boolean blurEnabled = false;
    private NearbyView nearbyView;

    /**
     * Kept as one field so the same instance is passed to both add and remove and unregistering
     * matches.
     */
    private final Consumer<Boolean> blurListener = enabled -> {
        setBlurEnabled(enabled);
    };

    public NearbyDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Runs on every global layout pass of the decor view, so rotation or window resizing
     * re-applies the size rules.
     */
    private void refreshWindowLayout(Window window, Context context) {
        updateWindowLayout(window, context);
    }

    private void updateWindowLayout(Window window, Context context) {
        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp == null) {
            return;
        }
        // Snapshot taken before any edit, so the later copyFrom can report what changed.
        WindowManager.LayoutParams copyLP = new WindowManager.LayoutParams();
        copyLP.copyFrom(lp);

        // Wide screens outside multi-window get a centred dialog of min(screen width - 24dp,
        // 448dp). For example, if 24dp = 72px and 448dp = 1344px, a 1080px-wide screen gives
        // min(1008, 1344) = 1008px.
        if (DisplayUtils2.isLandscape(context)
            || DisplayUtils2.isPadDevice(context)
            || DisplayUtils2.isLargeScreenNonPad(context)) {
            // A non-Activity context cannot be asked about multi-window, so it counts as not in
            // multi-window.
            if (!(context instanceof Activity) || !DisplayUtils2.isInMultiWindowMode((Activity) context)) {
                LogUtils.i("AudioNearby", "is landscape");
                int dialogMaxWith = DisplayUtils2.getDisplayMetrics(window).widthPixels
                    - DisplayUtils2.dpToPx(context, 24.0F);
                lp.width =  Math.min(dialogMaxWith, DisplayUtils2.dpToPx(context, 448.0F));
                lp.gravity = Gravity.CENTER;
            } else {
                LogUtils.i("AudioNearby", "is isInMultiWindow");
                applyDialogLayout(window, context, lp);
            }
        } else {
            LogUtils.i("AudioNearby", "is regular");
            applyDialogLayout(window, context, lp);
        }

        // 防止重复操作
        if (copyLP.copyFrom(lp) == 0) {
            return;
        }

        LogUtils.i("AudioNearby", "setAttributes :%s", lp);
        window.setAttributes(lp);
    }

    /**
     * Regular layout: nearly full width, sitting 12dp above the bottom edge. Clearing the decor
     * padding keeps the window's default insets from shrinking the content further.
     */
    private void applyDialogLayout(Window window, Context context, WindowManager.LayoutParams lp) {
        lp.width = DisplayUtils2.getDisplayMetrics(window).widthPixels - DisplayUtils2.dpToPx(context, 24.0F);
        lp.gravity = Gravity.BOTTOM;
        lp.y = DisplayUtils2.dpToPx(context, 12.0F);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

    /**
     * The blur listener is registered only while the decor view is attached, so the window manager
     * does not keep it after detach.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    private void registerBlurListener() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                window.getWindowManager().addCrossWindowBlurEnabledListener(blurListener);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                window.getWindowManager().removeCrossWindowBlurEnabledListener(blurListener);
            }
        });
    }

    private void setBlurEnabled(boolean value) {
        this.blurEnabled = value;
        if (nearbyView != null) {
            nearbyView.setBlurEnable(value);
        }
        // On API 31 and later, the window's background blur radius is set to 80 whichever value
        // arrives; only the view receives the flag itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (getWindow() != null) {
                getWindow().setBackgroundBlurRadius(80);
            }
        }
    }

    /**
     * The cancel flags set here are overwritten by showContent right after this call.
     */
    private void initView(NearbyView nearbyView, Context context) {
        this.nearbyView = nearbyView;
        addContentView(nearbyView, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        setContentView(nearbyView);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // A null window or context leaves the content in place but skips animation, background and
        // layout setup.
        if (window == null || context == null) {
            return;
        }

        nearbyView.setBlurEnable(blurEnabled);
        window.setWindowAnimations(R.style.nearby_dialog_style);

        Drawable bgDrawable =  context.getDrawable(R.drawable.nearby_dialog_background);
        window.setBackgroundDrawable(bgDrawable);

        View decorView = window.getDecorView();
        // The listener is never removed, so it stays active for the life of the decor view.
        decorView.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            refreshWindowLayout(window, context);
        });
        updateWindowLayout(window, context);
    }

    /**
     * Holds the dialog, view and config between creation and display. showContent does nothing
     * until createDialog has stored a dialog.
     */
    public static class Builder {
        private final Context context;
        private VideoSource dialogConfig;
        private NearbyView nearbyView;
        private NearbyDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * With no NearbyBean this returns whatever dialog the Builder already holds, which is null
         * on first use. Otherwise the dialog starts uncancelable, and showContent later sets the
         * final flags.
         */
        public NearbyDialog createDialog(int dialogState) {
            NearbyBean nearbyBean = NearbyDialogState.getInstance().getNearbyBean();
            if (nearbyBean == null) {
                LogUtils.e("AudioNearby", "nearbyBean null");
                return dialog;
            }
            dialogConfig =  NearbyUtils.createNearbyState(dialogState);
            nearbyView = NearbyUtils.createNearbyView(dialog = new NearbyDialog(context), context,
                dialogConfig.isVideoEnabled());
            dialog.setCancelable(false);
            nearbyView.showDeviceVideo(dialogConfig);
            return dialog;
        }

        /**
         * Needs a non-empty DEVICE_ADDRESS in the bundle and a NearbyBean; if either is missing it
         * returns null. The bean's reconnect-animation flag selects state 9 or 3, and createDialog
         * also stores the result in the Builder's field.
         */
        public NearbyDialog createReconnectedDialog(Bundle bundle) {
            NearbyDialog dialog = null;
            NearbyBean nearbyBean = NearbyDialogState.getInstance().getNearbyBean();
            String address = bundle.getString("DEVICE_ADDRESS");
            if (StringUtils.isEmpty(address)) {
                LogUtils.e("AudioNearby", "createReconnectedDialog address isEmpty");
                return dialog;
            }
            if (nearbyBean == null) {
                LogUtils.e("AudioNearby", "createReconnectedDialog nearbyBean null");
                return dialog;
            }
            if (nearbyBean.isHasNewReconnectAnim()) {
                dialog = createDialog(9);
            } else {
                dialog = createDialog(3);
            }
            return dialog;
        }

        public NearbyView getNearbyView() {
            return nearbyView;
        }

        public VideoSource getDialogConfig() {
            return dialogConfig;
        }

        void releaseView() {
            nearbyView.chooseLayoutParam();
        }

        /**
         * Back-press and outside-touch cancelling are allowed only while the shared state is
         * RECONNECT.
         */
        public void showContent() {
            LogUtils.i("AudioNearby", "setContentView");
            if (dialog == null) {
                return;
            }
            if (nearbyView != null) {
                dialog.initView(nearbyView, context);
                dialog.setCancelable(NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.RECONNECT);
                dialog.setCanceledOnTouchOutside(NearbyDialogState.getInstance().getState()
                    == NearbyDialogState.DialogState.RECONNECT);
            } else {
                LogUtils.e("AudioNearby", "setContentView nearbyView is null");
            }
        }

        /**
         * Replacing the view reinstalls it immediately through showContent.
         */
        public void setNearbyView(NearbyView nearbyView) {
            this.nearbyView = nearbyView;
            showContent();
        }

        public void setDialogConfig(VideoSource dialogConfig) {
            this.dialogConfig = dialogConfig;
        }
    }

    /**
     * The activity is finished only if super.dismiss succeeds. Window-token or detached-view
     * exceptions are logged instead of crashing, and in that case the activity stays open.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
            finishActivity();
        } catch (IllegalArgumentException e) {
            LogUtils.e("AudioNearby", "ConnectDialog--dismiss--IllegalArgumentException");
        } catch (WindowManager.BadTokenException e) {
            LogUtils.e("AudioNearby", "ConnectDialog--dismiss--WindowManager.BadTokenException");
        }
    }

    private void finishActivity() {
        NearbyDialogState nearbyDialogState = NearbyDialogState.getInstance();
        NearbyActivity activity = nearbyDialogState.getNearbyActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Repeats the width rules of updateWindowLayout without changing the window. Returns 0 when
     * the window or context is null.
     */
    public int getDialogWidth(Context context) {
        Window window = getWindow();
        if (window != null && context != null) {
            DisplayMetrics metrics = DisplayUtils2.getDisplayMetrics(window);
            if (DisplayUtils2.isLandscape(context)
                || DisplayUtils2.isPadDevice(context)
                || DisplayUtils2.isLargeScreenNonPad(context)) {
                if (!(context instanceof Activity) || !DisplayUtils2.isInMultiWindowMode((Activity) context)) {
                    int dialogMaxWith = metrics.widthPixels - DisplayUtils2.dpToPx(context, 24.0F);
                    return Math.min(dialogMaxWith, DisplayUtils2.dpToPx(context, 448.0F));
                } else {
                    return metrics.widthPixels - DisplayUtils2.dpToPx(context, 24.0F);
                }
            } else {
                return metrics.widthPixels - DisplayUtils2.dpToPx(context, 24.0F);
            }
        }
        return 0;
    }

    public void showDialog(Builder dialogBuilder) {
        try {
            // Showing first creates the window and runs onCreate, which showContent needs before
            // it calls initView.
            super.show();
            if (dialogBuilder != null) {
                dialogBuilder.showContent();
            }
        } catch (IllegalArgumentException e) {
            LogUtils.e("AudioNearby", "ConnectDialog--show--IllegalArgumentException");
        } catch (WindowManager.BadTokenException e) {
            LogUtils.e("AudioNearby", "ConnectDialog--show--WindowManager.BadTokenException");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // addCrossWindowBlurEnabledListener exists only from API 31.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            registerBlurListener();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only an Integer equal to BluetoothAdapter.STATE_OFF dismisses; any other argument is
        // ignored.
        if (arg instanceof Integer) {
            if ((int) arg == BluetoothAdapter.STATE_OFF) {
                LogUtils.i("AudioNearby", "BluetoothAdapter STATE_OFF mDialog dismiss");
                dismiss();
            }
        }
    }
}
