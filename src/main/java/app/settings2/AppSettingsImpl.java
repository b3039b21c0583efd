package app.settings2;

/**
 * The one process-wide AppSettings, created on first request.
 */
public final class AppSettingsImpl implements AppSettings {
    private static final AppSettingsImpl INSTANCE = new AppSettingsImpl();

    private AppSettingsImpl() {
    }

    public static AppSettingsImpl getInstance() {
        return INSTANCE;
    }
}
