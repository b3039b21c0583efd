/*
 * Displays repair privilege details for an intent. The status and validity lines always use fixed
 * resource strings; only the scope line depends on the "threeGuaranteesScope" extra. onCreate
 * binds the views in initView before initData fills them, and the title bar's navigate icon closes
 * the screen.
 */
package com.huawei.audiodevicekit.helpandservice.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.mvp.base.activity.BaseActivity;
import com.huawei.audiodevicekit.presetkit.view.BaseTextView;
import com.huawei.audiodevicekit.presetkit.view.HmTitleBar;
import com.huawei.audiodevicekit.utils.LogUtils;

import helpservice.HelpAndServiceUtils;

public class PrivilegeRepairActivity extends BaseActivity {
    private static final String TAG = "PrivilegeRepairActivity";

    private HmTitleBar titleBar;

    private BaseTextView repairStatusText;

    private BaseTextView validUntilText;

    private BaseTextView scopeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege_repair);
        // initView must come first, since initData writes into the text views it looks up.
        initView();
        initData();
    }

    private void initData() {
        LogUtils.d(TAG, "initData start");
        Intent intent = getIntent();
        // With no intent, every text keeps what the layout defines.
        if (intent == null) {
            LogUtils.w(TAG, "intent is null");
            return;
        }
        // Each line is a label and a value joined by two spaces.
        String repairStatusStr = getResources().getString(R.string.privilege_warranty_status) + "  "
            + getResources().getString(R.string.privilege_repair_status);
        repairStatusText.setText(repairStatusStr);
        String validUntilStr = getResources().getString(R.string.privilege_valid_util) + "  "
            + getResources().getString(R.string.privilege_repair_long_effective);
        validUntilText.setText(validUntilStr);
        String threeGuaranteesScope = intent.getStringExtra("threeGuaranteesScope");
        // A missing or empty scope shows only the label. Otherwise the code is passed through
        // getLocalizedCountry and appended after two spaces.
        if (TextUtils.isEmpty(threeGuaranteesScope)) {
            scopeText.setText(getResources().getString(R.string.privilege_three_guarantees_scope));
        } else {
            scopeText.setText(getResources().getString(R.string.privilege_three_guarantees_scope)
                + "  " + HelpAndServiceUtils.getLocalizedCountry(threeGuaranteesScope));
        }
        LogUtils.d(TAG, "initData end");
    }

    private void initView() {
        LogUtils.d(TAG, "initView start");
        titleBar = findViewById(R.id.title_bar);
        titleBar.setOnIvAppBarNavigateClickListener(view -> onBackClicked(view));
        titleBar.setMenuIconVisibility(false);
        repairStatusText = findViewById(R.id.privilege_repair_status);
        validUntilText = findViewById(R.id.privilege_repair_valid_util);
        scopeText = findViewById(R.id.privilege_repair_scope);
        LogUtils.d(TAG, "initView end");
    }

    private void onBackClicked(View view) {
        finish();
    }
}
