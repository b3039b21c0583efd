/*
 * Forwards launch data to a routed service without showing any UI. It copies the "firmware",
 * "channelId" and "mac" extras into a DeviceInfo2, with channelId stored as the device serial. It
 * then calls startUpgrade and then pauseUpgrade on the UpgradeController found at
 * "/nps/service/NpsServiceApi", and finishes.
 */
package com.huawei.audiodevicekit.nps.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.utils.LogUtils;

import router.FentaViaHelper;
import upgrade.UpgradeController;

public class NpsEntryActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            LogUtils.e("NpsEntryActivity", "NpsEntryActivity intent is null!");
            // A null intent returns without calling finish(), so the activity stays open.
            return;
        }
        String curentVersion = intent.getStringExtra("firmware");
        String channelId = intent.getStringExtra("channelId");
        String bluetoothMac = intent.getStringExtra("mac");
        DeviceInfo2 deviceInfo = new DeviceInfo2();
        deviceInfo.setDeviceSoftVersion(curentVersion);
        deviceInfo.setDeviceSerial(channelId);
        deviceInfo.setDeviceBtMac(bluetoothMac);
        UpgradeController service = FentaViaHelper.getService(
            UpgradeController.class, "/nps/service/NpsServiceApi");
        service.startUpgrade(this, deviceInfo);
        service.pauseUpgrade();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i("NpsEntryActivity", "NpsEntryActivity onDestroy");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.i("NpsEntryActivity", "NpsEntryActivity onStop");
    }
}
