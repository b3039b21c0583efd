/*
 * Hosts the touch settings as two sub-tabs, double-tap first and press second, each a fragment
 * from OtterEvneDexBaseFragment.createFragment with index 0 or 1. The string extra action is
 * handed to TouchSettingUtils.setDefaultFragment to choose the tab shown first.
 */
package com.huawei.audiodevicekit.evnedex.ottertouchsettings;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.base.activity.BaseFeatureFragmentActivity;
import com.huawei.audiodevicekit.uikit.widget.tablayout.SubTabLayoutFragmentPagerAdapter;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

import lanrobex.TouchSettingUtils;

/**
 * Opened through the DRouter path given in the annotation rather than by class name.
 */
@Router(path = "/orangetouchsettings/activity/OrangeTouchSettingActivity")
public class OtterTouchSettingActivity extends BaseFeatureFragmentActivity {
    private HwSubTabWidget tabLayout;

    private HwViewPager viewPager;

    private SubTabLayoutFragmentPagerAdapter pagerAdapter;

    @Override
    protected int getResId() {
        return R.layout.otter_evnedex_view;
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // The pager adapter binds the view pager and tab widget together, and each addSubTab call
        // adds a tab title with its fragment.
        pagerAdapter = new SubTabLayoutFragmentPagerAdapter(this, viewPager, tabLayout);
        pagerAdapter.addSubTab(tabLayout.newSubTab(getString(R.string.roc_touch_settings_double_click_title)),
            OtterEvneDexBaseFragment.createFragment(this, 0),
            null, true);
        pagerAdapter.addSubTab(tabLayout.newSubTab(getString(R.string.hero_touch_settings_press_title)),
            OtterEvneDexBaseFragment.createFragment(this, 1),
            null, false);
        // With no action extra this is null, and that null is passed to TouchSettingUtils as is.
        String defaultPage = getIntent().getStringExtra("action");
        TouchSettingUtils.setDefaultFragment(viewPager, defaultPage);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setOnclick() {
    }
}
