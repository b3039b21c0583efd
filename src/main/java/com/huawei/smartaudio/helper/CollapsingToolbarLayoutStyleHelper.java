/*
 * Chooses text appearance styles for a collapsing toolbar title. getFittingStyle measures the
 * title in an off-screen TextView at the largest style, then steps down through shrinkStyles until
 * the text fits the available width or no smaller style remains. The style it returns is then the
 * key for getCollapsedStyle and getMarginBottom. Those two look up the matching collapsed style
 * and bottom margin resource in parallel tables, and both cover all six styles getFittingStyle can
 * return.
 */
package com.huawei.smartaudio.helper;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.huawei.audiodevicekit.uikit.R;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Map;

import display.DisplayUtils2;

import collection.MapUtils;

import app.nearby3.LevelIconEntry;

public class CollapsingToolbarLayoutStyleHelper {
    /**
     * getFittingStyle starts the shrink chain at maxTitleStyle. minTitleStyle is the one style
     * with no shrinkStyles key, so reaching it ends the loop.
     */
    private static final Integer maxTitleStyle = 2131887165;
    private static final Integer minTitleStyle = 2131887160;
    private static final Integer collapsedDefaultStyle = 2131887158;
    private final Context context;
    // Each title style mapped to the next smaller one, tried while the title is too wide
    private final Map<Integer, Integer> shrinkStyles = MapUtils.ofEntries(
            LevelIconEntry.of(2131887165, 2131887164),
            LevelIconEntry.of(2131887164, 2131887163),
            LevelIconEntry.of(2131887163, 2131887162),
            LevelIconEntry.of(2131887162, 2131887161),
            LevelIconEntry.of(2131887161, 2131887160));
    /**
     * The two smallest expanded styles both map to collapsedDefaultStyle, which is also what
     * getCollapsedStyle returns for any unlisted id.
     */
    private final Map<Integer, Integer> collapsedStyles = MapUtils.ofEntries(
            LevelIconEntry.of(2131887165, 2131887162),
            LevelIconEntry.of(2131887164, 2131887161),
            LevelIconEntry.of(2131887163, 2131887160),
            LevelIconEntry.of(2131887162, 2131887159),
            LevelIconEntry.of(2131887161, collapsedDefaultStyle),
            LevelIconEntry.of(2131887160, collapsedDefaultStyle));
    /**
     * The fallback in getMarginBottom is the same dimension resource listed here for
     * minTitleStyle.
     */
    private final Map<Integer, Integer> marginBottoms = MapUtils.ofEntries(
            LevelIconEntry.of(2131887165, 2131165498),
            LevelIconEntry.of(2131887164, 2131165499),
            LevelIconEntry.of(2131887163, 2131165500),
            LevelIconEntry.of(2131887162, 2131165501),
            LevelIconEntry.of(2131887161, 2131165502),
            LevelIconEntry.of(2131887160, 2131165503));

    public CollapsingToolbarLayoutStyleHelper(Context context) {
        this.context = context;
    }

    /**
     * For example, width 1080 and padding 200 give 880, while width 100 and padding 200 would give
     * -100, so the full width of 100 is used instead.
     */
    private int getAvailableWidth() {
        int width = DisplayUtils2.getScreenWidth(context);
        int padding = context.getResources().getDimensionPixelSize(R.dimen.base_margin_72);
        int availableWidth = width - padding;
        return availableWidth < 0 ? width : availableWidth;
    }

    public int getCollapsedStyle(int currentId) {
        // An unknown id returns the default silently; the warning below is logged only when a
        // listed key maps to null.
        if (!collapsedStyles.containsKey(currentId)) {
            return collapsedDefaultStyle;
        }
        Integer collapsedStyle = collapsedStyles.get(currentId);
        if (collapsedStyle == null) {
            LogUtils.w("CollapsingToolbarLayoutTitleStyleHelper", "collapsedStyle is null");
            return collapsedDefaultStyle;
        }
        return collapsedStyle;
    }

    public int getMarginBottom(int currentId) {
        Integer marginBottom = marginBottoms.get(currentId);
        if (marginBottom == null) {
            LogUtils.w("CollapsingToolbarLayoutTitleStyleHelper", "marginBottom is null");
            return 2131165503;
        }
        return marginBottom;
    }

    /**
     * 获取该文本一个合适的TitleStyle
     *
     * @param text 需要展示的文本
     * @return 合适的TextStyle
     */
    public int getFittingStyle(SpannableStringBuilder text) {
        // Null or empty text skips measuring entirely and gets the smallest style.
        if (text == null || text.length() == 0) {
            return minTitleStyle;
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        Integer currentStyle = maxTitleStyle;
        textView.setTextAppearance(currentStyle);
        // UNSPECIFIED specs let the TextView report its natural width, unconstrained by any
        // parent.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int desiredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(desiredWidth, desiredHeight);
        // Each pass shrinks one step and remeasures, recomputing the available width every time.
        // With five shrink entries the loop runs at most five times and can stop at minTitleStyle
        // even if the text is still too wide.
        while (textView.getMeasuredWidth() > getAvailableWidth() && shrinkStyles.containsKey(currentStyle)) {
            currentStyle = shrinkStyles.get(currentStyle);
            if (currentStyle == null) {
                LogUtils.w("CollapsingToolbarLayoutTitleStyleHelper", "currentStyle is null");
                return minTitleStyle;
            }
            textView.setTextAppearance(currentStyle);
            textView.measure(desiredWidth, desiredHeight);
        }
        return currentStyle;
    }
}
