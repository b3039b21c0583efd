// Stand-in for the account H5 sign-in SDK (imported by the app under the package name "accountsdk"),
// which no registry serves: thrown when a request is missing a parameter that it needs. Only the members the app calls.
package accountsdk;

public class ParamInvalidException extends Exception {
    public ParamInvalidException(String message) {
        super(message);
    }
}
