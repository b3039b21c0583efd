/*
 * Turns a jump tag into a prompt and an app name, then either asks for confirmation or goes
 * straight ahead. The tag doubles as a PreferenceStore key read with default true, so a tag never
 * stored shows the dialog. DialogUtils.showConfirmDialog writes false under that key when the user
 * confirms, so later calls toast and call onConfirm at once.
 */
package app.dialog;

import android.content.Context;

import com.huawei.audiodevicekit.presetkit.R;
import com.huawei.audiodevicekit.utils.ToastUtils;

import app.view.BrowserChoiceCallback;

import java.util.ArrayList;
import java.util.List;

import storage.PreferenceStore;

public class AppJumpUtils {
    /**
     * Returns a two-element list: index 0 is the prompt message, index 1 the app name. A tag with
     * no matching case leaves both as empty strings. For example, "firstInMusic" yields the
     * goto_huawei_music text and the hw_music name.
     */
    private static List<String> getJumpTexts(Context context, String firstTag) {
        List<String> strings = new ArrayList<>(2);
        String message = "";
        String appName = "";
        switch (firstTag) {
            case "firstInXiaoYiTranslate":
                // The app name resource fills the placeholder in goto_other_app, so the prompt
                // names the target.
                message = String.format(context.getResources().getString(R.string.goto_other_app), context.getResources().getString(R.string.translator_name));
                appName = context.getResources().getString(R.string.translator_name);
                break;
            case "firstInFindDevice":
                message = String.format(context.getResources().getString(R.string.goto_other_app), context.getResources().getString(R.string.tip_find_device));
                appName = context.getResources().getString(R.string.tip_find_device);
                break;
            case "firstInMusic":
                message = context.getResources().getString(R.string.goto_huawei_music);
                appName = context.getResources().getString(R.string.hw_music);
                break;
            case "firstInBrowser":
                message = context.getResources().getString(R.string.goto_browser_tip);
                appName = context.getResources().getString(R.string.browser);
                break;
            case "firstInThemeApp":
                message = context.getResources().getString(R.string.goto_theme_app);
                appName = context.getResources().getString(R.string.theme_app);
                break;
            case "firstInMyApp":
                message = String.format(context.getResources().getString(R.string.goto_my_huawei), context.getResources().getString(R.string.my_huawei));
                appName = context.getResources().getString(R.string.my_huawei);
                break;
        }
        strings.add(message);
        strings.add(appName);
        return strings;
    }

    public static void jumpToApp(final Context context, final String firstTag,
                                 BrowserChoiceCallback browserChoiceCallback) {
        // Stays true until the user confirms the dialog for this same tag once.
        boolean showDialog = PreferenceStore.getInstance().getBoolean(firstTag, true);
        List<String> strings;
        strings = getJumpTexts(context, firstTag);
        if (showDialog) {
            DialogUtils.showConfirmDialog(firstTag, context, strings.get(0), browserChoiceCallback);
        } else {
            // App names equal to the hwmusic_app_name or theme_app text get the
            // second_jump_app_tip wording. Any other name gets jumping_to, including the empty
            // name from an unknown tag.
            if (strings.get(1).equals(context.getResources().getString(R.string.hwmusic_app_name))
                    || strings.get(1).equals(context.getResources().getString(R.string.theme_app))) {
                ToastUtils.showShortToastText(String.format(context.getResources().getString(R.string.second_jump_app_tip),
                        strings.get(1)));
            } else {
                ToastUtils.showShortToastText(String.format(context.getResources().getString(R.string.jumping_to),
                        strings.get(1)));
            }
            // With the dialog skipped, the jump goes ahead here with no further user choice.
            browserChoiceCallback.onConfirm();
        }
    }

    /**
     * Same rule as jumpToApp, but the caller supplies the prompt and toast texts instead of
     * looking them up by tag.
     */
    public static void jumpOrToast(Context context, String firstTag,
                                   String toJumpStr, String toastStr, BrowserChoiceCallback browserChoiceCallback) {
        boolean showDialog = PreferenceStore.getInstance().getBoolean(firstTag, true);
        if (showDialog) {
            DialogUtils.showConfirmDialog(firstTag, context, toJumpStr, browserChoiceCallback);
        } else {
            ToastUtils.showShortToastText(toastStr);
            browserChoiceCallback.onConfirm();
        }
    }
}
