/*
 * Hosts the double-click settings page as a single tab backed by a view pager. initView takes the
 * tab widget and pager from the layout and wires them through SubTabLayoutFragmentPagerAdapter
 * with the page that SharkBaseSettingsFragment.createFragment builds for type 0. initData reads
 * the productId extra from the launching Intent and logs it, and runs again on every resume.
 */
package com.huawei.audiodevicekit.evnedex.sharktouchsettings;

import android.content.Intent;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.base.activity.BaseFeatureFragmentActivity;
import com.huawei.audiodevicekit.uikit.widget.tablayout.SubTabLayoutFragmentPagerAdapter;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

/**
 * Registered with FentaVia under this path, so it is opened by route string rather than by class.
 */
@Router(path = "/sharktouchsettings/activity/SharkTouchSettingActivity")
public class SharkTouchSettingActivity extends BaseFeatureFragmentActivity {
    private static final String tag = SharkTouchSettingActivity.class.getSimpleName();
    private SubTabLayoutFragmentPagerAdapter pagerAdapter;
    private HwSubTabWidget tabWidget;
    private HwViewPager viewPager;
    /**
     * Filled from the Intent in initData; in this class it is only logged and is not passed to the
     * fragment.
     */
    private String productId;

    @Override
    protected int getResId() {
        return R.layout.shark_new_touch_setting_activity;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            productId = intent.getStringExtra("productId");
            LogUtils.d(tag, "prodId = " + productId);
        }
    }

    @Override
    protected void setOnclick() {
    }

    @Override
    protected void initView() {
        tabWidget = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        pagerAdapter = new SubTabLayoutFragmentPagerAdapter(this, viewPager, tabWidget);
        // Type 0 is the only type createFragment turns into a fragment; the final argument is true
        // for this single tab.
        pagerAdapter.addSubTab(
                tabWidget.newSubTab(""),
                SharkBaseSettingsFragment.createFragment(this, 0), null, true);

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
