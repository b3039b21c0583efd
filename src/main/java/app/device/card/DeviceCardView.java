package app.device.card;

import com.huawei.audiodevicekit.devicemanager.bean.Battery;
import com.huawei.audiodevicekit.devicemanager.bean.CardBlockBean;

import app.mvp.base.BaseView;

/**
 * Mixes commands such as showLoading, onCardClick and refreshCards with queries the presenter
 * reads back from the view; the contract does not say whether getCardBlocks or getBattery may
 * return null.
 */
public interface DeviceCardView extends BaseView {
    /**
     * show loading
     */
    void showLoading();

    /**
     * battery is ready or not
     *
     * @return TRUE or false
     */
    boolean isBatteryReady();

    /**
     * get card shown
     *
     * @return TRUE or false
     */

    boolean isCardShown();

    /**
     * get card blocks
     *
     * @return card blocks
     */
    CardBlockBean[] getCardBlocks();

    /**
     * get battery
     *
     * @return Battery data
     */
    Battery getBattery();

    /**
     * get card count
     *
     * @return count
     */
    int getCardCount();

    /**
     * is connected or not
     *
     * @return TRUE or false
     */
    boolean isConnected();

    /**
     * card click
     */
    void onCardClick();

    /**
     * refresh card
     */
    void refreshCards();
}
