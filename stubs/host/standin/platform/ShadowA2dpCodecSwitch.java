// Stand-in for the phone's Bluetooth stack behind BluetoothA2dp.setCodecConfigPreference (a hidden
// API that the app calls by reflection), which Robolectric only records: as the stack does, the
// link takes the codec asked for when the phone has it and the headset offers it (the codec
// status's local and selectable codecs), and the new codec status is broadcast
// (ACTION_CODEC_CONFIG_CHANGED) by the Bluetooth app, which holds the Bluetooth permission.
// Registered for every run in src/test/resources/robolectric.properties.
package standin.platform;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothCodecConfig;
import android.bluetooth.BluetoothCodecStatus;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothA2dp;

import java.util.List;

/**
 * Robolectric's BluetoothA2dp, with a codec preference applied to the link.
 */
@Implements(BluetoothA2dp.class)
public class ShadowA2dpCodecSwitch extends ShadowBluetoothA2dp {
    private static final String STACK = "com.android.bluetooth";

    @Implementation
    @Override
    protected void setCodecConfigPreference(BluetoothDevice device, BluetoothCodecConfig config) {
        super.setCodecConfigPreference(device, config);
        BluetoothCodecStatus status = getCodecStatus(device);
        if (status == null || config == null || !offers(status.getCodecsLocalCapabilities(), config)
                || !offers(status.getCodecsSelectableCapabilities(), config)) {
            return;
        }
        BluetoothCodecStatus changed = new BluetoothCodecStatus(config, status.getCodecsLocalCapabilities(),
                status.getCodecsSelectableCapabilities());
        setCodecStatus(device, changed);
        stack().sendBroadcast(new Intent(BluetoothA2dp.ACTION_CODEC_CONFIG_CHANGED)
                .putExtra(BluetoothCodecStatus.EXTRA_CODEC_STATUS, changed)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
    }

    private static boolean offers(List<BluetoothCodecConfig> codecs, BluetoothCodecConfig config) {
        return codecs.stream().anyMatch(codec -> codec.getCodecType() == config.getCodecType());
    }

    /** The Bluetooth app's context: installed with the Bluetooth permission granted. */
    static Context stack() {
        Context app = RuntimeEnvironment.getApplication();
        try {
            return app.createPackageContext(STACK, 0);
        } catch (PackageManager.NameNotFoundException absent) {
            PackageInfo info = new PackageInfo();
            info.packageName = STACK;
            info.requestedPermissions = new String[] {"android.permission.BLUETOOTH"};
            info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
            shadowOf(app.getPackageManager()).installPackage(info);
            try {
                return app.createPackageContext(STACK, 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
