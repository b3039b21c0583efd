/*
 * Builds and shows three dialogs: the privacy notice with cancel and confirm buttons, a
 * confirmation for stopping health monitoring, and a value-added services dialog placed at the
 * bottom of the screen. Each helper instance builds the privacy dialog once and caches it in
 * customDialog. Every createDialog call rewrites its title with clickable user-protocol and
 * privacy links from PrivacyStatementHelper. Confirming records agreement through
 * ProtocolUploadApi before reporting completion; cancelling only reports onStart. The value-added
 * dialog is kept in a field so that its own focus callback can dismiss it.
 */
package com.huawei.audiodevicekit.privacystatement.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialogEx;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.privacystatement.view.UserExpActivity;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;

import app.view.LifecycleCallback;

import app.util.listener.LifecycleListener;

import app.ui.model.DialogType;
import app.ui.model.BaseDialog;

import java.util.ArrayList;
import java.util.Locale;

import app.devicedialog.DeviceActionView;

import display.DisplayUtils2;

import router.FentaViaHelper;

/**
 * 增值服务弹窗
 *
 */
public class PrivacyDialogHelper {
    private static final String TAG = "PrivacyDialogHelper";

    /**
     * Cached privacy dialog, null until createDialog first runs and reused after that. builder is
     * kept alongside it so the title view can be rewritten.
     */
    private CustomDialog customDialog = null;

    private CustomDialog.Builder builder;

    private CustomDialogEx valueAddedDialog;
    /**
     * Optional listener that receives focus changes from the value-added dialog before the dialog
     * dismisses itself.
     */
    private LifecycleCallback addedClickListener;

    private void setNoticeInfoState(Activity context, boolean isEnableClick) {
        String templateTextFormat = context.getResources().getString(R.string.notice_info_new);
        String userProtocolTitle = context.getString(R.string.user_protocol_title_new);
        String privacyStatementTitle = context.getString(R.string.privacy_statement_title_new);
        // The two titles fill the template's format specifiers in this order. Locale.ROOT keeps
        // the formatting independent of the device locale.
        String fullText = String.format(Locale.ROOT, templateTextFormat, userProtocolTitle, privacyStatementTitle);
        ArrayList<TextLinkItem> clickBeans = PrivacyStatementHelper.getInstance()
                .getTextLinkBeans(userProtocolTitle, privacyStatementTitle);
        // Writes into the builder's title view, so builder must already exist; createDialog
        // assigns it before calling this method.
        PrivacyStatementHelper.getInstance().setTextLinks(builder.getTitleView(), fullText, clickBeans);
    }

    // 停止健康监测的确认弹窗
    public static void stopHealthCareDialog(Context context, LifecycleListener listener) {
        LogUtils.i(TAG, "stopHealthCareDialog");
        // Opening the dialog and pressing each button report separate event codes through
        // BiReportUtils.
        BiReportUtils.dotting("oper_key", "22208004");
        new NewCustomDialog.BaseBuilder(context).setCancelable(false)
                .setMessage(context.getString(R.string.stop_health_care_content))
                .addButton(context.getString(R.string.accessory_audio_ota_cancel),
                        context.getResources().getColor(R.color.audio_functional_blue), (dialog, which) -> {
                            LogUtils.i(TAG, "stopHealthCareDialog:onDisagree");
                            BiReportUtils.dotting("oper_key", "22208005");
                            // Cancel reports onStart and Stop reports onComplete, so callers tell
                            // the two choices apart by which callback fires.
                            if (listener != null) {
                                listener.onStart();
                            }
                            dialog.dismiss();
                        })
                .addButton(context.getString(R.string.btn_stop),
                        context.getResources().getColor(R.color.emui_badge_red),
                        (dialog, which) -> {
                            LogUtils.i(TAG, "stopHealthCareDialog:onAgree");
                            BiReportUtils.dotting("oper_key", "22208006");
                            // The device action service is looked up by route at click time. If
                            // the lookup returns null, no flags change, but the listener still
                            // gets onComplete.
                            DeviceActionView devicePush = FentaViaHelper.getService(DeviceActionView.class,
                                    "/dorymarlin/service/DoryMarlinServiceApi");
                            if (devicePush != null) {
                                devicePush.setEnabledFlag(false);
                                devicePush.setVisibleFlag(false);
                                // resetState runs on the shared executor rather than on the click
                                // thread.
                                SharedInstanceHolder.getInstance().execute(devicePush::resetState);
                            }
                            if (listener != null) {
                                listener.onComplete();
                            }
                            dialog.dismiss();
                        }).create().show();
    }

