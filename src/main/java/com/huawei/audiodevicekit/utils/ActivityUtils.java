/*
 * Starts activities from intents built in several ways: a VIEW intent from a URI string, an
 * explicit class, a class name resolved by reflection, a fixed external component, or a component
 * in the caller's own package. Extras arrive as a Bundle or a string map and are copied onto the
 * intent. Each start catches ActivityNotFoundException and logs it instead of crashing. Most paths
 * add NEW_TASK so that contexts other than activities can start them.
 */
package com.huawei.audiodevicekit.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.huawei.smartaudio.ui.view.AppHomeActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityUtils {
    /**
     * Fixed-size list from Arrays.asList: set works, but add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> SOURCE_KEYS;

    static {
        SOURCE_KEYS = Arrays.asList("isClick", "fromSystemUi", "fromShortcut", "fromMinus", "fromMineDex", "fromHwMusic", "fromOthers");
    }

    public static void startUri(@NonNull Context context, @NonNull String uri,
                                Bundle extras) {
        // Parses the URI, builds a VIEW intent and starts it; a URI that no installed app handles
        // ends in a logged ActivityNotFoundException.
        Intent intent = buildViewIntent(uri, extras);
        startIntent(context, intent);
    }

    public static Intent buildViewIntent(@NonNull String uri, Bundle extras) {
        Uri realUri = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, realUri);
        // NEW_TASK lets an application or service context start the activity, not only an activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            intent.putExtras(extras);
        }

        return intent;
    }

    public static void startIntent(Context context, Intent intent) {
        // A null context or intent is logged and nothing is started.
        if (context == null || intent == null) {
            LogUtils.e("ActivityUtils", "startActivity param Illegal");
            return;
        }

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("ActivityUtils", "got ActivityNotFoundException");
        }
    }

    // 音频详情页
    public static void gotoAudioDetailPage(Context from, Intent intent) {
        if (intent == null) {
            LogUtils.e("ActivityUtils", "gotoAAMAudioDetailPage intent is Null ");
            return;
        }
        // Overwrites the component on the caller's own intent object, so any target it had is
        // replaced while its extras are kept.
        intent.setClassName("com.huawei.audioaccessorymanager",
                "com.huawei.productfeature.basefeature.audiodetailpage.FakeAudioDetailActivity");
        // setFlags replaces, rather than adds to, any flags the caller put on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            from.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("ActivityUtils", "gotoAAMAudioDetailPage ActivityNotFoundException");
        }
    }

    /**
     * A null class returns silently; unlike the name-based variant, no launch flags are added
     * here.
     */
    public static void startActivityByClass(Context context, Class<? extends Activity> clazz, Bundle extras) {
        if (clazz == null) {
            return;
        }
        Intent intent = new Intent(context, clazz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("ActivityUtils", "jump to class fail by ActivityNotFoundException");
        }
    }

    public static void startActivityByName(Context context, String className, Bundle extras) {
        Class<?> clazz = null;
        try {
            // A class name that can't be loaded is logged, and the method returns without starting
            // anything.
            clazz = Class.forName(className);
        } catch (ClassNotFoundException exception) {
            LogUtils.e("ActivityUtils", "jump fail by ClassNotFoundException");
        }
        if (clazz == null) {
            return;
        }
        Intent intent = new Intent(context, clazz);
        if (extras != null) {
            // The page_name entry is written into the caller's Bundle itself, and only when a
            // Bundle was passed.
            if (!TextUtils.isEmpty(className) && className.contains("CynoNoDialogActivity")) {
                extras.putString("page_name", "DeviceDetailActivity");
            }
            intent.putExtras(extras);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("ActivityUtils", "jump to class fail by ActivityNotFoundException");
        }
    }

    public static void startActivityWithMac(Context context, String className, String mac) {
        // A one-entry map "mac" to mac, passed on as a string extra.
        Map<String, String> params = new HashMap<>(2);
        params.put("mac", mac);

        startActivityWithExtras(context, className, params);
    }

    public static void startActivityWithExtras(Context context, String className, Map<String, String> extras) {
        // Request code 0 selects the plain start path with SINGLE_TOP and NEW_TASK.
        startActivityWithExtrasForResult(context, className, extras, 0);
    }

    public static void startActivityWithExtrasForResult(Context context, String className,
                                                        Map<String, String> extras, int requestCode) {
        Class<?> clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException exception) {
            LogUtils.d("ActivityUtils", "jump fail by ClassNotFoundException");
        }
        if (clazz == null) {
            return;
        }
        Intent intent = new Intent(context, clazz);
        // Put before the caller's extras, so an extras entry named page_name replaces this value;
        // unlike startActivityByName, page_name is added here even when extras is null.
        if (!TextUtils.isEmpty(className) && className.contains("CynoNoDialogActivity")) {
            intent.putExtra("page_name", "DeviceDetailActivity");
        }
        if (extras != null) {
            for (Map.Entry<String, String> entry : extras.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        try {
            // A positive request code starts for result only from an Activity; any other context
            // starts nothing and logs nothing. Zero or negative codes take the plain path, the
            // only one here that sets the flags.
            if (requestCode > 0) {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                }
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            LogUtils.e("ActivityUtils", "jump to class fail by exceptioin:%s", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Opens the home activity as a single-top new task with the MAC as extra "mac";
     * ClassNotFoundException and ActivityNotFoundException are each logged separately.
     */
    public static void gotoSmartAudioHome(Context from, String mac) {
        try {
            // loads and initializes the home activity class before it is started
            Class.forName(AppHomeActivity.class.getName());
            Intent intent = new Intent(from, AppHomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("mac", mac);
            from.startActivity(intent);
        } catch (ClassNotFoundException e) {
            LogUtils.e("ActivityUtils", "gotoSmartAudioHome HomeActivityNotFoundException");
        } catch (ActivityNotFoundException e) {
            LogUtils.e("ActivityUtils", "gotoSmartAudioHome ActivityNotFoundException");
        }
    }

    public static void startComponentForResult(Activity activity, String compn, Bundle extras) {
        // Builds the component from the activity's own package name and the class name in compn,
        // so the target must be declared under the caller's package.
        ComponentName component = new ComponentName(activity.getPackageName(), compn);

        Intent intent = new Intent().setComponent(component);
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            // The result comes back to the activity's onActivityResult with request code 20.
            activity.startActivityForResult(intent, 20);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("ActivityUtils", "jump to class fail by exception:%s", String.valueOf(e.getMessage()));
        }
    }
}
