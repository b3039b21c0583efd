/*
 * Drives the prompt tone settings screen for the headset given by the mac intent extra. The screen
 * has a charging tip switch, an unpacking prompt switch with a box volume seek bar, and a list of
 * system tones. User actions go to the presenter, and the presenter calls back through the
 * SystemCalreVelView methods to push switch states, connection, tone lists and transfer progress.
 * The transmitting flag is set when a tone is chosen and cleared in setToneProgress or on
 * disconnect; while set, it blocks switch changes, volume sends and leaving the page. The page
 * also caps system font scaling and restores it when destroyed.
 */
package com.huawei.audiodevicekit.prompttone.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.prompttone.R;
import com.huawei.audiodevicekit.prompttone.bean.SystemCalreVelBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.AudioPlayer;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwseekbar.widget.HwSeekBar;

import java.util.List;
import java.util.Locale;

import device.ability.DeviceAbilityManager;

import app.renvarel.SoundSettingsPresenter;
import app.renvarel.SystemCalreVelView;

import display.DisplayUtils2;

import app.prompt.PlayFinishListener;
import app.prompt.CalreVelListener;

import calrevel.CalreVelPresenter;

import download.dialog.DownloadDialogHelper;

import app.audio.prompt.VoicePlayer;

/**
 * 提示音界面
 */
