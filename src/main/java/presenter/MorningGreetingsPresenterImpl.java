package presenter;

import android.text.TextUtils;

import com.huawei.audiodevicekit.dora.bean.MorningGreetingBean;
import com.huawei.audiodevicekit.dora.bean.MorningGreetingGenerationBean;
import com.huawei.audiodevicekit.drouter.core.dora.DoraModule;
import com.huawei.audiodevicekit.drouter.core.dora.DoraService;
import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckBean;
import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckGenerationBean;
import com.huawei.audiodevicekit.drouter.core.dora.listener.MorningGreetingsListener;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import contract.MorningGreetingsPresenter;
import contract.MorningGreetingsView;
import mvp.presenter.BaseViewPresenter;
import router.FentaViaHelper;

import java.util.ArrayList;

/**
 * The morning greetings screen's presenter: the settings live in the Dora service
 * ("/dora/service/main"), which it asks and tells; cached settings are read from their JSON. Without
 * the Dora service the screen reports a load error.
 */
public class MorningGreetingsPresenterImpl extends BaseViewPresenter<MorningGreetingsView>
        implements MorningGreetingsPresenter {
    private static final String TAG = "MorningGreetingsPresenter";

    private static final String CACHE_KEY = "morning_greeting";

    private final DoraService doraService = FentaViaHelper.getService(DoraService.class, DoraModule.Service.MAIN);

    private String deviceId;

    private String productId;

    private final MorningGreetingsListener listener = new MorningGreetingsListener() {
        @Override
        public void notify(String operKey, String status, boolean... openStatus) {
            LogUtils.i(TAG, "notify %s %s", operKey, status);
            if (getView() != null && CACHE_KEY.equals(operKey) && !TextUtils.isEmpty(status)) {
                parseGreetingConfig(true, status);
            }
        }

        @Override
        public void onGetSmartGreetingStateResult(boolean status) {
            if (getView() != null) {
                getView().setGreetingsSwitch(status);
            }
        }

        @Override
        public void setUpSmartGreetingStateResult(boolean status) {
            if (getView() != null) {
                getView().onGreetingsRefresh(status);
            }
        }
    };

    @Override
    public void initDevice(String mac, String deviceId, boolean isEyewear) {
        this.deviceId = deviceId;
        if (doraService != null) {
            doraService.registerMorningGreetingsListener(TAG, listener);
        }
    }

    @Override
    public void setProductId(String productId) {
        this.productId = productId;
    }

    @Override
    public boolean isHarmonyEyewear() {
        return doraService != null && doraService.isHarmonyEyewear();
    }

    @Override
    public boolean isAudioOnly() {
        return false;
    }

    @Override
    public boolean needMarkClicked() {
        return true;
    }

    @Override
    public void setIsCreate(boolean isCreate) {
        if (doraService != null) {
            doraService.setIsCreate(isCreate);
        }
    }

    @Override
    public void loadData() {
        if (doraService == null) {
            LogUtils.w(TAG, "no dora service for product %s", productId);
            getView().onLoadError();
            return;
        }
        doraService.queryMorningGreetingsStates(CACHE_KEY, deviceId);
        doraService.getSmartGreetingState();
    }

    @Override
    public void refresh() {
        if (doraService != null) {
            doraService.getSmartGreetingState();
        }
    }

    @Override
    public void parseGreetingConfig(boolean isQuery, String json) {
        MorningGreetingBean bean = GsonUtils.jsonToObj(json, MorningGreetingBean.class);
        if (bean == null || bean.getCheck() == null) {
            return;
        }
        ArrayList<MorningGreetingBean.ConfigBean.ActionsBean.InputBean> inputs = new ArrayList<>();
        if (bean.getConfig() != null && bean.getConfig().getActions() != null) {
            for (MorningGreetingBean.ConfigBean.ActionsBean action : bean.getConfig().getActions()) {
                if (action.getInput() != null) {
                    inputs.addAll(action.getInput());
                }
            }
        }
        getView().onGreetingInfoLoaded(isQuery, bean.getCheck(), bean.getValue(), inputs);
    }

    @Override
    public void parseGenerationConfig(boolean isQuery, String json) {
        MorningGreetingGenerationBean bean = GsonUtils.jsonToObj(json, MorningGreetingGenerationBean.class);
        if (bean == null || bean.getCheck() == null) {
            return;
        }
        getView().onGenerationInfoLoaded(isQuery, bean.getCheck(), bean.getValue(), bean.getInput());
    }

    @Override
    public void setMorningGreetingsStates(DoraCheckBean check, String[] resArray, String[] locationArray) {
        if (doraService != null) {
            doraService.setMorningGreetingsStates(check, resArray, locationArray);
        }
    }

    @Override
    public void setMorningGreetingsStates(DoraCheckGenerationBean check, String[] resArray, String[] locationArray) {
        if (doraService != null) {
            doraService.setMorningGreetingsStates(check, resArray, locationArray);
        }
    }

    @Override
    public void syncSwitchState(boolean isOpen) {
        setGreetingsStates(isOpen);
    }

    @Override
    public void setGreetingsStates(boolean isOpen) {
        if (doraService != null) {
            doraService.setGreetingsStates(isOpen);
        }
    }

    @Override
    public void queryAudioResource() {
        if (doraService != null) {
            doraService.getAudio(true);
        }
    }

    @Override
    public void searchCity(String keyword) {
        if (doraService != null && !TextUtils.isEmpty(keyword)) {
            doraService.queryCityInfo(deviceId);
        }
    }

    @Override
    public void cancelRequests() {
        if (doraService != null) {
            doraService.getAudio(false);
        }
    }

    @Override
    public void releaseListeners() {
        if (doraService != null) {
            doraService.unregisterMorningGreetingsListener(TAG);
        }
    }

    @Override
    public void onViewDestroyed() {
        if (doraService != null) {
            doraService.setIsCreate(false);
        }
    }
}
