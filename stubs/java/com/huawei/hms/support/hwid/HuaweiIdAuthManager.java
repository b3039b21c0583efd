// Stand-in for the HMS account SDK's HuaweiIdAuthManager (com.huawei.hms:hwid), which no registry
// serves. There is no account app here: the stand-in keeps the one signed-in account of this
// process, and it starts signed out. A run signs in through its own call to standInSignIn (what
// the account app's sign-in page would do); after that a silent sign-in and the sign-in page's
// result give that account, and a sign-out forgets it. Only the members the app calls, plus
// standInSignIn.
package com.huawei.hms.support.hwid;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import task.Task;
import tasks.internal.TaskImpl;

public final class HuaweiIdAuthManager {
    /**
     * Status code of a sign-in that finds no signed-in account.
     */
    public static final int SIGN_IN_REQUIRED = 2002;

    /**
     * Status code of a sign-in page that gave no account back.
     */
    public static final int SIGN_IN_CANCELLED = 2012;

    private static final Object LOCK = new Object();

    private static AuthHuaweiId signedInAccount;

    private HuaweiIdAuthManager() {
    }

    public static HuaweiIdAuthService getService(Context context, HuaweiIdAuthParams params) {
        return new HuaweiIdAuthService(context, params);
    }

    /**
     * Reads the result of the sign-in page: the account signed in there, or a failure when the
     * page closed without one.
     */
    public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        TaskImpl<AuthHuaweiId> task = new TaskImpl<>();
        AuthHuaweiId account = getSignedInAccount();
        if (data == null || account == null) {
            task.setException(new ApiException(SIGN_IN_CANCELLED, "sign-in cancelled"));
        } else {
            task.setResult(account);
        }
        return task;
    }

    /**
     * Signs the given account in, as the account app's sign-in page would.
     */
    public static void standInSignIn(AuthHuaweiId account) {
        synchronized (LOCK) {
            signedInAccount = account;
        }
    }

    /**
     * The signed-in account, or null when signed out.
     */
    public static AuthHuaweiId getSignedInAccount() {
        synchronized (LOCK) {
            return signedInAccount;
        }
    }

    /**
     * Forgets the signed-in account.
     */
    public static void signOutAccount() {
        synchronized (LOCK) {
            signedInAccount = null;
        }
    }
}
