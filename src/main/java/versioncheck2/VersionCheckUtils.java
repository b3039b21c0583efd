/*
 * Static helpers used around app and device version checks. They cover a one-hour throttle on
 * device version checks keyed by a hashed serial, readable package sizes from upgrade info,
 * lookups of installed apps' labels and version codes, opening the app store detail page, and
 * caching the connected device in the plugin and database. getAppVersionSize picks which byte
 * count applies and hands it to formatFileSize, and cacheDeviceMessage relies on
 * buildDeviceMessage to turn a DeviceInfo2 into a database row. The class keeps no state of its
 * own beyond constants; persistent values live in PreferenceStore and the database.
 */
package versioncheck2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.lib.versioncheck.R;
import com.huawei.audiodevicekit.storage.db.room.table.DbMainHelp;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import app.deviceapi.DevicePlugin;
import app.resource4.ImageLoader;
import security.KeyUtils;
import storage.PreferenceStore;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class VersionCheckUtils {
    private static final String VSC_TAG = "VersionCheck-VersionCheckUtils";

    // 1小时
    private static final long VSC_INTERVAL_TIME = 3600000L;

    /**
     * Sizes above this byte count, one tenth of UNIT rounded down from 104857.6, get one decimal
     * place in formatFileSize.
     */
    private static final long FORMATETWO = 104857L;

    /**
     * Sizes above this, one hundredth of UNIT rounded down, and up to FORMATETWO get two decimal
     * places; anything at or below it shows the fixed text 0.01.
     */
    private static final long FORMATE_ONE = 10485L;

    /**
     * Bytes per displayed unit, 1024 × 1024.
     */
    private static final long UNIT = 1048576L;

    /**
     * Packing type for which getAppVersionSize shows the bundle size alone.
     */
    private static final int TYPE_AAB = 1;

    /**
     * Packing type for which the obb size is added to the download size.
     */
    private static final int TYPE_OBB = 3;

    /**
     * 距上次SPP版本检查成功是否不足一小时
     */
    public static boolean isNotificationStarted(String deviceSn) {
        // The key combines a hash of the serial with a fixed suffix, so each device has its own
        // saved success time.
        String innerDeviceSn = KeyUtils.hashPassword(deviceSn) + File.separator + "sppVersionCheckSuccessTime";
        long savedTime = PreferenceStore.getInstance().getLong(innerDeviceSn, 0);
        // With no saved time, the default 0 makes the interval the full current epoch time, so the
        // check returns false; a saved time in the future gives a negative interval and returns
        // true.
        long intervalTime = System.currentTimeMillis() - savedTime;
        LogUtils.i(VSC_TAG, "checkInterval intervalTime = %s", intervalTime);
        if (intervalTime < VSC_INTERVAL_TIME) {
            LogUtils.i(VSC_TAG, "checkInterval:notification is started");
            return true;
        }
        return false;
    }

    /**
     * Returns null for null input; otherwise fills a fresh row from the device info, stamped with
     * the current time.
     */
    private static DeviceMessage buildDeviceMessage(DeviceInfo2 deviceInfo) {
        if (deviceInfo == null) {
            return null;
        }
        DeviceMessage deviceMessage = new DeviceMessage();
        String productId = deviceInfo.getDeviceProductId();
        DbMainHelp dbMain = DBDataHelper.getDbMainHelpDaoManager().queryDevice(productId);
        // Without a main-table row for the product, an empty string is passed to the logo path
        // resolver as the sub-product ids.
        String subProdId = dbMain != null ? dbMain.getSubProdIds() : "";
        String deviceImgPath = ImageLoader.getInstance().resolveResourcePath(
                subProdId, productId, deviceInfo.getDeviceSubModelId(), "iv_device_logo.png");
        // The same resolved logo path is stored as both the image path and the local image path.
        deviceMessage.setImgPath(deviceImgPath);
        deviceMessage.setLocalImgPath(deviceImgPath);
        deviceMessage.setSn(deviceInfo.getDeviceSerial());
        deviceMessage.setModelId(deviceInfo.getDeviceModelId());
        deviceMessage.setProductId(productId);
        deviceMessage.setDevId(deviceInfo.getDeviceId());
        deviceMessage.setDeviceMac(deviceInfo.getDeviceBtMac());
        deviceMessage.setSubModelId(deviceInfo.getDeviceSubModelId());
        deviceMessage.setBtVersion(deviceInfo.getBtVersion());
        deviceMessage.setDeviceModel(deviceInfo.getDeviceModel());
        deviceMessage.setDeviceVersion(deviceInfo.getDeviceVersion());
        deviceMessage.setDeviceSoftVersion(deviceInfo.getDeviceSoftVersion());
        deviceMessage.setCreateTime(System.currentTimeMillis());
        return deviceMessage;
    }

    /**
     * Converts bytes to units of UNIT and inserts the number into the upsdk_storage_utils string,
     * with zero giving "0". For example, 524288 bytes is above FORMATETWO, so "###.#" formats 0.5.
     * 52428 bytes falls in the two-decimal band and formats 0.049999… as 0.05 under
     * DecimalFormat's default half-even rounding.
     */
    public static String formatFileSize(long sizeLong) {
        if (sizeLong == 0) {
            return ContextUtils.getContext().getString(R.string.upsdk_storage_utils, "0");
        }
        NumberFormat decimalFormat = null;
        String result;
        if (sizeLong > FORMATETWO) {
            //大于0.1M显示结果#.#
            decimalFormat = new DecimalFormat("###.#");
        } else if (sizeLong > FORMATE_ONE) {
            //大于0.01M显示结果#.##
            decimalFormat = new DecimalFormat("###.##");
        } else {
            // At or below FORMATE_ONE, including negative input, no formatter is chosen, so the
            // displayed value is fixed at 0.01 even for a few bytes.
            LogUtils.i(VSC_TAG, "small value");
        }
        if (decimalFormat != null) {
            result = ContextUtils.getContext().getString(R.string.upsdk_storage_utils, decimalFormat.format(sizeLong / (double) UNIT));
        } else {
            result = ContextUtils.getContext().getString(R.string.upsdk_storage_utils, "0.01");
        }
        return result;
    }

    /**
     * Returns an empty string for null info; when the new-feature text is empty, the generic
     * upsdk_choice_update resource text is returned instead.
     */
    public static String getAppFeature(ApkUpgradeInfo apkUpgradeInfo) {
        if (apkUpgradeInfo == null) {
            LogUtils.e(VSC_TAG, "getAppFeature apkUpgradeInfo is null");
            return "";
        } else if (TextUtils.isEmpty(apkUpgradeInfo.getNewFeatures_())) {
            // 新版本特性为空
            return ContextUtils.getContext().getResources().getString(R.string.upsdk_choice_update);
        } else {
            return apkUpgradeInfo.getNewFeatures_();
        }
    }

    public static String getAppVersionSize(ApkUpgradeInfo apkUpgradeInfo) {
        if (apkUpgradeInfo == null) {
            LogUtils.e(VSC_TAG, "getAppVersionSize apkUpgradeInfo is null");
            return "";
        } else {

            String size = "";
            long longSize = apkUpgradeInfo.getLongSize_();
            // A bundle package with a positive bundle size shows that size alone, ignoring the
            // full, diff and obb sizes.
            if (apkUpgradeInfo.getPackingType_() == TYPE_AAB && apkUpgradeInfo.getBundleSize_() > 0) {
                size = formatFileSize(apkUpgradeInfo.getBundleSize_());
            } else {
                if (apkUpgradeInfo.getPackingType_() == TYPE_OBB && apkUpgradeInfo.getObbSize_() > 0) {
                    longSize += apkUpgradeInfo.getObbSize_();
                }
                // A positive diff size replaces the full size, and the obb size is added again
                // because the earlier sum was overwritten. For example, full 50 MB, obb 10 MB and
                // diff 5 MB with type 3 gives 15 MB.
                if (apkUpgradeInfo.getDiffSize_() > 0) {
                    longSize = apkUpgradeInfo.getDiffSize_();
                    if (apkUpgradeInfo.getPackingType_() == TYPE_OBB && apkUpgradeInfo.getObbSize_() > 0) {
                        longSize += apkUpgradeInfo.getObbSize_();
                    }
                }
                size = formatFileSize(longSize);
            }
            return size;
        }
    }

    /**
     * Returns an empty string when the name is empty, the package is not installed, or its label
     * is empty.
     */
    public static String getThirdAppLabel(String packageName) {
        String thirdAppLabel = "";
        if (TextUtils.isEmpty(packageName)) {
            LogUtils.e(VSC_TAG, "getThirdAppLabelRes packageName is null");
            return thirdAppLabel;
        }
        try {
            PackageManager packageManager = ContextUtils.getContext().getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            CharSequence appLabel = packageManager.getApplicationLabel(appInfo);
            if (!TextUtils.isEmpty(appLabel)) {
                thirdAppLabel = appLabel.toString();
            }
            return thirdAppLabel;
        } catch (PackageManager.NameNotFoundException ne) {
            LogUtils.e(VSC_TAG, "PackageManager.NameNotFoundException error");
        }
        return "";
    }

    /**
     * Returns Long.MAX_VALUE when the context or name is missing or the package is not installed,
     * so a numeric comparison treats such an app as no older than any real version code.
     */
    public static long getThirdAppVersionCode(Context context, String pkgName) {
        if (context == null) {
            LogUtils.e(VSC_TAG, "getThirdAppVersionCode context is null");
            return Long.MAX_VALUE;
        }
        if (TextUtils.isEmpty(pkgName)) {
            LogUtils.e(VSC_TAG, "getThirdAppVersionCode packageName is null");
            return Long.MAX_VALUE;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkgName, 0);
            // From API 28 the long version code is read; older releases only expose the int
            // versionCode field.
            return info != null ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode : Long.MAX_VALUE;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(VSC_TAG, "PackageManager.NameNotFoundException packageName = %s", String.valueOf(pkgName));
        }
        return Long.MAX_VALUE;
    }

    private static void openMarketByDeepLink(String packageName) {
        //通过deepLink跳转应用市场详情页
        try {
            String deepLinkUrl = "appmarket://details?id=" + packageName;
            LogUtils.i(VSC_TAG, "gotoMarketUpdateApp:deepLinkUrl = %s", deepLinkUrl);
            Uri content_url = Uri.parse(deepLinkUrl);
            Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, content_url);
            // NEW_TASK lets the start succeed from a context that is not an Activity; CLEAR_TASK,
            // which works only together with NEW_TASK, empties any existing task for the target
            // first.
            deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ContextUtils.getContext().startActivity(deepLinkIntent);
        } catch (android.content.ActivityNotFoundException anfe) {
            LogUtils.e(VSC_TAG, "goToMarketUpdateAppByDeepLink ActivityNotFoundException error");
        }
    }

    /**
     * Does nothing without a package name. An empty detail id falls back to the deep link;
     * otherwise an explicit intent to the store's package opens the page for that id.
     */
    public static void goToMarketUpgradeApp(String packageName, String appDetailId) {
        LogUtils.i(VSC_TAG, "packageName:%s appDetailId:%s", packageName, appDetailId);
        if (TextUtils.isEmpty(packageName)) {
            LogUtils.e(VSC_TAG, "goToMarketUpgradeApp packageName null");
            return;
        }
        // appDetailId为空时，通过deepLink跳转到应用市场的详情页
        if (TextUtils.isEmpty(appDetailId)) {
            openMarketByDeepLink(packageName);
            return;
        }
        // 根据appDetailId拉起应用市场应用的详情页
        Intent intent = new Intent("com.huawei.appmarket.appmarket.intent.action.AppDetail.withdetailId");
        // Setting the package makes the intent explicit, so only that store app can receive it,
        // and a missing store surfaces as ActivityNotFoundException below.
        intent.setPackage("com.huawei.appmarket");
        intent.putExtra("appDetailId", appDetailId);
        intent.putExtra("thirdId", packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        try {
            ContextUtils.getContext().startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            LogUtils.e(VSC_TAG, "goToMarketUpgradeApp ActivityNotFoundException error");
        }
    }

    /**
     * Always updates the in-memory device in DevicePlugin, but writes a database row only when
     * none exists for this serial; an existing row is left as it was, not refreshed.
     */
    public static void cacheDeviceMessage(String sn, DeviceInfo2 deviceInfo) {
        // 缓存当前连接的设备信息
        Plugin.get(DevicePlugin.class).setDeviceInfo(deviceInfo);
        // 本地没有该设备时，将设备信息存入数据库
        DeviceMessage devMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(sn);
        if (devMessage == null) {
            LogUtils.i(VSC_TAG, "getDeviceInfo onSuccess deviceMessage is null");
            devMessage = buildDeviceMessage(deviceInfo);
            DBDataHelper.getDbDeviceMessageDaoManager().insertDeviceMessage(devMessage);
        }
    }
}
