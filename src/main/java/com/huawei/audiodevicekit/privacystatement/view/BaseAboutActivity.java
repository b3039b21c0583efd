package com.huawei.audiodevicekit.privacystatement.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.privacystatement.R;
import com.huawei.audiodevicekit.privacystatement.helper.PrivacyStatementHelper;
import com.huawei.audiodevicekit.uikit.widget.RoundTransformation;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.PicassoUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwcolumnlayout.widget.HwColumnLinearLayout;

import java.util.ArrayList;
import java.util.Locale;

import contract.PrivacyStatementContract;
import contract.PrivacyStatementView;

import privacy.statement.ui.PrivacyStatementPresenter;

import app.dialog.DialogUtils;

import display.DisplayUtils2;

import app.featureprovider.FeatureProvider;

import router.FentaViaHelper;

import storage.VersionUtils;

import click.ViewClickUtils;

/**
 * About page showing versions, copyright and the privacy notice.
 */
@Router(path = "/privacystatement/activity/BaseAboutActivity")
public class BaseAboutActivity extends MyBaseAppCompatActivity<PrivacyStatementContract, PrivacyStatementView>
    implements PrivacyStatementView {
    private static final String AUDIO_APP_COPYRIGHT_TIME = "2025";
    private static final String COPYRIGHT_TIME = "2020 - 2025";
    private static final String TAG = "BaseAboutActivityTag";
    private BaseTextView aboutVersion;
    private BaseTextView mCopyright;
    private BaseTextView mNoticeContent;
    private HmTitleBar mTitleBar;
    private MultiUsageTextView mMtOpenSource;
    private HwColumnLinearLayout mClStopService;
    private HwButton mBtnStopService;
    /**
     * Confirmation dialog, rebuilt on every stop-service tap; it stays null if the builder returns
     * null.
     */
    private CustomDialog mStopServiceDialog;
    /**
     * Loading dialog; each showLoadingDialog call replaces it, so dismissLoadingDialog only closes
     * the most recent one.
     */
    private AlertDialog mAlertDialog;
    private MultiUsageTextView mMtAudioManagerVersion;
    private HwAdvancedCardView mCardPlugInVersion;
    private MultiUsageTextView mMtPlugInVersion;
    private BaseTextView aboutName;
    private BaseTextView mCaseNumber;
    private BaseTextView mQuestionnaireAndPrivacy;
    private MultiUsageTextView mInfoCollectionCard;
    private MultiUsageTextView mThirdPartiesInfoCard;
    private ImageView ivLogo;
    private LinearLayout llLogo;
    /**
     * Region flag captured in onCreate; read only in showStopServiceDialog, which runs on a button
     * tap, to pick the overseas dialog content.
     */
    private boolean isOversea;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isOversea = RegionUtils.isOverseas();
    }

    /**
     * Acts only for the accessory-manager product: hides the plug-in version row and shows the
     * case-number row unless the region is overseas. initData calls it after choosing the row's
     * title, so the row is hidden whichever title branch ran.
     */
    private void setAudioMessage() {
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            mMtPlugInVersion.setVisibility(View.GONE);
            mCaseNumber.setVisibility(RegionUtils.isOverseas() ? View.GONE : View.VISIBLE);
            mCaseNumber.setText(R.string.case_number_aam);
        }
    }

    /**
     * Formats both link titles into the about_notice sentence, then passes the same two titles to
     * PrivacyStatementHelper along with the sentence to build the links. The
     * genesis-or-smart-audio product uses app-specific titles with the app name formatted in;
     * every other product uses the generic user-protocol and privacy titles.
     */
    private void setNoticeInfoState() {
        boolean isStatement = ProductConfig2.getInstance().isAudioGenesisOrSmartAudio();
        String name = isStatement
            ? getString(R.string.audio_user_statement,
            getString(R.string.genesis_app_name))
            : getString(R.string.user_protocol_title);
        String privacy = isStatement
            ? getString(R.string.audio_privacy_statement,
            getString(R.string.genesis_app_name))
            : getString(R.string.privacy_statement_title);
        String noticeContent = getString(R.string.about_notice, name, privacy);
        ArrayList<TextLinkItem> portins = PrivacyStatementHelper.getInstance().getTextLinkBeans(
            name, privacy);
        PrivacyStatementHelper.getInstance().setTextLinks(mNoticeContent, noticeContent, portins);
    }

    /**
     * Variant for the overseas stop-service dialog: only the privacy title is formatted into the
     * text and linked. It returns without effect when the builder has no link content view.
     */
    private void setNoticeInfoStateInDialog(TextView textContentView) {
        if (null == textContentView) {
            return;
        }
        String privacy = getString(R.string.privacy_statement_title);
        String noticeContent = getString(R.string.link_to_audio_device_kit, privacy);
        ArrayList<TextLinkItem> portins = PrivacyStatementHelper.getInstance().getTextLinkBeans(
            "", privacy);
        PrivacyStatementHelper.getInstance().setTextLinks(textContentView, noticeContent, portins);
    }

    @Override
    protected int getResId() {
        return R.layout.activity_about_check;
    }

    @Override
    protected void initData() {
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            mCopyright.setText(getString(R.string.about_copyright_new, AUDIO_APP_COPYRIGHT_TIME));
        } else {
            mCopyright.setText(getString(R.string.about_copyright, COPYRIGHT_TIME));
        }

        // Chooses the plug-in version row title. The checks run in this order, so a product that
        // matches an earlier flag never reaches a later branch.
        if (ProductConfig2.getInstance().isSmartLife()) {
            aboutName.setText(R.string.smart_audio_plugin);
            mMtPlugInVersion.setPrimacyTextView(getString(R.string.smart_life_plug_in_version));
        } else if (ProductConfig2.getInstance().isHuaweiMusic()) {
            mMtPlugInVersion.setPrimacyTextView(getString(R.string.huawei_music_plug_in_version));
        } else if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            // Formats the app name into the version label, then removes every space; for example
            // "My App version" would become "MyAppversion".
            String desc = String.format(Locale.ROOT, getString(R.string.audio_app_version),
                getString(R.string.genesis_app_name));
            if (!TextUtils.isEmpty(desc)) {
                desc = desc.replace(" ", "");
            } else {
                desc = "";
            }
            mMtPlugInVersion.setPrimacyTextView(desc);
        } else {
            mMtPlugInVersion.setPrimacyTextView(getString(R.string.audio_sdk_plug_in_version));
        }
        setAudioMessage();
        aboutVersion.setText(VersionUtils.getVersion());
        // Keeps only the text before the first underscore, so "1.2.3_beta" becomes "1.2.3"; an
        // empty value, or one without an underscore, is used unchanged.
        String pluginVersion = VersionUtils.getCleanVersion();
        if (!TextUtils.isEmpty(pluginVersion) && pluginVersion.contains("_")) {
            pluginVersion = pluginVersion.substring(0, pluginVersion.indexOf("_"));
        }
        mMtPlugInVersion.setInfo(pluginVersion);
        // When the version name lookup for this package comes back empty, the audio-manager card
        // is hidden and the logo block is shown. Otherwise the card shows that version and the
        // logo block is hidden.
        String audioManagerVersion = VersionUtils.getVersionName(this,
            "com.huawei.audioaccessorymanager");
        if (TextUtils.isEmpty(audioManagerVersion)) {
            mCardPlugInVersion.setVisibility(View.GONE);
            mMtPlugInVersion.setDividerVisibility(false);
            llLogo.setVisibility(View.VISIBLE);
            // Only this product gets the rounded logo image and the app name as its title. This
            // overrides any name set earlier in this method.
            if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
                PicassoUtils.loadResourceImage(this, R.mipmap.ic_audio_logo, ivLogo,
                    new RoundTransformation(this, 24));
                aboutName.setText(R.string.genesis_app_name);
            }
        } else {
            mMtPlugInVersion.setDividerVisibility(true);
            mCardPlugInVersion.setVisibility(View.VISIBLE);
            llLogo.setVisibility(View.GONE);
            mMtAudioManagerVersion.setPrimacyTextView(getString(R.string.audio_manager_version));
            mMtAudioManagerVersion.setInfo(audioManagerVersion);
        }

        setNoticeInfoState();

        // On a landscape tablet with parallel mode off, applyMarginArray gives the stop-service
        // block the values 12, 12, 0, 0.
        if (DisplayUtils2.isPadLandscape(this) && !mParallelSupportApi.isParallelEnabled()) {
            final int standardPadding = 12;
            DisplayUtils2.applyMarginArray(mClStopService, new int[] {standardPadding, standardPadding, 0, 0});
        }
    }

    @Override
    protected void setOnclick() {
        mTitleBar.setOnIvAppBarNavigateClickListener(VIEW -> finish());
        // Each of these rows forwards its tap to one presenter method through ViewClickUtils.
        ViewClickUtils.setRunnableClick(mMtOpenSource, () -> getPresenter().openOpenSourceLicense());
        ViewClickUtils.setRunnableClick(mCaseNumber, () -> getPresenter().openIcpFiling());
        mBtnStopService.setOnClickListener(v -> showStopServiceDialog());
        ViewClickUtils.setRunnableClick(mInfoCollectionCard, () -> getPresenter().openPersonalInfoCollection());
        ViewClickUtils.setRunnableClick(mThirdPartiesInfoCard, () -> getPresenter().openThirdPartiesInfo());
        ViewClickUtils.setRunnableClick(mQuestionnaireAndPrivacy, () -> getPresenter().openPrivacyAgreement());
        // The extra handler on the audio-manager version row is attached only when the router
        // returns a FeatureProvider for this path. When triggered, it hands this activity's
        // context to attachContext.
        FeatureProvider api = FentaViaHelper.getService(FeatureProvider.class,
            "/cloudenvironment/service/CloudEnvironmentApi");
        if (api != null) {
            ViewClickUtils.setThrottledClick(mMtAudioManagerVersion, 500L, 5, () -> {
                api.attachContext(getContext());
            });
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside touch. Only Cancel (dismiss) or Stop
     * (presenter.checkMusicFm) closes it. The overseas branch replaces the NORMAL style set above
     * with TEXT_LINK.
     */
    private void showStopServiceDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setStyle(CustomDialog.DialogStyle.NORMAL);
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.base_cancel), (dialog, which) -> dismissStopServiceDialog());
        builder.setPositiveTextColor(getResources().getColor(R.color.emui_badge_red));
        builder.setPositiveButton(getString(R.string.btn_stop), (dialog, which) -> getPresenter().checkMusicFm());
        // Overseas: the app name is formatted into the title and twice into the message, and the
        // link view under the message gets the privacy link.
        if (isOversea) {
            builder.setStyle(CustomDialog.DialogStyle.TEXT_LINK);
            String appName = getString(R.string.audio_device_kit);
            builder.setTitle(getString(R.string.disable_sth, appName));
            builder.setMessage(getString(R.string.disable_audio_device_kit, appName, appName));
            setNoticeInfoStateInDialog(builder.getLinkContentView());
        } else {
            // Elsewhere the message is chosen in order: generic, then genesis-or-smart-audio, then
            // accessory manager. A later matching flag overwrites the earlier message, and the
            // accessory-manager branch also replaces the prompt title.
            builder.setTitle(getString(R.string.base_prompt));
            String message = getString(R.string.no_login_logout_service_msg, getString(
                R.string.audio_device_kit));
            if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
                message = getString(R.string.audio_app_logout_service_msg, getString(R.string.genesis_app_name));
            }
            if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
                final String aamAppName = AppUtils.getAppName(this);
                builder.setTitle(getString(R.string.disable_sth, aamAppName));
                message = getString(R.string.disable_service_for_aam, aamAppName, aamAppName);
            }
            builder.setMessage(message);
        }

        // A null build result leaves mStopServiceDialog null, and nothing is shown.
        mStopServiceDialog = builder.build();
        if (mStopServiceDialog == null) {
            return;
        }
        mStopServiceDialog.show();
    }

    @Override
    public PrivacyStatementContract createPresenter() {
        return new PrivacyStatementPresenter();
    }

    @Override
    public PrivacyStatementView getUiImplement() {
        // Returns this activity as the view the presenter works with.
        return this;
    }

    @Override
    protected void initView() {
        mTitleBar = (HmTitleBar) findViewById(R.id.title_bar);
        llLogo = findViewById(R.id.ll_logo);
        ivLogo = findViewById(R.id.iv_logo);
        aboutName = findViewById(R.id.about_name);
        aboutVersion = (BaseTextView) findViewById(R.id.about_version);
        mMtAudioManagerVersion = (MultiUsageTextView)findViewById(R.id.mt_audio_manager_version);
        mCardPlugInVersion = findViewById(R.id.plug_in_version);
        mMtPlugInVersion = (MultiUsageTextView)findViewById(R.id.mt_plug_in_version);
        mMtOpenSource = (MultiUsageTextView)findViewById(R.id.mt_open_source);
        mClStopService = findViewById(R.id.cl_stop_service);
        mBtnStopService = findViewById(R.id.btn_stop_service);
        mNoticeContent = findViewById(R.id.about_notice_content);
        mCaseNumber = findViewById(R.id.case_number);
        mCopyright = findViewById(R.id.about_copyright);
        mInfoCollectionCard = findViewById(R.id.about_info_collection_card);
        mThirdPartiesInfoCard = findViewById(R.id.about_third_parties_info_card);
        mQuestionnaireAndPrivacy = findViewById(R.id.questionnaire_and_privacy);

        //声明隐私相关控件
        LinearLayout noticeContentRllayout = findViewById(R.id.about_notice_content_rl);
        if (ProductConfig2.getInstance().isAudioGenesisOrSmartAudio()) {
            //智音app产品相关控件配置
            mMtOpenSource.setDividerVisibility(true);
            mThirdPartiesInfoCard.setVisibility(View.GONE);
            mInfoCollectionCard.setDividerVisibility(false);
        } else if (ProductConfig2.getInstance().isSmartLife() || ProductConfig2.getInstance().isHealth()) {
            mInfoCollectionCard.setVisibility(View.GONE);
            mThirdPartiesInfoCard.setVisibility(View.GONE);
            mMtOpenSource.setDividerVisibility(false);
            noticeContentRllayout.setVisibility(View.GONE);
            mClStopService.setVisibility(View.GONE);
        } else if (ProductConfig2.getInstance().isHuaweiMusic() || ProductConfig2.getInstance().isHimalaya()) {
            mInfoCollectionCard.setVisibility(View.GONE);
            mThirdPartiesInfoCard.setVisibility(View.GONE);
            mMtOpenSource.setDividerVisibility(false);
        } else if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            mMtOpenSource.setVisibility(View.GONE);
            mNoticeContent.setVisibility(View.GONE);
            mThirdPartiesInfoCard.setVisibility(View.GONE);
            mInfoCollectionCard.setDividerVisibility(false);
            boolean isAgreementSigned = RegionUtils.isAgreementSigned(this);
            findViewById(R.id.hw_agreement_card_view).setVisibility(isAgreementSigned ? View.GONE : View.VISIBLE);
            BaseTextView tips = findViewById(R.id.tips_for_download_resources);
            tips.setVisibility(View.VISIBLE);
            mQuestionnaireAndPrivacy.setVisibility(View.VISIBLE);
            getPresenter().setLearnMoreTextViewStyle(tips);
            getPresenter().setAppNameText(mQuestionnaireAndPrivacy);
        } else {
            LogUtils.d(TAG, "initView other sdk");
        }
        // Arrow heads are turned off on both version rows, for every product.
        mMtAudioManagerVersion.setArrowHead(false);
        mMtPlugInVersion.setArrowHead(false);
    }

    @Override
    public void showLoadingDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
            DisplayUtils2.isDarkMode(this) ? R.style.dark_dialog_style : R.style.custom_dialog);
        mAlertDialog = builder.create();
        final Window window = mAlertDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable());
            // setCancelable(false) plus a key listener that returns true for search and back
            // consumes those keys, so they cannot close the dialog.
            mAlertDialog.setCancelable(false);
            mAlertDialog.setOnKeyListener((dialog, keyCode, event) ->
                keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK);
            mAlertDialog.show();
            // Attributes are edited after show(). If they are null, the method returns before
            // setting the content layout and the outside-touch rule.
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes == null) {
                return;
            }
            // 宽度448dp
            attributes.width = DisplayUtils2.dpToPx(this, 448f);
            DisplayMetrics metrics = DisplayUtils2.getDisplayMetrics(window);
            float density = metrics.density;
            // Converts the bottom margin from pixels to dp, truncating, and then back through
            // dpToPx; for example, 50 px at density 3 gives 16 dp.
            int dialogBottomMargin = (int) (getResources().getDimensionPixelSize(R.dimen.emui_dimens_dialog_bottom)
                / density);
            attributes.gravity = Gravity.BOTTOM;
            attributes.y = DisplayUtils2.dpToPx(this, dialogBottomMargin);
            window.setAttributes(attributes);
            // Reapplies the DialogUtils defaults after every global layout pass of the decor view,
            // and once right away.
            window.getDecorView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(
                () -> DialogUtils.applyDefaultAttributes(window, this));
            DialogUtils.applyDefaultAttributes(window, this);
            mAlertDialog.setContentView(R.layout.layout_cleaning);
            mAlertDialog.setCanceledOnTouchOutside(false);
        } else {
            LogUtils.d(TAG, "showLoadingDialog window is null");
        }

    }

    @Override
    public void dismissStopServiceDialog() {
        if (mStopServiceDialog != null && mStopServiceDialog.isShowing()) {
            mStopServiceDialog.dismiss();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Shows a success or failure toast. Only the failure branch logs the message, where
     * String.valueOf turns a null msg into "null", and closes the loading dialog.
     */
    public void showResult(boolean results, String msg) {
        if (results) {
            ToastUtils.showShortToastText(getResources().getString(R.string.clean_cloud_data_success));
        } else {
            ToastUtils.showShortToastText(getResources().getString(R.string.clean_cloud_data_fail));
            LogUtils.e(TAG, "onClearSongListFail ,msg ==>%s", String.valueOf(msg));
            dismissLoadingDialog();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
