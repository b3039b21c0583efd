/*
 * Wraps a music app's headset content provider and its hum-search translator activity. The two
 * query methods call the provider by method name and read a boolean from the returned bundle. The
 * three showPrivacyStatementDialog overloads start the translator activity from a Context, a
 * Fragment's launcher or an Activity. The caller then hands the activity's result to
 * processPrivacyAgreementResult, which calls the listener only when the result carries none of the
 * listed error codes.
 */
package com.huawei.audiodevicekit.evnedex.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.audiodevicekit.utils.ActivityUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

public class MusicApiHelper {

    public static final int ERROR_CODE_OK = 0;
    public static final int ERROR_CODE_980001 = 980001;
    public static final int ERROR_CODE_980002 = 980002;
    public static final int ERROR_CODE_980101 = 980101;
    public static final String PERMISSION_RES = "permissionRes";
    public static final String HUM_TRANSLATOR_ACTIVITY = "com.huawei.music.humsearch.headphone.HumTranslatorActivity";
    public static final int HUMSEARCH_PRIVACY_STATEMENT_REQUEST_CODE = 1;
    private static final String TAG = "MusicApiHelper";
    private static final String HEADSET_PROVIDER_URI = "content://com.huawei.music.headsetprovider";


    /**
     * Returns false when the provider returns no bundle; Bundle.getBoolean also gives false when
     * the key is missing. errorCode is only logged.
     */
    public static boolean isSupport(Context context) {
        boolean result = false;
        Uri content_url = Uri.parse(HEADSET_PROVIDER_URI);
        Bundle bundle = context.getContentResolver().call(content_url, "isSupport", null, null);
        if (bundle != null) {
            result = bundle.getBoolean("isSupport");
            LogUtils.d(TAG, "isSupport -> success: " + result + "; errorCode: " + bundle.get("errorCode"));
        }
        return result;
    }

    /**
     * Same pattern as isSupport, using the supportHumSearch method name and key.
     */
    public static boolean supportHumSearch(Context context) {
        boolean result = false;
        Uri content_url = Uri.parse(HEADSET_PROVIDER_URI);
        Bundle bundle = context.getContentResolver().call(content_url, "supportHumSearch", null, null);
        if (bundle != null) {
            result = bundle.getBoolean("supportHumSearch");
            LogUtils.d(TAG, "supportHumSearch -> success: " + result + "; errorCode: " + bundle.get("errorCode"));
        }
        return result;
    }

    public static void showPrivacyStatementDialog(Context context) {
        try {
            Intent intent = new Intent();
            // The activity class is loaded by name in this process, so it must be on this app's
            // class path. If it is not found, only a log line is written and nothing starts.
            Class clazz = Class.forName(HUM_TRANSLATOR_ACTIVITY);
            intent.setClass(context, clazz);
            // NEW_TASK lets the start work when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startIntent(context, intent);
        } catch (ClassNotFoundException e) {
            LogUtils.d(TAG, "showPrivacyStatementDialog error");
        }
    }

    public static void showPrivacyStatementDialog(Fragment mFragment, ActivityResultLauncher<Intent> mResultLauncher) {
        try {
            Intent intent = new Intent();
            Class clazz = Class.forName(HUM_TRANSLATOR_ACTIVITY);
            intent.setClass(mFragment.getContext(), clazz);
            // The result goes to the callback registered with mResultLauncher; the fragment
            // supplies only the context.
            mResultLauncher.launch(intent);
        } catch (ClassNotFoundException e) {
            LogUtils.d(TAG, "showPrivacyStatementDialog error");
        }
    }

    public static void showPrivacyStatementDialog(Activity activity) {
        try {
            Intent intent = new Intent();
            Class clazz = Class.forName(HUM_TRANSLATOR_ACTIVITY);
            intent.setClass(activity, clazz);
            // The result comes back to the activity's onActivityResult under request code 1.
            activity.startActivityForResult(intent, HUMSEARCH_PRIVACY_STATEMENT_REQUEST_CODE);
        } catch (ClassNotFoundException e) {
            LogUtils.d(TAG, "showPrivacyStatementDialog error");
        }
    }

    /**
     * Does nothing unless resultCode is RESULT_OK and data is present. The three listed codes only
     * log. Every other code calls longPressResult, including ERROR_CODE_OK and the -1 used when
     * PERMISSION_RES is missing. Example: RESULT_OK with no extra reads -1, and the listener
     * fires.
     */
    public static void processPrivacyAgreementResult(@NonNull SetLongPressListener listener, int resultCode, @Nullable Intent data) {
        LogUtils.d(TAG, "resultCode = " + resultCode);
        if (Activity.RESULT_OK != resultCode || null == data) {
            return;
        }
        int resultErrorCode = data.getIntExtra(PERMISSION_RES, -1);
        switch (resultErrorCode) {
            case ERROR_CODE_980001:
                // 当前地区不支持听歌识曲
                LogUtils.d(TAG, "error code : 980001 --> 当前地区不支持听歌识曲");
                break;
            case ERROR_CODE_980002:
                LogUtils.d(TAG, "error code : 980002 --> 未同意音乐隐私协议");
                break;
            case ERROR_CODE_980101:
                LogUtils.d(TAG, "error code : 980101 --> 未同意听歌识曲协议");
                break;
            default:
                // 用户同意了音乐隐私协议及听歌识曲协议
                LogUtils.d(TAG, "--> 用户同意了音乐隐私协议及听歌识曲协议");
                listener.longPressResult();
                break;
        }
    }



    public interface SetLongPressListener {
        /**
         * 设置长按结果回调
         */
        void longPressResult();
    }

}
