/*
 * Hosts the touch settings screen as a sub-tab bar above a view pager, with a long-press tab added
 * first and a double-click tab second. initData reads the product id from the launching Intent and
 * logs it. initView builds the pager adapter from the pager and tab widget and adds both tabs,
 * each fragment made by NileBaseSettingsFragment.createFragment.
 */
package com.huawei.audiodevicekit.evnedex.niletouchsettings;

import android.content.Intent;
import android.os.Bundle;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.base.activity.BaseFeatureFragmentActivity;
import com.huawei.audiodevicekit.uikit.widget.tablayout.SubTabLayoutFragmentPagerAdapter;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

/**
 * Registers this activity with DRouter under this path so it can be opened by route.
 */
@Router(path = "/niletouchsettings/activity/NileTouchSettingActivity")
public class NileTouchSettingActivity extends BaseFeatureFragmentActivity {
    private static final String TAG = NileTouchSettingActivity.class.getSimpleName();
    private HwSubTabWidget subTabWidget;
    private HwViewPager viewPager;
    private String productId;
    private SubTabLayoutFragmentPagerAdapter pagerAdapter;

    @Override
    protected int getResId() {
        return R.layout.nile_new_touch_setting_activity;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the Intent lacks the extra; here it is only logged.
            productId = intent.getStringExtra("productId");
            LogUtils.d(TAG, "prodId = " + productId);
        }
    }

    @Override
    protected void initView() {
        subTabWidget = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        pagerAdapter = new SubTabLayoutFragmentPagerAdapter(this, viewPager, subTabWidget);
        // Type 1 yields the long-press fragment, which matches this tab's title. Type 0 below
        // yields the double-click one, and the last argument is true only for this first tab.
        pagerAdapter.addSubTab(subTabWidget.newSubTab(getString(R.string.nile_setting_long_click_left_ear)),
                NileBaseSettingsFragment.createFragment(this, 1), null, true);
        pagerAdapter.addSubTab(subTabWidget.newSubTab(getString(R.string.nile_setting_powder_double_click)),
                NileBaseSettingsFragment.createFragment(this, 0), null, false);
    }

    @Override
    protected void setOnclick() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
