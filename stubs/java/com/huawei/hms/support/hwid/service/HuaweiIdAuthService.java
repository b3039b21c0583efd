// Stand-in for the HMS account SDK's HuaweiIdAuthService (com.huawei.hms:hwid), which no registry
// serves: sign-in, silent sign-in and sign-out against the account that HuaweiIdAuthManager keeps
// (signed out until a run signs in). Only the members the app calls.
package com.huawei.hms.support.hwid.service;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import task.Task;
import tasks.internal.TaskImpl;

public class HuaweiIdAuthService {
    /**
     * Action of the account app's sign-in page.
     */
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.SIGN_IN";

    private final Context context;
    private final HuaweiIdAuthParams params;

    public HuaweiIdAuthService(Context context, HuaweiIdAuthParams params) {
        this.context = context;
        this.params = params;
    }

    /**
     * The intent that opens the sign-in page; its result goes to
     * HuaweiIdAuthManager.parseAuthResultFromIntent.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }

    /**
     * Succeeds with the signed-in account, or fails with SIGN_IN_REQUIRED when signed out.
     */
    public Task<AuthHuaweiId> silentSignIn() {
        TaskImpl<AuthHuaweiId> task = new TaskImpl<>();
        AuthHuaweiId account = HuaweiIdAuthManager.getSignedInAccount();
        if (account == null) {
            task.setException(new ApiException(HuaweiIdAuthManager.SIGN_IN_REQUIRED, "not signed in"));
        } else {
            task.setResult(account);
        }
        return task;
    }

    public Task<Void> signOut() {
        HuaweiIdAuthManager.signOutAccount();
        TaskImpl<Void> task = new TaskImpl<>();
        task.setResult(null);
        return task;
    }
}
