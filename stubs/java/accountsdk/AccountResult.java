// Stand-in for the account H5 sign-in SDK (imported by the app under the package name "accountsdk"),
// which no registry serves: the result of an account request: its status. Only the members the app calls.
package accountsdk;

public class AccountResult {
    private final Status status;

    public AccountResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
