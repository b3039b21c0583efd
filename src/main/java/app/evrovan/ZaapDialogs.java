/*
 * Builds NewCustomDialog instances, all with setCancelable(false), for connection failure, a
 * connection warning and unpair confirmation. The two failure dialogs have a single button that
 * only dismisses. The warning and unpair dialogs each add a cancel button that dismisses and a
 * confirm button. The confirm button reports a dotting event, calls the caller's listener and then
 * dismisses. Each button lambda forwards to a private static helper. Text and colours come from
 * the Context, or from the passed Resources for the warning dialog.
 */
package app.evrovan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.cynoria.R;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;

/**
 * ZaapDialogs
 *
 */
public class ZaapDialogs {
    /**
     * buildCannotConnectDialog
     *
     * @param context context
     * @param name name
     * @return dialog
     */
    public static NewCustomDialog buildCannotConnectDialog(Context context, String name) {
        // The name is wrapped by quotationMarkString before it is put into the message. The one
        // button, labelled with the update-success string in audio_functional_blue, is the
        // dialog's close action.
        return new NewCustomDialog.TextBuilder(context).setGravity(1)
                .setMessage(context.getResources()
                        .getString(R.string.cynoria_cannot_connect, StringUtils.quotationMarkString(name)))
                .setCancelable(false)
                .addButton(context.getResources().getString(R.string.accessory_update_state_success),
                        context.getResources().getColor(R.color.audio_functional_blue),
                        (dialog, which) -> { dismissCannotConnect(dialog, which); })
                .create();
    }

    /**
     * The button index is ignored; the single action is to close the dialog.
     */
    private static void dismissCannotConnect(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * build WatchConnect Dialog
     *
     * @param context context
     * @return dialog
     */
    public static NewCustomDialog buildWatchConnectDialog(Context context) {
        // This matches the cannot-connect dialog but adds a title, takes no name and colours the
        // button with emui_functional_blue instead.
        return new NewCustomDialog.TextBuilder(context).setGravity(1)
                .setMessage(context.getResources().getString(R.string.cynoria_cannot_connect_watch))
                .setTitle(context.getResources().getString(R.string.find_device_inner_conn_failed))
                .setCancelable(false)
                .addButton(context.getResources().getString(R.string.accessory_update_state_success),
                        context.getResources().getColor(R.color.emui_functional_blue),
                        (dialog, which) -> { dismissWatchConnect(dialog, which); })
                .create();
    }

    private static void dismissWatchConnect(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * build Connect Dialog
     *
     * @param context context
     * @param resources resources
     * @param leftName name
     * @param rightName name
     * @param onClickListener  name
     * @return dialog
     */
    public static NewCustomDialog buildConnectWarningDialog(Context context, Resources resources, String leftName,
        String rightName, DialogInterface.OnClickListener onClickListener) {
        // All strings and colours come from the passed Resources, not context.getResources(). Both
        // names are quoted and substituted into the tips string, leftName first. Buttons are added
        // in order: cancel, then confirm.
        return new NewCustomDialog.TextBuilder(context)
                .setTitle(resources.getString(R.string.cynoria_connect_device_warning))
                .setMessage(resources.getString(R.string.cynoria_connect_device_tips,
                        StringUtils.quotationMarkString(leftName),
                        StringUtils.quotationMarkString(rightName)))
                .setCancelable(false)
                .addButton(resources.getString(R.string.accessory_audio_ota_cancel),
                        resources.getColor(R.color.audio_functional_blue),
                        (dialog, which) -> { dismissWarning(dialog, which); })
                .addButton(resources.getString(R.string.hwmusic_not_connect),
                        resources.getColor(R.color.audio_functional_blue),
                        (dialog, which) -> { confirmWarning(onClickListener, dialog, which); })
                .create();
    }

    /**
     * The event is reported before the caller's listener runs, and the dialog is dismissed only
     * after the listener returns. onClickListener must be non-null, or the call fails before the
     * dismiss.
     */
    private static void confirmWarning(DialogInterface.OnClickListener onClickListener, DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key","01316003");
        onClickListener.onClick(dialog, which);
        dialog.dismiss();
    }

    /**
     * This only closes the dialog; no event is reported and the caller's listener is not called.
     */
    private static void dismissWarning(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * build Unpair Dialog
     *
     * @param context context
     * @param onClickListener  name
     * @return dialog
     */
    public static NewCustomDialog buildUnpairDialog(Context context, DialogInterface.OnClickListener onClickListener) {
        // Unlike the warning dialog, this takes no names or Resources. It has a fixed title and
        // message and an OK confirm button.
        return new NewCustomDialog.TextBuilder(context)
            .setCancelable(false)
            .setTitle(context.getResources().getString(R.string.cynoria_unpair_warning))
            .setMessage(context.getResources().getString(R.string.cynoria_unpair_tips))
            .addButton(context.getResources().getString(R.string.accessory_audio_ota_cancel),
                context.getResources().getColor(R.color.audio_functional_blue),
                (dialog, which) -> { dismissUnpair(dialog, which); })
            .addButton(context.getResources().getString(R.string.button_ok),
                context.getResources().getColor(R.color.audio_functional_blue),
                (dialog, which) -> { confirmUnpair(onClickListener, dialog, which); })
            .create();
    }

    /**
     * This follows the same order as confirmWarning: report, then listener, then dismiss, but with
     * a different event value.
     */
    private static void confirmUnpair(DialogInterface.OnClickListener onClickListener, DialogInterface dialog, int which) {
        BiReportUtils.dotting("oper_key","16303003");
        onClickListener.onClick(dialog, which);
        dialog.dismiss();
    }

    /**
     * Cancelling unpair reports nothing and leaves the caller's listener uncalled.
     */
    private static void dismissUnpair(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
