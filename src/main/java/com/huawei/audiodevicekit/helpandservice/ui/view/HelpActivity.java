/*
 * Hosts the help screen. onCreate adds the activity to the activity-stack whitelist and inflates
 * the layout. initView then reads the "mac" extra, sets up the title bar and puts a
 * DiscoveryFragment built from that MAC into frame_layout. A configuration change rebuilds the
 * fragment from the stored MAC, and the title bar's navigate icon closes the activity.
 */
package com.huawei.audiodevicekit.helpandservice.ui.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activity.ActivityStackApi;
import app.feedback.manager.FeedbackSdkManager;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.utils.LogUtils;

@Router(path = "/helpandservice/activity/HelpActivity")
public class HelpActivity extends BaseActivity {
    private HmTitleBar titleBar;
    private FeedbackSdkManager dataService = FeedbackSdkManager.getInstance();
    private String mac;

    /**
     * Uses replace rather than add, so each call swaps out whatever fragment is in frame_layout
     * instead of stacking another on top. The transaction is not added to the back stack, so Back
     * does not return to an earlier fragment.
     */
    private void showDiscoveryFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        DiscoveryFragment discoveryFragment = DiscoveryFragment.newInstance(mac);
        fragmentTransaction.replace(R.id.frame_layout, discoveryFragment);
        fragmentTransaction.commit();
    }

    private void initView() {
        // Without extras the method returns before the title bar is set up and before any fragment
        // is shown, which leaves the frame empty.
        if (getIntent() == null || getIntent().getExtras() == null) {
            LogUtils.e("BaseActivity", "getIntent() == null || getIntent().getExtras() == null");
            return;
        }
        // A missing key yields "", so DiscoveryFragment.newInstance always gets a non-null MAC.
        mac = getIntent().getExtras().getString("mac", "");
        titleBar = findViewById(R.id.mand_bar_detail);
        titleBar.setMenuIconVisibility(false);
        titleBar.setOnIvAppBarNavigateClickListener(view -> onBackClicked(view));
        titleBar.setTitleText(R.string.accessory_meun_help);
        showDiscoveryFragment();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Creates a new fragment instance from the current mac for the new configuration.
        showDiscoveryFragment();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Placed before super.onCreate so the whitelist entry exists before the base activity's
        // creation logic runs.
        Plugin.get(ActivityStackApi.class).addWhitelist(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_help);
        initView();
    }

    private void onBackClicked(View view) {
        finish();
    }
}
