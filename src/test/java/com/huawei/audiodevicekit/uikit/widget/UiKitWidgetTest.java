/*
 * Exercises several of the kit's widgets in a bare FragmentActivity, one scenario per test. The
 * sub-tab test wires HwSubTabWidget and HwViewPager through SubTabLayoutFragmentPagerAdapter and
 * checks that selection follows in both directions. The switch and check-mark tests check that a
 * MultiLayerTextView row and its inner control agree on the checked state. The battery tests check
 * which drawable each level selects and that a BatteryView fed a battery before it has any config
 * leaves no runnable work on the main looper.
 */
package com.huawei.audiodevicekit.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BatteryPercent;
import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.uikit.widget.battery.BatteryChargeWidget;
import com.huawei.audiodevicekit.uikit.widget.tablayout.SubTabLayoutFragmentPagerAdapter;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.uikit.hwsubtab.widget.HwSubTabWidget;
import com.huawei.uikit.hwswitch.widget.HwSwitch;
import com.huawei.uikit.hwviewpager.widget.HwViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The kit's own widgets as a screen uses them: sub tabs move the pager (and the pager the tabs), a
 * list row's switch toggles, a battery level shows the art of its state (low, critical, normal),
 * and a battery view waits for its device's config without spinning the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiKitWidgetTest {
    /**
     * setUp builds a new activity before each test, so no views or fragments carry over between
     * tests.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // ContextUtils gets the application as its context before any widget is created.
        ContextUtils.setContext(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void subTabsAndPagerFollowEachOther() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        HwSubTabWidget tabs = new HwSubTabWidget(activity);
        HwViewPager pager = new HwViewPager(activity);
        pager.setId(View.generateViewId());
        root.addView(tabs);
        root.addView(pager, new LinearLayout.LayoutParams(400, 400));
        // The content view is set before the adapter is created, so both widgets are already
        // attached to the activity.
        activity.setContentView(root);

        // The adapter takes both the pager and the tabs, which is what links the two; the first
        // tab is added with true, the second with false.
        SubTabLayoutFragmentPagerAdapter adapter = new SubTabLayoutFragmentPagerAdapter(activity, pager, tabs);
        adapter.addSubTab(tabs.newSubTab("Single tap"), new Fragment(), null, true);
        adapter.addSubTab(tabs.newSubTab("Double tap"), new Fragment(), null, false);
        // Idling runs any work the added tabs posted before the count and the starting page are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getCount());
        assertEquals(0, pager.getCurrentItem());

        ((TextView) tabs.getChildAt(1)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());

        // The assertions follow with no idle, so the pager-to-tabs update has to happen
        // synchronously inside setCurrentItem.
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedSubTabPostion());
        assertFalse(tabs.getChildAt(1).isSelected());
    }

    @Test
    public void switchRowToggles() {
        // Built in code with the switch list type, the row contains an HwSwitch under
        // R.id.hwswitch and starts unchecked.
        MultiLayerTextView row = new MultiLayerTextView(activity, MultiLayerTextView.LIST_TYPE_SWITCH);
        HwSwitch hwSwitch = row.findViewById(R.id.hwswitch);
        assertFalse(row.getCheckedState());

        // A click on the inner switch changes what the row reports, and setCheckedState on the row
        // changes the switch back, so the state is shared both ways.
        hwSwitch.performClick();
        assertTrue(row.getCheckedState());
        row.setCheckedState(false);
        assertFalse(hwSwitch.isChecked());
    }

    @Test
    public void checkRowShowsItsMarkCheckedOrNot() {
        // a check row as its layout gives it the mark (light settings' call display)
        MultiLayerTextView row = LayoutInflater.from(activity).inflate(R.layout.activity_light_setting, null)
            .findViewById(R.id.tv_call_display);
        // Measured at a 400-pixel width with a height of at most 400, the row reports its natural
        // height.
        row.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        CheckedTextView mark = row.findViewById(R.id.checked_TextView);
        assertTrue(mark.getMeasuredWidth() > 0);
        // A row at least twice the mark's height would mean the mark had wrapped below the title.
        assertTrue("the mark stands on its title's line", row.getMeasuredHeight() < 2 * mark.getMeasuredHeight());
        // getCurrent gives the state drawable's active child. Checking has to swap it for a
        // different instance, which is why the comparison is by identity.
        Drawable unchecked = mark.getCheckMarkDrawable().getCurrent();
        row.setCheckedState(true);
        assertNotSame(unchecked, mark.getCheckMarkDrawable().getCurrent());
    }

    @Test
    public void batteryLevelPicksTheArtOfItsState() {
        // show_type is given as "0" through a built AttributeSet, as a layout would supply it.
        BatteryChargeWidget widget = new BatteryChargeWidget(activity, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.show_type, "0").build());
        ImageView level = widget.findViewById(R.id.ivBatteryValue);
        ImageView charging = widget.findViewById(R.id.ivCharge);

        // Charging at 15 selects the yellow level art and a visible yellow charging icon. Not
        // charging at 10 gives red and hides the icon, and not charging at 21 gives the plain art.
        widget.setBatteryValue(true, 15);
        // getCreatedFromResId tells which resource id the drawable was loaded from.
        assertEquals(R.drawable.ic_battery_100_yellow, shadowOf(level.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_battery_charging_yellow, shadowOf(charging.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, charging.getVisibility());
        widget.setBatteryValue(false, 10);
        assertEquals(R.drawable.ic_battery_100_red, shadowOf(level.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, charging.getVisibility());
        widget.setBatteryValue(false, 21);
        assertEquals(R.drawable.ic_battery_100, shadowOf(level.getDrawable()).getCreatedFromResId());
    }

    /**
     * The timeout ends the run if the looper keeps getting new work and idling never returns.
     */
    @Test(timeout = 60000)
    public void batteryBeforeItsConfigLeavesTheLooperIdle() {
        BatteryView view = new BatteryView(activity, null);
        activity.setContentView(view);
        BatteryPercent battery = new BatteryPercent();
        // Three levels (80, 70, 50) with only the first marked as charging, and a minimum of 50.
        battery.setArrayBattery(new int[] {80, 70, 50});
        battery.setChargingState(new int[] {1, 0, 0});
        battery.setMinBattery(50);

        view.setBattery(battery);
        view.showEmptyBattery();
        // idleFor runs every task due within 100 ms of simulated time. isIdle then confirms that
        // nothing else is due, which a view that kept reposting itself would not leave.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
