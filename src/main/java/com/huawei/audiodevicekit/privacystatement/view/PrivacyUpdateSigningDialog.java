/*
 * Builds the dialog that announces an updated privacy statement, user agreement or both, chosen by
 * dialogType 1, 2 or 3. showPrivacyUpdateDialog fills a builder with a title and message, adds
 * cancel and confirm buttons, then on the main thread either creates the single held dialog or
 * refreshes the existing one. It then turns parts of the message into links. The message and link
 * texts are kept in fields, so setTextLink depends on setDialogContent having run first with the
 * same dialogType.
 */
package com.huawei.audiodevicekit.privacystatement.view;

import android.content.Context;

import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.privacystatement.R;
import com.huawei.audiodevicekit.privacystatement.helper.PrivacyStatementHelper;
import com.huawei.audiodevicekit.privacystatement.helper.UpdateSigningClickListener;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * PrivacyUpdateSigningDialog
 *
 */
public class PrivacyUpdateSigningDialog {

    private static final String TAG = "PrivacyUpdateSigningDialog";

    /**
     * The one dialog this object keeps; it is reused by later shows and cleared only by
     * dismissPrivacyUpdateDialog.
     */
    private NewCustomDialog mPrivacyUpdateDialog;
    /**
     * The last formatted message; setTextLink uses it as the text to link and does nothing when it
     * is null.
     */
    private String mContent;
    /**
     * The privacy link text produced by setDialogContent and read back by setTextLink.
     */
    private String mContentPrivacy;
    private String mContentProtocol;


    /**
     * dismiss privacy update dialog
     */
    public void dismissPrivacyUpdateDialog() {
        LogUtils.i(TAG, "dismissPrivacyUpdateDialog");
        // Runs on the main thread and acts only while the dialog is showing; a dialog that exists
        // but is hidden keeps its reference.
        ThreadUtils.runOnMainThread(() -> {
            if (mPrivacyUpdateDialog != null && mPrivacyUpdateDialog.isShowing()) {
                mPrivacyUpdateDialog.dismiss();
                mPrivacyUpdateDialog = null;
            }
        });
    }

    /**
     * update content
     *
     * @param dialogType    dialog type: 1 privacy, 2 protocol, 3 both
     * @param context       context
     * @param updateBuilder PrivacyUpdateBuilder
     */
    public void setDialogContent(Context context, int dialogType, NewCustomDialog.PrivacyUpdateBuilder updateBuilder) {
        LogUtils.i(TAG, "setDialogContent");
        switch (dialogType) {
            case 3:
                // Type 3 fills four placeholders: both document names, then both link texts. The
                // privacy link uses genesis_app_name_new, and the protocol link uses
                // genesis_app_name.
                mContent = context.getString(R.string.privacy_statement_update_content_new);
                mContentPrivacy = String.format(Locale.ROOT, context.getString(R.string.audio_privacy_statement), context.getString(R.string.genesis_app_name_new));
                mContentProtocol = String.format(Locale.ROOT, context.getString(R.string.audio_user_statement), context.getString(R.string.genesis_app_name));
                mContent = String.format(Locale.ROOT, mContent, context.getString(R.string.privacy_statement),
                        context.getString(R.string.user_agreement), mContentPrivacy, mContentProtocol);
                break;
            case 1:
                // Types 1 and 2 share a two-placeholder template, filled with one document name
                // and its link text.
                mContent = context.getString(R.string.privacy_statement_update_content);
                mContentPrivacy = String.format(Locale.ROOT, context.getString(R.string.audio_privacy_statement), context.getString(R.string.genesis_app_name_new));
                mContent = String.format(Locale.ROOT, mContent, context.getString(R.string.privacy_statement), mContentPrivacy);
                break;
            case 2:
                mContent = context.getString(R.string.privacy_statement_update_content);
                mContentProtocol = String.format(Locale.ROOT, context.getString(R.string.audio_user_statement), context.getString(R.string.genesis_app_name));
                mContent = String.format(Locale.ROOT, mContent, context.getString(R.string.user_agreement), mContentProtocol);
                break;
            default:
                LogUtils.i(TAG, "dialogType is error");
                break;
        }
        // An unknown type leaves the builder's message untouched unless mContent was set by an
        // earlier call.
        if (mContent != null) {
            updateBuilder.setMessage(mContent);
        }
    }

