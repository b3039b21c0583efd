/*
 * Manages one download dialog at a time through the downloadDialog field: a prompt to start, a
 * progress dialog, and a failure dialog with retry. Builders and context strings are prepared on
 * the caller's thread. Creating, showing, dismissing and updating dialogs are posted to the main
 * thread with ThreadUtils.runOnMainThread. The progress and failure flows reuse a dialog that is
 * already visible by applying the new builder to it. Because both flows share the same field, a
 * progress dialog turns into the failure dialog in place rather than stacking a second window.
 */
package download.dialog;

import android.content.Context;

import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.prompttone.R;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.prompt.DialogClickListener;

public class DownloadDialogHelper {

    /**
     * Assigned directly by showDownloadDialog on the caller's thread, and read and replaced inside
     * tasks posted to the main thread.
     */
    private NewCustomDialog downloadDialog;

    private void dismissDownloadDialog(){
        // Only a dialog still on screen is dismissed and forgotten; a hidden one stays referenced
        // until the next show replaces it.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
            downloadDialog = null;
        }
    }

    /**
     * Posts the dismissal so the dialog window is touched only on the main thread.
     */
    public void dismissOnUiThread() {
        ThreadUtils.runOnMainThread(()-> dismissDownloadDialog());
    }

    public void showDownloadDialog(Context context, String resourceName,final DialogClickListener listener) {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            // Captures the old dialog in a local before the field is overwritten below, so the
            // posted task dismisses the old window and not the new one.
            final NewCustomDialog oldDialog = downloadDialog;
            ThreadUtils.runOnMainThread(()-> oldDialog.dismiss());
        }
        // The download button calls listener.onClick without a null check, so here listener must
        // not be null, unlike in the other two dialogs.
        downloadDialog = new NewCustomDialog.DownloadBuilder(context)
                .setTitleVisible(true)
                .setTitle(context.getString(R.string.download_title))
                .setMessage(resourceName)
                .addButton(context.getString(R.string.download_now), context.getResources().getColor(R.color.base_color_btn_text),
                        true, (dialog, which) -> listener.onClick())
                .addButton(context.getString(R.string.base_cancel), context.getResources().getColor(R.color.audio_functional_blue),
                        (dialog, which) -> dialog.dismiss())
                .create();
        // The posted lambda reads downloadDialog when it runs, not when it is posted.
        ThreadUtils.runOnMainThread(()-> downloadDialog.show());
    }

    /**
     * Builds a progress dialog whose cancel button dismisses it and then notifies the listener, if
     * one is given. The builder is returned at once, while showing happens later on the main
     * thread.
     */
    public NewCustomDialog.DownloadBuilder buildDownloadDialog(Context context, final DialogClickListener listener) {
        NewCustomDialog.DownloadBuilder builder = new NewCustomDialog.DownloadBuilder(context);
        builder.setShowProgress(true);
        builder.setTitleVisible(true)
                .setTitle(context.getString(R.string.download_tips))
                .setMessage(context.getString(R.string.downloading_resources))
                .addButton(context.getString(R.string.cancel_download), context.getResources().getColor(R.color.audio_functional_blue),
                        (dialog, which) -> {
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onClick();
                            }
                        });
        ThreadUtils.runOnMainThread(()-> showOrUpdateDialog(builder));
        return builder;
    }

    /**
     * Assumes the field was just assigned by one of the show-or-update methods.
     */
    private void showDialog() {
        downloadDialog.show();
    }

    private void showOrUpdateDialog(NewCustomDialog.DownloadBuilder downloadBuilder) {
        // When a dialog is visible, the dialog returned by create is discarded and only the
        // builder's settings are applied to the visible one, keeping a single window. Otherwise
        // the new dialog becomes the field and is shown.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadBuilder.create();
            downloadDialog.apply(downloadBuilder);
        } else {
            downloadDialog = downloadBuilder.create();
            showDialog();
        }
    }

    /**
     * Cancel dismisses the dialog and then calls onCancelClick. The retry handler calls onClick
     * but does not itself dismiss the dialog, so it stays up until a later call replaces or
     * dismisses it.
     */
    public void showDownloadFailedDialog(Context context, final DialogClickListener listener) {
        NewCustomDialog.DownloadBuilder builder = new NewCustomDialog.DownloadBuilder(context);
        builder.setTitleVisible(true)
                .setTitle(context.getString(R.string.download_failed_tips_title))
                .setMessage(context.getString(R.string.download_failed_tips))
                .addButton(context.getString(R.string.base_cancel), context.getResources().getColor(R.color.audio_functional_blue),
                        (dialog, which) -> {
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onCancelClick();
                            }
                        })
                .addButton(context.getString(R.string.mermaid_retry), context.getResources().getColor(R.color.audio_functional_blue),
                        (dialog, which) -> {
                            if (listener != null) {
                                listener.onClick();
                            }
                        });
        ThreadUtils.runOnMainThread(()-> showOrUpdateFailedDialog(builder));
    }

    /**
     * Like showOrUpdateDialog, this updates an existing dialog only while it is still showing.
     */
    private void showOrUpdateFailedDialog(NewCustomDialog.DownloadBuilder builder) {
        if (downloadDialog == null || !downloadDialog.isShowing()) {
            downloadDialog = builder.create();
            showDialog();
        } else {
            builder.create();
            downloadDialog.apply(builder);
        }
    }
}
