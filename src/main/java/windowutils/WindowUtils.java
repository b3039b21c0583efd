/*
 * Caps a dialog window's layout width at the display width in pixels; the other attributes stay as
 * they are.
 */
package windowutils;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window helpers for dialogs.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /**
     * Keeps a dialog's window within the screen's width.
     */
    public static void adjustDialogWindow(Window window, Context context) {
        if (window == null || context == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Negative widths such as match or wrap content pass untouched; e.g. 1200 on a 1080-pixel
        // screen becomes 1080.
        if (attributes.width > screenWidth) {
            attributes.width = screenWidth;
            window.setAttributes(attributes);
        }
    }
}
