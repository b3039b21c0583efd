/*
 * Banner card that stays hidden until a privilege service reports, for the connected device's
 * serial number, that a privilege is available. init looks up the listener service. An SPP connect
 * reads the serial from the local database or, failing that, queries the device, then registers a
 * status listener with that serial. The first positive status with a non-empty url makes the card
 * visible, builds its link and refreshes the banner list on the main thread. Either button hides
 * the card again, and the positive one opens the link in a web view.
 */
package app.bannercard.cards;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.bannercard.R;
import com.huawei.audiodevicekit.bannercard.bean.BaseBannerCard;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import app.bannercard.BannerCardManager;
import app.bluetooth.control.MbbCommand;
import app.listener.DeviceListenerRegistry;
import com.didi.drouter.api.DRouter;
import router.FentaViaHelper;

/**
 * 特权卡片
 */
public class PrivilegeCard extends BaseBannerCard {
    /**
     * Set in init; while it is null, loadDeviceSn returns at once and the card can never become
     * visible.
     */
    private DeviceListenerRegistry privilegeService;

    /**
     * Built in onPrivilegeStatus as url + "?code=" + serial, e.g. url "u" and serial "SN1" give
     * "u?code=SN1".
     */
    private String privilegeUrl;

    /**
     * Once true it is never cleared in this class, so every later status callback is ignored, even
     * after an SPP reconnect.
     */
    private boolean handled = false;

    /**
     * Returned by shouldDisplay; only onPrivilegeStatus sets it, and either click or an SPP
     * disconnect clears it.
     */
    private boolean visible = false;

    @Override
    protected String getClickKey() {
        return "";
    }

    @Override
    public String getContentText() {
        if (context == null) {
            return "";
        }
        // "99" fills the format argument of the content string.
        return context.getString(R.string.privilege_content, "99");
    }

    @Override
    public String getKey() {
        return "01462001";
    }

    @Override
    public String getNegativeText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.accessory_update_state_success);
    }

    @Override
    public String getPositiveText() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.privilege_receive);
    }

    @Override
    protected String getRecordKey() {
        return "";
    }

    @Override
    public String getTitle() {
        if (context == null) {
            return "";
        }
        return context.getString(R.string.privilege_title);
    }

    private static void refreshBannerCards() {
        BannerCardManager.getInstance().refreshDisplayCards();
    }

    @Override
    public void init() {
        // Must run before onSppChangeState(true), since loadDeviceSn depends on this service.
        privilegeService = FentaViaHelper.getService(DeviceListenerRegistry.class,
            "/privilege/service/PrivilegeManager");
    }

    @Override
    public void onNegativeClick() {
        visible = false;
        // Hides this card locally, then asks the manager to drop its first display card.
        BannerCardManager.getInstance().removeFirstDisplayCard();
    }

    @Override
    public void onPositiveClick(Context context) {
        visible = false;
        BiReportUtils.dotting("oper_key", "01362001");
        // Passes the link built in onPrivilegeStatus; visible is only true once that link exists.
        DRouter.build("/help/activity/WebViewActivity").putExtra("privilege_url", privilegeUrl)
            .start(context);
        BannerCardManager.getInstance().removeFirstDisplayCard();
    }

    @Override
    public void onSppChangeState(boolean state) {
        LogUtils.i("PrivilegeCard", "onSppChangeState:%s", state);
        // A connect starts the serial lookup; a disconnect only hides the card and leaves handled
        // untouched.
        if (state) {
            loadDeviceSn();
        } else {
            visible = false;
        }
    }

    @Override
    public boolean shouldDisplay() {
        LogUtils.i("PrivilegeCard", "shouldDisplay====");
        return visible;
    }

    /**
     * 获取SN
     */
    private void loadDeviceSn() {
        if (privilegeService == null) {
            return;
        }
        // The stored record wins; the device query runs only when no record exists or its serial
        // is empty.
        DeviceMessage device = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(getCurrentDeviceMac());
        if (device != null && !TextUtils.isEmpty(device.getSn())) {
            registerStatusListener(device.getSn());
        } else {
            // Asynchronous; a failure or an empty serial only logs, so no listener is registered
            // until the next connect.
            MbbCommand.getInstance().queryCodecInfo(getCurrentDeviceMac(), new IRspListener<DeviceInfo2>() {
                @Override
                public void onSuccess(DeviceInfo2 device) {
                    LogUtils.i("PrivilegeCard", "getDeviceInfo onSuccess");
                    if (device != null && !TextUtils.isEmpty(device.getDeviceSerial())) {
                        registerStatusListener(device.getDeviceSerial());
                    }
                }

                @Override
                public void onFailed(int code) {
                    LogUtils.e("PrivilegeCard", "getDeviceInfo onFailed errorCode = %s", String.valueOf(code));
                }
            });
        }
    }

    /**
     * 注册回调监听
     * 
     * @param sn sn
     */
    private void registerStatusListener(String sn) {
        // Registers under the tag "PrivilegeCard" with the model id, and the callback captures sn
        // for building the link.
        privilegeService.registerListener("PrivilegeCard", sn, getCurrentDeviceModelId(),
            (isShow, url) -> onPrivilegeStatus(sn, isShow, url));
    }

    private void onPrivilegeStatus(String sn, boolean isShow, String url) {
        if (handled) {
            return;
        }
        LogUtils.i("PrivilegeCard", "isShow:%s", isShow);
        // A false status or an empty url leaves handled false, so a later callback can still show
        // the card.
        if (isShow && !TextUtils.isEmpty(url)) {
            handled = true;
            visible = true;
            privilegeUrl = url + "?code=" + sn;
            // The refresh is posted to the main thread instead of running on the callback's
            // thread.
            ThreadUtils.runOnMainThread(() -> refreshBannerCards());
        }
    }
}
