/*
 * Runs a pair-new-device screen. The start button sends a pair command through
 * PairNewDevicePresenter, and onPairResult and showPairResult take the outcome. The pairing and
 * pairSent flags block a second send while a command is outstanding. onPairResult clears pairing,
 * and when result is 0 and state is 2 it starts a 60-second countdown that disables the button and
 * ends with a failure dialog. showPairResult either closes the screen at once when no pair was
 * sent, or shows a success dialog whose button closes it. Both paths schedule the device settings
 * service's init 100 ms later. onDestroy cancels the timer and unregisters the presenter.
 */
package com.huawei.audiodevicekit.evnedex.fijitouchsettings;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.audiodevicekit.apng.ApngImageView;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.mvp.base.activity.BaseFragmentActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialogEx;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ToastUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.uikit.hwbutton.widget.HwButton;

import display.DisplayUtils2;

import fragment.FragmentProvider;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import touch.settings.presenter2.PairDeviceModel;
import touch.settings.presenter2.PairNewDevicePresenter;

import app.resource4.CloudResourceLoader;

import router.FentaViaHelper;

import app.ui.model.BaseDialog;
import app.ui.model.DialogType;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public class FijiPairNewDeviceActivity extends BaseFragmentActivity {
    private static final String TAG = "FijiPairNewDeviceActivity";

    private BaseTextView pairDeviceDes;

    private RelativeLayout backLayout;

    private HwButton startButton;

    private PairNewDevicePresenter presenter = null;

    /**
     * Set when a pair command is sent. showPairResult uses it to choose between finishing at once
     * and showing the success dialog.
     */
    private boolean pairSent = false;

    /**
     * True from the send until onPairResult runs, which blocks repeat taps in between.
     */
    private boolean pairing = false;

    /**
     * Seconds shown in the description and on the button, starting at 60. It is decremented on
     * each tick and reset to 60 when the timer finishes.
     */
    private int countdown = 60;

    private CountDownTimer countDownTimer;

    private View animPicLayout;

    private ApngImageView apngImage;

    private Dialog dialog;

    @Override
    protected int getResId() {
        return R.layout.fiji_view_pair_new_device;
    }

    @Override
    protected void initData() {
        presenter = new PairNewDevicePresenter(this, new PairDeviceModel());
        // loadPressAnimation checks both views for null, so it changes nothing while they are not
        // yet set.
        loadPressAnimation();
    }

    @Override
    protected void initView() {
        backLayout = (RelativeLayout) findViewById(R.id.back_layout);
        startButton = (HwButton) findViewById(R.id.fiji_start_count);
        pairDeviceDes = (BaseTextView) findViewById(R.id.pair_device_des2);
        // Locale.ROOT formats the count with fixed digits, whatever the user's locale is.
        String pairDeviceDes2 = String.format(Locale.ROOT, getString(R.string.fiji_pair_device_des2), countdown);
        pairDeviceDes.setText(pairDeviceDes2);

        animPicLayout = findViewById(R.id.ll_anim_pic);
        apngImage = findViewById(R.id.apng_image);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a result of 0 with state 2, hence the null check.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (presenter != null) {
            presenter.unregister();
        }
    }

    @Override
    protected void setOnclick() {
        if (null != backLayout) {
            backLayout.setOnClickListener(v -> finish());
        }

        if (null != startButton) {
            startButton.setOnClickListener(v -> {
                String bigDataKey = "oper_key";
                String value = "20308002";
                // This report is sent before the guard, so every tap is reported, including
                // blocked ones.
                BiReportUtils.dotting(bigDataKey, value);
                // 配对指令发送中时不重复发送
                if (pairing && pairSent) {
                    LogUtils.d(TAG, "pair command is sending now.");
                    return;
                }
                if (presenter != null) {
                    pairSent = true;
                    pairing = true;
                    presenter.pairDevice(2, -1);
                } else {
                    LogUtils.d(TAG, "pair command is sending now.");
                }
            });
        }
    }

    private void loadPressAnimation() {
        String filePath;
        if (DisplayUtils2.isDarkMode(this)){
            filePath = CloudResourceLoader.getInstance().getLocalFilePath("ZCA0", "evain_press_dark.png");
        } else {
            filePath = CloudResourceLoader.getInstance().getLocalFilePath("ZCA0", "evain_press.png");
        }
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            if (apngImage != null) {
                apngImage.setApngFile(filePath);
            }
            if (animPicLayout != null) {
                animPicLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onPairResult(int result, int state) {
        pairing = false;
        // A result of -1 shows the pairing toast and then stops at the next check. Any nonzero
        // result ends here, and only state 2 goes on to start the countdown.
        if (result == -1) {
            ToastUtils.showLongToastById(R.string.fiji_pair_device_pairing);
        }
        if (result != 0) {
            return;
        }
        if (state != 2) {
            return;
        }
        // 等待配对的倒计时，结束后提示配对失败
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                startButton.setEnabled(false);
                LogUtils.d(TAG, "behalf of millisecond" + millisUntilFinished);
                startButton.setText(getResources().getQuantityString(R.plurals.fiji_pair_device_count,
                        countdown, countdown));
                // The decrement comes after the label is set, so the label shows the value before
                // it is reduced.
                countdown--;
            }

            @Override
            public void onFinish() {
                // Reset so the next countdown starts again from 60.
                countdown = 60;
                showPairFailedDialog();
                startButton.setEnabled(true);
                startButton.setText(R.string.fiji_pair_device_start);
                startButton.setAlpha(1f);
            }
        };
        countDownTimer.start();
    }

    public void showPairResult() {
        FragmentProvider deviceSettingService = FentaViaHelper.getService(
                FragmentProvider.class, "/devicesettings/service/DeviceSettingsApi");
        // Without the service, nothing is shown and the screen stays open.
        if (deviceSettingService == null) {
            LogUtils.e(TAG, "deviceSettingService is null");
            return;
        }
        // With no pair sent, the screen closes straight away and the service's init is scheduled
        // 100 ms later.
        if (!pairSent) {
            finish();
            ThreadUtils.schedule(() -> deviceSettingService.init(), 100, TimeUnit.MILLISECONDS);
            return;
        }
        // Only one dialog is shown at a time; a showing success or failure dialog blocks the new
        // one.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        BaseDialog rightBtnDialog = new CustomDialogEx.BuilderEx(this)
            .setDialogType(DialogType.NORMAL_NEW)
            .setCancelable(false)
            .setPositiveButton(this.getString(R.string.accessory_update_state_success),
                (dialog, which) -> onSuccessDialogConfirmed(deviceSettingService, dialog, which))
            .setMessage(getString(R.string.fiji_pair_device_successful))
            .create();
        // The builder returns a BaseDialog. Only a Dialog instance can be shown and stored,
        // otherwise nothing is shown or reported.
        if (!(rightBtnDialog instanceof Dialog)) {
            return;
        }
        dialog = (Dialog) rightBtnDialog;
        dialog.show();
        String bigDataKey = "oper_key";
        String value = "20308003";
        BiReportUtils.dotting(bigDataKey,value);
    }

    private void showPairFailedDialog() {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        BaseDialog rightBtnDialog = new CustomDialogEx.BuilderEx(this)
                .setDialogType(DialogType.NORMAL_NEW)
                .setCancelable(false)
                .setPositiveButton(this.getString(R.string.accessory_update_state_success), (dialog, which) -> onTimeoutDialogClick(dialog, which))
                .setMessage(getString(R.string.fiji_pair_device_failed))
                .create();
        if (!(rightBtnDialog instanceof Dialog)) {
            return;
        }
        dialog = (Dialog) rightBtnDialog;
        dialog.show();
        String bigDataKey = "oper_key";
        String value = "20308004";
        BiReportUtils.dotting(bigDataKey,value);
    }

    /**
     * Dismisses the dialog and reports the timeout. The screen stays open, and the button has
     * already been re-enabled by onFinish.
     */
    private static void onTimeoutDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String key="20308005";
        BiReportUtils.dotting(key,"Timeout not response");
    }

    /**
     * Dismisses the dialog and closes the screen, then runs the service's init on ThreadUtils 100
     * ms later, as the no-pair path does.
     */
    private void onSuccessDialogConfirmed(FragmentProvider deviceSettingService, DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
        ThreadUtils.schedule(() -> deviceSettingService.init(), 100, TimeUnit.MILLISECONDS);
    }
}
