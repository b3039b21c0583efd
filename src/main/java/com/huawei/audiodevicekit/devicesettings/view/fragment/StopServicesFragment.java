/*
 * Shows a page that confirms stopping or deactivating the service; on confirmation it shows a
 * dialog that cannot be dismissed, wipes local data and then closes the app. The mode comes from
 * the constructor flag and is kept across recreation through the saved instance state. initViews
 * sets the texts for that mode. afterViewsReady wires the buttons so that a confirming click first
 * calls showStopDialog and then revokeAgreementsAndClearData, which schedules exitApp. The title
 * bar and cancel button only report to the host activity's VoiceTipListener, through onHide or
 * onShow, when the host implements it.
 */
package com.huawei.audiodevicekit.devicesettings.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.activity.ActivityStackApi;
import app.dialog.DialogUtils;

import router.FentaViaHelper;

import com.huawei.audiodevicekit.bigdata.utils.HiAnalyticManager;
import com.huawei.audiodevicekit.devicesettings.R;
import com.huawei.audiodevicekit.fentavia.core.jaldenia.JaldeNiaService;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.mvp.base.fragment.MyBaseFragment;
import com.huawei.audiodevicekit.mvp.view.MvpView;
import com.huawei.audiodevicekit.net.TokenManager;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.privacystatement.tms.ProtocolUploadApi;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;
import com.huawei.audiodevicekit.utils.VoiceTipListener;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwtextview.widget.HwTextView;

import display.DisplayUtils2;

import com.huawei.audiodevicekit.utils.ThreadUtils;
import click.ViewClickUtils;

import app.mvp.base.BaseView;

import storage.PreferenceStore;

import security.KeyUtils;

import java.util.List;

public class StopServicesFragment extends MyBaseFragment {
    private static final String TAG = "PageStopServiceFragment";

    /**
     * Set in onAttach only when the host context implements VoiceTipListener, and cleared in
     * onDetach, so every use is null-checked.
     */
    private VoiceTipListener hostListener;

    private AlertDialog stopDialog;

    private HmTitleBar titleBar;

    private HwButton deactivateButton;

    private HwButton cancelButton;

    private HwButton stopServiceButton;

    /**
     * Selects the deactivate wording and shows the extra deactivate button; read by initViews, by
     * the width pass and by the stop button's click.
     */
    private boolean pendingFlag = false;

    private boolean deactivateService = false;

    public StopServicesFragment() {

    }

    /**
     * 停用服务
     *
     * @param deactivateService 是否停用服务
     */
    public StopServicesFragment(boolean deactivateService) {
        // The flag must be set before onCreate runs, because onCreate only restores the saved
        // value while this field is still false.
        this.deactivateService = deactivateService;
    }

