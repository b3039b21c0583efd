/*
 * Opens the pop menu from the title bar of JaldeNiaActivity and checks its contents, its width and
 * what a tap on an item does. Robolectric records the most recently shown PopupWindow, which the
 * test reads back after clicking the app bar's menu icon. The test measures and lays out the menu
 * content itself so real widths can be compared. Clicking an item row and idling the looper then
 * has to dismiss the popup and start RecordSettingsActivity.
 */
package com.huawei.audiodevicekit.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.huawei.audiodevicekit.jaldenia.ui.view.JaldeNiaActivity;
import com.huawei.audiodevicekit.jaldenia.ui.view.RecordSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The smart record screen's menu: the title bar's menu icon opens the pop menu with its two items;
 * tapping one runs it (record settings opens) and closes the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class PopMenuTest {
    @Test
    public void menuItemOpensItsScreenAndCloses() {
        JaldeNiaActivity activity = Robolectric.buildActivity(JaldeNiaActivity.class).setup().visible().get();
        // The icon's id comes from the app bar library's R, not from the app module's R.
        activity.findViewById(com.huawei.uikit.hwappbarpattern.R.id.hwappbarpattern_menu_icon).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());

        View content = menu.getContentView();
        // The popup's content has no size until it is measured and laid out, so it is given at
        // most 600×800 here and placed at its measured size.
        content.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        ArrayList<View> found = new ArrayList<>();
        // Each title has to match exactly one view; a count of 0 or 2 would mean the item is
        // missing or repeated.
        content.findViewsWithText(found, activity.getString(
            com.huawei.audiodevicekit.jaldenia.R.string.smart_record_functional_guidance), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.clear();
        content.findViewsWithText(found, activity.getString(
            com.huawei.audiodevicekit.jaldenia.R.string.smart_record_settings), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // The settings title's text view spans the full content width, so the menu is no wider
        // than its titles need.
        assertEquals("the menu as wide as its titles", found.get(0).getWidth(), content.getWidth());

        ((View) found.get(0).getParent()).performClick();
        // Runs the posted work, so the dismissal and the activity start have both happened before
        // the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(menu.isShowing());
        // getNextStartedActivity returns the Intent handed to startActivity; its component names
        // the screen that opened.
        assertEquals(RecordSettingsActivity.class.getName(),
            shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
