/*
 * Runs a recording screen with two storage tabs in a pager, a bottom sheet holding start, pause
 * and stop controls over a sound-wave view, a save-progress overlay and a popup menu. initView
 * binds every view field, and initData and setOnclick then use those fields, so initView has to
 * run first. The presenter reports recording state through the RecordProgressView callbacks, which
 * switch the sheet, the pause icon and the wave animation. Button clicks go back to the presenter
 * as single calls. Shared state includes the last known connection (sppConnected), the selected
 * tab saved across recreation, and the mask visibility, which the sheet listener reads to decide
 * whether the sheet may stay open.
 */
package com.huawei.audiodevicekit.jaldenia.ui.view;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.jaldenia.RecordDottingUtils;
import app.jaldenia.TimeFormatUtils;

import com.huawei.audiodevicekit.brabevia.constant.DeviceState;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.jaldenia.R;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.RecordInfo;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.RemainRecordTime;
import com.huawei.audiodevicekit.jaldenia.constant.RecordMode;
import com.huawei.audiodevicekit.jaldenia.constant.RecordType;
import com.huawei.audiodevicekit.jaldenia.constant.SelectMode;
import com.huawei.audiodevicekit.jaldenia.ui.adapter.LocalStorageAdapter;
import com.huawei.audiodevicekit.jaldenia.ui.adapter.SubTabPagerAdapter;
import com.huawei.audiodevicekit.jaldenia.ui.widget.SoundWavesView;
import com.huawei.audiodevicekit.uikit.widget.CustomTabLayout;
import com.huawei.audiodevicekit.uikit.widget.NoScrollViewPager;
import com.huawei.audiodevicekit.uikit.widget.PopMenu;
import com.huawei.audiodevicekit.uikit.widget.bean.MenuItemBean;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.uikit.hwbottomsheet.widget.HwBottomSheet;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import display.DisplayUtils2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import click.ViewClickUtils;

import galrator.RecordMenuView;
import galrator.RecordProgressView;

import devices.manager.DeviceManager2;

import com.didi.drouter.api.DRouter;

import jaldenia.presenter.JaldeNiaPresenter;

import app.activity.ActivityStackApi;
import app.activity.SystemUtils;

import app.bluetooth.control.BluetoothDeviceManager;

/**
 * The activity is also the view handed to the presenter: getUiImplement returns this, and
 * createPresenter supplies the JaldeNiaPresenter.
 */
