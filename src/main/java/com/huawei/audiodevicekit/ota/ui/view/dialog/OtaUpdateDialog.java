/*
 * Builds a dialog that announces a new firmware version and offers update, details and later
 * buttons, plus an optional auto-update checkbox. The caller sets the product id, version info,
 * current version, upgrade tag, silent flag and listener on Builder, then calls create(). create
 * inflates the layout, and bindViews looks up the checkbox views and runs setupAutoUpdateOption.
 * That method decides whether the checkbox is shown, then calls bindContent to fill the texts and
 * buttons. Update and detail taps close the dialog before notifying the listener. Cancel only
 * closes it, and checkbox changes go to onSilentFlagChanged. The setters must run before create,
 * because their values are read only during create.
 */
package com.huawei.audiodevicekit.ota.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.fentavia.core.ota.data.OtaFileListEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.ota.R;
import com.huawei.audiodevicekit.uikit.widget.dialog.BaseAudioDialog;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicemanager.config.ProductHelper;

import java.util.Locale;

import storage.VersionUtils;

import click.ViewClickUtils;

import router.FentaViaHelper;

/**
 * 手动版本更新对话框
 *
 */
public class OtaUpdateDialog extends BaseAudioDialog {
    private static final String TAG = "OtaUpdateDialog";

    /**
     * 版本更新监听器
     */
    public interface UpdateListener {
        /**
         * 下载更新点击事件
         */
        void onUpdateClick();

        /**
         * 详情点击事件
         */
        void onDetailClick();

        /**
         * 静默升级状态改变事件
         *
         * @param isSilent 是否静默升级
         */
        void onSilentFlagChanged(boolean isSilent);
    }

    /**
     * 手动版本更新对话框构建器
     */
    public static class Builder {
        /**
         * Empty by default, and an empty tag keeps the checkbox hidden, because
         * setupAutoUpdateOption needs a non-empty tag to check it.
         */
        protected String upgradeTag = "";
        private String productId;
        /**
         * Must be set before create. setupRemindText calls methods on it without a null check.
         */
        private VersionCheckEntity versionInfo;
        protected String title;
        private String currentVersion = "";
        private UpdateListener listener;
        /**
         * Null until create assigns it. The button handlers close this instance.
         */
        private OtaUpdateDialog dialog = null;
        private Context context;
        private RelativeLayout checkboxLayout;
        /**
         * When true, the checkbox stays hidden even if everything else allows it, because
         * isChecked requires it to be false.
         */
        private boolean silentUpgrade;
        private CheckBox autoUpdateCheckBox;
        private TextView autoUpdateOptionText;

        /**
         * 构造方法
         *
         * @param context 上下文
         */
        public Builder(Context context) {
            this.context = context;
        }

        private void bindUpdateButton(TextView confirmBtn) {
            // With no listener, no click handler is attached to the update button at all.
            if (confirmBtn == null || listener == null) {
                return;
            }
            ViewClickUtils.setClickListener(confirmBtn, this::onUpdateClick);
        }

        private void bindCheckBoxListener(CheckBox checkBox) {
            // Called from setAutoUpdateChecked, so the listener is attached whether the checkbox
            // ends up shown or hidden.
            if (listener != null && checkBox != null) {
                checkBox.setOnCheckedChangeListener(this::onCheckedChanged);
            }
        }

        /**
         * The fields must be looked up first, because setupAutoUpdateOption and the bindContent
         * call it triggers both use them.
         */
        private void bindViews(View layout) {
            checkboxLayout = layout.findViewById(R.id.dialog_checkbox_layout);
            autoUpdateCheckBox = layout.findViewById(R.id.dialog_checkbox);
            autoUpdateOptionText = layout.findViewById(R.id.dialog_auto_update_option_text);
            setupAutoUpdateOption(layout);
        }

        private void onCheckedChanged(CompoundButton buttonView, boolean isSilent) {
            listener.onSilentFlagChanged(isSilent);
        }

        private void adjustOptionTextLayout() {
            // getLineCount only reflects the real text after layout, which is why this runs from
            // post. Single-line text is aligned to the checkbox baseline, and wrapped text keeps
            // its layout rules.
            if (autoUpdateOptionText.getLineCount() == 1) {
                ViewGroup.LayoutParams params = autoUpdateOptionText.getLayoutParams();
                if (params instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) params;
                    relativeLayoutParams.addRule(RelativeLayout.ALIGN_BASELINE, R.id.dialog_checkbox);
                    autoUpdateOptionText.setLayoutParams(relativeLayoutParams);
                }
            }
        }

