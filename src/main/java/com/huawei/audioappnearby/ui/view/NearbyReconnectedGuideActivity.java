/*
 * Shows a page with a switch for the reconnection pop-up and a subtext whose linked phrase opens
 * the permission guide. A view model supplies the switch state and decides when to ask for
 * confirmation. The activity observes both LiveData streams and sends switch taps back to the view
 * model. On a SHOW_DIALOG state it builds a confirmation dialog whose confirm button starts the
 * same permission guide, and each button and the link report a big-data event.
 */
package com.huawei.audioappnearby.ui.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.didi.drouter.annotation.Router;
import com.huawei.audioappnearby.R;
import com.huawei.audioappnearby.ui.view.viewmodel.NearbyReconnectedGuideViewModel;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.mvp.base.activity.BaseViewModelActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.presetkit.view.MultiUsageTextView;
import com.huawei.audiodevicekit.presetkit.view.dialog.CustomDialog;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkItem;
import com.huawei.audiodevicekit.presetkit.view.textlink.TextLinkHelper;

import dialog.DialogState;

import router.ServiceRouter;

import permission.PermissionGuideService;

/**
 * 进入已连接设备弹窗
 *
 */
@Router(path = "/nearbyreconnect/activity/NearbyReconnectedGuideActivity")
public class NearbyReconnectedGuideActivity extends BaseViewModelActivity {
    /**
     * Created in initView; initData and bindListeners dereference it, so initView has to run
     * before them.
     */
    private NearbyReconnectedGuideViewModel viewModel;
    private BaseTextView subtextView;
    private MultiUsageTextView multiUsageText;
    private CustomDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a dialog that is still showing from outliving
        // its activity window, which Android reports as a leaked window.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
        dialog = null;
    }

    @Override
    public void initBundle(Bundle bundle) {
        // The layout is inflated and its views are found here, so multiUsageText and subtextView
        // exist before bindListeners and onDataReady use them.
        setContentView(R.layout.activity_nearby_reconnected);
        HmTitleBar titleBar = findViewById(R.id.device_nearby_reconnected_title);
        titleBar.setMenuIconVisibility(false);
        titleBar.setTitleText(R.string.btn_device_connection_request_popup);
        titleBar.setOnIvAppBarNavigateClickListener(this::onNavigateClick);
        multiUsageText = findViewById(R.id.tv_nearby_reconnected);
        subtextView = findViewById(R.id.tv_nearby_reconnected_subtext);
        setupSubtext();
    }

    @Override
    public void initView() {
        viewModel = new ViewModelProvider(this).get(NearbyReconnectedGuideViewModel.class);
    }

    @Override
    public void initData() {
        viewModel.queryButtonState();
    }

    @Override
    public void bindListeners() {
        // The switch only shows what the view model publishes; a tap never flips it directly.
        viewModel.getButtonState().observe(this, isChecked -> multiUsageText.setCheckedState(isChecked));

        viewModel.getDialogState().observe(this, viewState -> handleViewState(viewState));
    }

    @Override
    public void onDataReady() {
        multiUsageText.setOnCheckedClickListener(this::onCheckedClick);
    }

    private void onNavigateClick(View view) {
        finish();
    }

    private void onCheckedClick() {
        // Asks for the opposite of what the switch shows, so a checked switch requests disabling.
        // Any new state reaches the switch through the button-state observer.
        viewModel.setReconnectedEnabled(!multiUsageText.getCheckedState());
    }

    private void handleViewState(DialogState viewState) {
        // Every other state is ignored, and each SHOW_DIALOG builds a new dialog that replaces the
        // stored reference.
        if (viewState == DialogState.SHOW_DIALOG) {
            showDialog();
        }
    }

    private void showDialog() {
        // Not cancelable, so only the two buttons close it, and each handler dismisses it itself.
        dialog = new CustomDialog.Builder(this)
                .setMessage(getString(R.string.dialog_device_connection_request_popup))
                .setNegativeButton(getString(R.string.button_cancle), NearbyReconnectedGuideActivity::onCancelClick)
                .setPositiveButton(getString(R.string.button_ok), NearbyReconnectedGuideActivity::onConfirmClick)
                .setCancelable(false)
                .setStyle(CustomDialog.DialogStyle.NORMAL_WITH_NUM_TITLE)
                .build();
        dialog.show();
    }

    /**
     * Static, so the link callback holds no activity reference. If the service lookup returns
     * null, the guide is skipped but the event is still reported.
     */
    private static void openPermissionGuide() {
        PermissionGuideService permissionGuideService =
                ServiceRouter.getService(PermissionGuideService.class, "/permissionguide/service/PermissionGuideService");
        if (permissionGuideService != null) {
            permissionGuideService.startPermissionGuide("RECONNECTED_POPUP",
                    "PermissionGuideConfig_GO_TO_RECONNECTED_POPUP_PERMISSION_GUIDE",
                    true);
        }
        BiReportUtils.dotting("oper_key", "69302005");
    }

    private static void onCancelClick(DialogInterface dialog, int which) {
        // Cancel and confirm report under the same key, with "0" for cancel and "1" for confirm.
        dialog.dismiss();
        BiReportUtils.dotting("69302002", "0");
    }

    /**
     * Dismisses first, then starts the guide with the same scene and config names that the subtext
     * link uses.
     */
    private static void onConfirmClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PermissionGuideService permissionGuideService =
                ServiceRouter.getService(PermissionGuideService.class, "/permissionguide/service/PermissionGuideService");
        if (permissionGuideService != null) {
            permissionGuideService.startPermissionGuide("RECONNECTED_POPUP",
                    "PermissionGuideConfig_GO_TO_RECONNECTED_POPUP_PERMISSION_GUIDE",
                    true);
        }
        BiReportUtils.dotting("69302002", "1");
    }

    private void setupSubtext() {
        // The gesture phrase is formatted into the main text and then matched by the TextLinkItem,
        // so only that phrase becomes the coloured span that opens the permission guide.
        String gestureString = getString(R.string.gesture_wakeup_tips_new);
        String mainString = getString(R.string.device_connection_popup_window_subtext, gestureString);

        TextLinkItem gestureConfig = new TextLinkItem();
        gestureConfig.setText(gestureString);
        gestureConfig.setColorRes(R.color.emui_activated);

        TextLinkHelper.setClickableText(this, subtextView, mainString, gestureConfig,
                NearbyReconnectedGuideActivity::openPermissionGuide);
    }
}
