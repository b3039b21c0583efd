package com.huawei.audiodevicekit.devicesettings.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.uikit.widget.RoundImageView;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.VoiceTipListener;

import app.view.BrowserChoiceCallback;

import click.ViewClickUtils;

import app.featureprovider.FeatureProvider;

import storage.PreferenceStore;
import storage.VersionUtils;

import config.EndpointKey;
import config.PackageName;

import app.dialog.DialogUtils;

import app.grs.GrsUrlManager;

import java.util.ArrayList;
import java.util.List;

import app.mvp.base.BaseView;

import router.FentaViaHelper;

/**
 * About fragment
 */
public class AboutFragment extends MyBaseFragment {
    private HmTitleBar titleBar;

    /**
     * 软件版本号
     */
    private MultiUsageTextView versionView;

    /**
     * APP logo
     */
    private RoundImageView appLogoView;

    /**
     * APP名称
     */
    private BaseTextView appNameView;

    /**
     * 热线号码
     */
    MultiUsageTextView hotlineView;

    /**
     * Filing-number text; tapping it opens the filing page after the browser prompt.
     */
    private BaseTextView caseNumberView;

    private BaseTextView copyrightView;

    /**
     * Host context stored in onAttach; used for the package lookup, dialer resolution and starting
     * the filing Intent.
     */
    private Context context;

    /**
     * Set only when the host Context implements VoiceTipListener; otherwise it stays null and the
     * title bar taps do nothing.
     */
    private VoiceTipListener hostCallback;

