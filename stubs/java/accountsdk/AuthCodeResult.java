// Stand-in for the account H5 sign-in SDK (imported by the app under the package name "accountsdk"),
// which no registry serves: the result of a sign-in: its status and, on success, the authorization code. Only the members the app calls.
package accountsdk;

public class AuthCodeResult extends AccountResult {
    private final String authCode;

    public AuthCodeResult(Status status, String authCode) {
        super(status);
        this.authCode = authCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
