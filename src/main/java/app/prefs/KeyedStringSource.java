/*
 * Declares a string lookup by key, with a default value passed in.
 */
package app.prefs;

public interface KeyedStringSource {
    String lookup(String key, String defValue);
}
