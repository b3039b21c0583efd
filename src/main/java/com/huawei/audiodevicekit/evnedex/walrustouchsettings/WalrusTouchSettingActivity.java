/*
 * Hosts the Walrus touch settings as two tabs in a view pager, with double-click first and
 * long-press second. initView reads the productId extra from the launching Intent, then builds
 * each page through WalrusBaseSettingsFragment.createFragment with that id, so the pages can read
 * it from their arguments. initData does nothing here, so the id is read once per view setup and
 * not on resume.
 */
package com.huawei.audiodevicekit.evnedex.walrustouchsettings;

import android.content.Intent;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.base.activity.BaseFeatureFragmentActivity;
import com.huawei.audiodevicekit.uikit.widget.tablayout.SubTabLayoutFragmentPagerAdapter;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

@Router(path = "/walrustouchsettings/activity/WalrusTouchSettingActivity")
public class WalrusTouchSettingActivity extends BaseFeatureFragmentActivity {
    private static final String tag = WalrusTouchSettingActivity.class.getSimpleName();
    private SubTabLayoutFragmentPagerAdapter pagerAdapter;
    private HwSubTabWidget tabWidget;
    private HwViewPager viewPager;
    /**
     * Set only in initView, before the tabs are built. It is null when the Intent lacks the extra,
     * and null is then passed to both pages.
     */
    private String productId;

    @Override
    protected int getResId() {
        return R.layout.walrus_new_touch_setting_activity;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setOnclick() {
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            productId = intent.getStringExtra("productId");
            LogUtils.d(tag, "prodId = " + productId);
        }

        tabWidget = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        pagerAdapter = new SubTabLayoutFragmentPagerAdapter(this, viewPager, tabWidget);
        // Tab titles use the same string resources that createFragment stores as ARGUMENT_TITLE;
        // the last argument is true only for the first tab.
        pagerAdapter.addSubTab(
                tabWidget.newSubTab(getString(R.string.walrus_settings_double_click)),
                WalrusBaseSettingsFragment.createFragment(this, 0, productId), null, true);
        pagerAdapter.addSubTab(
                tabWidget.newSubTab(getString(R.string.hero_touch_settings_press_title)),
                WalrusBaseSettingsFragment.createFragment(this, 1, productId), null, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
