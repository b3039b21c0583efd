package app.options;

/**
 * The options of the services of one package, which SettingsStore offers. The first commit calls
 * no member of it.
 */
public interface ServicesOptions {
}
