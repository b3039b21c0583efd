/*
 * Shows the first-run privacy notice and hands the user's choice to a WelcomePresenter. getResId
 * picks one of six layouts by region and device shape. initView finds the buttons and the privacy
 * text views for the current region. The presenter then calls back through the PresetTextLinkView
 * methods to fill in linked text, show the network-permission panel, relabel the buttons, close
 * the page, or move on to SplashActivity. Several methods branch on RegionUtils.isCkd(), and the
 * view fields they use are only filled on the matching branch of initPrivacyViews.
 */
package com.huawei.smartaudio.ui.view;

import app.devices.contract.DeviceDetailView;
import app.devices.contract.PresetTextLinkView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HwButtonBarLayout;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.privacystatement.helper.PrivacyStatementHelper;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.uikit.widget.RoundTransformation;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.PicassoUtils;
import com.huawei.smartaudio.ui.base.HomeBaseActivity;
import com.huawei.uikit.hwbutton.widget.HwButton;

import app.home.presenter.WelcomePresenter;

import java.util.ArrayList;

import display.DisplayUtils2;
import display.NavigationBarUtils;

/**
 * Audio welcom activity
 *
 */
public class AudioWelcomeActivity extends HomeBaseActivity<DeviceDetailView, PresetTextLinkView>
    implements PresetTextLinkView {

    private BaseTextView privacyTextPrimary;
    private BaseTextView privacyTextSecondary;
    private BaseTextView privacyText;
    private HwButton confirmButton;
    private HwButton disagreeButton;
    private FrameLayout leftLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Parallel support is switched off before super.onCreate, so the setting is already in
        // place while the parent's creation logic runs.
        mParallelSupportApi.setActivitySupport(false);
        super.onCreate(savedInstanceState);
    }


    private void adaptPadLayout() {
        // Returns early unless the device is a pad in landscape. In that case leftLayout is never
        // assigned and stays null, which is why setOnclick checks it.
        if (!DisplayUtils2.isPadLandscape(this)) {
            LogUtils.d("AudioWelcomeActivityTag", "adaptationPadView is not pad land scape");
            return;
        }
        leftLayout = findViewById(R.id.flLeft);
        LinearLayout linearSettings = findViewById(R.id.ll_settings);
        int normalPadding;
        if (DisplayUtils2.isPadLandscape(this)) {
            // In pad landscape the settings area gets a transparent background. The base_margin_12
            // value becomes both its side padding and the button bar's bottom padding.
            normalPadding = (int)getResources().getDimension(R.dimen.base_margin_12);
            linearSettings.setBackgroundColor(Color.TRANSPARENT);
        } else {
            normalPadding = (int)getResources().getDimension(R.dimen.base_margin_24_dp);
            linearSettings.setBackgroundColor(
                getResources().getColor(com.huawei.uikit.hwbutton.R.color.emui_color_subbg));
        }
        linearSettings.setPadding(normalPadding, 0, normalPadding, 0);
        HwButtonBarLayout buttonBar = findViewById(R.id.btn_bar);
        buttonBar.setPadding(0, 0, 0, normalPadding);
    }

    private void initPrivacyViews() {
        // In non-CKD regions there are two privacy text views, and the presenter starts scanning
        // and initialises the view. In CKD regions only privacy_text exists and the presenter
        // unregisters its receiver instead.
        if (!RegionUtils.isCkd()) {
            privacyTextPrimary = findViewById(R.id.privacy_text_first);
            privacyTextSecondary = findViewById(R.id.privacy_text_second);
            getPresenter().startScan(this);
            getPresenter().initView(this);
        } else {
            privacyText = findViewById(R.id.privacy_text);
            getPresenter().unregisterReceiver(this);
        }
    }

    private void onConfirmClicked(View view) {
        getPresenter().loadData(this);
    }

    private void onDisagreeClicked(View view) {
        getPresenter().stopScan(this);
    }

    private void navigateToSplash() {
        Intent intent = new Intent(AudioWelcomeActivity.this, SplashActivity.class);
        startActivity(intent);
    }

    private void setTextLinks(String message, ArrayList<TextLinkItem> list, BaseTextView textView) {
        // Does nothing when there are no links or no target view, for example when the presenter
        // sends links before initPrivacyViews has filled the field.
        if (list == null || list.size() <= 0 || textView == null) {
            return;
        }
        PrivacyStatementHelper.getInstance().setTextLinks(textView, message, list, true);
    }

    @Override
    public void refreshPresets() {
        // Posted with runOnUiThread, so the presenter may call this from any thread and finish
        // still runs on the main thread.
        runOnUiThread(this::finish);
    }

    @Override
    public void openEditor(Context context) {
        // Strings come from the passed context. The current layout must contain every one of these
        // views, or the setText and setVisibility calls throw.
        BaseTextView privacyDialogTitle = findViewById(R.id.privacy_dialog_title);
        privacyDialogTitle.setText(context.getString(R.string.notice_user_title));
        BaseTextView title = findViewById(R.id.audiokit_tv_title);
        BaseTextView description = findViewById(R.id.audiokit_tv_description);
        title.setText(context.getString(R.string.permission_internet_title));
        description.setText(context.getString(R.string.permission_internet_content));
        ConstraintLayout network = findViewById(R.id.bt_network);
        network.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeEditor(Context context) {
        disagreeButton.setText(context.getString(R.string.notice_disagree));
        confirmButton.setText(context.getString(com.huawei.audiodevicekit.datarouter.adapter.R.string.notice_confirm));
        // Replaces the listener set in setOnclick. After this call, confirm triggers loadData even
        // in the CKD region, where setOnclick had it register a receiver.
        confirmButton.setOnClickListener(view -> {
            onConfirmClicked(view);
        });
    }

    @Override
    public void clearSelection() {
        // Posted to the UI thread like refreshPresets, so navigation works whatever thread the
        // presenter calls from.
        runOnUiThread(this::navigateToSplash);
    }

    @Override
    public DeviceDetailView createPresenter() {
        return new WelcomePresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        boolean isCKD = RegionUtils.isCkd();
        boolean isPad = DisplayUtils2.isPadDevice(this);
        // The pad-landscape check comes first. A CKD pad held in landscape gets
        // activity_audio_welcome_ckd_land, not the _ckd_pad layout, and a non-CKD phone gets
        // activity_audio_welcome.
        if (DisplayUtils2.isPadLandscape(this)) {
            return isCKD ? R.layout.activity_audio_welcome_ckd_land : R.layout.activity_audio_welcome_land;
        }
        if (isPad) {
            return isCKD ? R.layout.activity_audio_welcome_ckd_pad : R.layout.activity_audio_welcome_pad;
        }
        return isCKD ? R.layout.activity_audio_welcome_ckd : R.layout.activity_audio_welcome;
    }

    @Override
    public PresetTextLinkView getUiImplement() {
        return this;
    }

    @Override
    protected void initView() {
        confirmButton = findViewById(R.id.confirm);
        disagreeButton = findViewById(R.id.disagree);

        PicassoUtils
            .loadResourceImage(this, R.mipmap.ic_audio_logo, findViewById((R.id.iv_audio_logo)),
                new RoundTransformation(this, 24));
        // initPrivacyViews must run before any presenter callback that writes text links.
        // adaptPadLayout is what sets leftLayout for setOnclick.
        initPrivacyViews();
        adaptPadLayout();
        NavigationBarUtils.setupNavigationBar(this);
    }

    @Override
    public void onBackPressed() {
        // Closes the page directly instead of calling super.
        finish();
    }

    @Override
    public void showTextLinks(String text, ArrayList<TextLinkItem> list) {
        // showTextLinks fills the second text view in non-CKD regions. updateTextLinks fills the
        // first. In CKD regions both fill the single privacy_text view.
        if (!RegionUtils.isCkd()) {
            setTextLinks(text, list, privacyTextSecondary);
        } else {
            setTextLinks(text, list, privacyText);
        }
    }

    @Override
    protected void setOnclick() {
        // leftLayout is only non-null in pad landscape, so tapping the left area closes the page
        // only there.
        if (leftLayout != null) {
            leftLayout.setOnClickListener(v -> finish());
        }
        // Needs confirmButton and disagreeButton assigned by initView first. Otherwise these calls
        // throw.
        if (!RegionUtils.isCkd()) {
            confirmButton.setOnClickListener(view -> {
                getPresenter().loadData(this);
            });
        } else {
            confirmButton.setOnClickListener(view -> {
                getPresenter().registerReceiver(this);
            });
        }
        disagreeButton.setOnClickListener(view -> {
            onDisagreeClicked(view);
        });
    }

    @Override
    public void updateTextLinks(String text, ArrayList<TextLinkItem> list) {
        if (!RegionUtils.isCkd()) {
            setTextLinks(text, list, privacyTextPrimary);
        } else {
            setTextLinks(text, list, privacyText);
        }
    }
}
