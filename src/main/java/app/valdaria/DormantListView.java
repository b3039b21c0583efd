package app.valdaria;

import android.content.res.Resources;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.SettingItem;
import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.devicemanager.constant.FeatureMbbState;
import com.huawei.audiodevicekit.uikit.bean.DormantListBean;

import java.util.ArrayList;

import app.mvp.base.BaseView;

/**
 * 设备列表视图
 */
public interface DormantListView extends BaseView {
    /**
     *  show device name
     *
     * @param name name
     */
    void showDeviceName(String name);

    /**
     *  show device address
     *
     * @param address address
     */
    void showDeviceAddress(String address);

    /**
     *  show device state
     *
     * @param item item
     */
    void showDeviceState(final SettingItem item);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param id id
     * @param connect connect
     */
    void setDeviceConnected(final String id, final boolean connect);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param id id
     * @param active active
     */
    void setDeviceActive(final String id, final boolean active);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param id id
     * @param connect connect
     */
    void setDeviceVisible(final String id, final boolean connect);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param id id
     * @param connect connect
     */
    void setDeviceEnabled(final String id, final boolean connect);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param id id
     * @param connect connect
     */
    void setDeviceOnline(final String id, final boolean connect);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param id id
     * @param connect connect
     */
    void setDeviceLocked(final String id, final boolean connect);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param id id
     * @param connect connect
     */
    void setDeviceMuted(final String id, final boolean connect);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param id id
     * @param connect connect
     */
    void setDeviceSelected(final String id, final boolean connect);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param id id
     * @param status status
     */
    void setDeviceStatus(final String id, final boolean status);

    /**
     *  show device message
     *
     * @param message message
     */
    void showDeviceMessage(final String message);

    /**
     *  show device error
     *
     * @param address address
     */
    void showDeviceError(final String address);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param id id
     * @param isReady isReady
     */
    void setDeviceReady(final String id, final boolean isReady);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param featureMbbState featureMbbState
     * @param isConnect isConnect
     */
    void setFeatureState(final FeatureMbbState featureMbbState, final boolean isConnect);

    /**
     *  show card list
     *
     * @param list list
     */
    void showCards(final CardItemBean[] list);

    /**
     *  showLoading
     */
    void showLoading();

    /**
     *  hideProgress
     */
    void hideProgress();

    /**
     *  set scanning
     *
     * @param scanning scanning
     */
    void setScanning(boolean scanning);

    /**
     *  is scanning
     *
     * @return scanning
     */
    boolean isScanning();

    /**
     * set confirm string
     *
     * @param tips string
     */
    void showDeviceTip(String tips);

    /**
     *  clear device list
     */
    void clearList();

    /**
     *  is switch on
     *
     * @return bool
     */
    boolean isSwitchOn();

    /**
     *  is feature enabled
     *
     * @return bool
     */
    boolean isFeatureEnabled();

    /**
     *  is connecting
     *
     * @return bool
     */
    boolean isConnecting();

    /**
     *  is device empty
     *
     * @return bool
     */
    boolean isDeviceListEmpty();

    /**
     * show empty list
     */
    void showEmptyView();

    /**
     * 注册广播
     */
    void registerNotifyListener();

    /**
     *  build list
     *
     * @param resources resources
     * @return list
     */
    ArrayList<DormantListBean> buildDormantList(Resources resources);
}
