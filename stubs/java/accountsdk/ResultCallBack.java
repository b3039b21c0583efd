// Stand-in for the account H5 sign-in SDK (imported by the app under the package name "accountsdk"),
// which no registry serves: the callback that receives the result of an account request. Only the members the app calls.
package accountsdk;

public interface ResultCallBack<T> {
    void onResult(T result);
}
