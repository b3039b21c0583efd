/*
 * Gathers the spatial-audio operations for one device behind a single model. fetchZendeDexInfo
 * downloads a cloud page detail on the io scheduler, picks one column by environment, stores it as
 * the device's description and reports the outcome to the optional view listener.
 * openHuaweiMusicZendeDex builds a deep link that wraps an environment-specific H5 address. The
 * mode and room getters and setters make synchronous AamSdkClient2 calls under method byte 90,
 * while checkSupportZendeDex sends an asynchronous AamSdkManager message whose reply reaches a
 * listener that removeListener later unregisters. requestDeviceState forwards a touch-count query
 * result to the presenter given at construction.
 */
package app.zendedex;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsA;
import com.huawei.audiodevicekit.cloudbase.ApiProxy;
import com.huawei.audiodevicekit.cloudbase.Environment;
import com.huawei.audiodevicekit.cloudbase.http.HttpUtils;
import com.huawei.audiodevicekit.cloudbase.server.ServerType;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.net.model.ZendeDexBean;
import com.huawei.audiodevicekit.net.model.ZendeDexBean.ColumnInfoExsDTO;
import com.huawei.audiodevicekit.zendedex.api.ZendeDexCloudApi;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;

import app.aam.AamSdkManager;
import app.deviceapi.CurrentDeviceAccess;
import alritor.AamSdkClient2;
import app.grs.GrsUrlManager;
import config.EndpointKey;
import config.PackageName;
import io.reactivex.schedulers.Schedulers;
import app.featureprovider.FeatureProvider;
import router.FentaViaHelper;
import app.mvp.MvpModel;
import zendedex.ZendeDexConstants;
import zendedex.ZendeDexConstants.SpatialModeType;
import zendedex.ZendeDexConstants.SpatialRoomType;
import app.evlavio.ZendeDexUtils;
import device.ability.DeviceAbilityManager;
import app.bluetooth.control.MbbCommand;
import common.ResultCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ZendeDexRepository implements MvpModel, CurrentDeviceAccess {
    private static final String TAG = "ZendeDexRepository";

    /**
     * Optional receiver of fetch results, assigned through setView. Every use is null-checked, so
     * results that arrive while it is unset are only logged or stored.
     */
    private SpatialInfoListener view;
    /**
     * Set once in the constructor and called without a null check from the requestDeviceState
     * callbacks.
     */
    private SpatialStateListener presenter;

    public ZendeDexRepository(SpatialStateListener callback) {
        presenter = callback;
    }

    /**
     * 更新设备空间音频描述信息
     */
    public void fetchZendeDexInfo(Context context, String mac) {
        // A network type of -1 counts as offline. The method returns before any request, so the
        // view receives neither onInfoLoaded nor onInfoUpdated.
        if (NetworkUtils.getNetworkType(context) == -1) {
            LogUtils.e(TAG, "NetWork Not Available");
            return;
        }

        // Only subscribeOn is applied and nothing moves the handlers back to the main thread, so
        // view callbacks may run on a background thread.
        ApiProxy.getApi(ZendeDexCloudApi.class)
                .getServicePageDetail("543", "1")
                .subscribeOn(Schedulers.io())
                .subscribe(res -> onZendeDexSuccess(mac, res),
                        error -> onZendeDexFailure(error));
    }

    // 更新设备能力位描述信息
    private void handleZendeDexBean(String mac, ZendeDexBean res) throws JsonSyntaxException {
        LogUtils.i(TAG, "getZendeDexFromHwMusic onSuccess: %s", res.getResult().getResultMessage());
        // Only the result code "000000" is accepted. Any other code stops before the column list
        // is read, and the view gets no callback.
        if (!TextUtils.equals(res.getResult().getResultCode(), "000000")) {
            LogUtils.e(TAG, "RESPOND NOT SUCCESS");
            return;
        }
        final List<ColumnInfoExsDTO> spatialItemInfos = res.getColumnInfoExs();
        // The same environment test in openHuaweiMusicZendeDex selects the columnid in the H5
        // link, so both places pick the same column in a given environment.
        String contentId;
        // This choice must match the columnid in the H5 link built in openHuaweiMusicZendeDex,
        // which branches on the same environment test.
        if (Environment.is(ServerType.RELEASE) || Environment.is(ServerType.TEST)) {
            contentId = "N661ndnwc-4SZLYCB";
        } else {
            contentId = "N4kp0lk9-GwJkJdVf";
        }
        // The first column whose content ID matches is serialized to JSON and saved as the
        // description for this mac, and its simple infos go to the view. No further columns are
        // examined.
        for (ColumnInfoExsDTO itemInfo : spatialItemInfos) {
            if (TextUtils.equals(itemInfo.getColumnInfo().getContentID(), contentId)) {
                String json = GsonUtils.objToJson(itemInfo);
                DeviceAbilityManager.getInstance().setDescription(mac, json);
                if (view != null) {
                    view.onInfoLoaded(itemInfo.getContentSimpleInfos());
                }
                return;
            }
        }
        // Reached when no column matches, including when the list is empty. The view is then only
        // told to refresh, and no description is stored.
        if(view!=null){
            view.onInfoUpdated();
        }
    }

    private void onZendeDexFailure(Throwable throwable) throws IOException {
        // The message comes from HttpUtils.parseThrowable. A "network disabled" message suppresses
        // the view notification, while every other failure calls onInfoUpdated, and all failures
        // are logged; a null message is logged as "null".
        final String errorMsg = HttpUtils.parseThrowable(throwable).getMessage();
        if (view != null && !TextUtils.equals(errorMsg, "network disabled")) {
            view.onInfoUpdated();
        }
        LogUtils.e(TAG, "getZendeDexFromHwMusic onFail: %s", String.valueOf(errorMsg));
    }

    private void onZendeDexSuccess(String mac, ZendeDexBean res) {
        // This guard must come first because handleZendeDexBean dereferences getResult()
        // straight away.
        if (res.getResult() == null) {
            LogUtils.e(TAG, "res.getResult() is null");
            return;
        }
        // A JsonSyntaxException thrown while serializing the matched column is printed and
        // swallowed, so in that case the view gets no callback.
        try {
            handleZendeDexBean(mac, res);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    // 获取空间音频服务的H5地址
    private String getSpaceAudioH5Host() {
        // The provider is looked up by route path. If it is missing, the host is empty and the
        // non-release link in openHuaweiMusicZendeDex begins directly with ":18084".
        FeatureProvider provider = FentaViaHelper.getService(FeatureProvider.class, "/cloudenvironment/service/CloudEnvironmentApi");
        if (provider == null) {
            return "";
        }
        return provider.translate("spaceAudioH5Test");
    }

    public void openHuaweiMusicZendeDex(Context context, String mac) {
        // The install dialog appears only when both packages are absent; if either is installed,
        // the link is opened.
        if (!AppUtils.isAppInstalled(context, "com.huawei.music") && !AppUtils.isAppInstalled(context, "com.android.mediacenter")) {
            LogUtils.d(TAG, "Huawei Music uninstalled!");
            ZendeDexUtils.showInstallHwMusicDialog(context);
        } else {
            try {
                // The H5 address gets the mac as the songid value plus "&fromWhere=55". The whole
                // address is then URL-encoded into the url= parameter, and
                // ZendeDexConstants.urlParams is appended unencoded. For example,
                // "...songid=AA:BB&fromWhere=55" is encoded as
                // "...songid%3DAA%3ABB%26fromWhere%3D55", and the percent signs already in the
                // title become %25.
                String url = "hwmediacenter://com.android.mediacenter/showH5?name=vividaudio&url=";
                String encodeUrl = "";
                String originUrl = "";
                // Release and test builds resolve the host through GrsUrlManager. Other
                // environments use the FeatureProvider host on port 18084 with a different path
                // and columnid.
                if (Environment.is(ServerType.RELEASE) || Environment.is(ServerType.TEST)) {
                    originUrl = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.SPATIAL_AUDIO_H5_RELEASE) + "/music-apph5-service/h5/index.html#/page?pagetype=543&backcolor=f1f3f5&title=%E7%A9%BA%E9%97%B4%E9%9F%B3%E9%A2%91%E4%BD%93%E9%AA%8C&titlecolor=f1f3f5&transparentstatusbar=true&hideactionbar=true&appsafearguments=true&nolandscapte=false&shareback=true&columnid=N661ndnwc-4SZLYCB&songid=";
                } else {
                    originUrl = getSpaceAudioH5Host() +":18084/camp/dist0606/index.html#/page?pagetype=543&backcolor=f1f3f5&title=%E7%A9%BA%E9%97%B4%E9%9F%B3%E9%A2%91%E4%BD%93%E9%AA%8C&titlecolor=f1f3f5&transparentstatusbar=true&hideactionbar=true&appsafearguments=true&nolandscapte=false&shareback=true&columnid=N4kp0lk9-GwJkJdVf&songid=";
                }
                originUrl += mac;
                originUrl += "&fromWhere=55";
                encodeUrl = URLEncoder.encode(originUrl, "UTF-8");
                url += encodeUrl;
                url += ZendeDexConstants.urlParams;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context.
                // Combined with FLAG_ACTIVITY_CLEAR_TASK, it clears any existing task of the
                // target before launch.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException | UnsupportedEncodingException e) {
                LogUtils.e(TAG, "ActivityNotFound");
            }
        }
    }

    public void requestDeviceState() {
        // The query targets the current device's mac from CurrentDeviceAccess. Success passes the
        // ChannelSettingsA to presenter.onStateChanged, and failure passes the numeric reason to
        // presenter.onStateError.
        MbbCommand.getInstance().queryTouchCount(getCurrentDeviceMac(),
                new IRspListener<ChannelSettingsA>() {
                    @Override
                    public void onSuccess(ChannelSettingsA protocolBasisA) {
                        presenter.onStateChanged(protocolBasisA);
                    }

                    @Override
                    public void onFailed(int failReason) {
                        presenter.onStateError(failReason);
                    }
                });
    }

    /**
     * Replaced on each checkSupportZendeDex call and registered under the key
     * "ZendeDexRepository", the same key removeListener uses to unregister it.
     */
    private AamSdkManager.MessageListener messageListener;

    /**
     * check aam sdk support Spatial Audio or not
     *
     * @param callback receive the result is support or not support Spatial Audio
     *                 <b>true</b><p>support Spatial Audio</p>
     *                 <b>false</b><p>not support Spatial Audio</p>
     */
    public void checkSupportZendeDex(String mac, ResultCallback callback) {
        LogUtils.d(TAG, "getAamSupportZendeDex");
        // A null callback returns with no answer. An invalid mac or a disconnected client is
        // answered false at once. Otherwise the answer arrives later through the listener, and
        // only if a matching reply comes.
        if (callback == null) {
            LogUtils.d(TAG, "callback is null");
            return;
        }
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            LogUtils.d(TAG, "mac is not valid");
            callback.onResult(false);
            return;
        }
        if (!AamSdkManager.getInstance().isClientConnected()) {
            LogUtils.d(TAG, "AlriTorManager is disconnect");
            callback.onResult(false);
            return;
        }

        // The listener is added before sendMessage, so a reply delivered right after the send
        // still finds it.
        messageListener = (methodId, bundle) -> onAsyncSystemConfigResult(callback, methodId, bundle);
        AamSdkManager.getInstance().addMessageListener("ZendeDexRepository", messageListener);

        Bundle bundle = new Bundle();
        // subMethod 1 marks this as the support query. onAsyncSystemConfigResult accepts only
        // replies that carry subMethod 1 back.
        bundle.putByte("subMethod", (byte) 0x1);
        bundle.putString("mac", mac);
        AamSdkManager.getInstance().sendMessage((byte) 90, bundle);
    }

    // 设置系统属性回调
    private static void onAsyncSystemConfigResult(ResultCallback callback, byte methodId, Bundle bundle) {
        LogUtils.i("ZendeDexRepository", "ZendeDex setAsyncSystemConfig success!");
        boolean res = false;
        // Example: methodId 90 with bundle method 90, subMethod 1 and result 1 yields true, and
        // result 0 yields false. Any other methodId, method or subMethod value leaves the callback
        // uncalled, so unrelated messages are ignored.
        if (methodId == 90) {
            byte subMethodId = bundle.getByte("method");
            byte config = bundle.getByte("subMethod");
            if (subMethodId == 90 && config == 1) {
                res = bundle.getByte("result") == 1;
                callback.onResult(res);
            }
        }
    }

    /**
     * Returns true only when the synchronous call answers with code 0. A null mode, a disconnected
     * client or a null reply bundle all return false without sending or with no result.
     */
    public boolean setEvlaVio(String mac, SpatialModeType zendeDexType) {
        LogUtils.d(TAG, "setZendeDex()");
        boolean res = false;
        if (zendeDexType == null) {
            LogUtils.d(TAG, "zendeDexType unknown");
            return res;
        }
        LogUtils.d(TAG, "mode = " + zendeDexType.getIndex());
        if (!AamSdkClient2.getDefaultInstance().isConnected()) {
            LogUtils.d(TAG, "AlriTorManager is disconnect");
            return res;
        }
        Bundle bundle = new Bundle();
        // subMethod 3 with param 1 carries the mode. setZendeDexRoomMode uses param 2 for the
        // room.
        bundle.putByte("subMethod", (byte) 0x3);
        bundle.putByte("param", (byte) 0x1);
        bundle.putByte("value", (byte) zendeDexType.getIndex());
        bundle.putString("mac", mac);
        Bundle resultBundle = AamSdkClient2.getDefaultInstance().call((byte) 90, bundle);
        if (resultBundle == null) {
            LogUtils.d(TAG, "setZendeDexState: resultBundle is null");
            return res;
        }
        // Bundle.getInt returns 0 when the key is absent, so a reply bundle without "code" counts
        // as success.
        int code = resultBundle.getInt("code");
        LogUtils.d(TAG, "code = " + code);
        res = code == 0;
        return res;
    }

    /**
     * Uses the same call and success rule as setEvlaVio but sends getValue() rather than
     * getIndex(). Null, disconnected and null-reply cases return false.
     */
    public boolean setZendeDexRoomMode(SpatialRoomType zendeDexType) {
        LogUtils.d(TAG, "setZendeDexRoomState()");
        boolean res = false;
        if (zendeDexType == null) {
            LogUtils.d(TAG, "getZendeDexRoom unknown");
            return res;
        }
        LogUtils.d(TAG, "Room mode = " + zendeDexType.getValue());
        if (!AamSdkClient2.getDefaultInstance().isConnected()) {
            LogUtils.d(TAG, "AlriTorManager is disconnect");
            return res;
        }
        Bundle bundle = new Bundle();
        bundle.putByte("subMethod", (byte) 0x3);
        bundle.putByte("param", (byte) 0x2);
        bundle.putByte("value", (byte) zendeDexType.getValue());
        Bundle resultBundle = AamSdkClient2.getDefaultInstance().call((byte) 90, bundle);
        if (resultBundle == null) {
            LogUtils.d(TAG, "setZendeDexState: resultBundle is null");
            return res;
        }
        int code = resultBundle.getInt("code");
        LogUtils.d(TAG, "code = " + code);
        res = code == 0;
        return res;
    }

    /**
     * Unregisters the listener that checkSupportZendeDex added under the shared key. After this,
     * pending support replies no longer reach the stored ResultCallback.
     */
    public void removeListener() {
        LogUtils.d(TAG, "removeListener");
        AamSdkManager.getInstance().removeMessageListener("ZendeDexRepository");
    }

    /**
     * Returns -1 when the client is disconnected or no reply bundle comes back. Otherwise it
     * returns the signed "result" byte widened to int, which is 0 if the key is absent.
     */
    public int getZendeDexRoomState(String mac) {
        LogUtils.d(TAG, "getZendeDexRoomState()");
        if (!AamSdkClient2.getDefaultInstance().isConnected()) {
            LogUtils.d(TAG, "AlriTorManager is disconnect");
            return -1;
        }
        Bundle bundle = new Bundle();
        // subMethod 2 is the read form used by both getters. Param 2 selects room and param 1
        // selects mode, mirroring the param values the two setters send.
        bundle.putByte("subMethod", (byte) 0x2);
        bundle.putByte("param", (byte) 0x2);
        bundle.putString("mac", mac);
        Bundle resultBundle = AamSdkClient2.getDefaultInstance().call((byte) 90, bundle);
        if (resultBundle == null) {
            LogUtils.d(TAG, "getZendeDexRoomState: resultBundle is null");
            return -1;
        }
        return resultBundle.getByte("result");
    }

    public void setView(SpatialInfoListener view) {
        this.view = view;
    }

    /**
     * Unlike getZendeDexRoomState, this checks the mac format first. An invalid mac, a
     * disconnected client or a null reply each return -1.
     */
    public int getZendeDexState(String mac) {
        LogUtils.d(TAG, "getZendeDexState()");
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            LogUtils.d(TAG, "mac is not valid");
            return -1;
        }
        if (!AamSdkClient2.getDefaultInstance().isConnected()) {
            LogUtils.d(TAG, "AlriTorManager is disconnect");
            return -1;
        }
        Bundle bundle = new Bundle();
        bundle.putByte("subMethod", (byte) 0x2);
        bundle.putByte("param", (byte) 0x1);
        bundle.putString("mac", mac);
        Bundle resultBundle = AamSdkClient2.getDefaultInstance().call((byte) 90, bundle);
        if (resultBundle == null) {
            LogUtils.d(TAG, "getZendeDexState: resultBundle is null");
            return -1;
        }
        LogUtils.i(TAG, "methodName:%s get success", (byte) 90);
        // As in the room read, the signed "result" byte is widened to int, and a missing key
        // yields 0.
        return resultBundle.getByte("result");
    }
}
