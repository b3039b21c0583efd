/*
 * Provides the spatial audio widget service registered with DRouter: it builds the ZendeDexWidget,
 * shows and hides it, and relays support and report calls to the shared ZendeDexManager. initView
 * must run before the show, hide, type and HVS setters have any effect, since each of them does
 * nothing while widget is null. Show, hide and the HVS flag are posted to the main thread. When
 * the local audio or animation file is missing, a resource download first clears old files and
 * attaches downloadCallback, and every call queues one config request per resource name.
 */
package zendedex;

import android.content.Context;
import android.view.View;

import com.didi.drouter.annotation.Service;
import com.huawei.audiodevicekit.fentavia.core.zendedex.ZendeDexApiService;
import com.huawei.audiodevicekit.fentavia.core.zendedex.ZendeDexWidgetService;
import com.huawei.audiodevicekit.zendedex.R;
import com.huawei.audiodevicekit.zendedex.ui.widget.ZendeDexWidget;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ProductConfig2;

import java.util.concurrent.ConcurrentHashMap;

import app.activity.SystemUtils;
import app.resource4.CloudResourceLoader;
import app.config.BaseConfigRequest;
import spatial.SpatialReportListener;
import spatial.SpatialSupportListener;
import app.resource2.ResourceObservable;
import app.resource3.ResourceCheckType;
import app.resource3.ResourceListener;
import app.resource3.ResourceStatus;
import com.huawei.audiodevicekit.utils.ThreadUtils;

/**
 * 空间音频控件服务
 */
@Service(
        cache = 2,
        alias = {
                "/zendedex/service/ZendeDexWidgetHelper"
        },
        function = {ZendeDexWidgetService.class}
)
public class ZendeDexWidgetHelper implements ZendeDexWidgetService {

    private static final String TAG = "ZendeDexWidgetHelper";

    // Three rows of four string ids: row 0 is all zero, and rows 1 and 2 hold the same titles in
    // the order default, listen book, cinemas, music hall. getTitleResId returns this array
    // itself, so a caller that writes into it changes it for every later caller.
    private static final int[][] ROOM_TITLE_RES_IDS = {
            {
                    0, 0, 0, 0
            }, {
            R.string.spatial_audio_mode_default, R.string.spatial_audio_mode_listen_book,
            R.string.spatial_audio_mode_cinemas, R.string.spatial_audio_mode_music_hall
    }, {
            R.string.spatial_audio_mode_default, R.string.spatial_audio_mode_listen_book,
            R.string.spatial_audio_mode_cinemas, R.string.spatial_audio_mode_music_hall
    }
    };
    private ZendeDexWidget widget;
    private ZendeDexManager manager = ZendeDexManager.getInstance();
    // Keyed by device address; a second registration for the same address replaces the first, and
    // ConcurrentHashMap rejects a null address or listener with a NullPointerException.
    private ConcurrentHashMap<String, SpatialSupportListener> registeredSupports = new ConcurrentHashMap<>();

    /**
     * 预下载列表
     *
     */
    private final String[] resourceNames = {
            "", "", ""
    };

    // True only when both spatial_audio_12.wav and spatial_anim_0.mp4 exist in the ZendeDex
    // folder; if either one is missing, getZendeDexResource treats the resources as absent.
    private boolean hasSpatialResources() {
        return CloudResourceLoader.getInstance().isLocalFileExists("ZendeDex", "spatial_audio_12.wav")
                && CloudResourceLoader.getInstance().isLocalFileExists("ZendeDex", "spatial_anim_0.mp4");
    }

    private void notifySupportChanged(boolean isSupport) {
        for (SpatialSupportListener supportListener : registeredSupports.values()) {
            supportListener.onSupportChanged(isSupport);
        }
    }

    @Override
    public boolean checkLocalHvsAbility() {
        return manager.isZendeDexSupported();
    }

    @Override
    public void checkSupportZendeDex(String address) {
        // The result goes through notifySupportChanged to every registered listener, whichever
        // address was queried, not just to the listener for this address.
        manager.querySupport(address, val -> notifySupportChanged(val));
    }

    @Override
    public boolean getLaboratoryZendeDexSwitch() {
        return false;
    }

    /**
     * 下载空间音频资源
     */
    @Override
    public void getZendeDexResource() {
        // Cleanup and listener attachment happen only when files are missing, but the loop below
        // runs on every call, so a request task is still queued for each name when the files are
        // present.
        if (!hasSpatialResources()) {
            ResourceObservable.getInstance().deleteLocalFiles("ZendeDex", resourceNames);
            ResourceObservable.getInstance().addListener(downloadCallback);
            LogUtils.d(TAG, "Spatial_Download_start_01");
        }

        for (String resourceName : resourceNames) {
            BaseConfigRequest request = new BaseConfigRequest(System.currentTimeMillis(), "ZendeDex",
                    resourceName, ResourceCheckType.APP_RESOURCE_CHECK);
            ResourceObservable.getInstance().addRequestTask(request);
        }
    }

