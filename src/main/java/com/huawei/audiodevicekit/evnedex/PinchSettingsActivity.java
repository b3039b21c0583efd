/*
 * Screen where the user picks which function a gesture triggers on the connected device, plus a
 * card of three option views shown only while the selected function value is 10. The presenter
 * owns the data. initView hands it the launch intent and registers its listeners, initData builds
 * the title and the function list from the presenter's PinchBean, and the presenter reports back
 * through the TouchSwitchView methods. Those methods post to the UI thread to update the list
 * selection and the three option views. List and option clicks go back to the presenter, and
 * analytics events are sent when state first arrives and again in onPause with the last values
 * received.
 */
package com.huawei.audiodevicekit.evnedex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.NewCustomDialog;
import com.huawei.audiodevicekit.evnedex.api.MusicApiHelper;
import com.huawei.audiodevicekit.evnedex.bean.PinchBean;
import com.huawei.audiodevicekit.evnedex.bean.PinchItemBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;
import com.huawei.audiodevicekit.utils.WhitelistManager;

import app.keymapping.LongHoldFunction;
import app.keymapping.SyvaRoFunction;

import touch.presenter.PinchSettingsPresenter;

import java.util.ArrayList;

import lanrobex.TouchSettingUtils;

import velbezo.PinchSettingsView;
import velbezo.TouchSwitchView;

import click.ViewClickUtils;

