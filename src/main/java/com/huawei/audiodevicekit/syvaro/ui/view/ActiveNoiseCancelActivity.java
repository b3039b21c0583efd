/*
 * Screen for switching active noise cancellation on or off and choosing its level with an arc seek
 * bar, working through an AncPresenter. The bar runs from 0 to 90, and convertProgressToLevel
 * turns progress into a device level in tenths, with progress above 84 mapped to 0. Touching the
 * bar starts a one-shot 200 ms timer that sends the level; later drag changes are sent only when
 * more than 200 ms have passed since lastSeekTime. Presenter callbacks update the switch, the bar
 * and the visibility of the level layout. The last progress is saved on destroy and restored at
 * start. ANC detection is stopped on resume and restarted on destroy.
 */
package com.huawei.audiodevicekit.syvaro.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.daldatro.DaldaTro;
import com.huawei.audiodevicekit.daldatro.DaldaTroView;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.syvaro.R;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.anc.AncPresenter;
import app.anc.view.AncPresenterView;
import app.anc.view.AncSettingsView;
import app.daldatro.DaldaTroListener;
import storage.PreferenceStore;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

@Router(path = "/syvaro/activity/ActiveNoiseCancelActivity")
public class ActiveNoiseCancelActivity extends MyBaseAppCompatActivity<AncSettingsView, AncPresenterView>
        implements AncPresenterView {
    private static final String LOG_TAG = ActiveNoiseCancelActivity.class.getSimpleName();
    // Progress above which the level drops to the value below
    private static final int MIN_LOW_NOISE_CANCELLATION_LEVEL = 84;
    // Level used for progress above that limit
    private static final int MAX_NO_NOISE_CANCELLATION_LEVEL = 0;
    // The ratio of noise level to progress value
    private static final double PROGRESS_RATIO = 0.1;
    private MultiUsageTextView ancSwitch;
    private DaldaTroView seekBarView;
    private TextView noteOneView;
    private TextView noteTwoView;
    private HmTitleBar titleBar;
    /**
     * Last level sent or reported by the device; reportSeekProgress compares new levels with it to
     * skip sending an unchanged level.
     */
    private int currentLevel;
    /**
     * Stores the seek bar progress, not the level, as a string; it is written in onDestroy and
     * read in initData with a default of "40".
     */
    private String LAST_LEVEL_KEY = "ANC_LAST_LEVEL";
    private LinearLayout ancOpenLayout;
    private class SeekBarListener implements DaldaTroListener {
        // Time of the last level update sent by the timer
        long lastSeekTime = System.currentTimeMillis();

        @SuppressLint("DefaultLocale")
        @Override
        public void onProgressChanged(final DaldaTro seekBar, final int progress, final boolean fromUser) {
            // Ignores programmatic moves, such as setAncMode's setProgress, so a level reported by
            // the device is not sent back to it.
            if (!fromUser) {
                return;
            }

            reportSeekProgress(lastSeekTime, progress);
        }

        @Override
        public void onStartTrackingTouch(final DaldaTro seekBar) {
            // Fires once, 200 ms after the touch starts. It sends the level the bar shows at that
            // moment and resets lastSeekTime, so reportSeekProgress holds back sends for the next
            // 200 ms.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @SuppressLint("DefaultLocale")
                @Override
                public void run() {
                    lastSeekTime = System.currentTimeMillis();
                    int levelValue = convertProgressToLevel(seekBar.getProgress());
                    ActiveNoiseCancelActivity.this.currentLevel = levelValue;
                    getPresenter().setAwarenessLevel(levelValue);
                    LogUtils.i(LOG_TAG, "set SeekBar %d , %d", seekBar.getProgress(), levelValue);
                }
            }, 200);
        }

    }

    private int convertProgressToLevel(int progress) {
        if (progress > MIN_LOW_NOISE_CANCELLATION_LEVEL) {
            return MAX_NO_NOISE_CANCELLATION_LEVEL;
        }
        // Rounds half up: progress 45 gives 4.5 + 0.5 = 5.0, so level 5. Progress 44 gives 4.9, so
        // level 4. Progress 84 gives 8.9, so level 8, and progress 85 returns 0 on the branch
        // above.
        return (int) Math.floor((float) progress * PROGRESS_RATIO + 0.5);
    }

    private Timer timer = new Timer(true);
    /**
     * Set at the end of initData so that only the first setNoiseLevel after start reports the
     * initial state.
     */
    private boolean firstAncState = false;
    private boolean ancOn = false;
    /**
     * Holds the level last reported by the device or last requested by the switch; onPause reports
     * it while the switch is on.
     */
    private int ancState = 0;

    private void reportSeekProgress(long lastSeekTime, int progress) {
        int levelValue = convertProgressToLevel(progress);
        if (levelValue == currentLevel) {
            return;
        }
        // currentLevel is updated even when the send below is skipped, so a level passed inside
        // the 200 ms window is sent only if the level changes again.
        currentLevel = levelValue;
        if (System.currentTimeMillis() - lastSeekTime > 200) {
            getPresenter().setAwarenessLevel(levelValue);
            LogUtils.i(LOG_TAG, "set SeekBar %d , %d", progress, levelValue);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setNoiseLevel(int level) {
        LogUtils.i(LOG_TAG, "onGetANCStateSuccess = %s", level);
        // Any non-zero level counts as on; 0 counts as off and hides the level layout.
        ancOn = level != 0 ? true : false;
        ancState = level;
        ancSwitch.setCheckedState(ancOn);
        ancOpenLayout.setVisibility(ancOn ? View.VISIBLE : View.INVISIBLE);
        if (firstAncState) {
            firstAncState = false;
            if (ancOn) {
                BiReportUtils.dotting("04101002", String.valueOf(level));
            } else {
                BiReportUtils.dotting("oper_key", "04101001");
            }
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_active_noise_cancel;
    }

    @Override
    public AncSettingsView createPresenter() {
        return new AncPresenter();
    }

    @Override
    public void notifyStateChanged() {
        finish();
    }

    @Override
    public AncPresenterView getUiImplement() {
        return this;
    }

    @Override
    protected void initData() {
        super.initData();
        // With the 0–90 range, progress 0–84 maps to levels 0–8, and 85–90 maps to 0.
        this.seekBarView.setMaxValue(90);
        this.seekBarView.setMinValue(0);
        // Restores the saved progress; the default "40" corresponds to level 4.
        this.seekBarView.setProgress(StringUtils.toInt(PreferenceStore.getInstance().getString(LAST_LEVEL_KEY, "40")));
        if (getResources() != null) {
            // Fills the placeholder in each instruction string with 1 and 2; Locale.ROOT keeps the
            // digits unlocalised.
            noteOneView.setText(String.format(Locale.ROOT, getString(R.string.accessory_noise_cancellation_instruction_one), 1));
            noteTwoView.setText(String.format(Locale.ROOT, getString(R.string.accessory_noise_cancellation_instruction_two), 2));
        }
        getPresenter().showSceneName(getCurrentDeviceMac());
        getPresenter().registerNotifyListener();
        firstAncState = true;
    }

    @Override
    protected void initView() {
        this.ancSwitch = findViewById(R.id.switch_anc);
        this.seekBarView = findViewById(R.id.arc_seek_bar_view);
        this.ancOpenLayout = findViewById(R.id.ancOpen);
        this.ancOpenLayout.setVisibility(View.INVISIBLE);
        this.noteOneView = findViewById(R.id.anc_note1);
        this.noteTwoView = findViewById(R.id.anc_note2);
        this.titleBar = findViewById(R.id.app_back_bar);
        this.titleBar.setTitleText(getResources().getString(R.string.accessory_sound_cancel));
        this.titleBar.setMenuIconVisibility(false);
        this.titleBar.setOnIvAppBarNavigateClickListener(view -> onNavigateBack(view));
    }

    private void onNavigateBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Saves the progress before the presenter restarts detection and resets ANC.
        PreferenceStore.getInstance().putString(LAST_LEVEL_KEY, "" + this.seekBarView.getProgress());
        getPresenter().startAncDetect();
        getPresenter().resetAnc();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        if (this.ancSwitch != null) {
            if (this.ancSwitch.getCheckedState()) {
                BiReportUtils.dotting("04201002", String.valueOf(ancState));
            } else {
                BiReportUtils.dotting("oper_key", "04201001");
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Detection is paused while this screen is in front and restarted in onDestroy.
        getPresenter().stopAncDetect();
        getPresenter().refreshAncStatus();
    }

    @Override
    public void onSetANCResult(int result) {
        // Re-enables the switch that the click handler disabled while the request was pending.
        this.ancSwitch.setEnabled(true);
        // Result 0 flips the switch to its other state, and any other result leaves it as it is.
        // Example: switch off and result 0 gives on; switch off and result 3 stays off.
        boolean checked = result == 0 == this.ancSwitch.getCheckedState() ? false : true;
        this.ancSwitch.setCheckedState(checked);
        ancOpenLayout.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setAncMode(int level) {
        LogUtils.i(LOG_TAG, "onGetANCLevelSuccess = %s", level);
        this.currentLevel = level;
        // The bar moves only when its position maps to a different level. A user position of 43,
        // which is level 4, is kept when the device reports 4; a report of 6 sets progress to 60.
        if (convertProgressToLevel(this.seekBarView.getProgress()) != level) {
            this.seekBarView.setProgress((this.currentLevel * 10));
        }
    }

    @Override
    protected void setOnclick() {
        this.ancSwitch.setOnCheckedClickListener(() -> {
                // The switch stays disabled until onSetANCResult arrives. Level 0 is requested
                // when the switch shows on and level 1 when it shows off, and ancState records the
                // same value.
                this.ancSwitch.setEnabled(false);
                getPresenter().setAncLevel(this.ancSwitch.getCheckedState() ? 0 : 1);
                ancState = this.ancSwitch.getCheckedState() ? 0 : 1;
        });
        this.seekBarView.setOnProgressChangeListener(new SeekBarListener());
    }
}
