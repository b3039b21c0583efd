/*
 * Settings screen with a user-experience program switch and a description line that opens the
 * UserExpActivity route. The switch starts from the stored "isJoinExperienceProgram" preference,
 * which is false when absent, and writes its state back on each handled click. The card holding
 * the description is made visible only when HiAnalyticManager reports big-data support, and its
 * text highlights the formatted key phrase. No presenter or view implementation is used, and both
 * factory methods return null.
 */
package com.huawei.audiodevicekit.devicesettings.view;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import app.mvp.base.BaseView;

import com.didi.drouter.annotation.Router;
import com.didi.drouter.router.Request;
import com.huawei.audiodevicekit.bigdata.utils.HiAnalyticManager;
import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;
import com.huawei.uikit.hwswitch.widget.HwSwitch;

import java.util.Locale;

import storage.PreferenceStore;

import click.ViewClickUtils;

import com.didi.drouter.api.DRouter;

@Router(path = "/devicesettings/activity/AudioAppSettingActivity")
public class AudioAppSettingActivity extends MyBaseAppCompatActivity {

    /**
     * Interval passed to setThrottledClickAction for the experience switch.
     */
    private static final int DELAY = 100;

    private HmTitleBar titleBar;

    private HwAdvancedCardView joinCardView;

    private BaseTextView joinDescView;

    private HwSwitch experienceSwitch;

    @Override
    public BaseView createPresenter() {
        return null;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_audio_app_setting;
    }

    @Override
    protected void initData() {
        super.initData();
        setJoinDescription(getString(R.string.analysis_and_improvement));
    }

    @Override
    protected void initView() {

        titleBar = findViewById(R.id.mand_bar_center);
        titleBar.setTitleText(getString(R.string.accessory_setting));
        titleBar.setMenuIconVisibility(false);

        joinCardView = findViewById(R.id.join_itemview_car_bg);
        joinDescView = findViewById(R.id.tv_plan);
        joinCardView.setClickAnimationEnable(false);

        experienceSwitch = findViewById(R.id.hwswitch);
        experienceSwitch.setClickable(true);
        // The switch reflects the stored choice before any listener is attached, so this initial
        // setChecked writes nothing back.
        boolean experiencePlan = PreferenceStore.getInstance().getBoolean("isJoinExperienceProgram", false);
        experienceSwitch.setChecked(experiencePlan);

        // 支持大数据采集时显示入口
        if (HiAnalyticManager.getIsSupportBigData()) {
            joinCardView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public MvpView getUiImplement() {
        return null;
    }

    @Override
    protected void setOnclick() {
        // Relies on initView having already assigned titleBar, joinDescView and experienceSwitch.
        super.setOnclick();
        titleBar.setOnIvAppBarNavigateClickListener((v) -> finish());
        // The route is started with FLAG_ACTIVITY_NEW_TASK, passed as the
        // "router_start_activity_flags" extra.
        ViewClickUtils.setClickAction(joinDescView, () -> ((Request) DRouter.build("/privacystatement/activity/UserExpActivity")
                .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_NEW_TASK)).start());
        ViewClickUtils.setThrottledClickAction(experienceSwitch, DELAY, () -> {
            // The stored preference mirrors the switch's checked state at the moment the click is
            // handled.
            boolean isChecked = experienceSwitch.isChecked();
            PreferenceStore.getInstance().putBoolean("isJoinExperienceProgram", isChecked);
        });
    }

    private void setJoinDescription(String key) {
        String join = getString(R.string.join);
        // Locale.ROOT keeps the formatting independent of the device locale.
        String desc = String.format(Locale.ROOT, join, key);
        SpannableStringBuilder style = new SpannableStringBuilder(desc);
        int start = desc.indexOf(key);
        int end = desc.indexOf(key) + key.length();
        // An empty key gives start 0 and end 0 and returns, and a key missing from the text gives
        // start -1. In both cases the view keeps its layout text. For "Join Analysis" with key
        // "Analysis", start is 5 and end is 13.
        if (start < 0 || end <= 0) {
            return;
        }
        // The colour and medium font cover only the first occurrence of the key, with exclusive
        // ends so that text inserted at either edge is not styled.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(
                        com.huawei.audiodevicekit.devicesettings.R.color.emui_control_highlight)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new TypefaceSpan(getResources().getString(R.string.emui_text_font_family_medium)),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        joinDescView.setText(style);
    }

}
