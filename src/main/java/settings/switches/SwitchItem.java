package settings.switches;

/**
 * 配置项公共接口
 *
 */
public interface SwitchItem {
    /**
     * refresh: 刷新状态
     */
    void refresh();

    /**
     * getDescription: 配置项描述
     *
     * @return String
     */
    String getDescription();

    /**
     * getTitle: 配置项标题
     *
     * @return String
     */
    String getTitle();

    /**
     * setEnabled: 配置项设置状态
     *
     * @param isEnabled 配置状态，false表示关，true表示开
     * @param isBiReport 设置状态时是否上报数据 ,true表示上报，false表示不需要上报
     */
    void setEnabled(boolean isEnabled, boolean isBiReport);

    /**
     * 是否支持
     *
     * @return true for support
     */
    default boolean isSupported() {
        // Every item counts as supported unless an implementation overrides this, as
        // JaldeNiaSwitch does.
        return true;
    }
}
