/*
 * Screen that shows a measured loudness in one of two cards, in-ear or ambient, each with a
 * GradientProgressView, a number and a normal/loud label. It registers a device-state listener for
 * the current device MAC in initData and removes it in onDestroy. It receives data through the
 * AncDataView callbacks: setAwarenessRange routes the value to one card and blanks the other,
 * while clearData hides both. Losing the SPP connection closes the screen, and gaining it sends
 * the codec init command.
 */
package com.huawei.audiodevicekit.syvaro.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.syvaro.R;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import app.anc.AncPresenter2;
import app.anc.view.AncDataView;
import app.anc.view.ScenePickView;
import app.bluetooth.control.MbbCommand;
import app.mbb.MbbCodec;
import com.didi.drouter.api.DRouter;

/**
 * Route path under which DRouter can open this screen.
 */
@Router(path = "/syvaro/activity/VolumeSafetyActivity")
public class VolumeSafetyActivity extends MyBaseAppCompatActivity<ScenePickView, AncDataView>
    implements AncDataView {
    private static final String TAG = "VolumeSafetyActivity";
    private HwAdvancedCardView inEarCard;
    private HwAdvancedCardView ambientCard;
    private GradientProgressView ambientProgress;
    private GradientProgressView inEarProgress;
    private RelativeLayout inEarLayout;
    private RelativeLayout ambientLayout;
    private BaseTextView inEarValue;
    private BaseTextView ambientDbValue;
    private ImageView loudnessIcon;
    private ImageView ambientLoudnessIcon;
    private TextView ambientVolumeInfo;
    private TextView volumeInfo;
    private HmTitleBar titleBar;
    /**
     * Set in initData; used for listener registration, raw commands and every presenter call.
     */
    private String deviceMac;
    private TextView ancStatus;

    /**
     * Opens the help page with a knowledge id and the localized screen title as extras.
     */
    private void openFaqPage() {
        String knowledgeId = "zh-cn15957056" ;
        DRouter.build("/helpandservice/activity/FaqWebViewActivity")
            .putExtra("knowledgeId", knowledgeId)
            .putExtra("pageTitle", getString(R.string.volume_detection))
            .start();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onMenuClicked(View view) {
        openFaqPage();
    }

    @Override
    public void setNoiseRange(int range, boolean set) {
        // Visible only when set is true and range is 0 or 1, e.g. range 2 hides it.
        ancStatus.setVisibility(set && (range == 0
            || range == 1) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        removeStatesListener(deviceMac, TAG);
        super.onDestroy();
    }

    @Override
    public ScenePickView createPresenter() {
        return new AncPresenter2();
    }

    @Override
    public void clearData() {
        // Setting both targets to 0 animates the bars down from their current counts.
        ancStatus.setVisibility(View.GONE);
        ambientLayout.setVisibility(View.INVISIBLE);
        inEarLayout.setVisibility(View.INVISIBLE);
        inEarProgress.setTargetCount(0.0f);
        ambientProgress.setTargetCount(0.0f);
        inEarValue.setText(getString(R.string.init_volume));
        ambientDbValue.setText(getString(R.string.init_volume));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_volume_safety;
    }

    @Override
    protected void initData() {
        super.initData();
        deviceMac = getCurrentDeviceMac();
        // Registered under the same MAC and tag pair that onDestroy removes.
        registerStatesListener(deviceMac, TAG);
    }

    @Override
    protected void initView() {
        inEarValue = (BaseTextView) findViewById(R.id.in_ear_value);
        ambientDbValue = (BaseTextView) findViewById(R.id.ambient_db);
        inEarCard = (HwAdvancedCardView) findViewById(R.id.card_view_in_ear);
        ambientCard = (HwAdvancedCardView) findViewById(R.id.card_view_ambient);
        ambientProgress = (GradientProgressView) findViewById(R.id.pb_ambient);
        inEarProgress = (GradientProgressView) findViewById(R.id.pb_in_ear);
        loudnessIcon = (ImageView) findViewById(R.id.iv_tips);
        volumeInfo = (TextView) findViewById(R.id.tv_volume_info);
        ambientLoudnessIcon = (ImageView) findViewById(R.id.iv_ambient_tips);
        ambientVolumeInfo = (TextView) findViewById(R.id.tv_ambient_volume_info);
        inEarLayout = (RelativeLayout) findViewById(R.id.ll_in_ear);
        ambientLayout = (RelativeLayout) findViewById(R.id.ll_ambient_img);
        titleBar = (HmTitleBar) findViewById(R.id.app_back_bar);
        ancStatus = findViewById(R.id.tv_anc_status);

        titleBar.setOnIvAppBarNavigateClickListener(this::onBackClicked);
        // The menu icon opens the FAQ page through onMenuClicked.
        titleBar.setMenuIconVisibility(true);
        titleBar.updateMenuIcon(getDrawable(R.drawable.ic_public_detail_new),
            getString(R.string.volume_detection));
        titleBar.setTitleText(getString(R.string.volume_detection));
        titleBar.setOnIvMenuIconClickListener(this::onMenuClicked);
    }

    @Override
    public void setAwarenessRange(int awareness, boolean isAwareness) {
        // The bar is offset by 20, e.g. a value of 80 fills 60 of 120 (half the bar) and selects
        // the three-stop gradient, since 60 is not below 60.
        int progress = awareness - 20;

        inEarValue.setText(isAwareness ? Integer.toString(awareness) : getString(R.string.init_volume));
        ambientDbValue.setText(isAwareness ? getString(R.string.init_volume) : Integer.toString(awareness));
        // The max is set before the target so the clamp uses 120, e.g. a value of 150 gives 130,
        // which is clamped to 120.
        inEarProgress.setMaxCount(120);
        ambientProgress.setMaxCount(120);
        inEarProgress.setTargetCount(isAwareness ? (float)progress : 0.0f);
        ambientProgress.setTargetCount(isAwareness ? 0.0f : (float)progress);
        inEarLayout.setVisibility(isAwareness ? View.VISIBLE : View.INVISIBLE);
        ambientLayout.setVisibility(isAwareness ? View.INVISIBLE : View.VISIBLE);

        // The same threshold of 80 drives both cards' icon, text and colour, whichever card is
        // visible.
        boolean loudVolume = awareness >= 80;
        loudnessIcon.setImageDrawable(getDrawable(loudVolume
            ? R.drawable.ic_loud_volume : R.drawable.ic_normal_volume));
        volumeInfo.setText(getString(loudVolume
            ? R.string.loud_volume : R.string.normal));
        volumeInfo.setTextColor(getColor(loudVolume
            ? R.color.loud_volume : R.color.normal_volume));
        ambientLoudnessIcon.setImageDrawable(getDrawable(loudVolume
            ? R.drawable.ic_loud_volume : R.drawable.ic_normal_volume));
        ambientVolumeInfo.setText(getString(loudVolume
            ? R.string.loud_volume : R.string.normal));
        ambientVolumeInfo.setTextColor(getColor(loudVolume
            ? R.color.loud_volume : R.color.normal_volume));
    }

    @Override
    public AncDataView getUiImplement() {
        return this;
    }

    @Override
    protected void onSppConnectStateChanged(boolean state) {
        if (state) {
            LogUtils.d(TAG, "onSppConnectStateChanged" + state);
            // On connect, sends the codec's init command to the device over the raw channel.
            MbbCommand.getInstance().sendRaw(deviceMac, MbbCodec.getInitCommand());
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        // Runs the presenter's toast before the base pause handling.
        getPresenter().showToast(deviceMac);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the base resume, the presenter launches the scene, then shows the scene message,
        // then the scene dialog, in that order.
        getPresenter().launchScene(deviceMac, getContext());
        getPresenter().showSceneMessage(deviceMac);
        getPresenter().showSceneDialog(deviceMac);
    }
}
