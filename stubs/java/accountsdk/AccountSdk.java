// Stand-in for the account H5 sign-in SDK (imported by the app under the package name "accountsdk"),
// which no registry serves. The real SDK opens web pages (sign-in, password check, account center)
// and hands their outcome back. There are no pages here: the stand-in keeps whether a web sign-in
// happened in this process, and it starts signed out. A run signs in through its own call to
// standInSignIn (what the sign-in page would do: it yields an authorization code, which the app
// then trades for tokens at the cloud's token URL). Results come back on the main thread, as a
// page's result would. Only the members the app calls, plus standInSignIn.
package accountsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class AccountSdk {
    /**
     * Status code of a request that finds no signed-in account.
     */
    public static final int NOT_SIGNED_IN = 1;

    /**
     * Status code of a page that closed without an outcome.
     */
    public static final int CANCELLED = 2;

    /**
     * Status code of a request whose access token is not valid.
     */
    public static final int TOKEN_INVALID = 3;

    private static final Object LOCK = new Object();

    private static String signedInAuthCode;

    private AccountSdk() {
    }

    /**
     * Signs in on the web sign-in page, which hands back the given authorization code.
     */
    public static void standInSignIn(String authCode) {
        synchronized (LOCK) {
            signedInAuthCode = authCode;
        }
    }

    static String getSignedInAuthCode() {
        synchronized (LOCK) {
            return signedInAuthCode;
        }
    }

    static <T> void deliver(ResultCallBack<T> callback, T result) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        }
    }

    /**
     * Ends the web sign-in.
     */
    public static void signOutH5(Context context, ResultCallBack<SignOutResult> callback)
            throws ParamInvalidException {
        if (context == null || callback == null) {
            throw new ParamInvalidException("context and callback are required");
        }
        synchronized (LOCK) {
            signedInAuthCode = null;
        }
        deliver(callback, new SignOutResult(new Status(Status.SUCCESS, "signed out")));
    }

    /**
     * The password check page: the signed-in user confirms the password.
     */
    public static void checkPassword(Activity activity, String appBrand, String accessToken, String checkType,
            String state, ResultCallBack<CheckPasswordResult> callback) {
        Status status;
        if (getSignedInAuthCode() == null) {
            status = new Status(NOT_SIGNED_IN, "not signed in");
        } else if (TextUtils.isEmpty(accessToken)) {
            status = new Status(TOKEN_INVALID, "atExpired");
        } else {
            status = new Status(CANCELLED, "password check cancelled");
        }
        deliver(callback, new CheckPasswordResult(status));
    }

    /**
     * The account center page; it reports success when the user signed out there.
     */
    public static void gotoAccountCenter(Activity activity, String appBrand, String accessToken, String state,
            String clientType, ResultCallBack<AccountCenterResult> callback) {
        Status status;
        if (getSignedInAuthCode() == null || TextUtils.isEmpty(accessToken)) {
            status = new Status(TOKEN_INVALID, "atExpired");
        } else {
            status = new Status(CANCELLED, "account center closed");
        }
        deliver(callback, new AccountCenterResult(status));
    }
}