        private void onCancelClick() {
            // The null check is needed here because create can return without assigning the
            // dialog. The update and detail handlers do not check for null.
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        private void onDetailClick() {
            // The dialog is closed before the listener runs, so any screen the listener opens does
            // not appear under it.
            dialog.dismiss();
            listener.onDetailClick();
        }

        private void onUpdateClick() {
            dialog.dismiss();
            listener.onUpdateClick();
        }

        private void bindCancelButton(TextView cancelBtn) {
            if (cancelBtn == null) {
                return;
            }
            ViewClickUtils.setClickListener(cancelBtn, this::onCancelClick);
        }

        private void bindDetailButton(TextView detailBtn) {
            if (detailBtn == null || listener == null) {
                return;
            }
            ViewClickUtils.setClickListener(detailBtn, this::onDetailClick);
        }

        /**
         * 绑定界面上各个组件
         *
         * @param layout 基础布局
         */
        protected void bindContent(View layout) {
            // setupOptionText relies on autoUpdateOptionText having been found in bindViews, so
            // bindContent must only run after those lookups.
            setupOptionText();
            setupRemindText(layout);
            setupProductTips(layout);
            setupButtons(layout);
        }

        /**
         * 设置产品 ID
         *
         * @param productId 产品 ID
         * @return 对话框构建器实例
         */
        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * 设置版本信息
         *
         * @param versionInfo 版本信息
         * @return 对话框构建器实例
         */
        public Builder setVersionInfo(VersionCheckEntity versionInfo) {
            this.versionInfo = versionInfo;
            return this;
        }

        /**
         * 创建手动版本更新对话框
         *
         * @return 手动版本更新对话框实例
         */
        public OtaUpdateDialog create() {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Without an inflater no new dialog is built and the current field is returned, which
            // is null on a first call.
            if (inflater == null) {
                return dialog;
            }
            dialog = new OtaUpdateDialog(context);
            // The layout is inflated with no parent, so its root gets no parent layout params.
            View layout = inflater.inflate(R.layout.dialog_new_version_show, null);
            bindViews(layout);
            // By this point bindViews has filled the whole layout, checkbox, texts and buttons,
            // before it is handed over with the new dialog.
            initDefaultValue(dialog, layout, context);
            return dialog;
        }

        /**
         * 设置自动升级选项
         *
         * @param layout 基础布局
         */
        protected void setupAutoUpdateOption(View layout) {
            OtaService otaService = FentaViaHelper.getService(OtaService.class, "/ota/service/OTAServiceApi");
            // When the service is missing or silent upgrade is unsupported, the checkbox is hidden
            // but the rest of the content is still set up.
            if (otaService == null || !otaService.isSupportSilentUpgrade()) {
                LogUtils.e(TAG, "otaService is null");
                setAutoUpdateChecked(false);
                bindContent(layout);
                return;
            }

            // Products that ProductHelper reports as excluded never show the checkbox.
            boolean isNotExcluded = ProductHelper.isNotExcludedProduct(productId);
            if (!isNotExcluded) {
                LogUtils.e(TAG, "is not support");
                setAutoUpdateChecked(false);
                bindContent(layout);
                return;
            }

            // For example, a tag "x" with silentUpgrade false shows a checked box. The same tag
            // with silentUpgrade true hides it, and an empty tag hides it whatever the flag.
            boolean isChecked = !TextUtils.isEmpty(upgradeTag) && !silentUpgrade;
            setAutoUpdateChecked(isChecked);

            bindContent(layout);
        }

        /**
         * 设置自动升级选项文本
         */
        protected void setupOptionText() {
            autoUpdateOptionText.setText(R.string.nile_wifi_auto_sub);
            autoUpdateOptionText.post(this::adjustOptionTextLayout);
        }

        /**
         * 设置自动升级选项是否勾选
         *
         * @param isChecked 是否勾选
         */
        protected void setAutoUpdateChecked(boolean isChecked) {
            // The box is only ever set to checked, never unchecked, and a hidden box keeps its
            // layout default. Because the listener is bound after setChecked, this first check
            // does not reach onSilentFlagChanged.
            if (isChecked) {
                checkboxLayout.setVisibility(View.VISIBLE);
                autoUpdateCheckBox.setChecked(true);
            } else {
                checkboxLayout.setVisibility(View.GONE);
            }
            bindCheckBoxListener(autoUpdateCheckBox);
        }

        /**
         * 设置按钮
         *
         * @param layout 基础布局
         */
        protected void setupButtons(View layout) {
            // Each button gets its text even without a listener. The update and detail buttons
            // then stay without a click handler, while cancel always gets one.
            TextView confirmBtn = layout.findViewById(R.id.update_btn);
            confirmBtn.setText(context.getString(R.string.accessory_update_download_android_update));
            bindUpdateButton(confirmBtn);
            TextView detailBtn = layout.findViewById(R.id.detail_btn);
            detailBtn.setText(context.getString(R.string.accessory_info_detail));
            bindDetailButton(detailBtn);
            TextView cancelBtn = layout.findViewById(R.id.cancel_btn);
            cancelBtn.setText(context.getString(R.string.accessory_leter));
            bindCancelButton(cancelBtn);
        }

        /**
         * 设置版本 提醒信息
         *
         * @param layout 基础布局
         */
        protected void setupRemindText(View layout) {
            // A missing component or file list leaves an empty string in its place in the message
            // instead of failing.
            VersionCheckResult.Components components = versionInfo.getComponent();
            String version = "";
            if (components != null) {
                version = VersionUtils.formatHarmonyVersion(components.getVersion(), true, false);
            }
            OtaFileListEntity otaFileListEntity = versionInfo.getOtaFileListEntity();
            String fileSize = "";
            if (otaFileListEntity != null) {
                // formatFileSize turns the firmware size in bytes into a locale-aware string with
                // a unit, such as kB or MB.
                fileSize = Formatter.formatFileSize(context, otaFileListEntity.getFirmwareSize());
            }
            // The arguments are passed in the order new version, current version, file size.
            // Locale.ROOT keeps the formatting from depending on the device locale.
            String remindText = String.format(Locale.ROOT,
                    context.getString(R.string.accessory_newversion_dialog_remind_str),
                    version, currentVersion, fileSize);
            TextView textView = layout.findViewById(R.id.dialog_remind);
            textView.setText(remindText);
        }

        /**
         * 设置产品提示信息
         *
         * @param layout 基础布局
         */
        protected void setupProductTips(View layout) {
            String productTips;
            // The empty check also covers null, which would make the string switch throw a
            // NullPointerException.
            if (!TextUtils.isEmpty(productId)) {
                // For example, "ZCA1" gets the eyeglasses text, "ZA01" the speaker text, and any
                // other id the same generic tips as an empty id.
                switch (productId) {
                    case "ZC02":
                    case "ZCA0":
                    case "ZCA1":
                        productTips = context.getString(R.string.ota_upgrade_eyeglasses);
                        break;
                    case "ZA01":
                        productTips = context.getString(R.string.ota_upgrade_speaker);
                        break;
                    default:
                        productTips = context.getString(R.string.audio_update_tips);
                        break;
                }
            } else {
                productTips = context.getString(R.string.audio_update_tips);
            }
            TextView textView = layout.findViewById(R.id.dialog_product_tips);
            textView.setText(productTips);
        }

        /**
         * 设置是否静默升级
         *
         * @param silentUpgrade 是否静默升级
         * @return 对话框构建器实例
         */
        public Builder setSilentUpgrade(boolean silentUpgrade) {
            this.silentUpgrade = silentUpgrade;
            return this;
        }

        /**
         * 设置升级标志
         *
         * @param upgradeTag 升级标志
         * @return 对话框构建器实例
         */
        public Builder setUpgradeTag(String upgradeTag) {
            this.upgradeTag = upgradeTag;
            return this;
        }

        /**
         * 设置对话框标题
         *
         * @param title 对话框标题
         * @return 对话框构建器实例
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置当前版本号
         *
         * @param currentVersion 当前版本号
         * @return 对话框构建器实例
         */
        public Builder setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
            return this;
        }

        /**
         * 设置版本升级监听器
         *
         * @param listener 版本升级监听器
         * @return 对话框构建器实例
         */
        public Builder setListener(UpdateListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public OtaUpdateDialog(@NonNull Context context) {
        super(context);
    }
}
