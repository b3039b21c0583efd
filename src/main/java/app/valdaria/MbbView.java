package app.valdaria;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.SettingItem;

import app.mvp.base.BaseView;

/**
 * MbbView
 *
 */
public interface MbbView extends BaseView {
    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param items items
     */
    void showMbbInfo(final SettingItem items);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param isConnect isConnect
     * @param items items
     */
    void showMbbDetail(final boolean isConnect, final SettingItem items);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param isConnect isConnect
     */
    void setMbbConnected(final boolean isConnect);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param isReady isReady
     */
    void setMbbReady(final boolean isReady);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param isVisible isVisible
     */
    void setMbbVisibleFlag(final boolean isVisible);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param isSelect isSelect
     */
    void setMbbSelectedFlag(final boolean isSelect);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param isOnline isOnline
     */
    void setMbbOnline(final boolean isOnline);

    /**
     *  is switch on
     *
     * @return bool
     */
    boolean isMbbEnabled();

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param visible visible
     * @param connected connected
     */
    void setMbbStatus(boolean visible, boolean connected);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param switchable switchable
     * @param checked checked
     */
    void setMbbOptions(boolean switchable, boolean checked);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param checked checked
     */
    void setMbbChecked(boolean checked);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param visible visible
     */
    void setMbbVisible(boolean visible);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param enabled enabled
     */
    void setMbbEnabled(boolean enabled);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param locked locked
     */
    void setMbbLocked(boolean locked);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param visible visible
     * @param connected connected
     */
    void setMbbFlags(boolean visible, boolean connected);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param active active
     */
    void setMbbActive(boolean active);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param connected connected
     * @param enabled enabled
     */
    void updateMbbState(boolean connected, boolean enabled);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param isShown isShown
     */
    void setMbbShown(boolean isShown);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param enabled enabled
     */
    void setMbbSwitch(boolean enabled);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param selected selected
     */
    void setMbbSelected(boolean selected);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param enabled enabled
     * @param key key
     */
    void setMbbMessage(boolean enabled, String key);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param connected connected
     * @param value value
     */
    void setMbbLevel(boolean connected, int value);

    /**
     *
     * 显示进度
     *
     * @param value value
     */
    void setMbbProgress(int value);

    /**
     *
     * 显示功能状态 开启/关闭
     *
     * @param id id
     * @param enabled enabled
     * @param connected connected
     */
    void setMbbState(final String id, final boolean enabled, final boolean connected);

    /**
     *
     * 显示加载状态
     *
     * @param isLoading isLoading
     */
    void setMbbLoading(final boolean isLoading);
}
