// Stand-in for the Huawei update SDK entry point (com.huawei.updatesdk.UpdateSdkAPI), which no
// registry serves. There is no app market here, so every check answers "no update": the callback
// gets an intent whose status is not 7 (the app's "update available") and carries no upgrade list.
package com.huawei.updatesdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateParams;

public final class UpdateSdkAPI {
    /** Status that the SDK reports when none of the asked packages has a newer version. */
    private static final int STATUS_NO_UPGRADE = 3;

    private UpdateSdkAPI() {
    }

    public static void checkAppUpdate(Context context, UpdateParams params, CheckUpdateCallBack callBack) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent intent = new Intent();
            intent.putExtra("status", STATUS_NO_UPGRADE);
            callBack.onUpdateInfo(intent);
        });
    }
}
