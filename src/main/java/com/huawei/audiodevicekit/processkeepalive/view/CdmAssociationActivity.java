/*
 * Runs one Companion Device Manager association for the Bluetooth address passed in the "mac"
 * extra, and reports the outcome through a broadcast limited to this app's package. onCreate reads
 * the mac, builds a full-screen layout with a top anchor view, starts the association and then
 * shows a permission popup at that anchor. On Android 13 and later the executor overload of
 * associate is used, and older versions use the handler overload. When the system finds the
 * device, its chooser is launched for a result. onActivityResult maps the chooser's result code to
 * a result code, sends it with sendResult, records a BI event and finishes. The popup is dismissed
 * in onDestroy.
 */
package com.huawei.audiodevicekit.processkeepalive.view;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.companion.AssociationInfo;
import android.companion.AssociationRequest;
import android.companion.BluetoothDeviceFilter;
import android.companion.CompanionDeviceManager;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.processkeepalive.R;
import com.huawei.audiodevicekit.uikit.widget.PermissionPopView;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.concurrent.Executor;

/**
 * CDM Association 页面
 * 用于处理 CDM 设备关联结果的接收与处理。
 *
 */
public class CdmAssociationActivity extends Activity {

    private static final String TAG = "CdmAssociationActivity";

    // CDM 关联请求码
    private static final int REQUEST_CDM_ASSOC = 2001;

    // 对外广播的 Action（建议使用明确包名的显式广播）
    private static final String ACTION_CDM_ASSOC_RESULT = "ACTION_CDM_ASSOC_RESULT";

    // 广播携带的参数
    private static final String EXTRA_ASSOC_RESULT = "EXTRA_ASSOC_RESULT";
    private static final String EXTRA_ASSOC_MESSAGE = "EXTRA_ASSOC_MESSAGE";

    // 广播携带的结果码
    private static final int EXTRA_RESULT_CODE_SUCCESS = 4001;
    /**
     * Besides a real cancel, this code is also sent when the chooser cannot be launched and when
     * the manager reports onFailure. Receivers therefore cannot tell these cases apart by code
     * alone.
     */
    private static final int EXTRA_RESULT_CODE_USER_CANCELED = 4002;
    private static final int EXTRA_RESULT_CODE_FAILED = 4003;

    // 设备 mac
    private String mac;

    /**
     * Fetched in startAssociation; if it is null, the flow ends with the failed code before any
     * request is built.
     */
    private CompanionDeviceManager companionDeviceManager;

    // 用于弹窗 showAtLocation 的 anchor
    private View anchorView;

    /**
     * Replaced on each showPermissionPopup call and released in onDestroy.
     */
    private PermissionPopView permissionPopView;

    /**
     * 兼容低版本的关联方式
     */
    private void associateLegacy(AssociationRequest request) {
        // Pre-Android-13 path: the callback is registered with a null handler argument, and both
        // outcomes end the activity except a successful launch of the chooser.
        companionDeviceManager.associate(request, new CompanionDeviceManager.Callback() {


            @Override
            public void onDeviceFound(@NonNull IntentSender chooserLauncher) {
                LogUtils.d(TAG, "find device success");
                try {
                    // Opens the system chooser, and its result comes back to onActivityResult
                    // under REQUEST_CDM_ASSOC.
                    startIntentSenderForResult(chooserLauncher, REQUEST_CDM_ASSOC, null,
                            0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    sendResult(EXTRA_RESULT_CODE_USER_CANCELED, "userCanceled");
                    finish();
                }
            }

            @Override
            public void onFailure(@Nullable CharSequence error) {
                // A manager failure is reported with the user-cancel code and the message "device
                // not found", not with the failed code.
                sendResult(EXTRA_RESULT_CODE_USER_CANCELED, "device not found");
                finish();
            }
        }, null);
    }

    private void initContentView() {

        // The root fills the window, so the activity has a view tree for the popup to attach to.
        FrameLayout rootView = new FrameLayout(this);
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));

        // An empty view pinned to the top whose only job is to give showAtLocation an attached
        // anchor.
        anchorView = new View(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP;
        anchorView.setLayoutParams(lp);

        rootView.addView(anchorView);

        setContentView(rootView);
    }

    private void showPopup() {
        // With Gravity.TOP and zero offsets, the popup is placed against the top edge of the
        // window.
        permissionPopView.showAtLocation(anchorView, Gravity.TOP, 0, 0);
    }

    /**
     * 发送关联结果广播
     */
    private void sendResult(int result, String message) {
        Intent intent = new Intent(ACTION_CDM_ASSOC_RESULT);
        // 将intent设置为当前的app，防止其他第三方接收
        intent.setPackage(getPackageName());
        // Receivers get the mac under the plain "mac" key, next to the result code and message
        // extras.
        intent.putExtra("mac", mac);
        intent.putExtra(EXTRA_ASSOC_RESULT, result);
        intent.putExtra(EXTRA_ASSOC_MESSAGE, message);
        sendBroadcast(intent);
    }

