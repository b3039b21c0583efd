/*
 * Checks the storage tabs at the top of JaldeNiaActivity against its ViewPager by sending raw
 * touch events at fixed x positions and reading the pager's current page after the main looper has
 * idled. The test lays out the tab strip itself, because touch positions only land on tabs once
 * the tabs have bounds. It waits a fixed two seconds after each tap so the slide and the page
 * change it triggers can run.
 */
package com.huawei.audiodevicekit.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.huawei.audiodevicekit.jaldenia.R;
import com.huawei.audiodevicekit.jaldenia.ui.view.JaldeNiaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The smart record screen's storage tabs (earbuds / phone): touching a tab moves the pages to it once
 * the block has slid over; releasing on the tab already shown changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomTabLayoutTest {
    @Test
    public void touchingATabShowsItsPage() {
        // setup() and visible() attach the activity's views to a window, so findViewById returns
        // live views that can take touch dispatch.
        JaldeNiaActivity activity = Robolectric.buildActivity(JaldeNiaActivity.class).setup().visible().get();
        CustomTabLayout tabs = activity.findViewById(R.id.sub_tab);
        ViewPager pages = activity.findViewById(R.id.view_pager);
        // Measuring and laying out at a fixed 400×60 gives the tabs known bounds, so the x values
        // passed to tap hit a predictable tab.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 400, 60);
        assertEquals(0, pages.getCurrentItem());

        // x = 350 lies in the right-hand part of the 400-wide strip, which the assertion below
        // shows belongs to the second page.
        tap(tabs, 350f);
        // Two seconds of simulated time runs every delayed task the tap posted; asserting without
        // it would still see page 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, pages.getCurrentItem());

        // x = 390 is on the tab already shown, so the page must stay at 1.
        tap(tabs, 390f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, pages.getCurrentItem());

        tap(tabs, 20f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, pages.getCurrentItem());
    }

    /**
     * Sends a down and an up at the same x, 50 ms apart, at y = 30, the middle of the
     * 60-pixel-high strip, so the pair reads as one tap. Both events are recycled only after
     * dispatch has returned.
     */
    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 30f, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 30f, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }
}
