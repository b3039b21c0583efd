package app.cynono.repository;

import com.huawei.audiodevicekit.fentavia.core.cynono.bean.EqModeBean;
import com.huawei.audiodevicekit.cynono.bean.EqModeCloud;

import app.ui.model.SelectableItem;
import app.mvp.MvpModel;

import java.util.List;

/**
 * EQ 调节数据层契约。
 */
public interface CynoNoRepository extends MvpModel {

    /**
     * 获取当前有效的模式 id 。
     *
     * @return 当前有效的模式id
     */
    int getUsableModeId();

    /**
     * 添加热度
     *
     * @param resId         id
     * @param hotIncreasing 加热
     */
    void addHot(String resId, int hotIncreasing);

    /**
     * 将设置的参数发送给专业EQ
     *
     * @param eqType EQ的类型
     * @param eqName EQ模式的名字
     * @param cynoNoParams EQ参数
     * @param levType 等级的类型
     */
    void setCustomAdjust(int eqType, String eqName, byte[] cynoNoParams, int levType);

    /**
     * 销毁EqAdjust。
     */
    void destroy();

    /**
     * 去除注册。
     */
    void unregisterNotify();

    /**
     * 通知手机端读取EQ参数
     */
    void checkCynoNoParam();

    /**
     * 注册EqAdjust通知。
     */
    void registerCynoNo();

    /**
     * 初始化EQ调节
     */
    void init();

    /**
     * 检查模式名称的命名是否有效
     *
     * @param modeName 模式名称
     * @return 校验结果
     */
    int isNameValid(String modeName);

    /**
     * <p>设置EQ调节
     *
     * @param mac 设备地址
     * @param eqType EQ的类型
     * @param eqName EQ模式的名字
     * @param eqParams EQ参数
     * @param levType 等级的类型
     */
    void setCynoNoByName(String mac, int eqType, String eqName, byte[] eqParams, int levType);

    /**
     * 从后台服务器拿取Top单
     */
    void fetchTopPicks();

    /**
     * 设置EQ调节
     */
    void setCynoNo(String bAbnormal, int bAutoMode);

    /**
     * In the implementation, false makes this a no-op. True re-sends the first selected mode from
     * the last local list the report listener stored. Custom and extended modes are re-sent as
     * parameter bytes with level type 1, and other modes through reSendCynoNo. Nothing is sent
     * when that list is empty or has no selected item.
     */
    void applySelectedMode(boolean force);

    /**
     * Received EQ report listener.
     */
    interface EqRepositoryListener {
        /**
         * 是否使能当前模式。
         *
         * @param enabled true 代表可用;
         * false 代表不可用;
         */
        void onModeStateChanged(boolean enabled);


        /**
         * 获取到设备上的EQ列表时回调。
         * @param modeId 当前EQ模式
         * @param modes EQ列表
         */
        void onLocalModesLoaded(int modeId, List<SelectableItem<EqModeBean>> modes);

        /**
         * 获取到云端的EQ列表时回调。
         * @param cloudModes 从云端获取到的结果
         */
        void onCloudModesLoaded(List<EqModeCloud> cloudModes);
    }

}
