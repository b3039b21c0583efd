// Stand-in for the account H5 sign-in SDK (imported by the app under the package name "accountsdk"),
// which no registry serves: builds the state value that a request carries, from its four parts,
// each URL-encoded and joined by '&'. Only the members the app calls.
package accountsdk;

import android.net.Uri;

public final class SignParams {
    private SignParams() {
    }

    public static String build(String first, String second, String third, String fourth) {
        StringBuilder state = new StringBuilder();
        for (String part : new String[] {first, second, third, fourth}) {
            if (state.length() > 0) {
                state.append('&');
            }
            state.append(Uri.encode(part == null ? "" : part));
        }
        return state.toString();
    }
}
