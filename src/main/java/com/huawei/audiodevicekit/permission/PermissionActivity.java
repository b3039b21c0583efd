/*
 * Runs one pending permission request inside an invisible activity. It looks up the RequestBean
 * registered with PermissionManager under the intent's integer "requestCode" extra, attaches
 * itself to that bean and hands both to the manager. The request must be registered before this
 * activity starts; otherwise the activity logs an error and finishes at once. When the system
 * reports the result, the arrays go to the manager and the activity finishes.
 */
package com.huawei.audiodevicekit.permission;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import permission.PermissionManager;

import com.huawei.audiodevicekit.permission.bean.RequestBean;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * Transparent activity that carries out a pending permission request
 */
public class PermissionActivity extends FragmentActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Notice transparent Activity
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // Alpha 0 hides the window and overridePendingTransition(0, 0) drops the open animation,
        // so no screen of its own appears.
        windowParams.alpha = 0f;
        window.setAttributes(windowParams);
        overridePendingTransition(0, 0);

        Intent intent = getIntent();
        // A missing extra falls back to code 0, which is looked up like any other code.
        int requestCode = intent.getIntExtra("requestCode", 0);
        RequestBean requestBean = PermissionManager.getInstance().getRequestBean(requestCode);
        if (requestBean == null) {
            LogUtils.e("PermissionActivity",
                    "onCreate -> no request exists for %s", String.valueOf(requestCode));
            finish();
            return;
        }
        requestBean.setActivity(this);

        PermissionManager.getInstance().requestPermissionsInActivity(this, requestBean);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        finish();
    }
}
