/*
 * Reads a received byte array as UTF-8 text and returns true only when that text begins with one
 * of a fixed set of prefixes.
 */
package datasend;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

public class AtPrefixMatcher {
    public static boolean isAtResponse(byte[] arrayBytes) {
        String string = new String(arrayBytes, StandardCharsets.UTF_8);
        // An empty array decodes to empty text and returns false.
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        return string.startsWith("AT^") || string.startsWith("CLXXAT^") || string.startsWith("CRXXAT^") || string.startsWith("CBXXAT^")
                || string.startsWith("\r\n^") || string.startsWith("\r\nOK") || string.startsWith("\r\nERROR") || string.startsWith("Z")
                || string.startsWith("[");
    }
}