public class PinchSettingsActivity
        extends MyBaseAppCompatActivity<PinchSettingsView, TouchSwitchView>
        implements TouchSwitchView {
    /**
     * Also the key under which the device state listener is registered in initView and removed in
     * onDestroy.
     */
    private static final String TAG = "PinchSettingsActivity";
    private HmTitleBar titleBar;
    private RecyclerView pinchRecyclerView;
    private PinchFunctionAdapter functionAdapter;
    private TextView subTitleView;
    private MultiUsageTextView closeView;

    /**
     * Last function value pushed through showSwitchState, 0 until the first update; 10 decides
     * card visibility and whether the option-mode analytics are sent.
     */
    private int holdFuncValue;
    private MultiUsageTextView passthroughView;
    private LinearLayout syvaRoLayout;
    /**
     * Last mode pushed through setSwitchMode, read in onPause to build the leave event for the
     * option card.
     */
    private int syvaRoMode = 0;
    private MultiUsageTextView syvaRoView;

    @Override
    protected int getResId() {
        return R.layout.activity_pinch_settings;
    }

    @Override
    protected void initData() {
        // 设置title和subtitle
        if (getPresenter().getPinchBean() != null) {
            // When isPinchEnabled is true the left-ear title and subtitle ids are used, otherwise
            // the right-ear ones; with no PinchBean both views keep their layout text.
            PinchBean pinchBean = getPresenter().getPinchBean();
            titleBar.setTitleText(ResourceUtils2.getString2(getPresenter().isPinchEnabled()
                    ? pinchBean.getLeftEarTitleId() : pinchBean.getRightEarTitleId()));
            subTitleView.setText(ResourceUtils2.getString2(getPresenter().isPinchEnabled()
                    ? pinchBean.getLeftEarSubTitleId() :
                    pinchBean.getRightEarSubTitleId()));
        }
        titleBar.setOnIvAppBarNavigateClickListener(view -> {
            onNavigateBack(view);
        });
        titleBar.setMenuIconVisibility(false);

        // A null item list is passed when the presenter has no PinchBean; titleBar and
        // pinchRecyclerView must already have been found in initView.
        functionAdapter = new PinchFunctionAdapter(getPresenter()
                .getPinchBean() != null ? getPresenter()
                .getPinchBean()
                .getPinchItemBeans()
                : null, this);
        pinchRecyclerView.setAdapter(functionAdapter);
        // The item identified by 17 is shown or hidden according to isPinchSupported, before any
        // selection arrives from the presenter.
        functionAdapter.setFunctionVisible(17,
                getPresenter().isPinchSupported());

        // With every animation duration at 0 and change animations off, selection updates from the
        // presenter repaint at once instead of animating.
        RecyclerView.ItemAnimator itemAnimator = pinchRecyclerView.getItemAnimator();
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Pool for view type 0 keeps up to 6 recycled views and is used by this list only.
        recycledViewPool.setMaxRecycledViews(0, 6);
        pinchRecyclerView.setRecycledViewPool(recycledViewPool);
        if (itemAnimator != null) {
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setRemoveDuration(0);
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        }
    }

    @Override
    protected void initView() {
        // 设备状态监听
        registerStatesListener(getCurrentDeviceMac(), TAG);
        // 获取Intent
        getPresenter().setIntent(getIntent());
        // savePinchSettings runs once per creation, whereas resetPinchSettings runs on every
        // resume.
        getPresenter().registerNotifyListener();
        getPresenter().savePinchSettings();

        // Views found here are used by initData and setOnclick, so both depend on this lookup
        // having run first.
        titleBar = findViewById(R.id.title_bar);
        pinchRecyclerView = findViewById(R.id.pinch_view);
        pinchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        subTitleView = findViewById(R.id.noise_control_sub_title);
        syvaRoView = findViewById(R.id.mermaid_anc_noise_control);
        closeView = findViewById(R.id.mermaid_anc_close);
        passthroughView = findViewById(R.id.mermaid_anc_passthrough);
        syvaRoLayout = findViewById(R.id.ll_noise_control);
    }

    @Override
    public PinchSettingsView createPresenter() {
        return new PinchSettingsPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; onPrivacyAgreed is the callback MusicApiHelper may
        // invoke with this result.
        if (requestCode == 1) {
            MusicApiHelper.processPrivacyAgreementResult(PinchSettingsActivity.this::onPrivacyAgreed,
                    resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and the state listener keyed by TAG removed before the base
        // teardown runs.
        getPresenter().release();
        removeStatesListener(getCurrentDeviceMac(), TAG);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leave events: the option-mode event is sent only while holdFuncValue is 10, then the
        // hold-function event is always sent. For example, holdFuncValue 10 and syvaRoMode 2 give
        // two dotting calls; the false argument marks leave, where the enter calls pass true.
        String syvaRoOperValue = TouchSettingUtils.getOperKeyValue(SyvaRoFunction.values(),
                syvaRoMode, getPresenter().isPinchEnabled(), false);
        if (holdFuncValue == 10) {
            BiReportUtils.dotting("oper_key", syvaRoOperValue);
            LogUtils.i(TAG, "bigData leave = %s", syvaRoOperValue);
        }

        reportHoldFuncLeave(holdFuncValue);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume the presenter resets its settings and then shows its hint.
        getPresenter().resetPinchSettings();
        getPresenter().showPinchHint();
    }

    @Override
    protected void setOnclick() {
        // functionAdapter is created in initData, so this must run after it; the option views map
        // to presenter indexes 0, 1 and 2.
        functionAdapter.setOnItemClickListener(this::onHoldItemSelected);
        ViewClickUtils.setOnClickAction(syvaRoView, this::onSyvaRoClick);
        ViewClickUtils.setOnClickAction(closeView, this::onCloseNoiseClick);
        ViewClickUtils.setOnClickAction(passthroughView, this::onPassthroughClick);
    }

    @Override
    public TouchSwitchView getUiImplement() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setSwitchState(int position, String functionMac) {
        // Shows a confirm dialog whose message includes the text ResourceUtils2 resolves for
        // functionMac. Cancel only dismisses, while the reset button dismisses and passes position
        // to setPinchMode.
        new NewCustomDialog.TextBuilder(this).setMessage(getResources()
                .getString(R.string.short_audio_dialog_content_dora_close,
                        ResourceUtils2.getString2(functionMac), getResources().getString(
                                R.string.short_audio)))
                .addButton(getResources().getString(R.string.accessory_audio_ota_cancel),
                        getResources().getColor(R.color.audiodevicekit_accent),
                        PinchSettingsActivity::dismissDialog)
                .addButton(getResources().getString(R.string.short_audio_reset), true,
                        (dialog, which) -> onResetConfirm(position, dialog, which))
                .setTitle(getResources()
                .getString(R.string.short_audio_hints))
                .create()
                .show();
    }

    @Override
    public boolean isSwitchOn() {
        // True only when none of the three option views is checked; mode 0 makes this true and
        // mode 2 makes it false.
        return !(closeView.getCheckedState() || syvaRoView.getCheckedState() || passthroughView.getCheckedState());
    }

    @Override
    public boolean isSwitchEnabled() {
        // True only when all three option views are checked, which mode 2 sets.
        return closeView.getCheckedState() && syvaRoView.getCheckedState() && passthroughView.getCheckedState();
    }

    @Override
    public void setSwitchMode(int mode) {
        LogUtils.d("updateSyvaRoView", "updateSyvaRoView value = " + mode);
        // The update is posted with runOnUiThread so the views change on the main thread whatever
        // thread calls this.
        runOnUiThread(() -> updateSyvaRoMode(mode));
    }

    @Override
    public void showSwitchState(int pinchStatus) {
        LogUtils.d(TAG, "updateHoldFuncView:" + pinchStatus);
        runOnUiThread(() -> updateHoldFunc(pinchStatus));
    }

    @Override
    public void setTouchSwitchEnabled(boolean enabled) {
        // Visibility is computed on the calling thread: the item is shown only if enabled and the
        // whitelist has no "music_reconize" entry.
        boolean visible = enabled && !WhitelistManager.getInstance().isInWhitelist("music_reconize");
        runOnUiThread(() -> updateFunctionItem(visible));
    }

    private void onCloseNoiseClick() {
        // Index 1 pairs with closeView, matching 0 for syvaRoView and 2 for passthroughView.
        getPresenter().bindPinchText(1, closeView);
    }

    private void onResetConfirm(int position, DialogInterface dialog, int which) {
        dialog.dismiss();
        getPresenter().setPinchMode(position);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void updateHoldFunc(int holdFunc) {
        // Stored first so onPause and updateSyvaRoMode see the latest value.
        holdFuncValue = holdFunc;
        // 长按功能为降噪控制(10)时显示降噪卡片
        if (holdFunc == 10) {
            syvaRoLayout.setVisibility(View.VISIBLE);
        } else {
            syvaRoLayout.setVisibility(View.GONE);
        }
        // Marks the list entry matching holdFunc as selected.
        functionAdapter.selectFunction(holdFunc);
        // The enter event goes out only for the first value received; clearing the flag keeps
        // later updates from reporting again.
        if (isFirstEnterForBigData) {
            reportHoldFuncEnter(holdFuncValue);
            isFirstEnterForBigData = false;
        }
    }

    private void updateFunctionItem(boolean visible) {
        functionAdapter.setFunctionVisible(14, visible);
    }

    private void updateSyvaRoMode(int mode) {
        // All three views are un-grayed first so gray from the previous mode never carries over.
        // Modes 0 and 2 uncheck or check all three, and modes 1, 3 and 4 each gray two views and
        // uncheck the third. An unknown mode leaves all three clickable with checked states
        // unchanged, but it is still stored.
        syvaRoView.setGrayAndUnClickable(false);
        closeView.setGrayAndUnClickable(false);
        passthroughView.setGrayAndUnClickable(false);

        syvaRoMode = mode;
        switch (mode) {
            case 0:
                LogUtils.i(TAG, "NOISE_CONTROL_MODE_0");
                syvaRoView.setCheckedState(false);
                closeView.setCheckedState(false);
                passthroughView.setCheckedState(false);
                break;
            case 1:
                LogUtils.i(TAG, "NOISE_CONTROL_MODE_1");
                syvaRoView.setGrayAndUnClickable(true);
                closeView.setGrayAndUnClickable(true);
                passthroughView.setCheckedState(false);
                break;
            case 2:
                LogUtils.i(TAG, "NOISE_CONTROL_MODE_2");
                syvaRoView.setCheckedState(true);
                closeView.setCheckedState(true);
                passthroughView.setCheckedState(true);
                break;
            case 3:
                LogUtils.i(TAG, "NOISE_CONTROL_MODE_3");
                syvaRoView.setGrayAndUnClickable(true);
                closeView.setCheckedState(false);
                passthroughView.setGrayAndUnClickable(true);
                break;
            case 4:
                LogUtils.i(TAG, "NOISE_CONTROL_MODE_4");
                syvaRoView.setCheckedState(false);
                closeView.setGrayAndUnClickable(true);
                passthroughView.setGrayAndUnClickable(true);
                break;
            default:
                break;
        }
        // Sent once, and only if the function value is already 10. A mode arriving before that
        // value is skipped and the event waits for a later mode update.
        if (isFirstNoiseEnterForBigData && holdFuncValue == 10) {
            String syvaRoOperValue = TouchSettingUtils.getOperKeyValue(
                    SyvaRoFunction.values(), mode, getPresenter().isPinchEnabled(), true);
            LogUtils.i(TAG, "bigData enter = %s", syvaRoOperValue);
            BiReportUtils.dotting("oper_key", syvaRoOperValue);
            isFirstNoiseEnterForBigData = false;
        }
    }

    /**
     * Enter event built from LongHoldFunction values with true; reportHoldFuncLeave is the same
     * with false.
     */
    private void reportHoldFuncEnter(int holdFunc) {
        String holdOperValue = TouchSettingUtils.getOperKeyValue(LongHoldFunction.values(), holdFunc,
                getPresenter().isPinchEnabled(), true);
        BiReportUtils.dotting("oper_key", holdOperValue);
    }

    private void reportHoldFuncLeave(int holdFunc) {
        String holdOperLeaveValue = TouchSettingUtils.getOperKeyValue(LongHoldFunction.values(),
                holdFunc, getPresenter().isPinchEnabled(), false);
        BiReportUtils.dotting("oper_key", holdOperLeaveValue);
    }

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    private void onPrivacyAgreed() {
        // The presenter gets level 14 when MusicApiHelper runs this callback.
        getPresenter().setPinchLevel(14);
    }

    private void onPassthroughClick() {
        getPresenter().bindPinchText(2, passthroughView);
    }

    /**
     * The click is ignored when the bean or its list is missing, position is past the end, the
     * item is null or already selected. Otherwise the item's default function value goes to the
     * presenter together with both ear title ids.
     */
    private void onHoldItemSelected(int position) {
        PinchBean bean = getPresenter().getPinchBean();
        if (bean == null) {
            return;
        }
        ArrayList<PinchItemBean> pinchItemBeans = bean.getPinchItemBeans();
        if (pinchItemBeans == null || position >= pinchItemBeans.size()) {
            return;
        }

        PinchItemBean beanItem = pinchItemBeans.get(position);
        if (beanItem == null) {
            return;
        }
        if (beanItem.isSelect()) {
            return;
        }

        int labelValue = beanItem.getDefaultFunc();
        getPresenter().updatePinchLabel(labelValue, bean.getLeftEarTitleId(),
                bean.getRightEarTitleId());
    }

    private void onSyvaRoClick() {
        // Index 0 pairs with syvaRoView.
        getPresenter().bindPinchText(0, syvaRoView);
    }
}
