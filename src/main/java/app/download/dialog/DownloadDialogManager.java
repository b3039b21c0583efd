/*
 * Shows the download prompt, progress and failure dialogs, holding at most one NewCustomDialog at
 * a time in a shared field. Each public method builds a DownloadBuilder with its buttons and sends
 * the show or update step to the main thread through ThreadUtils. The progress and failure dialogs
 * reuse the dialog that is showing by applying the new builder to it, and create a new dialog
 * otherwise. Button handlers dismiss the dialog and call the DialogClickListener in the order each
 * one needs.
 */
package app.download.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.huawei.audiodevicekit.downloadmanagement.R;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.prompt.DialogClickListener;

public class DownloadDialogManager {
    /**
     * Shared by all three dialog kinds. The field is reassigned on each new show and is set to
     * null only by dismissDialog.
     */
    private NewCustomDialog dialog;

    /**
     * The field is cleared only when the dialog was showing. A hidden dialog stays referenced.
     */
    private void dismissDialog(){
        if(null != dialog && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * The listener is called without a null check and without dismissing, so the dialog stays open
     * after this button.
     */
    private static void confirmClick(DialogClickListener listener, DialogInterface dialog1, int which) {
        listener.onClick();
    }

    private static void dismissClick(DialogInterface d, int w) {
        d.dismiss();
    }

    private static void cancelDismissClick(DialogInterface d, int w) {
        d.dismiss();
    }

    private void showDialog(){
        dialog.show();
    }

    /**
     * The dialog is dismissed before the listener is called, and a null listener is skipped.
     */
    private static void confirmAndDismiss(DialogClickListener listener, DialogInterface d, int w) {
        d.dismiss();
        if (listener != null) listener.onClick();
    }

    /**
     * A showing dialog is updated in place through apply. builder.create() is still called first,
     * and the dialog it returns is not kept.
     */
    private void showDownloadDialog(NewCustomDialog.DownloadBuilder builder) {
        if (dialog != null && dialog.isShowing()) {
            builder.create();
            dialog.apply(builder);
        } else {
            dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * The cancel button of the failure dialog closes it and then calls onCancelClick, not onClick.
     */
    private static void cancelWithCallback(DialogClickListener listener, DialogInterface d, int w) {
        d.dismiss();
        if (listener != null) listener.onCancelClick();
    }

    /**
     * The retry button leaves the dialog open, so a following show call can apply a new builder to
     * it.
     */
    private static void retryClick(DialogClickListener listener, DialogInterface d, int w) {
        if (listener != null) listener.onClick();
    }

    /**
     * Reuses the held dialog only while it is showing. Otherwise a new one is created and shown.
     */
    private void showFailedDialog(NewCustomDialog.DownloadBuilder builder) {

        if(dialog == null || !dialog.isShowing()){
            dialog = builder.create();
            dialog.show();
        }else{
            builder.create();
            dialog.apply(builder);
        }

    }

    public void dismissOnUi() {
        // Runs on the main thread whichever thread calls it.
        ThreadUtils.runOnMainThread(this::dismissDialog);
    }

    public boolean isDialogShowing() {
        // Reads the field directly on the calling thread, with no switch to the main thread.
        return dialog!=null && dialog.isShowing();
    }

    public void showDownloadPrompt(Context context, String message, DialogClickListener listener){
        if(dialog!=null && dialog.isShowing()){
            // dialog::dismiss binds the current dialog object here and now. That old dialog is
            // still dismissed even though the field is replaced a few lines below.
            ThreadUtils.runOnMainThread(dialog::dismiss);
        }
        // Only the first button calls the listener, and it does not close the dialog. The other
        // two buttons only dismiss.
        NewCustomDialog.BaseBuilder downloadBuilder = new NewCustomDialog.DownloadBuilder(context)
                .setTitle(context.getString(R.string.download_tips_title))
                .setMessage(message)
                .addButton(context.getString(R.string.download_now), context.getResources().getColor(R.color.base_color_btn_text),true, (d, w) ->{
                    confirmClick(listener, d, w);
                })
                .addButton(context.getString(R.string.wlan_download), context.getResources().getColor(R.color.audio_functional_blue), (d, w) ->{
                    dismissClick(d, w);
                })
                .addButton(context.getString(R.string.base_cancel), context.getResources().getColor(R.color.audio_functional_blue), (d, w) -> {
                    cancelDismissClick(d, w);
                });
        // The dialog is created on the calling thread and stored at once. Only show() is sent to
        // the main thread.
        dialog = downloadBuilder.create();
        ThreadUtils.runOnMainThread(this::showDialog);
    }

    public NewCustomDialog.DownloadBuilder createDownloadDialog(Context context, DialogClickListener listener) {
        NewCustomDialog.DownloadBuilder downloadBuilder = new NewCustomDialog.DownloadBuilder(context);
        downloadBuilder.setShowProgress(true);
        // The single button dismisses the dialog and then calls onClick.
        downloadBuilder.setTitle(context.getString(R.string.download_tips)).setContentCentered(true).setMessage(context.getString(R.string.downloading_tips)).addButton(context.getString(R.string.cancel_download),
                context.getResources().getColor(R.color.audio_functional_blue), (d, w) -> {
                    confirmAndDismiss(listener, d, w);
                });

        // The builder is returned at once, possibly before the main thread has shown or applied
        // it.
        ThreadUtils.runOnMainThread(() -> showDownloadDialog(downloadBuilder));

        return downloadBuilder;
    }

    public void showDownloadFailed(Context context, DialogClickListener listener) {
        NewCustomDialog.DownloadBuilder downloadBuilder = new NewCustomDialog.DownloadBuilder(context);
        downloadBuilder
                .setTitle(context.getString(R.string.download_failed_tips_title))
                .setContentCentered(true)
                .setMessage(context.getString(R.string.download_failed_tips))
                .addButton(context.getString(R.string.base_cancel),
                        context.getResources().getColor(R.color.audio_functional_blue),
                        (d, w) -> cancelWithCallback(listener, d, w))
                .addButton(context.getString(R.string.mermaid_retry),
                        context.getResources().getColor(R.color.audio_functional_blue),(d, w) -> retryClick(listener, d, w));
        // Cancel and retry report to the listener through different methods, onCancelClick and
        // onClick.
        ThreadUtils.runOnMainThread(() -> showFailedDialog(downloadBuilder));
    }
}