@Router(path = "/calrevel/activity/CalreVelActivity")
public class CalreVelActivity extends MyBaseAppCompatActivity<SoundSettingsPresenter, SystemCalreVelView>
        implements SystemCalreVelView, PlayFinishListener {

    /**
     * Serves as the log tag and also as the key under which the states listener is registered in
     * initData and removed in onDestroy.
     */
    private static final String TAG = "CalreVelActivity";

    private static final int INVALID_VALUE = 0;

    /**
     * pendingAction holds INVALID_VALUE when idle and DIDI_ROUTE while a voice package started by
     * onToneError is playing. onPlayFinished checks it to decide whether to stop the adapter's
     * play animation.
     */
    private static final int DIDI_ROUTE = 1;

    private HmTitleBar titleBar;
    private ConstraintLayout unpackingPromptLayout;
    private HwSeekBar volumeSeekBar;
    private ImageView leftToneImage;
    private ImageView rightToneImage;
    private MultiUsageTextView chargingTipView;
    private HwAdvancedCardView toneSettingCard;
    /**
     * Holds the seek bar position, 0 to 15 once initData sets the max. It is sent to the presenter
     * as the box volume and returned by getRingtoneIndex.
     */
    private int boxVolume;
    private MultiUsageTextView unpackingPromptSwitch;
    private LinearLayout systemCalreVelLayout;
    private HwAdvancedCardView systemToneCard;
    /**
     * Set from the charging tip state in setToneVolume or from the main switch in
     * applySoundOptions. When false, tapping the unpacking switch only shows a toast.
     */
    private boolean mainSwitchOn;
    private RecyclerView systemToneRecyclerView;
    /**
     * Stays null until showToneList stores the presenter's list. refreshViewState checks for null
     * before showing the tone group.
     */
    private List<SystemCalreVelBean> systemPromptTones;
    private CalreVelAdapter toneAdapter;
    /**
     * Set only when a tone with a positive id is selected. getToneName returns this path, not
     * toneName.
     */
    private String filePath;
    private String toneName;
    /**
     * Adapter position of the last selected tone. It is used to hide that item's progress and to
     * route progress updates to it.
     */
    private int toneIndex;
    private boolean headsetConnected;
    private boolean transmitting;
    private boolean chargingSupported;
    private String deviceMac;
    private NewCustomDialog.DownloadBuilder downloadBuilder;
    private DownloadDialogHelper downloadDialogHelper;
    /**
     * Set when the seek bar is released during a transfer, in which case the volume is not sent.
     * applySoundOptions clears it, and isToneEnabled exposes it.
     */
    private boolean volumeChangePending;
    private int pendingAction = INVALID_VALUE;
    private boolean fontScaleAdjusted; // 放大已生效过, 防止多次记录, 导致异常值覆盖
    private float originalFontScale = 1.0f; // 进入页面前系统原始字号


    private void bindChargingTipClick() {
        chargingTipView.setOnCheckedClickListener(this::onChargingTipClicked);
    }

    /**
     * Does nothing when the headset is disconnected and only shows a toast during a transfer.
     * Otherwise it asks the presenter for the inverse of the current checked state. setToneVolume
     * sets the switch from the device's answer.
     */
    private void onChargingTipClicked() {
        if (!headsetConnected) {
            return;
        }

        if (transmitting) {
            ToastUtils.showShortToastById(R.string.unpacking_prompt_hits_downloading);
            return;
        }

        getPresenter().setItemChecked(deviceMac, !chargingTipView.getCheckedState());
    }

    /**
     * Passed as the callback of the download dialog built in showDownloadDialog.
     */
    private void requestDownloadTones() {
        getPresenter().refreshList();
    }

    /**
     * Retry hook for the failure dialog shown by clearToneList; it rebuilds the download dialog.
     */
    private void retryDownload() {
        showDownloadDialog();
    }

    private void bindToneAdapterClicks() {
        if (toneAdapter == null) {
            LogUtils.w(TAG, "calreVelClick systemToneAdapter is null");
            return;
        }
        toneAdapter.setCallback(new CalreVelListener() {
            @Override
            public void onToneSelected(SystemCalreVelBean bean, int index) {
                getPresenter().hideLoading();
                // Marks a transfer as running before the presenter call. This blocks back presses,
                // switch taps and volume sends until setToneProgress or a disconnect clears it.
                transmitting = true;
                toneIndex = index;
                boolean isDefault = false;
                int promptId = bean.getId(); // id小于等于0表示系统默认声音
                // Example: a bean with id 3 stores its path and name and sends promptId 3 with
                // isDefault false. An id of 0 or -1 keeps the previous path and name and sends
                // isDefault true.
                if (promptId > 0) {
                    filePath = bean.getFilePath();
                    toneName = bean.getName();
                } else {
                    isDefault = true;
                }
                // The third argument is 0 here and 1 in the activity-level onToneSelected.
                // boxVolume is passed unchanged in both.
                getPresenter().setPosition(boxVolume, promptId, 0, isDefault);
            }

            @Override
            public void onToneError(String path) {
                pendingAction = DIDI_ROUTE; // 播放语音包, 标记pendingAction
                // Audio focus is requested before playback and given up in onPlayFinished.
                AudioPlayer.getInstance(CalreVelActivity.this).requestAudioFocus();
                VoicePlayer.getInstance().playVoicePackage(path, CalreVelActivity.this);
            }

            @Override
            public void onToneCleared() {
                // The helper is created lazily here. showDownloadDialog and retryDownload expect
                // it to already exist.
                if (downloadDialogHelper == null) {
                    downloadDialogHelper = new DownloadDialogHelper();
                }
                // The resource format string receives the presenter's title. Locale.ROOT keeps the
                // formatting independent of the user's locale.
                String title = String.format(Locale.ROOT, getString(R.string.theme_download_text), getPresenter().getTitle());
                downloadDialogHelper.showDownloadDialog(CalreVelActivity.this, title, this::onRetryDownload);
            }

            /**
             * 重试下载
             */
            private void onRetryDownload() {
                showDownloadDialog();
            }
        });
    }

    /**
     * 显示下载对话框
     */
    private void showDownloadDialog() {
        // The builder is kept so that setToneIndex can push download progress into it. The
        // presenter's selection is cleared after the dialog is built.
        downloadBuilder = downloadDialogHelper.buildDownloadDialog(
            CalreVelActivity.this,
            this::requestDownloadTones
        );
        getPresenter().clearSelection();
    }

    /**
     * Called only from initData, so the icons match the theme at load time.
     */
    private void updateSpeakerIcons() {
        // 切换左右资源
        leftToneImage.setImageResource(DisplayUtils2.isDarkMode(this)
                ? R.drawable.speaker_wave_dark_1
                : R.drawable.speaker_wave_1
        );
        rightToneImage.setImageResource(DisplayUtils2.isDarkMode(this)
                ? R.drawable.speaker_wave_dark_2
                : R.drawable.speaker_wave_2
        );
    }

    @Override
    public void onPlayFinished() {
        // Only a playback started by onToneError stops the adapter animation, but audio focus is
        // given up after any finished playback.
        if (pendingAction == DIDI_ROUTE) {
            toneAdapter.stopPlaying(); // 停止播放动效
        }
        pendingAction = INVALID_VALUE; // 事后复位
        AudioPlayer.getInstance(this).abandonAudioFocus();
    }

    @Override
    public int getRingtoneIndex() {
        return boxVolume;
    }

    /**
     * The unpacking views appear only when both the main and cover switches are on. For example,
     * mainSwitch true with coverSwitch false still sets the seek bar to boxVol but hides the
     * slider group and the tone list.
     */
    @Override
    public void applySoundOptions(boolean mainSwitch, boolean coverSwitch, int boxVol) {
        LogUtils.i(TAG, "mainSwitch : %s coverSwitch: %s boxVol: %s", mainSwitch, coverSwitch, boxVol);
        mainSwitchOn = mainSwitch;
        boxVolume = boxVol;

        volumeSeekBar.setProgress(boxVolume);
        // Clears the mark left by a seek made during a transfer.
        volumeChangePending = false;
        refreshViewState(this.mainSwitchOn && coverSwitch);
    }

    @Override
    public SoundSettingsPresenter createPresenter() {
        return new CalreVelPresenter();
    }

    /**
     * Returns the selected tone's file path, not its name; getToneSummary returns the name.
     */
    @Override
    public String getToneName() {
        return filePath;
    }

    @Override
    public SystemCalreVelView getUiImplement() {
        return this;
    }

    /**
     * Reports whether a volume change was held back during a transfer.
     */
    @Override
    public boolean isToneEnabled() {
        return volumeChangePending;
    }

    /**
     * Reports whether a tone transfer is running.
     */
    @Override
    public boolean isVibrateEnabled() {
        return transmitting;
    }

    /**
     * Receives the headset connection state. On disconnect it drops the transfer flag and hides
     * the last selected item's progress. The seek bar is disabled and the other controls fade to
     * 40 percent opacity.
     */
    @Override
    public void setToneEnabled(boolean state) {
        this.headsetConnected = state;
        if (!headsetConnected) {
            transmitting = false;
            toneAdapter.setItemShowProgress(toneIndex, false);
        }
        toneAdapter.setHeadsetConnected(headsetConnected);
        volumeSeekBar.setEnabled(headsetConnected);
        unpackingPromptSwitch.setAlpha(headsetConnected ? 1.0f : 0.4f);
        chargingTipView.setAlpha(headsetConnected ? 1.0f : 0.4f);
        leftToneImage.setAlpha(headsetConnected ? 1.0f : 0.4f);
        rightToneImage.setAlpha(headsetConnected ? 1.0f : 0.4f);
    }

    /**
     * A false chargingCapState closes the page. An isOpen of 2 reads the stored charging_tip
     * ability, where 1 means on. Any other value is taken as on only if it is 1, and is stored
     * back as 1 or 2. Example: isOpen 1 stores 1 and checks the switch, while isOpen 2 with a
     * stored 2 leaves it unchecked.
     */
    @Override
    public void setToneVolume(boolean chargingCapState, int isOpen) {
        LogUtils.i(TAG, "chargingCapState:%s,isOpen:%s", chargingCapState, isOpen);
        if (!chargingCapState) {
            finish();
            return;
        }

        boolean supportChargingEnabled;
        if (isOpen == 2) {
            supportChargingEnabled = DeviceAbilityManager.getInstance()
                .getState(deviceMac, "charging_tip") == 1;
        } else {
            supportChargingEnabled = isOpen == 1;
            DeviceAbilityManager.getInstance().setState(deviceMac, "charging_tip",
                supportChargingEnabled ? 1 : 2);
        }

        // 充电提示音开关
        chargingTipView.setCheckedState(supportChargingEnabled);

        mainSwitchOn = supportChargingEnabled;
        // The tone card shows only when the switch is on and setVibrateEnabled has reported
        // support. Otherwise the unpacking views are hidden as well.
        if (supportChargingEnabled && chargingSupported) {
            getPresenter().dismissDialog();
            toneSettingCard.setVisibility(View.VISIBLE);
        } else {
            refreshViewState(false);
            toneSettingCard.setVisibility(View.GONE);
        }
    }

    @Override
    public String getToneSummary() {
        return toneName;
    }

    /**
     * 刷新界面显示
     *
     * @param isShow 界面显示状态
     */
    public void refreshViewState(boolean isShow) {
        unpackingPromptSwitch.setCheckedState(isShow); // 开关
        unpackingPromptSwitch.setDividerVisibility(isShow); // 分隔线
        systemToneCard.setVisibility(isShow ? View.VISIBLE : View.GONE); // 音效列表
        unpackingPromptLayout.setVisibility(isShow ? View.VISIBLE : View.GONE); // 滑块分组

        // The tone group needs the switch on and a non-empty list; a null list hides it.
        int pToneVisibility = isShow && systemPromptTones != null && !systemPromptTones.isEmpty()
                ? View.VISIBLE : View.GONE;
        systemCalreVelLayout.setVisibility(pToneVisibility); // 整个'设备提示音分组'
    }

    @Override
    public void setToneName(String curToneSummary) {
        ToastUtils.showShortToastText(curToneSummary);
    }

    @Override
    public void resetTone() {
        if (downloadDialogHelper != null) {
            downloadDialogHelper.dismissOnUiThread();
        }
        ToastUtils.showShortToastById(R.string.download_resources_succeed);
    }

    /**
     * Progress reaches the adapter only while the presenter's getVolume value is below 201. At 201
     * or more, updates are dropped.
     */
    @Override
    public void setToneRange(int deviceType, int progress) {
        if (getPresenter().getVolume() < 201) {
            toneAdapter.updateProgress(deviceType, progress, toneIndex);
        }
    }

    @Override
    public void setVibrateEnabled(boolean vibrateState) {
        // Stores whether the charging tip is supported; setToneVolume and showToneList read it.
        this.chargingSupported = vibrateState;
    }

    @Override
    public void setToneIndex(int toneIndex) {
        // Forwards a download percentage to the dialog, but only once a dialog has been built.
        if (downloadBuilder != null) {
            downloadBuilder.setProgress(toneIndex);
        }
    }

    @Override
    public void showToneList(List<SystemCalreVelBean> systemCalreVelBean) {
        this.systemPromptTones = systemCalreVelBean;
        // An empty list hides the recycler. The surrounding group also needs mainSwitchOn,
        // charging support and a checked unpacking switch.
        systemToneRecyclerView.setVisibility(this.systemPromptTones.isEmpty() ? View.GONE : View.VISIBLE);
        if (this.systemPromptTones.isEmpty()
            || !mainSwitchOn || !chargingSupported || !unpackingPromptSwitch.getCheckedState()) {
            systemCalreVelLayout.setVisibility(View.GONE);
        } else {
            systemCalreVelLayout.setVisibility(View.VISIBLE);
        }

        toneAdapter.setData(this.systemPromptTones);
        int id = getPresenter().getVolume();
        int maxVolume = getPresenter().getMaxVolume();
        // When getMaxVolume returns zero, id 0 is selected instead of the getVolume id.
        toneAdapter.setSelectedId(maxVolume != 0 ? id : 0);
        LogUtils.i(TAG, "The system announcement data ID is obtained id:%s，data：%s", id, toneAdapter.getData().size());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_prompt_tone;
    }

    /**
     * Runs on every resource lookup. Example: a system scale of 2.0 is recorded once as the value
     * to restore and then capped to 1.45. A scale of 1.3 is kept as is, and 1.0 is left untouched.
     */
    @Override
    public Resources getResources() {
        // 先拿到系统配置的字体缩放值
        Resources resources = super.getResources();
        float systemFontScale = resources.getConfiguration().fontScale;

        // 系统字体缩放不为默认值时才调整
        if (systemFontScale != 1.0f) {
            if (!fontScaleAdjusted) {
                // 首次记录, 作为离开页面时的"恢复值"
                originalFontScale = systemFontScale;
                // Without this flag the next call would read the already capped 1.45 and record it
                // as the original.
                fontScaleAdjusted = true;
            }
            float scale = Math.min(resources.getConfiguration().fontScale, 1.45f); // 放大值限制
            Configuration configuration = new Configuration();
            configuration.fontScale = scale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void clearToneList() {
        if (downloadDialogHelper != null) {
            downloadDialogHelper.showDownloadFailedDialog(this, this::retryDownload);
        }
    }

    @Override
    protected void initData() {
        deviceMac = getIntent().getStringExtra("mac");
        // Returns before any setup when the mac fails checkMac, which leaves toneAdapter null.
        if (!BluetoothUtils.checkMac(deviceMac)) {
            return;
        }
        // Sets the box volume range to 0 to 15.
        volumeSeekBar.setMax(15);

        updateSpeakerIcons();

        toneAdapter = new CalreVelAdapter(this, RegionUtils.isPreferZhCn(this));
        systemToneRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        systemToneRecyclerView.setAdapter(toneAdapter);
        toneAdapter.setData(systemPromptTones);

        // The listener and presenter calls come after the adapter exists, since their callbacks
        // use it.
        registerStatesListener(deviceMac, TAG);
        getPresenter().showToast(deviceMac);
        getPresenter().showLoading();
        getPresenter().resetDefaults();
    }

    @Override
    protected void initView() {
        BiReportUtils.dotting("oper_key", "61301001");
        titleBar = findViewById(R.id.hm_title);
        leftToneImage = findViewById(R.id.tone_on_left);
        rightToneImage = findViewById(R.id.tone_on_right);
        chargingTipView = findViewById(R.id.charging_tip);
        toneSettingCard = findViewById(R.id.tone_setting_switch);
        unpackingPromptSwitch = findViewById(R.id.unpacking_prompt_tone_id);
        unpackingPromptLayout = findViewById(R.id.unpacking_prompt_tone_layout);
        volumeSeekBar = findViewById(R.id.hwSeekBar);
        systemCalreVelLayout = findViewById(R.id.system_prompt_tone_id);
        systemToneCard = findViewById(R.id.system_tone_card);
        systemToneRecyclerView = findViewById(R.id.system_tone_rv);
    }

    /**
     * Ends a transfer by clearing transmitting, the downloading state and the item's progress. It
     * selects id only when isFirstAccess is non-zero, and id 0 otherwise.
     */
    @Override
    public void setToneProgress(int id, int isFirstAccess) {
        transmitting = false;
        if (toneAdapter != null) {
            toneAdapter.setDownloading(false);
            toneAdapter.setItemShowProgress(toneIndex, false);
            toneAdapter.setSelectedId(isFirstAccess != 0 ? id : 0);
            LogUtils.i(TAG,
                    "Prompt tone when you access the system for the first time id:%s，data：%s",
                    id, toneAdapter.getItemCount()
            );
        }
    }

    @Override
    public void onToneSelected() {
        LogUtils.i(TAG, "updateTone ");
        // Sends the presenter's getProgress value as the tone id, with 1 as the third argument.
        getPresenter().setPosition(boxVolume, getPresenter().getProgress(), 1, false);
    }

    @Override
    public void onBackPressed() {
        // Back is refused while a tone transfer runs. The title bar's back arrow also goes through
        // here.
        if (transmitting) {
            ToastUtils.showShortToastById(R.string.unpacking_prompt_hits_downloading);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getPresenter().onCancel();
        removeStatesListener(deviceMac, TAG);

        // 页面销毁时, 恢复原始字号
        if (fontScaleAdjusted) {
            Resources resources = super.getResources();
            LogUtils.i(TAG, "resume fontScale: %s", originalFontScale);
            resources.getConfiguration().fontScale = originalFontScale;
            resources.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void setOnclick() {
        titleBar.setOnIvAppBarNavigateClickListener(v -> onBackPressed());

        // 开关点击事件
        unpackingPromptSwitch.setOnCheckedClickListener(() -> {
            // Reports the state the switch is about to take: 0 when it is on now, and 1 when it is
            // off.
            BiReportUtils.dotting("61301002",
                unpackingPromptSwitch.getCheckedState() ? String.valueOf(0) : String.valueOf(1)
            );
            // The checks run in order: main switch, then connection, then transfer. The first one
            // that fails shows its toast and stops.
            if (!mainSwitchOn) {
                ToastUtils.showShortToastText(
                        getResources().getString(R.string.unpacking_prompt_setting_switch));
                return;
            }
            if (!headsetConnected) {
                ToastUtils.showShortToastById(R.string.tone_headset_out_box);
                return;
            }

            if (transmitting) {
                ToastUtils.showShortToastById(R.string.unpacking_prompt_hits_downloading);
                return;
            }
            // Requests the opposite of the shown state. The last argument is 1 when getMaxVolume
            // is non-zero.
            int state = !unpackingPromptSwitch.getCheckedState() ? 1 : 0;
            getPresenter().setToneConfig(state, boxVolume, getPresenter().getVolume(),
                    getPresenter().getMaxVolume() != 0 ? 1 : 0);
        });

        // 滑动滚动条事件
        volumeSeekBar.setOnSeekBarChangeListener(new HwSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(HwSeekBar v, int progress, boolean tracking) {
                // do nothing
            }

            @Override
            public void onStartTrackingTouch(HwSeekBar v) {
            }

            @Override
            public void onStopTrackingTouch(HwSeekBar v) {
                // The volume is read only when the finger lifts, so each drag sends at most one
                // command.
                boxVolume = v.getProgress();
                BiReportUtils.dotting("61301003", String.valueOf(boxVolume));
                // During a transfer the new value stays in boxVolume but is not sent.
                if (transmitting) {
                    LogUtils.w(TAG, "isTransmission");
                    volumeChangePending = true;
                    return;
                }
                getPresenter().setToneConfig(1, boxVolume, getPresenter().getVolume(),
                        getPresenter().getMaxVolume() != 0 ? 1 : 0);
            }
        });
        // If the adapter does not exist yet, this only logs a warning and tone taps get no
        // callback.
        bindToneAdapterClicks();
        bindChargingTipClick();
    }
}
