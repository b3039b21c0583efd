/*
 * Builds a tabbed screen of touch-setting pages. initView looks up the sub-tab widget and the
 * pager, and creates pages through FijiEvneDexBaseFragment.createFragment for positions 0 (double
 * click) and 1 (slide). A third page, for position 3, is added only when three system checks all
 * pass. Each page is registered with SubTabLayoutFragmentPagerAdapter together with a sub-tab
 * titled from the same string that createFragment stores as the page title.
 */
package com.huawei.audiodevicekit.evnedex.fijitouchsettings;

import android.os.Bundle;

import com.didi.drouter.annotation.Router;
import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.base.activity.BaseFeatureFragmentActivity;
import com.huawei.audiodevicekit.uikit.widget.tablayout.SubTabLayoutFragmentPagerAdapter;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.SystemFeatureUtils;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

import java.util.ArrayList;

/**
 * Route path used to open this screen through FentaVia.
 */
@Router(path = "/fijitouchsettings/activity/FijiEvneDexActivity")
public class FijiEvneDexActivity extends BaseFeatureFragmentActivity {
    private static final String TAG = FijiEvneDexActivity.class.getSimpleName();

    private HwSubTabWidget tabLayout;

    private HwViewPager viewPager;

    /**
     * Holds the fragments built in initView for positions 0 and 1, plus position 3 when the extra
     * page is enabled.
     */
    private ArrayList<FijiEvneDexBaseFragment> fragments;

    private SubTabLayoutFragmentPagerAdapter pagerAdapter;

    @Override
    protected int getResId() {
        return R.layout.fiji_evnedex_view;
    }

    @Override
    protected void initData() {
        //nothing
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // The pager keeps up to three pages on each side of the current one. With at most three
        // tabs, every page stays alive while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        fragments = new ArrayList<>();
        fragments.add(FijiEvneDexBaseFragment.createFragment(this, 0));
        fragments.add(FijiEvneDexBaseFragment.createFragment(this, 1));

        // All three checks must hold. If any one fails, the screen shows only two tabs and
        // position 3 is never created.
        boolean isShowPitchFragment = SystemFeatureUtils.isChineseMainland() &&
                SystemFeatureUtils.isEverFeatureEnabled() &&
                SystemFeatureUtils.isHwAiEngineInstalled(this);
        LogUtils.i(TAG, "isShowPitchFragment: %s", isShowPitchFragment);
        if (isShowPitchFragment) {
            fragments.add(FijiEvneDexBaseFragment.createFragment(this, 3));
        }

        pagerAdapter = new SubTabLayoutFragmentPagerAdapter(this, viewPager, tabLayout);
        // Only the first sub-tab is added with true; the later ones pass false.
        pagerAdapter.addSubTab(tabLayout.newSubTab(getString(R.string.fiji_touch_settings_title_double_click)),
                FijiEvneDexBaseFragment.createFragment(this, 0), null, true);
        pagerAdapter.addSubTab(tabLayout.newSubTab(getString(R.string.fiji_touch_settings_title_slide)),
                FijiEvneDexBaseFragment.createFragment(this, 1), null, false);

        // The same flag decides both the list entry and the tab, so the list and the tabs agree on
        // whether the third page exists.
        if (isShowPitchFragment) {
            pagerAdapter.addSubTab(tabLayout.newSubTab(getString(R.string.fiji_touch_settings_title_light_hold)),
                    FijiEvneDexBaseFragment.createFragment(this, 3), null, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setOnclick() {
        //nothing
    }

}
