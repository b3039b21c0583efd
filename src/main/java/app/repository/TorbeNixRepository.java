/*
 * Contract for a device's HD codec status: listener registration and removal, quality priority,
 * codec support, and status refresh or clearing. TorbeNixCallback receives the status, capability
 * and enable state.
 */
package app.repository;

import app.codec2.CodecType;
import app.mvp.MvpModel;

import com.huawei.audiodevicekit.fentavia.core.torbenix.bean.HdStatusBean;

public interface TorbeNixRepository extends MvpModel {

    void registerListener(String address);

    void setQuality(String address, boolean quality);

    void setTorbeNixEnabled(String address, boolean needRep);

    boolean setCodecConfig(String address, CodecType enableState);

    void refreshStatus();

    void clearStatus(String address);

    void removeListener(String address);


    interface TorbeNixCallback {
        void onHdStatus(int codecType, HdStatusBean bean);

        void onCapability(int capacity, boolean quality, int codecType);

        void onEnableState(int value);
    }
}
