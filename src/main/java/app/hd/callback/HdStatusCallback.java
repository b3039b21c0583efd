/*
 * View callback for HD status: it receives status and state changes, resets, codec switch
 * availability with the current and supported codecs, and the HD volume to show.
 */
package app.hd.callback;

import app.codec2.CodecType;
import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.fentavia.core.torbenix.bean.HdStatusBean;

public interface HdStatusCallback extends BaseView {
    public void onHdStatusChanged(int state, HdStatusBean bean);

    public void onHdReset();

    void onSwitchesChanged(boolean systemEnable, boolean dualEnable, CodecType current,
                           CodecType[] supports);

    void setHdVolume(int volume);

    public void onHdStateChanged(int state, boolean value, int type);
}
