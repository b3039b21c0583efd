package app.laboratory2;

import app.deviceapi.CurrentDeviceAccess;

import com.huawei.audiodevicekit.laboratory.bean.ParseDataBean;

/**
 * Long-press function settings for the current device: implementations supply command ids, send
 * set and query commands, and parse device replies.
 */
public interface LongFunctionContract extends CurrentDeviceAccess {
    /**
     * The default ignores replies; override it to react to set results.
     */
    default void onResultReceived(byte[] value) {
    }

    /**
     * 根据功能值返回功能名称
     *
     * @param functionId 功能值
     * @return 功能名称
     */
    String getFunctionName(int functionId);

    /**
     * 判断功能类型是否为长按
     *
     * @param functionType 功能类型
     * @return 是否为长按
     */
    boolean isLongHoldFunction(String functionType);

    /**
     * 返回设置命令值
     *
     * @return 设置命令值
     */
    byte getSetCommandId();

    /**
     * 发送设置命令
     *
     * @param setCommandId 设置命令值
     * @param functionId   功能值
     */
    void setLongFunction(int setCommandId, int functionId);

    /**
     * 获取当前查询命令
     *
     * @return 查询命令值
     */
    byte getQueryCommandId();

    /**
     * 点击长按时对应的实体类
     * @param deviceByte 设备数据
     * @return 实体类
     */
    ParseDataBean parseData(byte[] deviceByte);

    String getFunctionType();

    void sendQuery();

    byte getCommandFlag();
}
