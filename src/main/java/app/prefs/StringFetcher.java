/*
 * Declares fetching a string by key, with a default value passed alongside.
 */
package app.prefs;

public interface StringFetcher {
    String fetch(String key, String defValue);
}
