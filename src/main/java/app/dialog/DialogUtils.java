/*
 * Builds and shows the app's dialogs and sizes dialog windows for the kind of screen.
 * showConfirmDialog works with PreferenceStore: confirming writes false under the dialog key,
 * which AppJumpUtils reads to skip the dialog later, while cancelling writes nothing. The sizing
 * helpers pick between a bottom-anchored style and a centered window at most 448 dp wide.
 * applyDialogAttributes pushes the result to the window only when a field actually changed, unless
 * told to force it. Button handlers are static helpers that dismiss the dialog before doing their
 * work.
 */
package app.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialogEx;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.uikit.hwresources.R;

import app.view.BrowserChoiceCallback;
import app.view.UninstallCallback;

import app.ui.model.BaseDialog;
import app.ui.model.DialogType;

import display.DisplayUtils2;

import storage.PreferenceStore;

public class DialogUtils {
    /**
     * Converts the start dimension to dp by dividing by density and truncating, then converts it
     * back. For example, a 50 px start at density 3.0 gives 16 dp, so 32 dp is taken off the
     * width. The bottom dimension is taken in pixels as it is. This only edits layoutParams and
     * the decor padding; the caller must still apply the attributes to the window.
     */
    private static void setBottomDialogStyle(Window window, Context context, WindowManager.LayoutParams layoutParams) {
        DisplayMetrics metrics = DisplayUtils2.getDisplayMetrics(window);
        float density = metrics.density;
        int start = (int) (context.getResources().getDimensionPixelSize(R.dimen.emui_dimens_dialog_start) / density);
        layoutParams.width = metrics.widthPixels - DisplayUtils2.dpToPx(context, start * 2);
        layoutParams.gravity = Gravity.BOTTOM;
        int padding = context.getResources().getDimensionPixelSize(R.dimen.emui_dimens_dialog_bottom);
        window.getDecorView().setPadding(0, padding, 0, padding);
    }

    /**
     * Not cancelable, so only the two buttons close it. Cancel only dismisses, and the second
     * button, labelled from the openstr resource id, dismisses and opens Bluetooth settings. The
     * title is left out when null or empty.
     */
    private void showActionDialog(final Activity context, String title, String message, int openstr) {
        int audioFunctionalBlueId = context.getResources().getColor(R.color.audio_functional_blue);
        NewCustomDialog.BaseBuilder builder = new NewCustomDialog.TextBuilder(context).setCancelable(false).
                setMessage(message).addButton(context.getString(R.string.base_cancel),
                audioFunctionalBlueId, DialogUtils::dismissDialog).addButton(context.getString(openstr),
                audioFunctionalBlueId, (dialog, which) ->
                        openBluetoothSettings(context, dialog, which));
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        builder.create().show();
    }

