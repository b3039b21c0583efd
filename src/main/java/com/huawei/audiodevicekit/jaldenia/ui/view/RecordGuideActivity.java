/*
 * Runs a paged recording walkthrough, collects two recording trigger options, and then hands off
 * to the recording screen. initData loads the guide pages through the presenter, and showGuideList
 * fills the pager with them. initData also registers a device-state listener under the key
 * "ICurrentDeviceRoute" and a presenter listener, and onDestroy removes both. Two flags, connected
 * and headsetInBox, decide which controls are enabled, and refreshUi reapplies them whenever
 * either flag changes. Selecting a page animates the pager height to that page's measured height.
 * When the network is available, the jump button completes the guide, saves both checked states
 * and reports the furthest page reached.
 */
package com.huawei.audiodevicekit.jaldenia.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.bluetooth.control.BluetoothDeviceManager;

import click.ViewClickUtils;

import com.huawei.audiodevicekit.brabevia.constant.DeviceState;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.jaldenia.R;
import com.huawei.audiodevicekit.jaldenia.bean.RecordGuideInfo;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

import galrator.RecordControlView;
import galrator.RecordGuideView;

import devices.manager.DeviceManager2;

import display.DisplayUtils2;

import guide.RecordGuidePagerAdapter;

import java.util.List;

import jaldenia.presenter.RecordGuidePresenter;

import app.jaldenia.RecordDottingUtils;

/**
 * 录音引导界面
 *
 */
