/*
 * Hosts the nearby-device popup as a dialog and serves as the presenter's DeviceDetailView.
 * restoreInstanceState builds the first-connect dialog and showDeviceInfo builds the reconnect
 * one; neither builds while a dialog exists. The reconnecting flag they set chooses the variant
 * for the later callbacks, which rebuild or adjust the builder's NearbyView for each stage and
 * record that stage in the NearbyDialogState singleton. While alive, the activity forces the
 * default font scale and restores the user's scale on destroy; home or recent-apps system-dialog
 * broadcasts close it.
 */
package com.huawei.audioappnearby.ui.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.huawei.audioappnearby.R;
import com.huawei.audioappnearby.bean.DeviceBatteryInfo;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.mvp.view.support.BaseAppCompatActivity;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import java.util.concurrent.TimeUnit;

import com.huawei.audiodevicekit.utils.ThreadUtils;

import nearby.NearbyDialogState;
import nearby.NearbyEventManager;

import app.ui2.ConnectView;
import app.ui2.DeviceDetailView;

import app.nearby2.NearbyUtils;
import media.VideoSource;
import nearby.connect.NearbyConnectPresenter;

/**
 * nearby Activity
 */
public class NearbyActivity extends BaseAppCompatActivity<ConnectView, DeviceDetailView>
        implements DeviceDetailView {

    /**
     * Scale argument passed to showFailLayout in showStatus.
     */
    private static final int SCALE_FOR_RECONNECT_VIEW = 111;

    /**
     * Index handed to NearbyUtils.createNearbyState in showStatus; hideProgress passes 0 for a
     * first connection and 3 for a reconnection.
     */
    private static final int NEED_SCALE_SHOW_IMAGE = 2;

    /**
     * CloseDialogReceiver listens for this action and finishes the activity only when the reason
     * extra equals the home-key or recent-apps value below.
     */
    private static final String ACTION_CLOSE_SYSTEM_DIALOGS = "android.intent.action.CLOSE_SYSTEM_DIALOGS";
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    /**
     * Null whenever no dialog is open, because dismissDialog always resets it. showDeviceInfo and
     * restoreInstanceState build a new dialog only while it is null.
     */
    private NearbyDialog dialog;

    /**
     * Outlives the dialog, since dismissDialog leaves it set. Most stage callbacks reach the
     * current NearbyView through it and return early while it is null.
     */
    private NearbyDialog.Builder dialogBuilder;

    /**
     * Registered in initData only after the launch checks pass, which is why onDestroy unregisters
     * it only when non-null.
     */
    private CloseDialogReceiver closeDialogReceiver;

    /**
     * Set true by showDeviceInfo and false by restoreInstanceState. Later callbacks read it to
     * choose RECONNECT or FIRST states, the video index, and which buttons or titles show.
     */
    private boolean reconnecting;

    // 蓝牙事件回调数据
    private Bundle eventBundle;

    /**
     * 原始的fontScale
     */
    private float originalFontScale = 1.0f;

    /**
     * 己方是否完成了对fontScale的修改
     */
    private boolean fontScaleAdjusted;

    /**
     * 是否已被销毁
     */
    private boolean isDestroyed = false;

    /**
     * Wires the connect, cancel and skip buttons of the first-connect view. Called from
     * restoreInstanceState and again from hideProgress when it rebuilds the view for a first
     * connection.
     */
    private void initButtons(final NearbyView nearbyView) {
        String connect = getResources().getString(R.string.nearby_button_connect);
        nearbyView.setConnectButton(connect, view -> {
            onConnectClicked(nearbyView, view);
        });
        String cancel = getResources().getString(R.string.nearby_button_cancel);
        nearbyView.setCancelButton(cancel, this::onCancelClicked);
        String singleButtonText = getResources().getString(R.string.nearby_skip);
        nearbyView.setConfirmButton(singleButtonText, view -> {
            onSkipClicked(nearbyView, view);
        });
    }

    /**
     * Hands the presenter the bundle stored by restoreInstanceState, then shows the connecting
     * title and marks the CONNECTING stage.
     */
    private void onConnectClicked(NearbyView nearbyView, View v) {
        // 第一次弹窗，点击连接
        getPresenter().saveState(eventBundle);
        nearbyView.showTitleDelayed(getResources().getString(R.string.nearby_connecting));
        NearbyDialogState.getInstance().setState(NearbyDialogState.DialogState.CONNECTING);
    }

    /**
     * Passes the same stored bundle to presenter.showDevice before closing the dialog;
     * dismissDialog then sets the dialog field to null.
     */
    private void onCancelClicked(View v) {
        // 第一次弹窗，点击"取消"
        getPresenter().showDevice(eventBundle);
        dismissDialog();
    }

    private static void onSkipClicked(NearbyView nearbyView, View v) {
        // 点击跳过
        nearbyView.showPlayingState();
    }

    /**
     * Runs 800 ms after each onResume. If no dialog is showing by then, the activity finishes
     * itself unless it is already finishing.
     */
    private void checkDialogShowing() {
        if (dialog == null || !dialog.isShowing()) {
            LogUtils.e("AudioNearby", "NearbyActivity onResume Dialog not show");
            if (!isFinishing()) {
                finish();
            }
        }
    }

    /**
     * OK button of the failure layout built in showStatus; it only closes the dialog.
     */
    private void onKnownClicked(View view) {
        dismissDialog();
    }

    private void onDoneClicked(View view) {
        // 连接成功弹窗，点击知道了按钮
        dismissDialog();
    }

    /**
     * The bundle is the one saveInstanceState captured when it attached this handler; the dialog
     * closes before the presenter receives it.
     */
    private void onGoSettingsClicked(Bundle bundle, View view) {
        // 点击近场弹窗上的“设置”按钮
        dismissDialog();
        getPresenter().updateDevice(bundle);
    }

    /**
     * Only the first back-key event dismisses, so repeats from a held key do nothing more.
     * Returning false lets the dialog's own key handling run as well.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismissDialog();
        }
        return false;
    }

    /**
     * Action button that isVisible installs during the downloading stage.
     */
    private void onCancelDownloadClicked(View view) {
        // 点击取消下载
        getPresenter().showLoading();
    }

    /**
     * This handler and the other span handlers below only ask the presenter to finish the view.
     * Which one runs depends on the last registerIOnClickSpanListener call; setLoading registers
     * this one on failure.
     */
    private void onDownloadFailRetry() {
        getPresenter().finishView();
    }

    private void onReconnectSpanClicked() {
        getPresenter().finishView();
    }

    private void onFirstConnectSpanClicked() {
        getPresenter().finishView();
    }

    private void onFirstShowSpanClicked() {
        getPresenter().finishView();
    }

    /**
     * Hides the video as the first-connect dialog appears; refreshUi shows it again when it
     * refreshes a first connection.
     */
    private static void onFirstDialogShown(NearbyView nearbyView, DialogInterface dialogInterface) {
        nearbyView.setVideoVisible(false);
    }

    private void onRecoverSpanClicked() {
        getPresenter().finishView();
    }

    /**
     * Switches the reconnect dialog into its connected state once the dialog is shown.
     */
    private static void onReconnectDialogShown(NearbyView nearbyView, DialogInterface dialogInterface) {
        nearbyView.showConnectedState();
    }

    /**
     * Does nothing without a dialog. The key listener is set on every call, but showDialog runs
     * only when the dialog is not already showing, so repeat calls never show it twice.
     */
    private void showDialog() {
        if (dialog == null) {
            return;
        }
        dialog.setOnKeyListener((dialogInterface, i, event) -> {
            return onDialogKey(dialogInterface, i, event);
        });

        if(!dialog.isShowing()) {
            dialog.showDialog(dialogBuilder);
            LogUtils.i("AudioNearby", "mDialog show");
        }
    }

    /**
     * event is valid
     *
     * @param eventBundle bundle
     * @return is valid
     */
    private Boolean isEventValid(Bundle eventBundle) {
        if (eventBundle == null) {
            return false;
        }
        // A missing id reads as 0. Any id other than 102 or 104 is rejected unless a dialog
        // already exists. On a launch from onCreate the dialog is still null, so event 103 fails
        // here and initData finishes the activity.
        int eventId = eventBundle.getInt("DEVICE_EVENT_ID", 0);
        // 102,104可以直接弹窗
        if (eventId != 102 && eventId != 104 &&
            dialog == null) {
            LogUtils.e("AudioNearby", "error event,finish");
            return false;
        }
        return true;
    }

    @Override
    public void showDeviceInfo(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Only one dialog at a time: a reconnect request that arrives while a dialog exists is
        // ignored.
        if (dialog != null) {
            LogUtils.i("AudioNearby", "mDialog is showing");
            return;
        }
        // Set before building, so every later callback treats this session as a reconnection.
        reconnecting = true;
        BiReportUtils.dotting("oper_key", "01426003");
        NearbyDialogState.getInstance().setState(NearbyDialogState.DialogState.RECONNECT);
        
        // A fresh builder replaces any earlier one. If it yields no dialog or no NearbyView, the
        // activity finishes instead of showing anything.
        dialogBuilder = new NearbyDialog.Builder(this);
        dialog = dialogBuilder.createReconnectedDialog(bundle);
        NearbyView nearbyView = dialogBuilder.getNearbyView();
        if (dialog == null || nearbyView == null) {
            finish();
            return;
        }
        nearbyView.registerIOnClickSpanListener(this::onRecoverSpanClicked);
        dialog.setOnShowListener(dialogInterface -> {
            onReconnectDialogShown(nearbyView, dialogInterface);
        });
        showDialog();
    }

    @Override
    public void showStatus(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (dialog == null) {
            return;
        }
        // The decor view stays hidden while the NearbyView is replaced with a fail layout. It
        // becomes visible again on the first global layout pass, so the layout is not shown before
        // it is measured. The listener removes itself, so this runs only once.
        Window window = dialog.getWindow();
        View frontView = window.getDecorView();
        frontView.setVisibility(View.GONE);
        VideoSource nearbyState = NearbyUtils.createNearbyState(NEED_SCALE_SHOW_IMAGE);
        // The new view is stored in the builder so that later callbacks act on it and not on the
        // old one.
        NearbyView nearbyView = NearbyUtils.createNearbyView(dialog, this, false);
        dialogBuilder.setNearbyView(nearbyView);
        nearbyView.playVideo(nearbyState, null);
        
        nearbyView.showFailLayout("", SCALE_FOR_RECONNECT_VIEW);
        String knowButton = getResources().getString(R.string.nearby_button_known);
        nearbyView.setSingleButton(knowButton, this::onKnownClicked);
        ViewTreeObserver treeObserver = nearbyView.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                treeObserver.removeOnGlobalLayoutListener(this);
                frontView.setVisibility(View.VISIBLE);
            }
        });
    }

    public NearbyDialog.Builder getDialogBuilder() {
        return dialogBuilder;
    }

    @Override
    public DeviceDetailView getUiImplement() {
        return this;
    }

    /**
     * Rebuilds the NearbyView for the idle stage. When reconnecting: state RECONNECT, video index
     * 3, the connected view and a presenter refreshView. Otherwise: state FIRST, index 0, hidden
     * video and freshly wired buttons. Either way the chosen source is then shown, and its
     * isVideoEnabled decides video support for the new view.
     */
    @Override
    public void hideProgress() {
        if (dialogBuilder == null || dialog == null) {
            return;
        }
        if (reconnecting) {
            NearbyDialogState.getInstance().setState(NearbyDialogState.DialogState.RECONNECT);
        } else {
            NearbyDialogState.getInstance().setState(NearbyDialogState.DialogState.FIRST);
        }
        int index = reconnecting ? 3 : 0;
        VideoSource nearbyState = NearbyUtils.createNearbyState(index);
        NearbyView nearbyView = NearbyUtils.createNearbyView(dialog, this, nearbyState.isVideoEnabled());
        dialogBuilder.setNearbyView(nearbyView);
        nearbyView.registerIOnClickSpanListener(this::onReconnectSpanClicked);

        if (reconnecting) {
            nearbyView.showConnectedState();
            getPresenter().refreshView();
        } else {
            nearbyView.setVideoVisible(false);
            initButtons(nearbyView);
        }
        nearbyView.showDeviceVideo(nearbyState);
    }

    /**
     * Returns true only when a builder exists. On that path it also enters the DOWNLOADING stage:
     * dialog visibility follows reconnecting, and the action button becomes a cancel-download
     * button.
     */
    @Override
    public boolean isVisible() {
        if (dialogBuilder == null) {
            return false;
        }
        NearbyDialogState.getInstance().setState(NearbyDialogState.DialogState.DOWNLOADING);
        NearbyView nearbyView = dialogBuilder.getNearbyView();
        nearbyView.setDialogVisible(reconnecting);
        String actionButton = getResources().getString(R.string.cancel_download);
        nearbyView.setActionButton(actionButton, this::onCancelDownloadClicked);
        return true;
    }

    /**
     * Re-registers the span handler and restores the RECONNECT or FIRST stage on the existing
     * view; for a first connection it shows the video that onFirstDialogShown hid.
     */
    @Override
    public void refreshUi() {
        if (dialogBuilder == null) {
            return;
        }
        NearbyView nearbyView = dialogBuilder.getNearbyView();
        nearbyView.registerIOnClickSpanListener(this::onFirstConnectSpanClicked);
        if (reconnecting) {
            NearbyDialogState.getInstance().setState(NearbyDialogState.DialogState.RECONNECT);
            nearbyView.showConnectedState();
        } else {
            NearbyDialogState.getInstance().setState(NearbyDialogState.DialogState.FIRST);
            nearbyView.setVideoVisible(true);
        }
    }

    /**
     * Enters the SUCCESS stage with an OK button. The settings button is set only when the
     * NearbyBean gives both a non-empty label and an action. If either is empty the button is
     * cleared, and if there is no bean it is left untouched. The button hands this call's bundle
     * to presenter.updateDevice.
     */
    @Override
    public void saveInstanceState(Bundle eventBundle) {
        if (dialogBuilder == null) {
            return;
        }
        NearbyDialogState.getInstance().setState(NearbyDialogState.DialogState.SUCCESS);
        NearbyView nearbyView = dialogBuilder.getNearbyView();
        nearbyView.resetViews();
        final String doneButton = getResources().getString(R.string.nearby_button_known);
        nearbyView.setKnowButton(doneButton, this::onDoneClicked);
        NearbyBean nearbyBean = NearbyDialogState.getInstance().getNearbyBean();
        if (nearbyBean == null) {
            return;
        }
        String buttonText = ResourceUtils2.getString2(nearbyBean.getGoSettingButtonText());
        String buttonAction = nearbyBean.getGoSettingAction();
        if (TextUtils.isEmpty(buttonText) || TextUtils.isEmpty(buttonAction)) {
            nearbyView.setSettingButton("", null);
            return;
        }
        nearbyView.setSettingButton(buttonText, view -> {
            onGoSettingsClicked(eventBundle, view);
        });
    }

    /**
     * Success moves to DOWNLOAD_SUCCESS and the loading state. Failure moves to DOWNLOAD_FAIL,
     * makes the span finish the view, and shows the title only when reconnecting.
     */
    @Override
    public void setLoading(boolean success) {
        if (dialogBuilder == null) {
            return;
        }
        NearbyView nearbyView = dialogBuilder.getNearbyView();
        if (success) {
            NearbyDialogState.getInstance().setState(NearbyDialogState.DialogState.DOWNLOAD_SUCCESS);
            nearbyView.showLoadingState();
        } else {
            NearbyDialogState.getInstance().setState(NearbyDialogState.DialogState.DOWNLOAD_FAIL);
            nearbyView.registerIOnClickSpanListener(this::onDownloadFailRetry);
            nearbyView.setTitleVisible(reconnecting);
        }
    }

    /**
     * Sets dialog to null even when it was not showing, so showDeviceInfo or restoreInstanceState
     * can build a new one; the builder stays.
     */
    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            LogUtils.i("AudioNearby", "dismissDialog");
        }
        dialog = null;
    }

    /**
     * Dismisses the dialog and clears it from NearbyDialogState. It then calls
     * finishAndRemoveTask, so the task also leaves the recent-apps list, before the normal finish.
     */
    @Override
    public void finish() {
        LogUtils.i("AudioNearby", "NearbyActivity finish");
        if (dialog != null) {
            dismissDialog();
        }
        NearbyDialogState.getInstance().clearDialog();
        finishAndRemoveTask();
        super.finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Each call made while the scale differs from 1.0 and the activity is alive resets the
     * Resources configuration to defaults, keeping only the first non-default scale seen. Example:
     * a user scale of 1.3 is saved in originalFontScale and the configuration drops to 1.0, so
     * later calls skip this block until the scale changes again.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        float currentScale = configuration.fontScale;
        if (currentScale != 1.0f && !isDestroyed) {
            if (!fontScaleAdjusted) {
                this.originalFontScale = currentScale;
                this.fontScaleAdjusted = true;
            }
            Configuration configNomal = new Configuration();
            configNomal.setToDefaults();
            resources.updateConfiguration(configNomal, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void showProgress(int progress) {
        if (dialogBuilder == null) {
            return;
        }
        // The progress value is forwarded unchanged to setBatteryStyle.
        dialogBuilder.getNearbyView().setBatteryStyle(progress);
    }

    @Override
    public void showBatteryInfo(DeviceBatteryInfo deviceBatteryInfo) {
        if (dialogBuilder == null || dialogBuilder.getNearbyView() == null) {
            return;
        }
        dialogBuilder.getNearbyView().bindBatteryInfo(deviceBatteryInfo);
    }

    /**
     * Finishes at once when there is no intent, the event is not valid, or the app is not in the
     * foreground. Only after these checks does the presenter receive the extras and the
     * close-dialogs receiver get registered, as not exported.
     */
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null || !isEventValid(intent.getExtras()) || !AppUtils.checkAppForeground(false)) {
            finish();
            return;
        }
        getPresenter().restoreState(intent.getExtras());
        closeDialogReceiver = new CloseDialogReceiver();
        registerReceiver(closeDialogReceiver, new IntentFilter(ACTION_CLOSE_SYSTEM_DIALOGS),
            Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Init view
     */
    protected void initView() {
        // Removes the dim behind the dialog and sets a navigation bar color whose alpha byte is
        // 00, which makes it fully transparent.
        getWindow().setDimAmount(0);
        getWindow().setNavigationBarColor(Color.parseColor("#00FFFFFF"));
    }

    /**
     * finish follows the default back handling, so the dialog and singleton cleanup and the task
     * removal in finish still run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * A non-default scale is first reset through getResources. After the default handling, the
     * builder releases its view.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
        if (dialogBuilder != null) {
            dialogBuilder.releaseView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.i("AudioNearby", "NearbyActivity onCreate");
        // The singleton receives this activity before anything else runs; onDestroy clears it
        // again.
        NearbyDialogState.getInstance().setNearbyActivity(this);
        // The no-title feature is requested before setContentView, as Android requires. initView
        // then initData run last, and initData may finish the activity.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_view_connect_dialog_activity);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (closeDialogReceiver != null) {
            unregisterReceiver(closeDialogReceiver);
            closeDialogReceiver = null;
        }
        LogUtils.i("AudioNearby", "NearbyActivity onDestroy");
        if (dialog != null) {
            dismissDialog();
        }
        NearbyDialogState.getInstance().clearDialog();
        NearbyDialogState.getInstance().setNearbyActivity(null);
        // isDestroyed is set before the restore, so getResources stops resetting the scale. The
        // restore goes through super.getResources and writes back the scale saved at the first
        // adjustment.
        this.isDestroyed = true;
        if (fontScaleAdjusted) {
            Resources resources = super.getResources();
            // 修改了fontSize就需要恢复
            Configuration configNomal = resources.getConfiguration();
            LogUtils.i("AudioNearby", "resume fontScale: %s", originalFontScale);
            configNomal.fontScale = originalFontScale;
            resources.updateConfiguration(configNomal, resources.getDisplayMetrics());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.i("AudioNearby", "NearbyActivity onNewIntent");
        // Stores the new intent so getIntent returns it, then forwards its extras straight to
        // NearbyEventManager without initData's validity and foreground checks.
        setIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            NearbyEventManager.getInstance().dispatchEvent(bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("AudioNearby", "NearbyActivity onResume");
        // The check is delayed 800 ms, so a dialog shown within that time after resume keeps the
        // activity open.
        ThreadUtils.schedule(() -> {
            checkDialogShowing();
        }, 800, TimeUnit.MILLISECONDS);
    }

    @Override
    public void restoreInstanceState(Bundle bundle) {
        if (dialog != null) {
            LogUtils.i("AudioNearby", "mDialog is showing");
            return;
        }
        // Builds the first-connect dialog: reconnecting is cleared, the FIRST stage is set, and
        // the bundle is stored for the connect and cancel buttons. A failed build finishes the
        // activity.
        reconnecting = false;
        NearbyDialogState.getInstance().setState(NearbyDialogState.DialogState.FIRST);
        eventBundle = bundle;
        dialogBuilder = new NearbyDialog.Builder(this);
        dialog = dialogBuilder.createDialog(0);
        NearbyView nearbyView = dialogBuilder.getNearbyView();
        if (dialog == null || nearbyView == null) {
            finish();
            return;
        }
        nearbyView.registerIOnClickSpanListener(this::onFirstShowSpanClicked);
        dialog.setOnShowListener(dialogInterface -> {
            onFirstDialogShown(nearbyView, dialogInterface);
        });
        initButtons(nearbyView);
        showDialog();
    }

    @Override
    public ConnectView createPresenter() {
        return new NearbyConnectPresenter();
    }

    /**
     * Reading the reason extra can throw BadParcelableException when the extras cannot be
     * unparceled, and such an intent is ignored. Any reason other than home key or recent apps
     * leaves the activity open.
     */
    class CloseDialogReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (StringUtils.isEmpty(action)) {
                return;
            }
            if (ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = null;
                try {
                    reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                } catch (BadParcelableException exception) {
                    return;
                }
                if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason)
                        || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
                    finish();
                }
            }
        }
    }
}
