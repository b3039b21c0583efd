/*
 * Gives an activity's window a color background, chosen by SystemUtils.isHarmonyOs(). It then
 * clears the background of the first view under the content frame so the window color shows
 * through.
 */
package app.lifecycle;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.audiodevicekit.mvp.R;

import app.activity.SystemUtils;

/**
 * activity窗口背景功能.
 */
public class WindowBackgrounds {

    public static void applyBackground(Activity activity) {
        // Without a ViewGroup decor view the content frame cannot be looked up, so nothing is
        // changed.
        if (!(activity.getWindow().getDecorView() instanceof ViewGroup)) {
            return;
        }

        Drawable defaultDrawable = activity.getResources().getDrawable(R.color.base_bg);
        Drawable drawable = defaultDrawable;
        if (SystemUtils.isHarmonyOs()) {
            drawable = activity.getResources().getDrawable(R.color.colorSubBackground);
        }
        activity.getWindow().setBackgroundDrawable(drawable);
        FrameLayout frameLayout = ((ViewGroup) activity.getWindow().getDecorView()).findViewById(android.R.id.content);
        // Only the first child of the content frame is made transparent; the window background is
        // already set even when there is no child.
        if (frameLayout != null && frameLayout.getChildCount() > 0) {
            View rootView = frameLayout.getChildAt(0);
            if (rootView != null) {
                rootView.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
            }
        }
    }
}
