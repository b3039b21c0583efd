/*
 * Contract shared by the touch-gesture enums: a numeric code and its command strings.
 */
package app.keymapping;

public interface TouchFunction {
    int getCode();

    String[] getCommands();
}
