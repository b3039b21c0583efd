package permissionhandler;

import android.content.Context;

/**
 * Opens the system settings page where the user grants one permission of the permission guide.
 */
public interface PermissionHandler {
    /**
     * Whether this phone has the settings page, so the guide can offer the button.
     */
    boolean isAvailable(Context context);

    /**
     * Opens the settings page.
     */
    void gotoSettings(Context context);
}
