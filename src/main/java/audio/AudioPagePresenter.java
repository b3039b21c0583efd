package audio;

import app.mvp.base.BaseView;

/**
 * Each method is keyed by the Bluetooth address of the device it applies to.
 */
public interface AudioPagePresenter extends BaseView {

    /**
     * registerListener
     *
     * @param address address
     */
    void registerListener(String address);

    /**
     * unregisterListener
     *
     * @param address address
     */
    void unregisterListener(String address);
}