    /**
     * 设置按钮宽度
     *
     * @param button 按钮控件
     * @param width  按钮宽度
     */
    private void setButtonWidth(HwButton button, int width) {
        // Only ConstraintLayout params are changed. A button with any other params keeps its
        // width, and the call does nothing.
        if (button.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) button.getLayoutParams();
            layoutParams.width = width; // 设置新的宽度
            button.setLayoutParams(layoutParams); // 应用布局参数
        }
    }

    /**
     * When the window is null the dialog is never shown and only a log line is written. When the
     * window attributes are null, the dialog is shown but keeps its default size, position and
     * content, because the method returns right after show().
     */
    private void showStopDialog(boolean isDeactivateService) {
        stopDialog = new AlertDialog.Builder(getContext(),
                DisplayUtils2.isDarkMode(getContext()) ? R.style.dark_dialog_style
                        : R.style.custom_dialog)
                .create();
        Window window = stopDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable());
            // Together with the key listener and setCanceledOnTouchOutside(false), this stops the
            // user from closing the dialog while data is being cleared.
            stopDialog.setCancelable(false);
            stopDialog.setOnKeyListener((dialog, keyCode, event) -> {
                return onDialogKey(dialog, keyCode, event);
            });
            // show() comes before the attribute changes, so the window attributes are read and
            // sized on a live window.
            stopDialog.show();
            WindowManager.LayoutParams params = window.getAttributes();
            if (params == null) {
                return;
            }
            final int dialogWidthDp = 448;
            // A 448 dp width becomes 896 px on a screen with density 2.0.
            params.width = DisplayUtils2.dpToPx(getContext(), dialogWidthDp);
            // The bottom offset is taken in pixels straight from the dimension resource.
            int displayDefaultHeight = getResources().getDimensionPixelSize(R.dimen.emui_dimens_dialog_bottom);
            params.gravity = Gravity.BOTTOM;
            //设置弹窗距离底部的距离值
            params.y = displayDefaultHeight;
            window.setAttributes(params);
            // This listener is never removed, so the default dialog attributes are applied again
            // on every layout pass of the decor view, not just once.
            window.getDecorView().getRootView().getViewTreeObserver().addOnGlobalLayoutListener(
                    () -> {
                        applyDialogWindowStyle(window);
                    });
            DialogUtils.applyDefaultAttributes(window, getContext());
            View view = getLayoutInflater().inflate(R.layout.stopservice_dialog, null);
            // In deactivate mode the primary line gets the closing text. Otherwise the layout's
            // own text stays.
            if (isDeactivateService) {
                ((TextView) view.findViewById(R.id.primary_text)).setText(
                        R.string.deactivate_service_closing);
            }
            stopDialog.setContentView(view);
            stopDialog.setCanceledOnTouchOutside(false);
        } else {
            LogUtils.d(TAG, "showStopServiceDialog window is null");
        }
    }

    /**
     * Runs all clearing steps on the calling thread. exitApp is then scheduled through ThreadUtils
     * with a delay of 2 rather than called directly.
     */
    private void revokeAgreementsAndClearData() {
        // Device records are deleted row by row only for products that are not the accessory
        // manager. The other tables are emptied for every product.
        if (!ProductConfig2.getInstance().isAudioAccessoryManager()) {
            deleteAllDevices();
        }
        ProtocolUploadApi.getInstance().revocationAgreementsImpl();
        TokenManager.getInstance().clearUserInfo();
        DBDataHelper.getDbPairedDeviceManager().deleteAll();
        PreferenceStore.getInstance().putLong("getHiLinkTime", 0L);
        DBDataHelper.getDbMainHelpDaoManager().deleteAll();
        DBDataHelper.getDbDeviceInfoDaoManager().deleteAll();
        DBDataHelper.getDbSilentUpgradeRecordDaoManager().deleteAll();
        DBDataHelper.getDbMusicInfoDaoManager().deleteAll();
        DBDataHelper.getDbUserInfoManager().deleteAll();
        clearJaldeNiaData();
        HiAnalyticManager.clearData();
        PreferenceStore.getInstance().clearAll(true);
        KeyUtils.clear();
        // exitApp is scheduled rather than called, so every clearing step above has finished
        // before the activities are finished and the process may exit.
        ThreadUtils.runDelayed(() -> {
            exitApp();
        }, 2L);
    }

    private void clearJaldeNiaData() {
        // When the service cannot be resolved, the clearing step is skipped with no log line and
        // no error.
        JaldeNiaService service = FentaViaHelper.getService(JaldeNiaService.class,
                "/jaldenia/service/JaldeNiaServiceApi");
        if (service != null) {
            service.clearData();
        }
    }

    /**
     * 清空所有设备
     */
    private void deleteAllDevices() {
        // Only rows whose MAC passes BluetoothUtils.checkMac are deleted by MAC. Rows that fail
        // the check stay in the table.
        List<DeviceMessage> devices = DBDataHelper.getDbDeviceMessageDaoManager().queryAllDevice();
        if (devices == null) {
            LogUtils.e(TAG, "devices is null");
            return;
        }
        for (DeviceMessage device : devices) {
            if (BluetoothUtils.checkMac(device.getDeviceMac())) {
                DBDataHelper.getDbDeviceMessageDaoManager().deleteDevice(device.getDeviceMac());
            }
        }
    }
    /**
     * 获取服务名称
     *
     * @return 服务名称
     */
    private String getServiceName() {
        // The checks run in order, so the accessory-manager name wins when several flags are set.
        // An empty string is returned when none match, and it then goes into the warning text.
        if (ProductConfig2.getInstance().isAudioAccessoryManager()) {
            return getString(R.string.accessory_audio_manager);
        }
        if (ProductConfig2.getInstance().isSmartAudio()) {
            return getString(R.string.genesis_app_name_new);
        } else {
            return ProductConfig2.getInstance().isSmartLife() ? getString(
                    R.string.intelligent_life) : "";
        }
    }

    private static void exitApp() {
        // All activities are finished first. The process is killed only when the product config
        // asks for it.
        Plugin.get(ActivityStackApi.class).finishAllActivity();
        if (ProductConfig2.getInstance().isExitProcessNeeded()) {
            System.exit(0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stopservices;
    }

    @Override
    public BaseView createPresenter() {
        // No presenter or MVP view is used. The page works through direct view listeners only.
        return null;
    }

    @Override
    public MvpView getUiImplement() {
        return null;
    }

    @Override
    protected void initViews(View fragmentView) {
        titleBar = fragmentView.findViewById(R.id.mand_bar_stopservice);
        stopServiceButton = fragmentView.findViewById(R.id.services_managment_stop_service);
        deactivateButton = fragmentView.findViewById(R.id.deactivate_service_stop);
        cancelButton = fragmentView.findViewById(R.id.services_managment_cancel);
        HwTextView stopServiceSecondTextView = fragmentView.findViewById(
                R.id.stop_service_second_text);
        titleBar.setMenuIconVisibility(true);
        // The menu icon is replaced by a close icon, and its click is forwarded to the host's
        // onShow in afterViewsReady.
        titleBar.updateMenuIcon(getContext().getDrawable(R.drawable.close_btn), "Close all view");
        // Deactivate mode rewrites the title, the main button and four numbered lines, and numbers
        // the items with the strings "1", "2" and "3". Stop mode only rewrites the second line and
        // passes the integer 1 as its number.
        if (deactivateService) {
            titleBar.setTitleText(R.string.deactivate_service);
            stopServiceButton.setText(R.string.deactivate_service);
            deactivateButton.setVisibility(View.VISIBLE);
            HwTextView stopServiceFirstTextView = fragmentView.findViewById(
                    R.id.stop_service_first_text);
            stopServiceFirstTextView.setText(R.string.deactivate_service_warning);
            stopServiceSecondTextView.setText(getString(R.string.deactivate_service_data_loss_new, "1",
                    getServiceName()));
            HwTextView tv3 = fragmentView.findViewById(R.id.stop_service_third_text);
            tv3.setText(getString(R.string.deactivate_service_cloud_data_loss_new, "2"));
            HwTextView tv4 = fragmentView.findViewById(R.id.stop_service_fourth_text);
            tv4.setText(getString(R.string.deactivate_service_choose_stop_new, "3"));
            tv4.setVisibility(View.VISIBLE);
        } else {
            stopServiceSecondTextView.setText(getString(R.string.stop_service_data_loss_v2,
                    1, getServiceName()));
        }
        // The scroll view is handed to the host only when one is attached, so without a
        // VoiceTipListener host the page scrolls on its own.
        if (hostListener != null) {
            ScrollView scrollView = fragmentView.findViewById(R.id.scroll_view);
            hostListener.bindScrollView(scrollView);
        }
        // This must run after the button texts are set, since the widths it matches depend on
        // those texts.
        equalizeButtonWidths(fragmentView);
    }
    private static boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back and search keys, so neither key can close the stop
        // dialog.
        return keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK;
    }
    private void applyDialogWindowStyle(Window window) {
        DialogUtils.applyDefaultAttributes(window, getContext());
    }

    private void equalizeButtonWidths(View fragmentView) {
        ConstraintLayout buttonLayout = fragmentView.findViewById(R.id.button_layout);
        buttonLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on the first layout, so widths are measured
                        // once, from the first real measurement.
                        buttonLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int button1Width = stopServiceButton.getWidth();
                        int maxWidth;
                        // The deactivate button is included only when it is visible. For example,
                        // stop 300, deactivate 260 and cancel 280 give all three a width of 300.
                        // In stop mode with stop 200 and cancel 240, all three get 240.
                        if (deactivateService) {
                            maxWidth = Math.max(button1Width, deactivateButton.getWidth());
                        } else {
                            maxWidth = button1Width;
                        }
                        maxWidth = Math.max(maxWidth, cancelButton.getWidth());
                        setButtonWidth(stopServiceButton, maxWidth);
                        setButtonWidth(deactivateButton, maxWidth);
                        setButtonWidth(cancelButton, maxWidth);
                    }
                });
    }

    @Override
    protected void afterViewsReady() {
        titleBar.setOnIvAppBarNavigateClickListener(view -> {
            onNavigateBack(view);
        });
        titleBar.setOnIvMenuIconClickListener(view -> {
            onMenuClick(view);
        });
        // The main button follows the current mode. The separate deactivate button always uses the
        // default dialog text.
        ViewClickUtils.bindClick(stopServiceButton, () -> {
            deactivateAndShowDialog();
        });
        ViewClickUtils.bindClick(cancelButton, () -> {
            onDeactivateBack();
        });
        ViewClickUtils.bindClick(deactivateButton, () -> {
            stopServices();
        });
    }
    private void onNavigateBack(View view) {
        if (hostListener != null) {
            hostListener.onHide();
        }
    }

    private void onMenuClick(View view) {
        if (hostListener != null) {
            hostListener.onShow();
        }
    }

    private void deactivateAndShowDialog() {
        showStopDialog(deactivateService);
        // Clearing begins right after the dialog is set up, on the same thread, so the dialog
        // stays up until exitApp finishes the activities.
        revokeAgreementsAndClearData();
    }

    private void onDeactivateBack() {
        if (hostListener != null) {
            hostListener.onHide();
        }
    }

    private void stopServices() {
        showStopDialog(false);
        revokeAgreementsAndClearData();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof VoiceTipListener) {
            hostListener = ((VoiceTipListener) context);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the click handlers stop calling a detached host.
        hostListener = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored flag is read only on recreation, and never overrides a true value already set
        // through the constructor.
        if (savedInstanceState == null) {
            return;
        }
        if (!deactivateService) {
            deactivateService = savedInstanceState.getBoolean("isDeactivateService");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated fragment, built through the no-argument constructor, comes back in
        // the same mode.
        outState.putBoolean("isDeactivateService", deactivateService);
    }
}
