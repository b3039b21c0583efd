// Stand-in for the account H5 sign-in SDK (imported by the app under the package name "accountsdk"),
// which no registry serves: the result of a sign-out. Only the members the app calls.
package accountsdk;

public class SignOutResult extends AccountResult {
    public SignOutResult(Status status) {
        super(status);
    }
}
