/*
 * Callback, extending BaseView, that receives the new ElbeVexBean when a mode changes.
 */
package app.adaptive;

import com.huawei.audiodevicekit.elbevex.bean.ElbeVexBean;

import app.mvp.base.BaseView;

public interface ElbeVexListener extends BaseView {

    void onModeChanged(ElbeVexBean modeBean);

}
