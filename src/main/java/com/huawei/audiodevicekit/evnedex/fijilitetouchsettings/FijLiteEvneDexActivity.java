/*
 * Hosts the touch-settings tabs for this earphone model. initView finds the tab widget and pager,
 * builds the tabs, then may jump to a tab named by the "action" intent extra. Tabs are added in a
 * fixed order: double click, long press, slide, and light hold only when TouchSettingUtils reports
 * a supported version. Pager indices follow that order, not the fragment type numbers.
 */
package com.huawei.audiodevicekit.evnedex.fijilitetouchsettings;

import android.os.Bundle;
import android.text.TextUtils;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.base.activity.BaseFeatureFragmentActivity;
import com.huawei.audiodevicekit.uikit.widget.tablayout.SubTabLayoutFragmentPagerAdapter;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

import java.util.ArrayList;

import lanrobex.TouchSettingUtils;

@Router(path = "/fijlitetouchsettings/activity/FijLiteEvneDexActivity")
public class FijLiteEvneDexActivity extends BaseFeatureFragmentActivity {
    private HwViewPager viewPager;
    private HwSubTabWidget tabWidget;
    private SubTabLayoutFragmentPagerAdapter pagerAdapter;
    private ArrayList<FijLiteEvneDexBaseFragment> fragmentList;

    @Override
    protected int getResId() {
        return R.layout.fiji_evnedex_view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tabWidget = (HwSubTabWidget) findViewById(R.id.tab_layout);
        viewPager = (HwViewPager) findViewById(R.id.view_pager);
        // Keeps up to three pages on each side of the current one alive, so with four tabs none of
        // them is torn down when switching.
        viewPager.setOffscreenPageLimit(3);
        initFragmentList();
        addSubTabs();
        // An absent or empty extra leaves the pager on its first tab.
        final String action = getIntent().getStringExtra("action");
        if (TextUtils.isEmpty(action)) {
            return;
        }
        int targetIndex;
        // Each action maps to the pager index of its tab in addSubTabs. For example, "page_slide"
        // gives 2 because slide is the third tab added, although its fragment type is 1. Unknown
        // actions give -1 and no jump.
        switch (action) {
            case "page_long_hold":
                targetIndex = 1;
                break;
            // Index 3 is the light-hold tab, which exists only when the version check in
            // addSubTabs passes.
            case "page_pinch":
                targetIndex = 3;
                break;
            case "page_slide":
                targetIndex = 2;
                break;
            case "touch_double_click":
                targetIndex = 0;
                break;

            default:
                targetIndex = -1;
                break;
        }
        if (targetIndex != -1) {
            viewPager.setCurrentItem(targetIndex);
        }
    }

    @Override
    protected void setOnclick() {

    }

    private void initFragmentList() {
        fragmentList = new ArrayList<>();
        // Type numbers follow createFragment: 0 double click, 1 slide, 3 light hold.
        fragmentList.add(FijLiteEvneDexBaseFragment.createFragment(this, 0));
        fragmentList.add(FijLiteEvneDexBaseFragment.createFragment(this, 1));
        fragmentList.add(FijLiteEvneDexBaseFragment.createFragment(this, 3));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void addSubTabs() {
        // The adapter binds the pager to the tab widget, and each addSubTab call below gets a
        // newly created fragment. Only the first call passes true as its last argument.
        pagerAdapter = new SubTabLayoutFragmentPagerAdapter(this, viewPager, tabWidget);
        pagerAdapter.addSubTab(tabWidget.newSubTab(getString(R.string.fiji_touch_settings_title_double_click)),
                FijLiteEvneDexBaseFragment.createFragment(this, 0), null, true);
        // Long press is type 2 in createFragment but sits at pager index 1.
        pagerAdapter.addSubTab(tabWidget.newSubTab(getString(R.string.roc_touch_settings_press_title)),
                FijLiteEvneDexBaseFragment.createFragment(this, 2), null, false);
        pagerAdapter.addSubTab(tabWidget.newSubTab(getString(R.string.fiji_touch_settings_title_slide)),
                FijLiteEvneDexBaseFragment.createFragment(this, 1), null, false);
        // The tab count is three or four depending on this check, which decides whether index 3
        // exists.
        if (TouchSettingUtils.isSupportedVersion(ContextUtils.getContext())) {
            pagerAdapter.addSubTab(tabWidget.newSubTab(getString(R.string.fiji_touch_settings_title_light_hold)),
                    FijLiteEvneDexBaseFragment.createFragment(this, 3), null, false);
        }
    }
}
