// Stand-in for the Huawei update SDK entry point (com.huawei.updatesdk.UpdateSdkAPI), which no
// registry serves. There is no app market here, so a check answers "no update" (a status that is
// not 7, no upgrade list) unless the run gives the market an update: the setting
// -Dupdatesdk=PACKAGE:VERSION[,PACKAGE:VERSION...] offers those versions, and a check that asks for
// one of those packages gets status 7 with its upgrade records.
package com.huawei.updatesdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateParams;

public final class UpdateSdkAPI {
    /** Status that the SDK reports when none of the asked packages has a newer version. */
    private static final int STATUS_NO_UPGRADE = 3;

    /** Status that the SDK reports when it found newer versions (the app's case 7). */
    private static final int STATUS_HAS_UPGRADE = 7;

    private UpdateSdkAPI() {
    }

    public static void checkAppUpdate(Context context, UpdateParams params, CheckUpdateCallBack callBack) {
        if (callBack == null) {
            return;
        }
        ArrayList<ApkUpgradeInfo> upgrades = new ArrayList<>();
        for (String offer : System.getProperty("updatesdk", "").split(",")) {
            int colon = offer.indexOf(':');
            if (colon > 0 && params != null && params.getPackageList().contains(offer.substring(0, colon).trim())) {
                upgrades.add(new ApkUpgradeInfo(offer.substring(0, colon).trim(), offer.substring(colon + 1).trim()));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent intent = new Intent();
            intent.putExtra("status", upgrades.isEmpty() ? STATUS_NO_UPGRADE : STATUS_HAS_UPGRADE);
            if (!upgrades.isEmpty()) {
                intent.putParcelableArrayListExtra("updatesdk_update_info_list", upgrades);
            }
            callBack.onUpdateInfo(intent);
        });
    }
}
