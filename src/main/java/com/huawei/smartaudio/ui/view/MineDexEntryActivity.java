/*
 * Takes device extras from the incoming intent and rejects the launch unless a module id and a
 * device address are present. It copies them under the keys the target page reads, and picks the
 * target class from the GO_TO_PACKAGE_ACTION extra, allowing only names in whiteList. The same
 * intent is then re-targeted and started. The activity finishes on every path, including failures.
 */
package com.huawei.smartaudio.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;

import app.parallel.ParallelSupport;

import devicemanager.config.ProductHelper;

import java.util.HashSet;
import java.util.Set;

/**
 * Forwards the device extras to a whitelisted guidance page.
 */
public class MineDexEntryActivity extends FragmentActivity {
    private static final String LOG_TAG = "MineDexEntryActivity";
    /**
     * Only names in this set are passed to Class.forName. Any other action is logged and leads to
     * no launch.
     */
    private final Set<String> whiteList = new HashSet<String>() {
        {
            add("com.huawei.intent.action.DEVICE_PROFILES_SETTINGS");
            add("com.huawei.audiodevicekit.minedex.view.MineDexActivity");
            add("com.huawei.audiodevicekit.velrevia.view.QuickHandsActivity");
        }
    };

    private Class<?> resolveJumpClass(Bundle bundle) {
        Class<?> jumpClass = null;
        String action = bundle.getString("GO_TO_PACKAGE_ACTION");
        // A missing or empty action gives null, which makes onCreate finish without starting
        // anything.
        if (action == null || action.isEmpty()) {
            LogUtils.i(LOG_TAG, "jumpClass is Null");
            return null;
        }
        if (whiteList.contains(action)) {
            try {
                jumpClass = Class.forName(action);
            } catch (ClassNotFoundException e) {
                // A listed name that cannot be loaded is logged, and null is returned.
                LogUtils.e(LOG_TAG, e.toString());
            }
        } else {
            LogUtils.e(LOG_TAG, "class : %s is not in white list", action);
        }
        return jumpClass;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation is updated before super.onCreate so the activity is created with it.
        new ParallelSupport(this).updateOrientation();
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            LogUtils.i(LOG_TAG, "mBundle == null");
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        String moduleId = bundle.getString("DEVICE_MODULE_ID");
        String intentMac = bundle.getString("DEVICE_ADDRESS");
        // TextUtils.isEmpty treats null and "" alike, so an empty address is rejected just like a
        // missing one.
        if (TextUtils.isEmpty(moduleId) || TextUtils.isEmpty(intentMac)) {
            LogUtils.i(LOG_TAG, "moduleId == null || intentMac == null");
            finish();
            return;
        }
        String prodId = ProductHelper.getProductId(moduleId);
        String subModuleId = bundle.getString("DEVICE_SUB_MODULE_ID");
        // The received intent is reused, so its original extras stay and these keys are added
        // alongside them.
        intent.putExtra("mac", intentMac);
        intent.putExtra("modelId", moduleId);
        intent.putExtra("productId", prodId);
        if (!RegionUtils.isSubProductSkipped()) {
            // Both sub-product keys receive the same sub-module id, and they are added only when
            // sub-products are not skipped for the region.
            intent.putExtra("subProdId", subModuleId);
            intent.putExtra("subModelId", subModuleId);
        }
        intent.putExtra("deviceName", ProductHelper.getDeviceDisplayName(moduleId));
        Class<?> jumpClass = resolveJumpClass(bundle);
        if (jumpClass != null) {
            intent.setClass(this, jumpClass);
            // These static flags are set before the target starts, so they are already in place
            // when it is created.
            ParallelSupport.setLandscapeOnly(true);
            ParallelSupport.setAppSupported(true);
            startActivity(intent);
            finish();
        } else {
            LogUtils.i(LOG_TAG, "jumpClass is Null");
            finish();
        }
    }
}