    @Override
    public int getZendeDexRoomState() {
        return manager.getZendeDexRoomState();
    }

    @Override
    public int getZendeDexState(String address) {
        return manager.queryState(address);
    }

    @Override
    public int[][] getTitleResId() {
        return ROOM_TITLE_RES_IDS;
    }

    @Override
    public View getView() {
        return widget;
    }

    /**
     * 在主线程隐藏控件
     */
    @Override
    public void hideWidget() {
        // View changes must happen on the main thread, so the work is posted; a null widget makes
        // it a no-op.
        ThreadUtils.runOnMainThread(this::hideWidgetNow);
    }

    private void hideWidgetNow() {
        if (widget != null) {
            LogUtils.i(TAG, "hideWidget");
            widget.setVisibility(View.GONE);
            widget.setBigDataSwitch(false);
        }
    }

    @Override
    public View initView(Context context) {
        widget = new ZendeDexWidget(context);

        return widget;
    }

    @Override
    public void queryLaboratorySpatialSupport(String address, ZendeDexApiService.ISpatialSupportCallback callback) {
        LogUtils.i(TAG, "temp log queryLaboratorySpatialSupport");
    }

    @Override
    public void registerSpatialReport(String address, SpatialReportListener reportCallback) {
        if (null == reportCallback) {
            return;
        }

        // Wraps the listener so AamSdkManager messages reach it; the address is the key that
        // unregisterSpatialReport later removes.
        SpatialReportCallback callback = new SpatialReportCallback(reportCallback);
        manager.registerReport(address, callback);
    }

    @Override
    public void registerSpatialSupport(String address, SpatialSupportListener supportListener) {
        registeredSupports.put(address, supportListener);
    }

    @Override
    public void removeListener() {
        manager.removeListener();
    }

    @Override
    public void setIndHvs(boolean isIndHvs) {
        ThreadUtils.runOnMainThread(() -> setIndHvsNow(isIndHvs));
    }

    @Override
    public void setLaboratoryZendeDexSwitch(boolean isSwitchChecked) {
        LogUtils.i(TAG, "temp log setLaboratoryZendeDexSwitch");
    }

    @Override
    public boolean setZendeDexState(int zendeDexType) {
        // An index of 0, 1 or 2 selects OFF, FOLLOW or FIXED; any other index reaches
        // setZendeDexMode as null.
        return manager.setZendeDexMode(ZendeDexConstants.SpatialModeType.fromIndex(zendeDexType));
    }

    @Override
    public void setWidgetType(int widgetType) {
        if (widget != null) {
            widget.setWidgetType(widgetType);
        }
    }

    @Override
    public void showWidget(boolean isAac) {
        // Skipped only when the product is a smart-audio one and the phone is a Huawei device; for
        // example, a smart-audio product on another phone still shows the widget.
        if (!ProductConfig2.getInstance().isSmartAudio() || !SystemUtils.isHuaweiDevice()) {
            ThreadUtils.runOnMainThread(() -> showWidgetNow(isAac));
        }
    }

    private void showWidgetNow(boolean isAac) {
        if (widget != null) {
            LogUtils.i(TAG, "showWidget");
            widget.setVisibility(View.VISIBLE);
            // isAac sets both the connection state and the big-data switch, and hideWidgetNow
            // turns the switch back off.
            widget.setConnectState(isAac);
            widget.setBigDataSwitch(isAac);
        }
    }

    @Override
    public void unregisterSpatialReport(String address) {
        manager.unregisterReport(address);
    }

    @Override
    public void unregisterSpatialSupport(String address) {
        registeredSupports.remove(address);
    }

    private void setIndHvsNow(boolean isIndHvs) {
        if (widget == null) {
            return;
        }
        widget.setIndHvs(isIndHvs);
    }

    /**
     * 资源下载结果回调
     *
     * @param timestamp      时间戳
     * @param resourceStatus 资源状态
     * @param fileTag        模块名
     * @param resourceType   资源名
     * @param statusStr      附加数据
     */
    private void onResourceDownloaded(long timestamp, ResourceStatus resourceStatus, String fileTag,
                                      String resourceType, Object statusStr) {
        // Reacts only to the ZA06_res bundle of the ZendeDex module, so other events leave the
        // listener attached. Success and failure both detach it, so each download round delivers
        // one result.
        if ("ZendeDex".equals(fileTag) && "ZA06_res".equals(resourceType)) {
            if (resourceStatus == ResourceStatus.RESOURCE_READY) {
                LogUtils.d(TAG, "Spatial_Download_finish_01");
            } else {
                LogUtils.d(TAG, "Spatial_Download_error_01");
            }

            ResourceObservable.getInstance().removeListener(downloadCallback);
        }
    }

    // Kept in a field so that removeListener receives the same instance that addListener
    // registered; a new method reference at each call need not be the same object.
    private final ResourceListener downloadCallback = this::onResourceDownloaded;
}
