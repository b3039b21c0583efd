/*
 * View for a single card item: it can be enabled or disabled, open an Intent in a given package,
 * set a switch by settings key, show a message or a ConfigBean, and react to clicks on and updates
 * of a CardItemBean.
 */
package app.devicecard;

import android.content.Intent;

import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;

import app.mvp.base.BaseView;

public interface CardItemView extends BaseView {

    void setEnabled(boolean isEnabled);

    void openIntent(String packageName, Intent intent);

    void setSwitch(String settingsKey, boolean isOpen);

    void showMessage(String message);

    void onCardClick(CardItemBean cardItem);

    void showConfig(ConfigBean config);

    void updateCard(CardItemBean cardItem);

}
