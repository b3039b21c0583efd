/*
 * Declares resolving a string from a key plus a default value.
 */
package app.prefs;

public interface StringResolver {
    String getString(String s, String defValue);
}
