/*
 * Singleton that runs runtime permission requests and turns their results into a RequestResult for
 * the caller's callback. A RequestBean is cached in a SparseArray under its request code. This
 * happens before ActivityCompat.requestPermissions is called on an Activity, or before
 * PermissionActivity is launched for any other context. onRequestPermissionsResult must later
 * receive the same code to look up, remove and answer that bean. Whether the Bluetooth or location
 * group was asked before is stored as a boolean in the "permission_states" preference store, and
 * that history separates a first refusal from a repeated one.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import app.permission.PermissionCallback;

import app.permission2.BtPermissionUtils;
import app.permission2.LocationPermissionUtils;
import app.permission2.PermissionUtils;

import com.huawei.audiodevicekit.permission.PermissionActivity;
import com.huawei.audiodevicekit.permission.bean.RequestBean;
import com.huawei.audiodevicekit.permission.bean.RequestResult;
import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import storage.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

/**
 * Permission manager
 */
public class PermissionManager {
    /**
     * Name of the preference store that holds the two per-group flags below.
     */
    private static final String PREF_PERMISSION_STATES = "permission_states";
    private static final String PREF_BLUETOOTH_REQUESTED = "bluetooth_permission_requested";
    private static final String PREF_LOCATION_REQUESTED = "location_permission_requested";
    /**
     * volatile so that, with the double-checked locking in getInstance, other threads see a fully
     * built instance.
     */
    private static volatile PermissionManager instance;
    /**
     * Keyed by request code, so a new request with the same code replaces the pending one. An
     * entry leaves only when its result is handled.
     */
    private final SparseArray<RequestBean> requestBeans = new SparseArray<>();

    private PermissionManager() {
    }

    /**
     * Get the instance of permission manager
     *
     * @return Permission Manager
     */
    public static PermissionManager getInstance() {
        // Checked again inside the lock, so two threads racing here still create only one
        // instance.
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * permissions and grantResults are read as parallel arrays; grantResults must be at least as
     * long, or an ArrayIndexOutOfBoundsException follows.
     */
    private String[] getNotGrantedPermissions(@NonNull String[] permissions, @NonNull int[] grantResults) {
        List<String> permissionsNotGranted = new LinkedList<>();
        for (int i = 0; i < permissions.length; i++) {
            LogUtils.d("PermissionManager", "getPermissionsNotGranted -> " + permissions[i] + grantResults[i]);
            if (!PermissionUtils.isGrantedResult(grantResults[i])) {
                permissionsNotGranted.add(permissions[i]);
            }
        }
        return permissionsNotGranted.toArray(new String[0]);
    }

    /**
     * The first permission found in either list decides, so [location, bluetooth] gives the
     * location key. With no match the key is the empty string.
     */
    private String getPermissionRequestedKey(String[] permissions) {
        for (String permission : permissions) {
            if (BtPermissionUtils.BT_PERMISSION_LIST.contains(permission)) {
                return PREF_BLUETOOTH_REQUESTED;
            } else if (LocationPermissionUtils.LOCATION_PERMISSION_LIST.contains(permission)) {
                return PREF_LOCATION_REQUESTED;
            }
        }
        return "";
    }

    /**
     * Collects only the permissions that PermissionUtils judges permanently denied for this
     * activity.
     */
    private String[] getRationalePermissions(@NonNull Activity activity, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        List<String> rationalePermissions = new LinkedList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (PermissionUtils.isPermanentlyDenied(activity, permissions[i], grantResults[i])) {
                rationalePermissions.add(permissions[i]);
            }
        }
        return rationalePermissions.toArray(new String[0]);
    }

    /**
     * Checks whether a permission group has been requested
     *
     * @param permissionKey permission key
     * @return Whether 'permissionKey' has been requested
     */
    public static boolean isPermissionRequested(String permissionKey) {
        // Returns false for a group never marked, and for an unknown key.
        return PreferenceStore.getInstance(PREF_PERMISSION_STATES).getBoolean(permissionKey, false);
    }