    /**
     * 创建弹窗
     *
     * @param context  入参
     * @param isToast  标志位（当前未使用）
     * @param listener 回调
     * @return CustomDialog
     */
    public CustomDialog createDialog(Activity context, boolean isToast, LifecycleListener listener) {
        // Only the first call on a helper builds the dialog. The button lambdas capture that first
        // call's listener, so a later call with a different listener still reports to the original
        // one.
        if (customDialog == null) {
            String cancelStr = context.getString(R.string.base_cancel);
            builder = new CustomDialog.Builder(context);
            builder.setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE);
            builder.setCancelable(false);
            builder.setNegativeButton(cancelStr, (dialogInterface, i) -> {
                // The dialog is dismissed before the listener runs, so callbacks see it already
                // closing.
                if (customDialog != null) {
                    customDialog.dismiss();
                }
                if (listener != null) {
                    listener.onStart();
                }
            });
            String okStr = context.getString(R.string.notice_confirm);
            builder.setPositiveButton(okStr, (dialogInterface, i) -> {
                if (customDialog != null) {
                    customDialog.dismiss();
                }
                // Agreement is stored before onComplete, so a listener that checks
                // isAgreeStatement sees true.
                ProtocolUploadApi.getInstance().setAgreeHwStatement(true);
                if (listener != null) {
                    listener.onComplete();
                }
            });

            String title = context.getString(R.string.notice_info_new);
            // The raw template set here is replaced by the formatted, linked text from
            // setNoticeInfoState on every createDialog call.
            builder.setTitle(title);
            customDialog = builder.build();
        }
        // Runs on reuse too, so the link text is rebuilt from the current activity's resources.
        setNoticeInfoState(context, isToast);
        return customDialog;
    }

    /**
     * 设置添加点击监听
     *
     * @param addedClickListener 回调
     */
    public void setAddedClickListener(LifecycleCallback addedClickListener) {
        this.addedClickListener = addedClickListener;
    }

    /**
     * 展示增值服务弹窗
     *
     * @param context  上下文
     * @param title    标题
     * @param fullText 正文
     */
    public void showValueAddedServicesDialog(Context context, String title, String fullText) {
        CustomDialogEx.BuilderEx builderEx = new CustomDialogEx.BuilderEx(context);
        // The product configuration chooses between two dialog types; title, message and callbacks
        // are the same in both.
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            builderEx.setDialogType(DialogType.VALUE_ADDED_SERVICES_APP);
        } else {
            builderEx.setDialogType(DialogType.VALUE_ADDED_SERVICES);
        }
        builderEx.setTitle(title);
        builderEx.setMessage(fullText);
        builderEx.setClickCallback(new LifecycleCallback() {
            @Override
            public void onStart() {
                Intent intent = new Intent(context, UserExpActivity.class);
                // NEW_TASK is added because context is a plain Context and may not be an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityUtils.startIntent(context, intent);
            }

            @Override
            public void onFocusChanged(boolean hasFocus) {
                // The listener is told first; then the dialog closes itself if it is still
                // visible. valueAddedDialog refers to the dialog this helper showed most recently.
                if (addedClickListener != null) {
                    addedClickListener.onFocusChanged(hasFocus);
                }
                if (valueAddedDialog != null && valueAddedDialog.isShowing()) {
                    valueAddedDialog.dismiss();
                }
            }
        });
        BaseDialog normalDialog = builderEx.create();

        // If the builder returns some other dialog type, nothing is shown and valueAddedDialog
        // keeps its previous value.
        if (normalDialog instanceof CustomDialogEx) {
            valueAddedDialog = (CustomDialogEx) normalDialog;
            valueAddedDialog.setCanceledOnTouchOutside(false);
            Window window = valueAddedDialog.getWindow();
            // With no window, the dialog is created but never shown.
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics dm = DisplayUtils2.getDisplayMetrics(window);

            float density = dm.density;
            int dialogStart = context.getResources()
                    .getDimensionPixelSize(R.dimen.emui_dimens_dialog_start);
            int dialogBottom = context.getResources()
                    .getDimensionPixelSize(R.dimen.emui_dimens_dialog_bottom);
            // The pixel margin becomes whole dp by dividing by density and truncating, is doubled
            // for both sides, and is converted back to pixels. For example, 48 px at density 3.0
            // gives 16 dp, then 32 dp, about 96 px, so a 1080 px wide screen gets a width of 984.
            lp.width = dm.widthPixels - DisplayUtils2.dpToPx(context, 2 * (int) (dialogStart / density));
            lp.gravity = Gravity.BOTTOM;
            // The bottom offset follows the same px-to-dp-to-px rounding; with BOTTOM gravity,
            // lp.y lifts the dialog that far above the screen's lower edge.
            lp.y = DisplayUtils2.dpToPx(context, (int) (dialogBottom / density));

            valueAddedDialog.show();
        }
    }
}
