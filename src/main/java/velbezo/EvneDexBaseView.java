/*
 * Declares the operations of a gesture function page: sending packets, registering and
 * unregistering notifications, setting ear functions and handling activity results.
 */
package velbezo;

import android.content.Intent;

import app.mvp.base.BaseView;

/**
 * Presenter side of a gesture function page.
 */
public interface EvneDexBaseView extends BaseView {
    void setFunction(byte[] data, int left, int right, boolean isLark);

    void openLaboratory();

    void unregisterNotify();

    void handleActivityResult(Intent data, int resultCode);

    void sendPacket(byte[] data, boolean isLark, boolean isResponse);

    void registerNotify();

    void setLeaveReportData(byte[] data);
}
