// Stand-in for the account H5 sign-in SDK (imported by the app under the package name "accountsdk"),
// which no registry serves: the result of the account center page. Only the members the app calls.
package accountsdk;

public class AccountCenterResult extends AccountResult {
    public AccountCenterResult(Status status) {
        super(status);
    }
}