    public static void showConfirmDialog(String key, Context context, String message, final BrowserChoiceCallback browserChoiceCallback) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setStyle(CustomDialog.DialogStyle.NORMAL);
        builder.setCancelable(false);
        builder.setTitle(context.getResources().getString(R.string.base_prompt));
        builder.setMessage(message);
        builder.setPositiveButton(context.getResources().getString(R.string.button_ok),
                (dialog, which) -> onConfirmClick(key, browserChoiceCallback, dialog, which))
                .setNegativeButton(context.getResources().getString(R.string.button_cancle),
                        (dialog, which) -> onCancelClick(browserChoiceCallback, dialog, which));
        final CustomDialog mFirstUseDialog = builder.build();
        // On overlay devices or in overlay mode, the window is typed TYPE_APPLICATION_OVERLAY so
        // it can appear above other apps' windows.
        if (ProductConfig2.getInstance().isOverlayDevice() || ProductConfig2.getInstance().isOverlayMode()) {
            mFirstUseDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        mFirstUseDialog.show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void openBluetoothSettings(Activity context, DialogInterface dialog, int which) {
        // Dismissing first means the dialog is gone even if no settings activity is found and the
        // exception below is only logged.
        dialog.dismiss();
        try {
            Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("DialogUtils", "BlueTooth Setttings not found");
        }
    }

    private static void onConfirmClick(String key,
                                       BrowserChoiceCallback browserChoiceCallback, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Marks this key as answered, so callers reading it with default true skip the dialog from
        // now on.
        PreferenceStore.getInstance().putBoolean(key, false);
        browserChoiceCallback.onConfirm();
    }

    private static void onCancelClick(BrowserChoiceCallback browserChoiceCallback,
                                      DialogInterface dialog, int which) {
        dialog.dismiss();
        // Cancel leaves the preference untouched, so the same dialog appears again on the next
        // jump.
        browserChoiceCallback.cancel();
    }


    private static void onDelayClick(UninstallCallback uninstallCallback, DialogInterface dialog, int which) {
        dialog.dismiss();
        // A null callback is allowed; the dialog is still dismissed.
        if (uninstallCallback != null) {
            uninstallCallback.onDelay();
        }
    }

    private static void openAppDetailClick(UninstallCallback uninstallCallback, String packageName, Context mContext, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (uninstallCallback != null) {
            // The callback is told before the app market detail page is launched for packageName.
            uninstallCallback.onInstall();
        }
        Intent intent = new Intent("com.huawei.appmarket.intent.action.AppDetail");
        intent.setPackage("com.huawei.appmarket");
        intent.putExtra("APP_PACKAGENAME", packageName);
        ActivityUtils.startIntent(mContext, intent);
    }

    /**
     * setDialogWidth
     *
     * @param window window
     */
    public static void setDialogWidth(Window window, Context mContext) {
        // A window with no attributes is left unchanged.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams == null) {
            return;
        }
        if (DisplayUtils2.isLargeScreenNonPad(mContext) || DisplayUtils2.isTablet(mContext)) {
            // Tablets and large non-pad screens get a fixed centered width. For example, 448 dp at
            // density 2.0 is 896 px.
            layoutParams.width = DisplayUtils2.dpToPx(mContext, 448.0F);
            layoutParams.gravity = Gravity.CENTER;
        } else {
            DisplayMetrics metrics = DisplayUtils2.getDisplayMetrics(window);
            // Other screens get the full display width at the bottom; unlike setBottomDialogStyle,
            // no side margin or padding is applied.
            layoutParams.width = metrics.widthPixels;
            layoutParams.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(layoutParams);
    }

    /**
     * applyDefaultAttributes
     *
     * @param window  window
     * @param context context
     */
    public static void applyDefaultAttributes(Window window, Context context) {
        applyDialogAttributes(window, context, false);
    }

    /**
     * applyDialogAttributes
     *
     * @param window         window
     * @param context        context
     * @param forceAdjusting forceAdjusting
     */
    public static void applyDialogAttributes(Window window, Context context, boolean forceAdjusting) {
        LogUtils.i("DialogUtils", "setDialogAttributes -> context = %s", context);
        if (window == null || context == null) {
            LogUtils.e("DialogUtils", "setDialogAttributes -> window or context is null.");
            return;
        }

        // getAttributes returns the window's own params object, so the edits below change it in
        // place; setAttributes is what makes the window apply them.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams == null) {
            LogUtils.e("DialogUtils", "setDialogAttributes -> layoutParams is null.");
            return;
        }

        // snapshot of the current attributes, used to detect whether anything changed
        WindowManager.LayoutParams oldParams = forceAdjusting ? null : new WindowManager.LayoutParams();
        if (oldParams != null) {
            oldParams.copyFrom(layoutParams);
        }
        // Portrait phone screens get the bottom style. Landscape, large non-pad and tablet screens
        // are centered, except an Activity in multi-window mode, which also gets the bottom style.
        // Only an Activity context can be checked for multi-window.
        if (DisplayUtils2.isLandscape(context) || DisplayUtils2.isLargeScreenNonPad(context) || DisplayUtils2.isTablet(context)) {
            if (context instanceof Activity && DisplayUtils2.isInMultiWindowMode((Activity) context)) {
                LogUtils.i("DialogUtils", "is isInMultiWindow");
                setBottomDialogStyle(window, context, layoutParams);
            } else {
                LogUtils.i("DialogUtils", "is landscape");
                DisplayMetrics metrics = DisplayUtils2.getDisplayMetrics(window);
                float density = metrics.density;
                int start = (int) (context.getResources().getDimensionPixelSize(R.dimen.emui_dimens_dialog_start) / density);
                // Width is the display width minus both side margins, capped at 448 dp. For
                // example, a 2400 px display at density 3.0 with a 16 dp start gives min(2400 -
                // 96, 1344) = 1344 px.
                layoutParams.width = Math.min(metrics.widthPixels - DisplayUtils2.dpToPx(context, start * 2), DisplayUtils2.dpToPx(context, 448.0F));
                layoutParams.gravity = Gravity.CENTER;
            }
        } else {
            LogUtils.i("DialogUtils", "is regular");
            setBottomDialogStyle(window, context, layoutParams);
        }

        // copyFrom copies the new values into the snapshot and returns a bitmask of the fields
        // that differed, so zero means nothing changed and setAttributes is skipped. When
        // forceAdjusting is true, oldParams is null, but the || stops before it is used.
        if (forceAdjusting || oldParams.copyFrom(layoutParams) != 0) {
            LogUtils.i("DialogUtils", "setAttributes :%s", layoutParams);
            window.setAttributes(layoutParams);
        }
    }