    private void showPermissionPopup() {
        // 弹窗之前先杀掉之前弹出的窗口，没有就不杀
        if (permissionPopView != null && permissionPopView.isShowing()) {
            // Dismissing first keeps a repeat call from leaving an earlier popup on screen with no
            // reference to close it.
            permissionPopView.dismiss();
        }
        permissionPopView = new PermissionPopView(this,
            getString(R.string.cdm_popup_window_title),
            getString(R.string.cdm_popup_top_window_content,
                getString(R.string.genesis_app_name_new)));

        // post defers the show until after onCreate returns, when the anchor is attached to a
        // window, which showAtLocation needs.
        anchorView.postDelayed(this::showPopup, 0);
    }

    private void startAssociation() {
        companionDeviceManager = getSystemService(CompanionDeviceManager.class);

        // A missing mac extra or an absent service ends the flow at once with the failed code and
        // the message "cdm or mac is null".
        if (companionDeviceManager == null || mac == null) {
            sendResult(EXTRA_RESULT_CODE_FAILED, "cdm or mac is null");
            finish();
            return;
        }
        // The filter matches only the given address, and setSingleDevice(true) asks the system for
        // a single-device request, not a list of choices.
        BluetoothDeviceFilter deviceFilter = new BluetoothDeviceFilter.Builder()
            .setAddress(mac)
            .build();
        AssociationRequest pairingRequest = new AssociationRequest.Builder()
            .addDeviceFilter(deviceFilter)
            .setSingleDevice(true)
            .build();
        // The executor overload of associate exists only from API 33 (TIRAMISU), so older devices
        // take the handler-based path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            associateWithExecutor(pairingRequest);
        } else {
            associateLegacy(pairingRequest);
        }
    }

    /**
     * Android 13 及以上使用 Executor 方式发起关联
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void associateWithExecutor(AssociationRequest pairingRequest) {
        // Runnable::run executes each callback directly on whatever thread delivers it, without
        // switching threads.
        Executor executor = Runnable::run;
        CompanionDeviceManager.Callback callback = new CompanionDeviceManager.Callback() {
            @Override
            public void onAssociationCreated(@NonNull AssociationInfo associationInfo) {
                // Only logged, because the success broadcast is sent from onActivityResult once
                // the chooser returns.
                LogUtils.i(TAG, "onAssociationCreated %s", associationInfo.getId());
            }

            @Override
            public void onFailure(@Nullable CharSequence error) {
                LogUtils.i(TAG, "associate onFailure %s", error);
                sendResult(EXTRA_RESULT_CODE_USER_CANCELED, "device not found");
                finish();
            }

            @Override
            public void onDeviceFound(@NonNull IntentSender chooserLauncher) {
                LogUtils.d(TAG, "find device success");
                try {
                    startIntentSenderForResult(chooserLauncher, REQUEST_CDM_ASSOC, null,
                        0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    sendResult(EXTRA_RESULT_CODE_USER_CANCELED, "userCanceled");
                    finish();
                }
            }
        };

        companionDeviceManager.associate(pairingRequest, executor, callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results for other request codes are ignored and do not finish the activity.
        if (requestCode != REQUEST_CDM_ASSOC) {
            LogUtils.i(TAG, "requestCode is not this");
            return;
        }

        if (resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the data intent is dereferenced directly to read the chosen
            // BluetoothDevice.
            BluetoothDevice device = data.getParcelableExtra(CompanionDeviceManager.EXTRA_DEVICE);
            if (device == null) {
                LogUtils.w(TAG, "No device returned from CDM");
                sendResult(EXTRA_RESULT_CODE_FAILED, "failed");
                // BI event "69302001" gets "1" on success, "2" on a missing device or a cancel,
                // and "0" for RESULT_FIRST_USER.
                BiReportUtils.dotting("69302001", "2");
                finish();
                return;
            }
            BiReportUtils.dotting("69302001", "1");
            sendResult(EXTRA_RESULT_CODE_SUCCESS, "success");
        } else if (resultCode == Activity.RESULT_CANCELED) {
            sendResult(EXTRA_RESULT_CODE_USER_CANCELED, "userCanceled");
            BiReportUtils.dotting("69302001", "2");
        } else if (resultCode == RESULT_FIRST_USER) {
            // RESULT_FIRST_USER is sent with the user-cancel code but an empty message, unlike the
            // ordinary cancel.
            sendResult(EXTRA_RESULT_CODE_USER_CANCELED, "");
            BiReportUtils.dotting("69302001", "0");
        } else {
            // Any other result code sends no broadcast and only logs before the activity finishes.
            LogUtils.d(TAG, "un know requestCode:", String.valueOf(requestCode));
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 接收显式 Intent 透传过来的业务参数
        Intent intent = getIntent();
        // May be null when the caller omits the extra, and startAssociation handles that case.
        mac = intent.getStringExtra("mac");

        // The content view must exist before showPermissionPopup, because the popup anchors to
        // anchorView. The popup is still created even if startAssociation has already called
        // finish.
        initContentView();
        startAssociation();
        showPermissionPopup();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 关闭弹窗
        if (permissionPopView != null && permissionPopView.isShowing()) {
            permissionPopView.dismiss();
            permissionPopView = null;
        }
    }
}
