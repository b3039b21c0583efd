package app.device.card;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckEntity;

/**
 * Upgrade UI contract. setUpgradeProgressVisible passes the progress maximum together with the
 * visibility. showVersionCheck takes an isSilent flag alongside the check result. showDeviceName
 * carries the connection state so the name can be shown differently when disconnected.
 */
public interface CardActionView extends BaseView {

    /**
     * set upgrade visible or not
     *
     * @param visible do visible
     */
    void setUpgradeVisible(boolean visible);

    /**
     * set upgrade visible or not
     *
     * @param visible do visible
     * @param max     max progress
     */
    void setUpgradeProgressVisible(boolean visible, int max);

    /**
     * show version name
     *
     * @param version version
     */
    void showVersionName(String version);

    /**
     * set refresh layout enabled
     *
     * @param enabled FALSE or true is connected
     */
    void setRefreshEnabled(boolean enabled);

    /**
     * show card
     *
     * @param groupCard cardItemBean
     */
    void showCard(CardItemBean groupCard);

    /**
     * show upgrade information
     *
     * @param type           type
     * @param tvDescription  description
     * @param upgradeContent upgradeContent
     */
    void showUpgradeInfo(int type, String tvDescription, String upgradeContent);

    /**
     * show version check
     *
     * @param info     info
     * @param isSilent is SILENT or not
     */
    void showVersionCheck(VersionCheckEntity info, boolean isSilent);

    /**
     * hide upgrade
     */
    void hideUpgrade();

    /**
     * show device information
     *
     * @param name        device name
     * @param isConnected FALSE or true is connected
     */
    void showDeviceName(String name, boolean isConnected);
}
