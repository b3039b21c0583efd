/*
 * Names the three system settings pages the permission guide can send the user to, each tied to
 * the settings intent action it opens. The same constant serves as an item's key and as its
 * handler.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import permissionhandler.PermissionHandler;

/**
 * A system settings page of the permission guide: the permission it grants (its page id is its
 * name) and how to open it for this app.
 */
public enum SettingsPage implements PermissionKey, PermissionHandler {
    APP_DETAILS(Settings.ACTION_APPLICATION_DETAILS_SETTINGS),
    BATTERY_OPTIMIZATION(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS),
    OVERLAY(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);

    private final String action;

    SettingsPage(String action) {
        this.action = action;
    }

    private Intent intent(Context context) {
        Intent intent = new Intent(action);
        // The battery optimization list is opened without the package data URI; the other two
        // pages are opened for this app's package.
        if (this != BATTERY_OPTIMIZATION) {
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public String getPageId() {
        return name();
    }

    @Override
    public boolean isAvailable(Context context) {
        return intent(context).resolveActivity(context.getPackageManager()) != null;
    }

    @Override
    public void gotoSettings(Context context) {
        context.startActivity(intent(context));
    }
}
