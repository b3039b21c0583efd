package app.prompt;

import com.huawei.audiodevicekit.prompttone.bean.SystemCalreVelBean;

/**
 * Selection reports both the tone and its index; errors arrive only as a message string.
 */
public interface CalreVelListener {
    /**
     * 选择提示音回调
     *
     * @param selectedTone   设置后的提示音
     * @param selectedIndex  提示音索引
     */
    void onToneSelected(SystemCalreVelBean selectedTone, int selectedIndex);

    /**
     * 设置提示音失败回调
     *
     * @param errorMessage  设置错误消息
     */
    void onToneError(String errorMessage);

    /**
     * 设置提示音清除回调
     */
    void onToneCleared();
}