    /**
     * Always returns two entries: index 0 is the dialog message and index 1 is the target name
     * used in the toast. For "firstInCall", the message is formatted with an app name only under
     * the SmartAudio or AudioAccessoryManager flags and is otherwise returned unformatted. Any
     * other type yields two empty strings.
     */
    private static List<String> buildPromptTexts(Context context, String type) {
        List<String> list = new ArrayList<>(2);
        String message = "";
        String browser = "";
        switch (type) {
            case "firstInCall":
                message = context.getResources().getString(R.string.leave_for_call);
                if (ProductConfig2.getInstance().isSmartAudio()) {
                    message = String.format(message, context.getResources().getString(R.string.genesis_app_name_new));
                } else if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
                    message = String.format(message,
                            context.getResources().getString(R.string.accessory_audio_manager));
                }
                browser = context.getResources().getString(R.string.telephone_permissions);
                break;
            case "firstInBrowser":
                message = context.getResources().getString(R.string.goto_browser_tip);
                browser = context.getResources().getString(R.string.browser);
                break;
            default:
                break;
        }
        list.add(message);
        list.add(browser);
        return list;
    }

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    /**
     * Returns the installed package's versionName, or an empty string when the package lookup
     * throws NameNotFoundException.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.d("AboutFragment", "NameNotFoundException");
        }
        return versionName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void afterViewsReady() {
        titleBar.setOnIvAppBarNavigateClickListener(v -> {
            onNavigateClick(v);
        });
        titleBar.setOnIvMenuIconClickListener(v -> {
            onMenuClick(v);
        });

        // Both rows use single-click handling and pass through checkAndPrompt before any Intent
        // leaves the app.
        ViewClickUtils.setOnSingleClick(hotlineView, this::onHotlineClick);
        ViewClickUtils.setOnSingleClick(caseNumberView, this::onCaseNumberClick);
    }

    @Override
    protected void initViews(View view) {
        titleBar = view.findViewById(R.id.title_bar);
        titleBar.setTitleText(getString(R.string.about_title));
        titleBar.setMenuIconVisibility(true);
        titleBar.updateMenuIcon(getContext().getDrawable(R.drawable.close_btn),"");
        versionView = view.findViewById(R.id.mt_sofeware_version);
        appLogoView = view.findViewById(R.id.app_image_view1);
        appNameView = view.findViewById(R.id.about_name);
        // Relies on context having been set in onAttach, which the fragment lifecycle runs before
        // the views are created.
        String appVersionName = getAppVersionName(context);
        versionView.setSecondaryTextView(appVersionName);
        hotlineView = view.findViewById(R.id.mt_hotline);
        caseNumberView = view.findViewById(R.id.case_number);
        // For SmartAudio and AudioAccessoryManager builds, the hotline and filing rows are hidden
        // and the version divider is dropped in the China region, and shown elsewhere.
        if (ProductConfig2.getInstance().isSmartAudio() || ProductConfig2.getInstance().isAudioAccessoryManager()) {
            caseNumberView.setVisibility(RegionUtils.isChinaRegion() ? View.GONE : View.VISIBLE);
            hotlineView.setVisibility(RegionUtils.isChinaRegion() ? View.GONE : View.VISIBLE);
            versionView.setDividerVisibility(!RegionUtils.isChinaRegion());
        }
        copyrightView = view.findViewById(R.id.about_copyright);
        if (ProductConfig2.getInstance().isSmartAudio()) {
            copyrightView.setText(getString(R.string.about_copyright_new, "2025"));
        } else {
            copyrightView.setText(getString(R.string.about_copyright, "2020 - 2025"));
        }
        
        FeatureProvider provider = FentaViaHelper.getService(FeatureProvider.class,
                "/cloudenvironment/service/CloudEnvironmentApi");
        if (provider != null) {
            // Repeated taps on the version row open the cloud environment entry
            ViewClickUtils.setOnRepeatClick(versionView, 500L, 5, () -> this.openCloudEnvironment(provider));
        }

        // The product blocks below run in order, and later ones overwrite earlier settings. A
        // SmartLife build replaces the version text with VersionUtils.getVersion() and hides the
        // hotline regardless of region.
        if (ProductConfig2.getInstance().isSmartAudio()) {
            appNameView.setText(R.string.genesis_app_name_new);
            caseNumberView.setText(getString(R.string.icp_number_huawei_smart_audio));
        }
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            appLogoView.setImageResource(R.mipmap.ic_app_logo);
            appNameView.setText(R.string.accessory_audio_manager);
        }
        if (ProductConfig2.getInstance().isSmartLife()) {
            appNameView.setText(R.string.smart_audio_plugin);
            appLogoView.setImageResource(R.drawable.ic_about_logo);
            versionView.setSecondaryTextView(VersionUtils.getVersion());
            versionView.setDividerVisibility(false);
            hotlineView.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseView createPresenter() {
        return null;
    }

    @Override
    public MvpView getUiImplement() {
        return null;
    }

    /**
     * Hands the fragment's current context to the provider; reached only through the repeat-click
     * listener set when the provider lookup succeeded.
     */
    private void openCloudEnvironment(FeatureProvider provider) {
        provider.attachContext(getContext());
    }

    private void onNavigateClick(View v) {
        if (hostCallback != null) {
            hostCallback.onHide();
        }
    }

    private void onMenuClick(View v) {
        if (hostCallback != null) {
            hostCallback.onShow();
        }
    }

    private void onHotlineClick() {
        checkAndPrompt(getContext(), "firstInCall", new DialHotlineCallback(this));
    }

    private void onCaseNumberClick() {
        checkAndPrompt(getContext(), "firstInBrowser", new IcpFilingCallback(this));
    }

    /**
     * Package-private so that IcpFilingCallback can call it. It builds the page address from the
     * GRS-resolved domain: for a domain D it opens D/#/home. An empty result only logs.
     */
    void openIcpFiling() {
        String domain = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.CASE_NUMBER);
        if (TextUtils.isEmpty(domain)) {
            LogUtils.e(AboutFragment.class.getSimpleName(), "ICPFiling url null");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(domain + "/#/home"));
        ActivityUtils.startIntent(context, intent);
    }

    /**
     * Package-private for DialHotlineCallback. Opens the dialer prefilled with the hotline number
     * resource; if no activity resolves ACTION_DIAL, nothing happens.
     */
    void dialHotline(View v) {
        String phoneNum = getResources().getString(R.string.hotline_number);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Reads the flag from PreferenceStore with true as the default. When true, the confirm dialog
     * shows entry 0 of buildPromptTexts and receives the flag and callback. When false, a toast
     * names entry 1 and callback.onConfirm() runs immediately, with no dialog.
     */
    public static void checkAndPrompt(Context context, String flag,
                                      BrowserChoiceCallback callback) {
        boolean showDialog = PreferenceStore.getInstance().getBoolean(flag, true);
        List<String> features = buildPromptTexts(context, flag);
        if (showDialog) {
            DialogUtils.showConfirmDialog(flag, context, features.get(0), callback);
        } else {
            ToastUtils.showShortToastText(String.format(context.getResources().getString(R.string.jumping_to),
                    features.get(1)));
            callback.onConfirm();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof VoiceTipListener) {
            hostCallback = (VoiceTipListener) context;
        }
        this.context = context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
