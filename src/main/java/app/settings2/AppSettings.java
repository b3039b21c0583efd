package app.settings2;

/**
 * The app-wide settings that AppConfigAccessor hands out. The first commit calls no member of it.
 */
public interface AppSettings {
}
