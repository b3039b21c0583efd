/*
 * Model contract for gesture function settings: callers register notification tags, send raw
 * protocol commands and get parsed status, options, support and change results through
 * FunctionListener.
 */
package evnedex.repository;

import app.mvp.MvpModel;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ChannelSettingsB;

import java.util.List;

/**
 * 依赖接口
 */
public interface FunctionRepository extends MvpModel {

    void registerNotify(String keyType);

    void unregisterNotify(String keyType);

    void openLaboratory();

    /**
     * In FunctionRepositoryImpl, left and right travel unchanged to the matching event's set
     * handler, and isSuccess is passed on in the isSino position.
     */
    void sendCommandWithCallback(byte[] getData, int left, int right, boolean isSuccess);

    /**
     * 发送直接指令
     *
     * @param sendData MBB原始数据
     * @param isSet    true:设置，false:获取
     * @param isSino   透传给事件解析
     */
    void sendCommand(byte[] sendData, boolean isSet, boolean isSino);

    void setLeaveReportData(byte[] reportData);

    interface FunctionListener {

        void onFunctionStatus(int type, boolean isSuccess);

        void onSlideStatus(boolean isSuccess);

        void onGestureName(String gestureName);

        void onGestureOptions(String gestureType, List<Integer> values);

        void onDoubleClickSupport(boolean isSupport);

        void onFunctionChanged(int type, boolean isKernelTypeReady, boolean isChecked, String gestureType);

        void onFunctionReset();

        void onFunctionData(ChannelSettingsB bean);
    }
}