public class JaldeNiaActivity extends MyBaseAppCompatActivity<RecordMenuView, RecordProgressView>
    implements RecordProgressView {
    /**
     * Besides logging, TAG is the key for the device listener added in initData and removed in
     * onDestroy, so both calls must pass the same value.
     */
    private static final String TAG = "JaldeNia_JaldeNiaActivity";

    /**
     * Both tags are the keys of the popup items built in initPopMenu and must match the cases in
     * handleMenuItem.
     */
    private static final String POP_MENU_RECORD_SETTINGS = "record_settings";

    private static final String POP_MENU_FUNCTIONAL_GUIDANCE = "functional_guidance";

    /**
     * A percent format expects a fraction, so updateProgress divides by 100 before formatting.
     */
    private final NumberFormat percentFormat = NumberFormat.getPercentInstance();

    /**
     * Index 0 is the earbuds-storage title and index 1 the local-storage title, in the same order
     * as the fragments list.
     */
    private final String[] tabTitles = new String[2];
    /**
     * Page positions follow insertion order, so position 0 is the earbuds fragment; the page
     * listener relies on this to show the start button only there.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    private HmTitleBar titleBar;
    private CustomTabLayout subTabLayout;
    private NoScrollViewPager viewPager;

    private LocalStorageFragment localStorageFragment;
    private EarbudsStorageFragment earbudsStorageFragment;

    private HwTextView tvRecording;
    private HwTextView tvRecordDuration;
    private HwTextView tvRecordTimeLeft;
    private SoundWavesView soundWavesView;
    private HwTextView tvRecordType;
    private HwImageView ivClose;
    private HwImageView ivRecordStart;
    private HwImageView ivRecordPause;
    private HwImageView ivRecordStop;
    private HwBottomSheet bottomSheet;
    private View viewMask;
    private View layoutSaveProgress;
    private HwTextView tvSaving;
    private HwTextView tvProgress;
    private HwProgressBar pbProgress;
    private View layoutProgress;
    private HwImageView ivSaveClose;

    /**
     * Holds the last connection state seen, so repeated notifications of the same state are
     * dropped; initData seeds it directly from the device manager.
     */
    private boolean sppConnected;

    private PopMenu popMenu;

    /**
     * Non-null while the box-upside-down dialog is open, which stops showProgressEnd from stacking
     * a second one; dismissBoxDialog clears it.
     */
    private CustomDialog boxUpsideDownDialog;

    /**
     * Stored so onDestroy can remove the same listener instance it added.
     */
    private LocalStorageAdapter.SelectStateListener selectStateListener;

    /**
     * Restored in onCreate before super.onCreate, so any setup the base class runs there already
     * sees the saved tab.
     */
    private int currentTabIndex = 0;

    /**
     * Called by the popup with the tag of the tapped item. Unknown tags are only logged, and the
     * menu is dismissed in every case.
     */
    private void handleMenuItem(String type) {
        switch (type) {
            case POP_MENU_RECORD_SETTINGS:
                openRecordSettings();
                break;
            case POP_MENU_FUNCTIONAL_GUIDANCE:
                openFunctionalGuidance();
                RecordDottingUtils.dottingOperation("63301014");
                break;
            default:
                LogUtils.w(TAG, "unknown menu tag");
                break;
        }
        popMenu.dismiss();
    }

    /**
     * The sheet is anchored only when it is hidden, so a sheet the user has already expanded or
     * collapsed keeps its state. The mask tints the status bar but not the navigation bar.
     */
    private void showBottomSheetIfHidden() {
        if (bottomSheet.getSheetState() == HwBottomSheet.SheetState.HIDDEN) {
            bottomSheet.setSheetState(HwBottomSheet.SheetState.ANCHORED);
            setMaskVisibility(true, false);
        }
    }

    /**
     * The four control clicks change no view themselves; each makes one presenter call.
     */
    private void startRecordClick() {
        getPresenter().showMenuError();
    }

    private void pauseRecordClick() {
        getPresenter().showMenuEmpty();
    }

    private void stopRecordClick() {
        getPresenter().hideMenu();
    }

    private void saveCloseClick() {
        getPresenter().showMenu();
    }

    /**
     * Goes through the overridden finish, so in multi-select this leaves selection mode instead of
     * closing the screen.
     */
    private void onNavigationClick(View view) {
        finish();
    }

    private void showMenu(View view) {
        popMenu.show(view, false);
    }

    /**
     * Expects a whole percentage; for example 37 becomes 0.37 and shows as "37%", and the bar is
     * set to 37. It touches views, so callers off the UI thread use updateProgressOnUiThread.
     */
    private void updateProgress(int progress) {
        tvProgress.setText(percentFormat.format(progress / 100.0));
        pbProgress.setProgress(progress);
    }

    /**
     * Callback from the local-storage fragment once it has an adapter; a null adapter is skipped.
     */
    private void bindSelectStateListener(String title, LocalStorageAdapter adapter) {
        if (adapter == null) {
            return;
        }
        addSelectStateListener(adapter);
    }

    private void selectTab(int position) {
        viewPager.setCurrentItem(position);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void addSelectStateListener(LocalStorageAdapter adapter) {
        // The field keeps only the most recently added listener, and that is the one
        // removeSelectStateListener takes off.
        selectStateListener = this::onSelectModeChanged;
        adapter.addSelectStateListener(selectStateListener);
    }

    /**
     * Clearing the field lets a later showProgressEnd open the dialog again.
     */
    private void dismissBoxDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
        boxUpsideDownDialog = null;
    }

    /**
     * Real-time mode shows the recording label and hides the wave graduation, the duration and the
     * time left; every other mode shows the reverse.
     */
    private void updateRecordModeUi(int recordMode) {
        boolean isRealTime = recordMode == RecordMode.REAL_TIME_RECORD.getValue();

        soundWavesView.setGraduationVisible(!isRealTime);

        tvRecording.setVisibility(isRealTime ? View.VISIBLE : View.GONE);
        tvRecordDuration.setVisibility(isRealTime ? View.GONE : View.VISIBLE);
        tvRecordTimeLeft.setVisibility(isRealTime ? View.GONE : View.VISIBLE);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void setStatusAndNavigationBarColor(int statusBarColor, int navigationBarColor) {
        Window window = getWindow();
        // Android applies the status and navigation bar colors only when the window draws the
        // system bar backgrounds, so this flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
    }

    /**
     * The dedup check and the presenter calls run on the caller's thread, and the view update is
     * posted with runOnUiThread. The presenter is only called on a change to connected.
     */
    private void handleSppConnectState(boolean connected) {
        LogUtils.i(TAG, "onSppConnectStateChanged: %s", connected);
        if (sppConnected == connected) {
            return;
        }
        sppConnected = connected;

        if (connected) {
            getPresenter().showMenuItems();
            getPresenter().closeMenu();
        }

        runOnUiThread(() -> updateConnectState(connected));
    }

    /**
     * PAUSE shows the continue icon and freezes the waves; START shows the pause icon and runs
     * them. Both reveal the sheet if it was hidden.
     */
    private void showContinueState() {
        showBottomSheetIfHidden();
        ivRecordPause.setImageResource(R.mipmap.ic_record_continue);
        soundWavesView.stop();
    }

    private void showPauseState() {
        showBottomSheetIfHidden();
        ivRecordPause.setImageResource(R.drawable.ic_record_pause);
        soundWavesView.start();
    }

    private void showStopState() {
        hideBottomSheet();
        soundWavesView.stop();
    }

    /**
     * Returns null before initTabs creates the fragment, and whatever the fragment's getAdapter
     * returns afterwards, which callers also null-check.
     */
    private LocalStorageAdapter getLocalStorageAdapter() {
        if (localStorageFragment == null) {
            return null;
        } else {
            return localStorageFragment.getAdapter();
        }
    }

    private void openFunctionalGuidance() {
        // Opens the help web page through the router, passing the current device's product id and
        // a single-top flag as extras.
        DRouter.build("/help/activity/WebViewActivity")
            .putExtra("FunctionSource", "Smart_Record_Guidance")
            .putExtra("productId", getCurrentDeviceProductId())
            .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .start(this);
    }

    private void openRecordSettings() {
        ActivityUtils.startActivityByClass(this, RecordSettingsActivity.class, null);
        RecordDottingUtils.dottingOperation("63301006");
    }

    /**
     * Cancel only dismisses the dialog; OK runs onConfirmClose, which makes one presenter call.
     */
    private void showCloseDialog() {
        new CustomDialog.Builder(getContext())
            .setStyle(CustomDialog.DialogStyle.NORMAL_WITHOUT_TITLE)
            .setTitle(getString(R.string.smart_record_close_msg))
            .setNegativeButton(getString(R.string.accessory_audio_ota_cancel), JaldeNiaActivity::dismissCloseDialog)
            .setPositiveButton(getString(R.string.button_ok), this::onConfirmClose)
            .build()
            .show();
    }

    /**
     * NORMAL restores the title, the back arrow and the menu icon. Selection mode shows the count
     * through a plural, so count 3 picks the form for 3 and inserts 3, and it swaps in a close
     * icon and hides the menu.
     */
    private void onSelectModeChanged(SelectMode selectMode, int count) {
        if (selectMode == SelectMode.NORMAL) {
            titleBar.setTitleText(R.string.smart_record_title);
            titleBar.setNavigationDrawable(getResources().getDrawable(R.drawable.ic_adk_back));
            titleBar.setMenuIconVisibility(true);
        } else {
            titleBar.setTitleText(getResources().getQuantityString(R.plurals.translate_selected,
                count, count));
            titleBar.setNavigationDrawable(getResources().getDrawable(R.drawable.ic_close));
            titleBar.setMenuIconVisibility(false);
        }
    }

    /**
     * Undoes enterWorking: it clears the mask on both bars, hides the save overlay and removes
     * this activity from the working list.
     */
    private void leaveWorking() {
        setMaskVisibility(false, false);
        layoutSaveProgress.setVisibility(View.GONE);
        Plugin.get(ActivityStackApi.class).removeWorkingActivity(this);
    }

    /**
     * Disabling also hides the sheet, so the controls are never left open while the start button
     * is off; 0.4 alpha dims the disabled button.
     */
    private void setStartButtonEnabled(boolean enable) {
        if (!enable) {
            hideBottomSheet();
        }
        float ivStartAlpha = (enable) ? 1.0F : 0.4F;
        ivRecordStart.setAlpha(ivStartAlpha);
        ivRecordStart.setEnabled(enable);
    }

    /**
     * Only CONNECTED counts as connected; every other device state is treated as disconnected.
     */
    private void onDeviceStateChanged(DeviceState deviceState) {
        handleSppConnectState(deviceState == DeviceState.CONNECTED);
    }

    private void removeSelectStateListener() {
        LocalStorageAdapter adapter = getLocalStorageAdapter();
        if (adapter != null && selectStateListener != null) {
            adapter.removeSelectStateListener(selectStateListener);
        }
    }

    /**
     * Runs on the UI thread through handleSppConnectState. The earbuds fragment is told only once
     * initTabs has created it.
     */
    private void updateConnectState(boolean connected) {
        setStartButtonEnabled(connected);
        if (earbudsStorageFragment != null) {
            earbudsStorageFragment.onConnectionStateChanged(connected);
        }
    }

    /**
     * The item tags must match the cases in handleMenuItem; the 156 dp minimum width is converted
     * to pixels for the current display.
     */
    private void initPopMenu() {
        List<MenuItemBean> items = new ArrayList<>();
        items.add(new MenuItemBean(POP_MENU_RECORD_SETTINGS, R.string.smart_record_settings));
        items.add(new MenuItemBean(POP_MENU_FUNCTIONAL_GUIDANCE, R.string.smart_record_functional_guidance));

        popMenu = new PopMenu(this, items, this::handleMenuItem);
        popMenu.setMinWidth(DisplayUtils2.dpToPx(this, 156.0F));
        popMenu.setIgnoreTextSize(true);
    }

    /**
     * Pads and large non-pad screens center the progress panel, and other screens pin it to the
     * bottom. It only applies when the panel sits in a FrameLayout and is rerun on every
     * configuration change.
     */
    private void adjustLayoutGravity() {
        ViewGroup.LayoutParams params = layoutProgress.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) params;
            boolean isPadOrExpand = DisplayUtils2.isPadDevice(this) || DisplayUtils2.isLargeScreenNonPad(this);
            LogUtils.i(TAG, "isPadOrExpand: %s", isPadOrExpand);
            layoutParams.gravity = isPadOrExpand ? Gravity.CENTER : Gravity.BOTTOM;
            layoutProgress.setLayoutParams(layoutParams);
        }
    }

    /**
     * Also clears the mask and bar tint, which makes the sheet listener keep the sheet hidden if
     * it is dragged open.
     */
    private void hideBottomSheet() {
        bottomSheet.setSheetState(HwBottomSheet.SheetState.HIDDEN);
        setMaskVisibility(false, false);
    }

    /**
     * A circular reveal from the button's center grows from radius 0 to the width to show the
     * button, and shrinks from the width to 0 to hide it. For a 120 px button the center is (60,
     * 60) and the radius runs 0 to 120 over 200 ms. The button becomes visible at the start so the
     * reveal can be seen, and GONE only at the end.
     */
    private void animateSaveButton(boolean shouldDisplay) {
        Animator anim = ViewAnimationUtils.createCircularReveal(ivRecordStart, ivRecordStart.getWidth() / 2,
            ivRecordStart.getHeight() / 2, shouldDisplay ? 0.0F : ivRecordStart.getWidth(),
            shouldDisplay ? ivRecordStart.getWidth() : 0.0F);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                if (shouldDisplay) {
                    ivRecordStart.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                ivRecordStart.setVisibility(shouldDisplay ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }
        });
        anim.setDuration(200L);
        anim.start();
    }

    private static void dismissCloseDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onConfirmClose(DialogInterface dialog, int which) {
        getPresenter().showMenuAnimation();
    }

    /**
     * Does nothing before initTabs has created the fragment, so initData calls it after initTabs.
     */
    private void registerStorageListener() {
        if (localStorageFragment == null) {
            return;
        }

        localStorageFragment.setAdapterCallback(this::bindSelectStateListener);
    }

    /**
     * Tints both bars, shows the save overlay and registers this activity as working. It touches
     * views, so other threads use enterWorkingOnUiThread.
     */
    private void enterWorking() {
        setMaskVisibility(true, true);
        layoutSaveProgress.setVisibility(View.VISIBLE);
        Plugin.get(ActivityStackApi.class).addWorkingActivity(this);
    }

    /**
     * Titles and fragments share the same index order. An offscreen limit equal to the page count
     * keeps both fragments alive, so the local adapter and its select listener survive tab
     * switches.
     */
    private void initTabs() {
        tabTitles[0] = getString(R.string.smart_record_earbuds_storage);
        tabTitles[1] = getString(R.string.smart_record_local_storage);
        subTabLayout.setTitle(tabTitles);

        earbudsStorageFragment = new EarbudsStorageFragment();
        localStorageFragment = new LocalStorageFragment();
        fragments.add(earbudsStorageFragment);
        fragments.add(localStorageFragment);

        SubTabPagerAdapter pagerAdapter = new SubTabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        viewPager.setAdapter(pagerAdapter);

        subTabLayout.setOnTabSelectedListener(this::selectTab);
        // The restored index is applied to both the tab strip and the pager so they start on the
        // same page.
        subTabLayout.select(currentTabIndex, false);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(currentTabIndex);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private void updateSaveButton(int position) {
                animateSaveButton(position == 0);
            }

            @Override
            public void onPageSelected(int position) {
                currentTabIndex = position;
                // Posted so the button has its measured size before the reveal radius is read;
                // page 0 reveals the start button, and any other page hides it.
                ivRecordStart.post(() -> updateSaveButton(position));
                if (position == 0) {
                    getPresenter().showMenuTitle();
                }

                RecordDottingUtils.reportStorageStatus(position);
            }
        });
    }

    /**
     * top drives the mask view and the status bar tint, while bottom drives only the navigation
     * bar. For example, (true, false) from showBottomSheetIfHidden tints just the status bar.
     */
    private void setMaskVisibility(boolean top, boolean bottom) {
        viewMask.setVisibility(top ? View.VISIBLE : View.GONE);

        int statusBarColorResId = top ? R.color.emui_mask_thin_translucent : R.color.emui_color_subbg;
        int navBarColorResId = bottom ? R.color.emui_mask_thin_translucent : R.color.emui_color_subbg;

        int statusBarColor = ContextCompat.getColor(this, statusBarColorResId);
        int navBarColor = ContextCompat.getColor(this, navBarColorResId);

        setStatusAndNavigationBarColor(statusBarColor, navBarColor);
    }

    @Override
    public void showProgressStart() {
        ToastUtils.showShortToastById(R.string.smart_record_storage_space_full_tips);
    }

    @Override
    public void showProgressEnd() {
        // Only one box dialog at a time; it cannot be cancelled, so its button, which also clears
        // the field, is the only way to close it.
        if (boxUpsideDownDialog != null) {
            LogUtils.w(TAG, "boxUpsideDownDialog is showing");
            return;
        }
        boxUpsideDownDialog = new CustomDialog.Builder(getContext())
            .setCancelable(false)
            .setTitle(getString(R.string.short_audio_hints))
            .setMessage(getString(R.string.smart_record_charging_box_upside_down_content))
            .setNegativeButton(getString(R.string.knowit), this::dismissBoxDialog)
            .build();
        boxUpsideDownDialog.show();
        LogUtils.w(TAG, "boxUpsideDownDialog show");
    }

    @Override
    public void resetProgress() {
        ToastUtils.showShortToastById(R.string.smart_record_put_in_box_tips);
    }

    /**
     * Writes the same duration text as setRemainingTime, but sets the wave view's current time
     * instead of advancing it.
     */
    @Override
    public void setElapsedTime(long time) {
        tvRecordDuration.setText(TimeFormatUtils.formatDuration(time));
        soundWavesView.setCurrentTime(time);
    }

    @Override
    public void setRecordType(RecordType recordType) {
        tvRecordType.setText(getResources().getText(recordType.getStringId()));
    }

    @Override
    public void showRecordFailure() {
        ToastUtils.showShortToastById(R.string.smart_record_log_upload_tips);
    }

    @Override
    public void showRecordStopped() {
        ToastUtils.showShortToastById(R.string.smart_record_earbuds_business_busy);
    }

    /**
     * Public entry for callers off the UI thread; leaveWorking itself touches views.
     */
    public void leaveWorkingOnUiThread() {
        runOnUiThread(this::leaveWorking);
    }

    @Override
    public void showRecordInfo(RecordInfo info) {
        // The mode is applied before the state, so visibility is right even for states the switch
        // ignores.
        updateRecordModeUi(info.getRecordMode());
        switch (info.getState()) {
            case START:
                showPauseState();
                break;
            case PAUSE:
                showContinueState();
                break;
            case STOP:
                showStopState();
                break;
            default:
                break;
        }
    }

    /**
     * Back presses and the navigation arrow both come here. In multi-select the list returns to
     * NORMAL and the screen stays open; otherwise the activity really finishes.
     */
    @Override
    public void finish() {
        LocalStorageAdapter adapter = getLocalStorageAdapter();
        if (adapter != null && adapter.isMultiSelect()) {
            adapter.setSelectMode(SelectMode.NORMAL);
        } else {
            super.finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getResId() {
        return R.layout.activity_smart_record;
    }

    @Override
    public RecordMenuView createPresenter() {
        return new JaldeNiaPresenter();
    }

    /**
     * Uses the intent's "mac" extra only if it is a valid address; if the current address is still
     * invalid, it falls back to getCurrentDeviceMac(). The whitelist entry, the device listener
     * and disableMenu are all undone in onDestroy. sppConnected is seeded here directly instead of
     * through handleSppConnectState, so no presenter calls run at startup.
     */
    @Override
    protected void initData() {
        String addr = getIntent().getStringExtra("mac");
        if (BluetoothUtils.checkMac(addr)) {
            DeviceManager2.getInstance().setCurrentMac(addr, false);
        }
        if (!BluetoothUtils.checkMac(DeviceManager2.getInstance().getCurrentMac())) {
            DeviceManager2.getInstance().setCurrentMac(getCurrentDeviceMac(), false);
        }

        Plugin.get(ActivityStackApi.class).addWhitelist(this);

        titleBar.setTitleText(R.string.smart_record_title);

        initPopMenu();
        initTabs();

        BluetoothDeviceManager.getInstance().addDeviceListener(
            DeviceManager2.getInstance().getCurrentMac(), TAG, this::onDeviceStateChanged);
        registerStorageListener();

        getPresenter().disableMenu();
        getPresenter().showMenuLoading();

        sppConnected = BluetoothDeviceManager.getInstance().isDeviceConnected(DeviceManager2.getInstance().getCurrentMac());
        setStartButtonEnabled(sppConnected);
        adjustLayoutGravity();

        // A monospace face gives every digit the same width, so the duration text does not shift
        // as it counts; this is skipped when the system property check returns true.
        if (!SystemUtils.isEmuiByProperty()) {
            tvRecordDuration.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        }
    }

    @Override
    protected void initView() {
        // Only binds fields; initData and setOnclick both use them, so this must run before
        // either.
        titleBar = findViewById(R.id.title_bar);
        subTabLayout = findViewById(R.id.sub_tab);
        viewPager = findViewById(R.id.view_pager);

        tvRecording = findViewById(R.id.tv_recording);
        tvRecordDuration = findViewById(R.id.tv_record_duration);
        tvRecordTimeLeft = findViewById(R.id.tv_record_time_left);
        soundWavesView = findViewById(R.id.waves_record);
        tvRecordType = findViewById(R.id.tv_record_type);
        ivClose = findViewById(R.id.iv_close);
        ivRecordStart = findViewById(R.id.iv_record_start);
        ivRecordPause = findViewById(R.id.iv_record_pause);
        ivRecordStop = findViewById(R.id.iv_record_stop);
        bottomSheet = findViewById(R.id.layout_bottom_sheet);
        viewMask = findViewById(R.id.view_mask);

        layoutSaveProgress = findViewById(R.id.layout_save_progress);
        tvSaving = findViewById(R.id.tv_saving);
        tvProgress = findViewById(R.id.tv_progress);
        pbProgress = findViewById(R.id.pb_progress);
        layoutProgress = findViewById(R.id.layout_progress);
        ivSaveClose = findViewById(R.id.iv_save_close);
    }

    @Override
    public RecordProgressView getUiImplement() {
        return this;
    }

    @Override
    public void setRemainingTime(long time) {
        // Writes the duration text and advances the wave view by the given time rather than
        // setting it.
        tvRecordDuration.setText(TimeFormatUtils.formatDuration(time));
        soundWavesView.advanceTime(time);
    }

    @Override
    public void onBackPressed() {
        // Routed through finish instead of super.onBackPressed, so back first leaves multi-select.
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.i(TAG, "onConfigurationChanged");
        // Re-evaluates the progress panel gravity, since the screen-size class can change on fold,
        // resize or rotation.
        adjustLayoutGravity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The key matches the one written in onSaveInstanceState; it is read before super.onCreate
        // so the tab is known during creation.
        if (savedInstanceState != null) {
            currentTabIndex = savedInstanceState.getInt("currentIndex");
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Mirrors initData: it removes the whitelist entry, re-enables the menu, and removes the
        // device listener with the same address and TAG, plus the select listener.
        super.onDestroy();
        hideBottomSheet();

        Plugin.get(ActivityStackApi.class).removeFromWhitelist(this);
        getPresenter().enableMenu();
        removeStatesListener(DeviceManager2.getInstance().getCurrentMac(), TAG);
        removeSelectStateListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume each make one presenter call, showMenuTitle and closeMenu respectively.
        getPresenter().showMenuTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();

        getPresenter().closeMenu();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under the key that onCreate reads back.
        outState.putInt("currentIndex", currentTabIndex);
        super.onSaveInstanceState(outState);
    }

    public void enterWorkingOnUiThread() {
        runOnUiThread(this::enterWorking);
    }

    @Override
    public void showRecordAndRemain(RecordInfo recordInfo, RemainRecordTime remainRecordTime) {
        // Skipped when remaining time is null or the mode is real-time, where the time-left view
        // is hidden. The left and right freed times are summed in minutes, so 30 + 45 gives 75,
        // which picks the plural for 75 and inserts it.
        if (remainRecordTime != null && recordInfo.getRecordMode() != RecordMode.REAL_TIME_RECORD.getValue()) {
            int totalMinutes = TimeFormatUtils.toMinutes(remainRecordTime.getLeftFreedTime()) +
                TimeFormatUtils.toMinutes(remainRecordTime.getRightFreedTime());
            tvRecordTimeLeft.setText(
                getResources().getQuantityString(R.plurals.smart_record_expected_time, totalMinutes, totalMinutes));
        }
    }

    @Override
    protected void setOnclick() {
        titleBar.setOnIvAppBarNavigateClickListener(this::onNavigationClick);
        titleBar.setOnIvMenuIconClickListener(this::showMenu);

        // The sheet is 335 dp tall, converted to pixels.
        bottomSheet.setSheetHeight(DisplayUtils2.dpToPx(this, 335.0F));
        bottomSheet.addSheetSlideListener(new HwBottomSheet.SheetSlideListener() {
            @Override
            public void onSheetStateChanged(View bottomSheet, HwBottomSheet.SheetState oldSheetState,
                HwBottomSheet.SheetState newSheetState) {
                // With the mask hidden, a sheet that reaches EXPANDED or COLLAPSED is sent back to
                // HIDDEN. The hide is posted so it runs after the current state change completes,
                // which keeps the sheet closed unless showBottomSheetIfHidden opened it.
                if (viewMask.getVisibility() == View.GONE
                    && (newSheetState == HwBottomSheet.SheetState.EXPANDED
                    || newSheetState == HwBottomSheet.SheetState.COLLAPSED)) {
                    JaldeNiaActivity.this.bottomSheet.post(this::hideSheet);
                }
            }

            private void hideSheet() {
                bottomSheet.setSheetState(HwBottomSheet.SheetState.HIDDEN);
            }

            @Override
            public void onSheetSlide(View bottomSheet, float slideOffset) {
                // unused
            }
        });

        // Each control click goes through ViewClickUtils and then into the matching one-line
        // handler.
        ViewClickUtils.setOnClickListener(ivClose, () -> JaldeNiaActivity.this.showCloseDialog());
        ViewClickUtils.setOnClickListener(ivRecordStart, () -> JaldeNiaActivity.this.startRecordClick());
        ViewClickUtils.setOnClickListener(ivRecordPause, () -> JaldeNiaActivity.this.pauseRecordClick());
        ViewClickUtils.setOnClickListener(ivRecordStop, () -> JaldeNiaActivity.this.stopRecordClick());
        ViewClickUtils.setOnClickListener(ivSaveClose, () -> JaldeNiaActivity.this.saveCloseClick());
    }

    /**
     * Public entry for callers off the UI thread; updateProgress touches views.
     */
    public void updateProgressOnUiThread(int progress) {
        runOnUiThread(() -> updateProgress(progress));
    }

    @Override
    public void showProgressPaused() {
        // The low-battery dialog cannot be cancelled and closes only through its button.
        new CustomDialog.Builder(getContext())
            .setCancelable(false)
            .setTitle(getString(R.string.smart_record_low_battery_title))
            .setMessage(getString(R.string.smart_record_low_battery_content))
            .setNegativeButton(getString(R.string.knowit), JaldeNiaActivity::dismissDialog)
            .build()
            .show();
    }
}
