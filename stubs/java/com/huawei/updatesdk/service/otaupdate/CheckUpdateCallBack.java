// Stand-in for the Huawei update SDK's result callback (com.huawei.updatesdk.service.otaupdate),
// which no registry serves. Only the four callbacks that the app implements.
package com.huawei.updatesdk.service.otaupdate;

import android.content.Intent;

public interface CheckUpdateCallBack {
    void onUpdateInfo(Intent intent);

    void onMarketInstallInfo(Intent intent);

    void onMarketStoreError(int responseCode);

    void onUpdateStoreError(int responseCode);
}
