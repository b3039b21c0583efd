/*
 * Shows a modal privacy-statement dialog for the sports broadcast feature and records consent when
 * the user confirms. The content text is formatted with the privacy statement name, and a
 * router-provided link service turns that name into a clickable link. The confirm button runs the
 * caller's action, stores an agreement flag and closes the dialog; the cancel button only closes
 * it. One shared instance is created lazily through a holder class.
 */
package app.laboratory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.huawei.audiodevicekit.laboratory.R;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.privacy.PrivacyAgreementView;
import router.FentaViaHelper;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * SportsHealthCareDialogHelper
 */
public class SportsHealthCareDialogHelper {
    /**
     * TAG
     */
    private static final String TAG = "SportsHealthCareDialog";

    /**
     * 获取单例
     *
     * @return 实例
     */
    public static SportsHealthCareDialogHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 显示隐私声明弹窗
     *
     * @param context 上下文
     * @param clickPositiveEvent 点击positive事件
     * @param clickUrlEvent 点击url事件
     */
    @SuppressLint("InflateParams")
    public void showPrivacyDialog(Context context, Runnable clickPositiveEvent, Runnable clickUrlEvent) {
        // The statement name is built once and used twice: it is inserted into the content text
        // and set as the link text, so the link matches exactly the inserted substring.
        final CharSequence privacy = context.getString(R.string.audio_privacy_statement,
            context.getString(R.string.accessory_audio_manager));
        // Inflating with a null parent ignores the root's layout params; the view is handed to the
        // dialog as its content later.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.sport_broadcast_care_privacy_dialog, null);

        BaseTextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        BaseTextView dialogCap = dialogView.findViewById(R.id.dialog_cap);
        BaseTextView negative = dialogView.findViewById(R.id.tv_negative);
        BaseTextView positive = dialogView.findViewById(R.id.tv_positive);
        BaseTextView textContent = dialogView.findViewById(R.id.dialog_content);
        BaseTextView textContentEnd = dialogView.findViewById(R.id.dialog_end);
        final String text = context.getString(R.string.sports_broadcast_statement_content);

        dialogTitle.setText(R.string.sports_broadcast_statement_title);
        dialogCap.setText(R.string.sports_broadcast_statement_desc);
        textContentEnd.setText(R.string.read_privacy_statement_hint);

        negative.setText(context.getString(R.string.accessory_audio_ota_cancel));
        positive.setText(context.getString(R.string.notice_confirm));
        // Locale.ROOT keeps the formatting independent of the user's locale; the statement name is
        // the single format argument.
        String finalText = String.format(Locale.ROOT, text, privacy);
        PrivacyAgreementView privacyHelper = FentaViaHelper.getService(
            PrivacyAgreementView.class,
            "/privacystatement/service/PrivacyStatementHelper"
        );
        // When the link service cannot be found, the content view keeps its layout text, since
        // setTextLinks is the only call that fills it.
        if (privacyHelper != null) {
            List<TextLinkItem> urlRelations = new ArrayList<>();
            TextLinkItem textLinkItem = new TextLinkItem();
            textLinkItem.setColorRes(R.color.audio_functional_blue);
            textLinkItem.setText(privacy.toString());
            textLinkItem.setAction(clickUrlEvent);
            urlRelations.add(textLinkItem);
            privacyHelper.setTextLinks(textContent, finalText, urlRelations);
        } else {
            LogUtils.e(TAG, "service is null");
        }

        CustomDialog customDialog = new CustomDialog.Builder(context).build();
        // Together these keep back presses and outside touches from closing the dialog, so it
        // closes only through the two buttons.
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);

        positive.setOnClickListener(v -> positiveButton(clickPositiveEvent, customDialog, v));
        negative.setOnClickListener(v -> negativeButton(customDialog, v));
        customDialog.setContentView(dialogView);
        customDialog.show();
    }

    /**
     * The caller's action runs before the agreement flag is stored and the dialog is dismissed; if
     * the action throws, neither later step happens.
     */
    private static void positiveButton(Runnable clickPositiveEvent, CustomDialog customDialog, View view) {
        LogUtils.i(TAG, "createDialog:positiveButton");
        clickPositiveEvent.run();
        PreferenceStore.getInstance().putBoolean("HAS_SIGNED_SPORTS_BROADCAST_AGREEMENT", true);
        customDialog.dismiss();
    }

    private static void negativeButton(CustomDialog customDialog, View view) {
        LogUtils.i(TAG, "createDialog:negativeButton");
        customDialog.dismiss();
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final SportsHealthCareDialogHelper INSTANCE = new SportsHealthCareDialogHelper();
    }
}