public class RecordGuideActivity
    extends MyBaseAppCompatActivity<RecordControlView, RecordGuideView>
    implements RecordGuideView {

    /**
     * Duration in milliseconds of each pager height animation started by animateHeight.
     */
    private static final int ANIMATION_MILL_SECONDS = 300;

    private HmTitleBar titleBar;
    private HwViewPager viewPager;
    private HwDotsPageIndicator dotsIndicator;
    private HwButton jumpButton;
    private MultiUsageTextView headsetTwiceText;
    private MultiUsageTextView chargingCaseText;
    private LinearLayout recordSettingsLayout;
    private String action;
    /**
     * One-based count of the furthest page shown, starting at 1 because page 0 is visible on open.
     * onPageSelected only ever raises it, so selecting position 2 and then position 0 leaves it at
     * 3.
     */
    private int maxPageReached = 1;
    /**
     * Height in pixels that the pager was last animated towards. It is 0 until the first
     * measurement, so the first animation grows from 0.
     */
    private int pageHeight = 0;
    private boolean connected;
    /**
     * Set only by setGuideVisible; together with connected it gates the charging-case option and
     * the jump button.
     */
    private boolean headsetInBox;
    /**
     * Kept so that a later page change, or onDestroy, can cancel an animation that is still
     * running.
     */
    private ValueAnimator heightAnimator;

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_record_guide;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitleText(R.string.smart_record_title);
        viewPager = findViewById(R.id.vp_guide);
        dotsIndicator = findViewById(R.id.indicator_guide);
        jumpButton = findViewById(R.id.btn_jump);
        headsetTwiceText = findViewById(R.id.tv_tap_headset_twice);
        chargingCaseText = findViewById(R.id.tv_charging_case_button);
        recordSettingsLayout = findViewById(R.id.operation_record_settings);
    }

    @Override
    protected void initData() {
        // The "functional_guidance" action gives a view-only walkthrough, and the same value is
        // passed on to the pager adapter.
        action = getIntent().getStringExtra("action");
        getPresenter().loadGuideList();
        if (TextUtils.equals(action, "functional_guidance")) {
            titleBar.setTitleText(R.string.smart_record_functional_guidance);
            jumpButton.setVisibility(View.GONE);
            recordSettingsLayout.setVisibility(View.GONE);
            ViewGroup.LayoutParams viewPagerLayoutParams = viewPager.getLayoutParams();
            // The weight is applied only when the pager's parent is a LinearLayout, so the pager
            // fills the space left by the hidden button and settings; any other layout keeps its
            // params.
            if (viewPagerLayoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams)viewPagerLayoutParams;
                linearLayoutParams.weight = 1.0f;
                viewPager.setLayoutParams(linearLayoutParams);
            }
            DisplayUtils2.applyMargins(dotsIndicator, 0, 0, 0, 48);
        }
        // Both options start checked, so the user opts out rather than in.
        headsetTwiceText.setCheckedState(true);
        chargingCaseText.setCheckedState(true);
        chargingCaseText.getSecondaryTextView().setLineSpacing(DisplayUtils2.dpToPx(this, 4.0f), 1.2f);
        setTextStyle(headsetTwiceText.getSecondaryTextView());
        setTextStyle(chargingCaseText.getSecondaryTextView());
        getPresenter().registerListener();
        // The listener is keyed by the current MAC and "ICurrentDeviceRoute", and onDestroy
        // removes it with the same pair.
        BluetoothDeviceManager.getInstance().addDeviceListener(DeviceManager2.getInstance().getCurrentMac(),
            "ICurrentDeviceRoute", deviceState -> onDeviceStateChanged(deviceState));
        // Seeds connected from the current state, so refreshUi below has a real value before any
        // state callback arrives.
        connected = BluetoothDeviceManager.getInstance()
            .isDeviceConnected(DeviceManager2.getInstance().getCurrentMac());
        refreshUi();
        // Posted so the first measurement runs after layout, when the pager has a non-zero width.
        viewPager.post(() -> initPageHeight());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so that update callbacks stop writing layout params once the screen is gone.
        if (heightAnimator != null) {
            heightAnimator.cancel();
            heightAnimator = null;
        }
        removeStatesListener(DeviceManager2.getInstance().getCurrentMac(), "ICurrentDeviceRoute");
        getPresenter().unregisterListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Device state is re-queried on every resume and again on reconnect in setConnected.
        getPresenter().queryDeviceState();
    }

    @Override
    protected void setOnclick() {
        titleBar.setOnIvAppBarNavigateClickListener((View v) -> onNavigateBack(v));
        ViewClickUtils.setClickListener(jumpButton, () -> {
            // With no network nothing is saved or reported and the screen stays open; only a toast
            // is shown.
            if (NetworkUtils.isNetworkAvailable(this)) {
                getPresenter().completeGuide();
                getPresenter().saveRecordSettings(headsetTwiceText.getCheckedState(),
                    chargingCaseText.getCheckedState());
                RecordDottingUtils.reportStatusCode(maxPageReached);
            } else {
                ToastUtils.showShortToastText(getString(R.string.accessory_audio_ota_no_net));
            }
        }
        );

        viewPager.addOnPageChangeListener(new HwViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so adding 1 turns it into a page count.
                maxPageReached = Math.max(maxPageReached, position + 1);
                updatePageHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        headsetTwiceText.setOnCheckedClickListener(() -> toggleHeadsetTwice());
        chargingCaseText.setOnCheckedClickListener(() -> toggleChargingCase());
    }

    @Override
    public void showGuideList(List<RecordGuideInfo> guideList) {
        RecordGuidePagerAdapter viewPagerAdapter =
            new RecordGuidePagerAdapter(this, guideList, action);
        viewPager.setAdapter(viewPagerAdapter);
        dotsIndicator.setViewPager(viewPager);
        // Using a limit equal to the page count keeps every page attached, so measurePageHeight
        // can find any page among the pager's children.
        viewPager.setOffscreenPageLimit(guideList.size());
    }

    @Override
    public void setGuideVisible(boolean isVisible) {
        headsetInBox = isVisible;
        refreshUi();
    }

    @Override
    public RecordControlView createPresenter() {
        return new RecordGuidePresenter();
    }

    @Override
    public RecordGuideView getUiImplement() {
        return this;
    }

    @Override
    public void showGuideDialog() {
        ToastUtils.showShortToastById(R.string.headset_is_being_certified);
    }

    @Override
    public void hideGuideDialog() {
        // The dialog cannot be cancelled by tapping outside it. Cancel only dismisses it, while
        // continue binds the account and opens the recording screen.
        CustomDialog alertDialog = new CustomDialog.Builder(getContext())
            .setCancelable(false)
            .setTitle(getString(R.string.base_prompt))
            .setMessage(getString(R.string.smart_record_bind_account_content))
            .setNegativeButton(getString(R.string.accessory_audio_ota_cancel),
                (dialog, which) -> dismissDialog(dialog, which))
            .setPositiveButton(getString(R.string.m1_fit_level_continue_btn),
                (dialog, which) -> confirmBindAccount(dialog, which))
            .build();
        alertDialog.show();
    }

    /**
     * 打开录音界面
     */
    public void openJaldeNiaActivity() {
        ActivityUtils.startActivityByClass(RecordGuideActivity.this, JaldeNiaActivity.class, null);
        // The finish is posted 800 ms after the recording screen is started, and runs on the UI
        // thread through jumpButton.
        jumpButton.postDelayed(() -> finish(), 800);
    }

    /**
     * Example: with connected true and headsetInBox false, the charging-case option and the jump
     * button are both disabled and drawn at 0.4 alpha. When the device is disconnected, the
     * charging-case alpha is left alone here and setViewEnable(false) governs both options.
     */
    private void updateViewEnabled() {
        headsetTwiceText.setViewEnable(connected);
        chargingCaseText.setViewEnable(connected);
        if (connected) {
            chargingCaseText.setEnabled(headsetInBox);
            chargingCaseText.setAlpha(headsetInBox ? 1.0f : 0.4f);
        }
        jumpButton.setEnabled(connected && headsetInBox);
        jumpButton.setAlpha(connected && headsetInBox ? 1.0f : 0.4f);
    }

    private void refreshUi() {
        // Marshals the work onto the UI thread, so refreshUi can be called from any thread.
        runOnUiThread(() -> updateViewEnabled());
    }

    public void updatePageHeight(int position) {
        int targetHeight = measurePageHeight(position);
        // Animates only on a real change. pageHeight takes the target at once, so the next
        // comparison uses the destination rather than the value still in flight.
        if (targetHeight != pageHeight) {
            animateHeight(pageHeight, targetHeight);
            pageHeight = targetHeight;
        }
    }

    private int measurePageHeight(int position) {
        if (viewPager.getChildCount() > 0) {
            // The page is looked up by child index equal to position.
            View pageView = viewPager.getChildAt(position);
            if (pageView != null) {
                // The exact pager width and an unspecified height give the page's natural content
                // height. Without children, or with a missing child, the result is 0.
                pageView.measure(
                    View.MeasureSpec.makeMeasureSpec(viewPager.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                );
                return pageView.getMeasuredHeight();
            }
        }
        return 0;
    }

    private void animateHeight(int from, int to) {
        // Cancelling first stops two animators from both writing the height. The new animation
        // starts from the from argument, not from the height currently in flight.
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.cancel();
        }
        heightAnimator = ValueAnimator.ofInt(from, to);
        heightAnimator.addUpdateListener(animation -> applyAnimatedHeight(animation));
        heightAnimator.setDuration(ANIMATION_MILL_SECONDS);
        heightAnimator.start();
    }

    private void applyAnimatedHeight(ValueAnimator animation) {
        // Guards update frames that arrive when the pager reference is null.
        if (viewPager == null) {
            return;
        }
        int animatedValue = (int)animation.getAnimatedValue();
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // Example: an animation from 0 to 600 sets the height on each frame over 300 ms, ending at
        // 600.
        params.height = animatedValue;
        viewPager.setLayoutParams(params);
    }

    private void onDeviceStateChanged(DeviceState deviceState) {
        setConnected(deviceState == DeviceState.CONNECTED);
    }

    private void setTextStyle(BaseTextView textView) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setMaxLines(Integer.MAX_VALUE);
    }

    private void setConnected(boolean connected) {
        // A repeated state is ignored, so duplicate callbacks neither refresh the UI nor re-query.
        if (this.connected == connected) {
            return;
        }
        this.connected = connected;
        refreshUi();
        // A reconnect triggers a fresh query so the options reflect the device's current state.
        if (connected) {
            getPresenter().queryDeviceState();
        }
    }

    private void initPageHeight() {
        updatePageHeight(0);
    }

    private void onNavigateBack(View v) {
        finish();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void confirmBindAccount(DialogInterface dialog, int which) {
        getPresenter().bindAccount();
        openJaldeNiaActivity();
        RecordDottingUtils.dottingOperation("63301003");
    }

    private void toggleHeadsetTwice() {
        headsetTwiceText.setCheckedState(!headsetTwiceText.getCheckedState());
    }

    private void toggleChargingCase() {
        // Toggling is refused with a toast while headsetInBox is false; the checked state stays
        // unchanged.
        if (!headsetInBox) {
            ToastUtils.showShortToastById(R.string.tone_headset_out_box);
            return;
        }
        chargingCaseText.setCheckedState(!chargingCaseText.getCheckedState());
    }
}
