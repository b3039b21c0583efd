/*
 * Shows a modal consent dialog for the smart recording service, built from the
 * health_care_privacy_dialog layout. show fills the title, body and button labels from string
 * resources and composes a privacy message whose template depends on the product configuration.
 * When a privacy statement service can be looked up, it passes that message and two link items to
 * that service. The dialog cannot be closed by the back key or an outside tap; each button runs
 * its caller-supplied Runnable and then dismisses.
 */
package app.jaldenia;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.jaldenia.R;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import app.privacy.PrivacyAgreementView;
import router.FentaViaHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 智能录音隐私声明弹窗
 *
 */
public class HealthCarePrivacyDialog {

    private static void onPositiveClick(Runnable onPositive, CustomDialog dialog, View v) {
        // The event is recorded before the callback runs, and dismiss is reached only if the
        // callback returns normally.
        RecordDottingUtils.dottingOperation("63301008");
        onPositive.run();
        dialog.dismiss();
    }

    private static void onNegativeClick(Runnable onNegative, CustomDialog dialog, View v) {
        // On both buttons the callback runs before dismiss, so the callback still sees the dialog
        // showing.
        onNegative.run();
        dialog.dismiss();
    }

    /**
     * 展示弹窗
     *
     * @param context         上下文
     * @param onPositiveClick 同意点击
     * @param onNegativeClick 取消点击
     * @param privacyClick    隐私声明点击
     */
    public static void show(Context context, Runnable onPositiveClick, Runnable onNegativeClick
        , Runnable privacyClick) {
        View inflate = LayoutInflater.from(context)
            .inflate(R.layout.health_care_privacy_dialog, null);
        Resources resources = context.getResources();
        BaseTextView dialogTitle = inflate.findViewById(R.id.dialog_title);
        BaseTextView dialogContent = inflate.findViewById(R.id.dialog_cap);
        BaseTextView negativeTextView = inflate.findViewById(R.id.tv_negative);
        BaseTextView positiveTextView = inflate.findViewById(R.id.tv_positive);

        String dialogTitleText = resources.getString(R.string.smart_record_service);
        String dialogPrivacyContent = resources.getString(R.string.smart_record_service_cap);
        String dialogStatement = resources.getString(R.string.smart_record_private_content);
        String collectData = context.getString(R.string.health_care_services_collect_data);
        // Locale.ROOT keeps formatting independent of the user's locale; the app name goes into
        // the statement template, and this same statement string later becomes the linked text.
        String statement = String.format(Locale.ROOT,
            context.getString(R.string.audio_privacy_statement), AppUtils.getAppName(context));
        String negativeText = resources.getString(R.string.accessory_audio_ota_cancel);
        String positiveText = resources.getString(R.string.notice_confirm);
        dialogTitle.setText(dialogTitleText);
        dialogContent.setText(dialogPrivacyContent);
        negativeTextView.setText(negativeText);
        positiveTextView.setText(positiveText);
        String message;
        // Smart-life products use a template that takes only the collected-data text; other
        // products also embed the statement text in the message.
        if (ProductConfig2.getInstance().isSmartLife()) {
            message = String.format(Locale.ROOT, resources.getString(R.string.smart_record_private_content_ailife),
                collectData);
        } else {
            message = String.format(Locale.ROOT, dialogStatement, collectData, statement);
        }
        PrivacyAgreementView privacyAgreementView = FentaViaHelper.getService(PrivacyAgreementView.class,
            "/privacystatement/service/PrivacyStatementHelper");
        // If no service is found at that route, no message or links are applied and the
        // dialog_content view keeps what the layout gives it; the rest of the dialog still shows.
        if (privacyAgreementView != null) {
            List<TextLinkItem> textLinkList = new ArrayList<>();
            TextLinkItem textLinkItem = new TextLinkItem();
            textLinkItem.setColorRes(R.color.accessory_colorBlack);
            textLinkItem.setText(collectData);
            textLinkList.add(textLinkItem);
            textLinkItem = new TextLinkItem();
            textLinkItem.setColorRes(R.color.audio_functional_blue);
            textLinkItem.setText(statement);
            // Only the statement item carries an action; the collected-data item is styled black
            // with none.
            textLinkItem.setAction(privacyClick);
            textLinkList.add(textLinkItem);
            privacyAgreementView.setTextLinks(inflate.findViewById(R.id.dialog_content), message, textLinkList);
        }

        CustomDialog dialog = new CustomDialog.Builder(context).build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The lambdas capture dialog, so the listeners can only be attached after it is built.
        positiveTextView.setOnClickListener(v -> onPositiveClick(onPositiveClick, dialog, v));
        negativeTextView.setOnClickListener(v -> onNegativeClick(onNegativeClick, dialog, v));
        dialog.setContentView(inflate);
        dialog.show();
    }


}
