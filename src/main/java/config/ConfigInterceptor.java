package config;

/**
 * Looks at a configuration value as it is read and may replace it.
 */
public interface ConfigInterceptor {
    String intercept(String path, String value);
}
