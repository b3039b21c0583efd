// Stand-in for the Huawei update SDK entry point (com.huawei.updatesdk.UpdateSdkAPI), which no
// registry serves. There is no app market here, so a check answers "no update" (a status that is
// not 7, no upgrade list) unless the run gives the market an update: the setting
// -Dupdatesdk=PACKAGE:VERSION[,PACKAGE:VERSION...] offers those versions, and a check that asks for
// one of those packages, installed in an older version (its versionName compared by its numbers, part
// by part), gets status 7 with its upgrade records.
package com.huawei.updatesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
            if (colon > 0 && params != null && params.getPackageList().contains(offer.substring(0, colon).trim())
                    && isNewer(offer.substring(colon + 1).trim(), installedVersion(context, offer.substring(0, colon).trim()))) {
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

    /** The installed version name of a package, or null when the phone does not have it. */
    private static String installedVersion(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Whether the offered version is after the installed one, by the number that each part starts with. */
    private static boolean isNewer(String offered, String installed) {
        if (installed == null) {
            return false;
        }
        String[] offeredParts = offered.split("\\.");
        String[] installedParts = installed.split("\\.");
        for (int i = 0; i < Math.max(offeredParts.length, installedParts.length); i++) {
            long compared = leadingNumber(offeredParts, i) - leadingNumber(installedParts, i);
            if (compared != 0) {
                return compared > 0;
            }
        }
        return false;
    }

    private static long leadingNumber(String[] parts, int index) {
        String part = index < parts.length ? parts[index] : "";
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0L : Long.parseLong(part.substring(0, end));
    }
}