    /**
     * update title
     *
     * @param dialogType    dialog type: 1 privacy, 2 protocol, 3 both
     * @param context       context
     * @param updateBuilder PrivacyUpdateBuilder
     */
    public void setDialogTitle(Context context, int dialogType, NewCustomDialog.PrivacyUpdateBuilder updateBuilder) {
        LogUtils.i(TAG, "setDialogTitle");
        String title = null;
        switch (dialogType) {
            case 2:
                title = String.format(Locale.ROOT, context.getString(R.string.statement_update_title),
                        context.getString(R.string.user_agreement));
                break;
            case 1:
                title = String.format(Locale.ROOT, context.getString(R.string.statement_update_title),
                        context.getString(R.string.privacy_statement));
                break;
            case 3:
                title = String.format(Locale.ROOT, context.getString(R.string.statement_update_title_new),
                        context.getString(R.string.privacy_statement), context.getString(R.string.user_agreement));
                break;
            default:
                LogUtils.e(TAG, "dialogType is error");
                break;
        }
        if (title != null) {
            // The title is applied only for known types: left-aligned, text size 20, margin 20.
            updateBuilder.setTitleCentered(false).setTitleTextSize(20.0F).setTitleMargin(20).setTitle(title);
        }
    }

    /**
     * show update dialog
     *
     * @param context        context
     * @param dialogType     dialog type: 1 privacy, 2 protocol, 3 both
     * @param clickListener  UpdateSigningClickListener
     */
    public void showPrivacyUpdateDialog(Context context, int dialogType, UpdateSigningClickListener clickListener) {
        NewCustomDialog.PrivacyUpdateBuilder updateBuilder = new NewCustomDialog.PrivacyUpdateBuilder(context);
        setDialogTitle(context, dialogType, updateBuilder);
        setDialogContent(context, dialogType, updateBuilder);
        updateBuilder.addButton(context.getString(R.string.base_cancel),
                context.getResources().getColor(R.color.audio_functional_blue,
                        context.getTheme()), (dialog, which) -> {
                    // Cancel closes the dialog itself before notifying the listener.
                    dialog.dismiss();
                    if (clickListener != null) {
                        clickListener.onCancelClick();
                    }
                });
        updateBuilder.addButton(context.getString(R.string.notice_confirm),
                context.getResources().getColor(R.color.audio_functional_blue,
                        context.getTheme()),
                (dialog, which) -> {
                    // Confirm does not dismiss the dialog; it stays open until
                    // dismissPrivacyUpdateDialog or other code closes it.
                    if (clickListener != null) {
                        clickListener.onClick();
                    }
                });
        ThreadUtils.runOnMainThread(() -> {
            if (mPrivacyUpdateDialog == null) {
                mPrivacyUpdateDialog = updateBuilder.create();
                mPrivacyUpdateDialog.show();
            } else {
                // Dialog already exists: rebuild and refresh its content, and show it again if hidden
                updateBuilder.create();
                // Rebuilds the builder's dialog and then applies the new content to the held
                // instance, so the same object stays referenced.
                updateBuilder.applyToDialog(mPrivacyUpdateDialog);
                if (!mPrivacyUpdateDialog.isShowing()) {
                    mPrivacyUpdateDialog.show();
                }
            }
        });
        // Reads the content view from the builder; setTextLink returns early when the view or the
        // message is null.
        setTextLink(updateBuilder.getContentTextView(), dialogType);
    }

    private void setTextLink(HwTextView textView, int dialogType) {
        LogUtils.i(TAG, "setTextLink");
        if (textView == null || mContent == null) {
            return;
        }
        ArrayList<TextLinkItem> noticeItemList = null;
        switch (dialogType) {
            case 3:
                // getTextLinkBeans takes the protocol text first and the privacy text second; an
                // empty string stands for the side with no link in types 1 and 2.
                noticeItemList = PrivacyStatementHelper.getInstance()
                        .getTextLinkBeans(mContentProtocol, mContentPrivacy);
                break;
            case 1:
                noticeItemList = PrivacyStatementHelper.getInstance().getTextLinkBeans("", mContentPrivacy);
                break;
            case 2:
                noticeItemList = PrivacyStatementHelper.getInstance().getTextLinkBeans(mContentProtocol, "");
                break;
            default:
                LogUtils.i(TAG, "dialogType is error");
                break;
        }
        // Links are applied only when at least one item exists, with the extra true flag that this
        // overload of setTextLinks accepts.
        if (noticeItemList != null && noticeItemList.size() > 0) {
            PrivacyStatementHelper.getInstance().setTextLinks(textView, mContent, noticeItemList, true);
        }
    }
}
