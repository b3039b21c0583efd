/*
 * Operations the morning greetings screen calls: binding to a device and product, loading and
 * refreshing, parsing greeting and generation configs, the greetings switch, audio resources, city
 * search and teardown. Though it plays the presenter role, it extends BaseView.
 */
package contract;

import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckBean;
import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckGenerationBean;

import app.mvp.base.BaseView;

/**
 * What the morning greetings screen asks of its presenter.
 */
public interface MorningGreetingsPresenter extends BaseView {
    void initDevice(String mac, String deviceId, boolean isEyewear);

    void setProductId(String productId);

    boolean isHarmonyEyewear();

    boolean isAudioOnly();

    boolean needMarkClicked();

    void setIsCreate(boolean isCreate);

    void loadData();

    void refresh();

    void parseGreetingConfig(boolean isQuery, String json);

    void parseGenerationConfig(boolean isQuery, String json);

    /**
     * The two overloads take either the classic or the generation check bean, each with matching
     * resource and location string arrays.
     */
    void setMorningGreetingsStates(DoraCheckBean check, String[] resArray, String[] locationArray);

    void setMorningGreetingsStates(DoraCheckGenerationBean check, String[] resArray, String[] locationArray);

    void syncSwitchState(boolean isOpen);

    void setGreetingsStates(boolean isOpen);

    void queryAudioResource();

    void searchCity(String keyword);

    void cancelRequests();

    void releaseListeners();

    void onViewDestroyed();
}
