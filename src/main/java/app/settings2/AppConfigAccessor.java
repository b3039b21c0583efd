/*
 * Static access point that returns AppSettingsImpl.getInstance() typed as the AppSettings
 * interface.
 */
package app.settings2;

public abstract class AppConfigAccessor {

    public static AppSettings getSettings() {
        return AppSettingsImpl.getInstance();
    }
}
