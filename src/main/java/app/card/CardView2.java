/*
 * View contract for a card screen: it takes an Intent with its card groups, refreshes cards and
 * connection state, shows or hides a guide, device info or an empty state, and pauses or releases.
 */
package app.card;

import android.content.Intent;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.devicemanager.bean.CardGroupBean;

import java.util.List;

public interface CardView2 extends BaseView {
    void handleCardIntent(Intent intent, List<CardGroupBean> groups);
    void refreshCards();
    void showGuide();
    void hideGuide();
    void showDeviceInfo(String btMac);
    void updateCardState(String devMac, String cardMac, boolean isClick);
    void showEmpty();
    void refreshConnectionState();
    void onDeviceChanged(String cardMac, String lastConnectMac);
    void onPause();
    void release();
}
