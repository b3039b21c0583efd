/*
 * Builds JSON payloads describing how the device detail page was entered and sends them through
 * BiReportUtils.dotting under two event IDs. reportFromIntent is the entry point. It reads the
 * source tag from the intent, fills the elapsed time through fillDuration and maps the source to a
 * package-name field. For the app's own entrances it also sends a separate display event. It then
 * sends the detail event with the caller's result code. A JSONException is logged and that event
 * is not sent.
 */
package app.devicedetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.libresource.bean.EntranceDeviceDetailDottingBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备详情页入口打点工具类抽取公共代码
 */
public class EntranceDottingUtils {

    /**
     * 上报应用前台显示
     *
     * @param apkPackageName 包名
     * @param apkFrontEndDisplay 是否在前台显示
     */
    public static void reportApkDisplay(String apkPackageName, String apkFrontEndDisplay) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("apk_packename", apkPackageName);
            jsonObj.put("APK_Front_End_Display", apkFrontEndDisplay);
            // dotting is reached only after both puts succeed; if either throws, this event is
            // skipped.
            BiReportUtils.dotting("01301002", jsonObj.toString());
        } catch (JSONException exception) {
            LogUtils.e("DeviceDetailUtils", "dotting JSONException");
        }
    }

    /**
     * 上报设备详情页跳转
     *
     * @param bean 打点上报bean
     */
    public static void reportEntranceDetail(EntranceDeviceDetailDottingBean bean) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("page_type", bean.getPageType());
            jsonObj.put("apk_packename", bean.getApkPackageName());
            jsonObj.put("result_code", bean.getResultCode());
            jsonObj.put("duration", bean.getDuration());
            // A null field from the bean is put as-is; JSONObject drops a key whose value is null
            // instead of failing.
            BiReportUtils.dotting("01301001", jsonObj.toString());
        } catch (JSONException exception) {
            LogUtils.e("DeviceDetailUtils", "dotting JSONException");
        }
    }

    /**
     * 根据跳转来源上报设备详情页入口打点
     *
     * @param intent 跳转详情界面的intent
     * @param context 上下文
     * @param processState 跳转成功还是失败
     */
    public static void reportFromIntent(Intent intent, Context context, String processState) {
        // The bean is built before the checks but is discarded, with nothing reported, when the
        // intent is null or has no from_where extra.
        EntranceDeviceDetailDottingBean bean = new EntranceDeviceDetailDottingBean();
        if (intent == null) {
            return;
        }
        String fromWhere = intent.getStringExtra("from_where");
        if (TextUtils.isEmpty(fromWhere)) {
            return;
        }
        bean.setPageType(fromWhere);
        fillDuration(intent, bean);
        switch (fromWhere) {
            case "fromMoreSettings":
            case "fromMineDex":
            case "from_bt_settings":
                // These three in-app sources report the host app's own package name and also send
                // a display event with the value "1".
                bean.setApkPackageName(context.getPackageName());
                reportApkDisplay(context.getPackageName(), "1");
                break;
            case "fromSystemUi":
                bean.setApkPackageName("fromSystemUi");
                break;
            case "fromMinus":
                bean.setApkPackageName("fromMinus");
                break;
            case "fromHwMusic":
                bean.setApkPackageName("com.huawei.music");
                break;
            case "fromShortcut":
                bean.setApkPackageName("fromShortcut");
                break;
            case "fromHealth":
                bean.setApkPackageName("com.huawei.health");
                break;
            case "neckhealthreminder":
                bean.setApkPackageName("neckhealthreminder");
                break;
            case "fromOthers":
                bean.setApkPackageName("fromOthers");
                break;
            case "isClick":
                bean.setApkPackageName("com.huawei.smarthome");
                break;
            default:
                // Unknown sources are only logged here; they still get a detail event, but with no
                // package name set on the bean.
                LogUtils.i("DeviceDetailUtils", "fromWhere：%s",
                    intent.getStringExtra("from_where"));
                break;
        }
        bean.setResultCode(processState);
        reportEntranceDetail(bean);
    }

    /**
     * 计算从入口到详情页的耗时
     *
     * @param intent 跳转详情界面的intent
     * @param bean 打点上报bean
     */
    public static void fillDuration(Intent intent, EntranceDeviceDetailDottingBean bean) {
        // With no start-time extra, the default is the current time, so the duration comes out
        // near 0. For example, a start of 1000 ms and a current time of 1450 ms give "450".
        long start = intent
            .getLongExtra("entrance_device_detail_time", System.currentTimeMillis());
        long duration = System.currentTimeMillis() - start;
        bean.setDuration(String.valueOf(duration));
    }

}