    public static void setHalfScreenBackground(Activity activity) {
        if (activity == null) {
            return;
        }
        // The theme is set before the window and content view are looked up.
        activity.setTheme(R.style.transparent_Theme_copy);

        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // Looks for a FrameLayout tagged main_content_view_pad in the decor view. If there is
        // none, no background is added.
        FrameLayout contentView = window.getDecorView().findViewWithTag("main_content_view_pad");
        if (contentView == null) {
            return;
        }

        final View view = new View(activity);
        view.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(),
                R.color.accessory_common_emui_background_color));
        try {
            // Added without explicit layout params, so the FrameLayout's default params apply; an
            // IllegalStateException from addView is only logged.
            contentView.addView(view);
        } catch (IllegalStateException e) {
            LogUtils.i("DialogUtils", "HalfScreen setBackground Exception");
        }
    }

    public static void showUninstallDialog(Context context, final String packageName, String appName, UninstallCallback uninstallCallback) {
        // With an empty package or app name nothing is shown and the callback is never called.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(appName)) {
            return;
        }
        // The app name is run through StringUtils.quotationMarkString before being inserted into
        // the message.
        String content = context.getResources().getString(R.string.short_audio_fmunstall_content, StringUtils.quotationMarkString(appName));
        new NewCustomDialog.TextBuilder(context).setMessage(content).addButton(context.getResources().getString(R.string.short_audio_delay),
                context.getResources().getColor(R.color.audiodevicekit_accent),
                (dialog, which) -> onDelayClick(uninstallCallback, dialog, which))
                .addButton(context.getResources().getString(R.string.short_audio_install),
                        true,
                        (dialog, which) -> openAppDetailClick(uninstallCallback, packageName, context, dialog, which))
                .setTitle(context.getResources().getString(R.string.short_audio_unstall)).create().show();
    }

    /**
     * create permission dialog
     *
     * @param context context
     * @return the created dialog, or the given one if no dialog was created
     */
    public static CustomDialogEx createPermissionDialog(Context context, String title, String reason, CustomDialogEx dialog) {
        // The dialog argument is returned unchanged when the builder result is not a
        // CustomDialogEx.
        BaseDialog baseDialog;
        final CustomDialogEx.BuilderEx builder = new CustomDialogEx.BuilderEx(context);
        builder.setDialogType(DialogType.PERMISSIONS_DESCRIPTION);
        builder.setTitle(title);
        builder.setMessage(reason);
        baseDialog = builder.create();
        if (baseDialog instanceof CustomDialogEx) {
            dialog = (CustomDialogEx) baseDialog;
            Window window = dialog.getWindow();
            // The width, TOP gravity and y offset are set, and the dialog is shown, only when the
            // dialog has a window; otherwise it is returned unshown.
            if (window != null) {
                WindowManager.LayoutParams attrParams = window.getAttributes();
                DisplayMetrics metrics = DisplayUtils2.getDisplayMetrics(window);
                float density = metrics.density;
                int start = (int) (context.getResources().getDimensionPixelSize(R.dimen.emui_dimens_dialog_start) / density);
                // Same margin math as setBottomDialogStyle, but the dialog sits at the top, offset
                // down by the emui_dimens_dialog_bottom size.
                attrParams.width = metrics.widthPixels - DisplayUtils2.dpToPx(context, start * 2);
                attrParams.gravity = Gravity.TOP;
                attrParams.y = context.getResources().getDimensionPixelSize(R.dimen.emui_dimens_dialog_bottom);
                dialog.show();
            }
        }
        return dialog;
    }

    public void showJumpDialog(Activity activity, int title, int contentString, int openBtnStr) {
        // All three resource strings must be non-empty, or nothing is shown. openBtnStr is passed
        // on as an id, and showActionDialog resolves it for the button label.
        if (!TextUtils.isEmpty(activity.getString(title)) && !TextUtils.isEmpty(activity.getString(contentString)) && !TextUtils.isEmpty(activity.getString(openBtnStr))) {
            this.showActionDialog(activity, activity.getString(title), activity.getString(contentString), openBtnStr);
        }
    }

    public void showBluetoothWarning(Activity activity) {
        if (activity != null && activity.getResources() != null) {
            // The message includes the app name. There is no title, and the second button uses the
            // opennow label to open Bluetooth settings.
            this.showActionDialog(activity, null, activity.getString(R.string.open_bluetooth_warn, AppUtils.getAppName(activity)), R.string.opennow);
        }
    }

}