    /**
     * Marks permissions as "requested."
     *
     * @param permissions permission list
     */
    private void markPermissionsRequested(String[] permissions) {
        PreferenceStore.getInstance(PREF_PERMISSION_STATES).putBoolean(getPermissionRequestedKey(permissions), true);
    }

    /**
     * The bean is cached before launch because the intent carries only the request code; the bean
     * stays reachable through getRequestBean.
     */
    private void startPermissionActivity(Context context, RequestBean bean) {
        LogUtils.d("PermissionManager", "startPermissionActivity");
        requestBeans.put(bean.getRequestCode(), bean);
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("requestCode", bean.getRequestCode());
        // NEW_TASK is needed because the context here is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startIntent(context, intent);
    }

    /**
     * Returns null when no bean is cached for the code, including after its result was handled.
     */
    public RequestBean getRequestBean(int requestCode) {
        return requestBeans.get(requestCode);
    }

    /**
     * Open application settings
     *
     * @param context application context
     * @param packageName package name
     */
    public void openAppSettings(@NonNull Context context, @NonNull String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI opens this package's detail page in the system settings.
        intent.setData(Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startIntent(context, intent);
    }

    /**
     * Dispose permission request result
     *
     * @param requestCode request code
     * @param permissions request permissions
     * @param grantResults request results
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        RequestBean requestBean = requestBeans.get(requestCode);
        if (requestBean == null) {
            LogUtils.e("PermissionManager", "onRequestPermissionsResult -> no request exists for %s",
                String.valueOf(requestCode));
            return;
        }

        // Removed before the callback runs, so a second delivery for the same code is logged and
        // dropped.
        requestBeans.remove(requestCode); // Release request object cached
        // The group is marked as requested only after the user has answered.
        boolean groupRequested = isPermissionRequested(getPermissionRequestedKey(permissions));
        markPermissionsRequested(requestBean.getPermissions());

        PermissionCallback requestResultCallback = requestBean.getRequestResultCallback();
        if (requestResultCallback == null) {
            LogUtils.e("PermissionManager", "onRequestPermissionsResult -> rejectedCallback is null");
            return;
        }
        String[] rationalePermissions = getRationalePermissions(requestBean.getActivity(), permissions, grantResults);
        String[] notGrantedPermissions = getNotGrantedPermissions(permissions, grantResults);
        // Permanent denial outranks plain denial: if one of two permissions is permanently denied,
        // the result is REJECTED_PERMANENTLY even if the other was granted.
        if (rationalePermissions.length == 0 && notGrantedPermissions.length == 0) {
            requestResultCallback.onResult(RequestResult.GRANTED);
        } else if (rationalePermissions.length != 0) {
            requestResultCallback.onResult(RequestResult.REJECTED_PERMANENTLY);
        } else {
            // A plain denial gives NOT_GRANTED the first time the group is asked and REJECTED on
            // later requests.
            if (groupRequested) {
                requestResultCallback.onResult(RequestResult.REJECTED);
            } else {
                requestResultCallback.onResult(RequestResult.NOT_GRANTED);
            }
        }
    }

    /**
     * Apply for permission
     *
     * @param activity activity context
     * @param requestBean request object
     */
    public void requestPermissionsInActivity(@NonNull Activity activity, @NonNull RequestBean requestBean) {
        // The activity is stored so result handling can check for permanent denial against it.
        requestBean.setActivity(activity);
        requestBeans.put(requestBean.getRequestCode(), requestBean);
        ActivityCompat.requestPermissions(activity, requestBean.getPermissions(),
            requestBean.getRequestCode());
    }

    /**
     * Apply for permission
     *
     * @param context Context Context
     * @param requestBean request object RequestBean
     */
    public void requestPermissions(@NonNull Context context, @NonNull RequestBean requestBean) {
        // Activities request directly; any other context goes through PermissionActivity.
        if (context instanceof Activity) {
            requestPermissionsInActivity((Activity) context, requestBean);
        } else {
            startPermissionActivity(context, requestBean);
        }
    }
}
