package app.permission2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import storage.VersionUtils;

/**
 * The location runtime permissions and the system location switch, which Bluetooth scanning needs
 * before Android 12.
 */
public final class LocationPermissionUtils {
    /**
     * The location permissions that a Bluetooth scan needs.
     */
    public static final List<String> LOCATION_PERMISSION_LIST = Collections.unmodifiableList(
        Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));

    private LocationPermissionUtils() {
    }

    /**
     * True when a BLE scan still needs the location permission: unless both the compile SDK and
     * the running platform are at least Android 12 (the rule AddDevicePresenter applies).
     */
    public static boolean isBluetoothScanAllowed(Context context) {
        return VersionUtils.getCompileSdkVersion(context) < Build.VERSION_CODES.S
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.S;
    }

    /**
     * True when the location permission that a scan needs is granted: fine location from Android 10,
     * either one before (the one that AddDeviceActivity asks for).
     */
    public static boolean hasLocationPermission(Context context) {
        if (context == null) {
            return false;
        }
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the system location service is switched on.
     */
    public static boolean isLocationServiceEnabled(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager locationManager = context.getSystemService(LocationManager.class);
        return locationManager != null && locationManager.isLocationEnabled();
    }
}
