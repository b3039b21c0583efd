/*
 * View that shows or hides its cards, reports whether it is connected, exposes its CardBlockBean
 * array, and can refresh or retry.
 */
package app.devicecard;

import com.huawei.audiodevicekit.devicemanager.bean.CardBlockBean;

import app.mvp.base.BaseView;

public interface CardBlockView extends BaseView {

    void showCards();

    void hideCards();

    boolean isConnected();

    CardBlockBean[] getCardBlocks();

    void refresh();

    void retry();

}
