/*
 * Static helpers for data-binding layouts on a laboratory screen. One binding adapter loads a
 * drawable resource into an ImageView with rounded corners. goToSettings handles taps on settings
 * entries: it ignores null views and fast repeat taps, reports the click, then opens either the
 * system app-details page or a vendor permissions editor, chosen by the title key.
 */
package app.binding;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.uikit.widget.RoundTransformation;
import com.huawei.audiodevicekit.utils.FastClickUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.PicassoUtils;

public class BindingUtils {
    private static final String TAG = "BindingUtils";

    // Reports which laboratory switch was clicked, matched by its title
    private static void reportLaboratoryClick(Context context, String drawable) {
        // Empty text reports nothing, and so does text that matches none of the four string
        // resources. The branches exclude each other, so at most one event is sent.
        if (TextUtils.isEmpty(drawable)) {
            return;
        }
        if (TextUtils.equals(context.getString(R.string.laboratory_show_dialog), drawable)) {
            BiReportUtils.dotting("oper_key", "17316012");
        } else if (TextUtils.equals(context.getString(R.string.laboratory_auto_start), drawable)) {
            BiReportUtils.dotting("oper_key", "17316013");
        } else if (TextUtils.equals(context.getString(R.string.laboratory_background_action), drawable)) {
            BiReportUtils.dotting("oper_key", "17316014");
        } else if (TextUtils.equals(context.getString(R.string.laboratory_notifcation), drawable)) {
            BiReportUtils.dotting("oper_key", "17316015");
        }
    }

    /**
     * Opens this app's system details page, addressed by a package: URI built from the view's
     * package name. If no activity handles it, a debug log is the only result.
     */
    private static void goToAppSetting(View view) {
        if (view == null) {
            return;
        }
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", view.getContext().getPackageName(), null);
            intent.setData(uri);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.d(TAG, "goToAppSetting not find activity");
        }
    }

    /**
     * Binds the imgUrl layout attribute, whose value is an int drawable resource id. The image
     * goes through PicassoUtils with a RoundTransformation of radius 16.
     */
    @BindingAdapter({"imgUrl"})
    public static void loadRoundImage(ImageView imageView, int drawable) {
        if (imageView == null) {
            return;
        }
        PicassoUtils.loadResourceImage(imageView.getContext(), drawable, imageView, new RoundTransformation(imageView.getContext(), 16));
    }

    /**
     * title picks the target and must not be null, because a switch on a null String throws
     * NullPointerException. drawable is used only to choose the analytics event.
     */
    public static void goToSettings(View view, String drawable, String title) {
        if (view == null) {
            return;
        }
        // Skips the tap when FastClickUtils treats it as a repeat on this view, so a double tap
        // neither reports twice nor launches two screens.
        if (FastClickUtils.getInstance().isViewFastClick(view)) {
            return;
        }
        reportLaboratoryClick(view.getContext(), drawable);
        switch (title) {
            case "app_settings":
                goToAppSetting(view);
                break;
            case "permissions_editor":
                gotoXiaomiPermissions(view);
                break;
            default:
                LogUtils.d(TAG, "goToSettings:" + title);
        }
    }

    /**
     * Starts an explicit security-center component and passes this app's package as extra_pkgname.
     * Where that activity is absent, the ActivityNotFoundException is logged and swallowed.
     */
    private static void gotoXiaomiPermissions(View view) {
        if (view == null) {
            return;
        }
        try {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            ComponentName componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.setComponent(componentName);
            intent.putExtra("extra_pkgname", view.getContext().getPackageName());
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.d(TAG, "gotoXiaomi not find activity");
        }
    }
}
