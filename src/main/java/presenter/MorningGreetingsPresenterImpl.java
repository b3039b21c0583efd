/*
 * Gets the Dora service once, when the presenter is built, and routes each user action to it when
 * it exists. The service answers through the one listener registered in initDevice, and each
 * answer names its operation. The listener keeps the chosen audio of the last settings read in
 * value and the last audio resources in audioInfo, so each answer can be shown together with the
 * other. loadData relies on initDevice having run, since it queries with the stored device id and
 * the answers arrive only through the registered listener. releaseListeners and onViewDestroyed
 * undo the registration and the created flag.
 */
package presenter;

import android.text.TextUtils;

import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.dora.bean.AudioRecourseBean;
import com.huawei.audiodevicekit.dora.bean.AudioRecourseDetailBean;
import com.huawei.audiodevicekit.dora.bean.MorningGreetingBean;
import com.huawei.audiodevicekit.dora.bean.MorningGreetingGenerationBean;
import com.huawei.audiodevicekit.drouter.core.dora.DoraModule;
import com.huawei.audiodevicekit.drouter.core.dora.DoraService;
import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckBean;
import com.huawei.audiodevicekit.drouter.core.dora.bean.DoraCheckGenerationBean;
import com.huawei.audiodevicekit.drouter.core.dora.listener.MorningGreetingsListener;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.ConfigManager;
import com.huawei.audiodevicekit.utils.LogUtils;

import contract.MorningGreetingsPresenter;
import contract.MorningGreetingsView;
import mvp.presenter.BaseViewPresenter;
import router.FentaViaHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The morning greetings screen's presenter: the settings live in the Dora service
 * ("/dora/service/main"), which it asks and tells; cached settings are read from their JSON, and the
 * service's cloud answers (audio resources, searched cities) are shown. Without the Dora service
 * the screen reports a load error.
 */
public class MorningGreetingsPresenterImpl extends BaseViewPresenter<MorningGreetingsView>
        implements MorningGreetingsPresenter {
    private static final String TAG = "MorningGreetingsPresenter";

    /**
     * Operation key of the stored greeting settings, used both to query them and to recognise
     * their answer in the listener.
     */
    private static final String CACHE_KEY = "morning_greeting";

    private static final String AUDIO_RESOURCE = "audio_resource";

    private static final String CITY_INFO = "city_info";

    /**
     * Null when no Dora service is routed; every method checks it, and loadData turns that case
     * into a load error on the view.
     */
    private final DoraService doraService = FentaViaHelper.getService(DoraService.class, DoraModule.Service.MAIN);

    private String deviceId;

    private String productId;

    /** The audio resource that the greetings play, as the settings last read name it. */
    private AudioRecourseDetailBean.Value value;

    /** The audio resources that the cloud last gave. */
    private AudioRecourseBean.DataInfo audioInfo;

    /**
     * Answers can arrive at any time after registration; each callback returns early when no view
     * is attached, and notify also ignores an empty answer.
     */
    private final MorningGreetingsListener listener = new MorningGreetingsListener() {
        @Override
        public void notify(String operKey, String status, boolean... openStatus) {
            LogUtils.i(TAG, "notify %s %s", operKey, status);
            if (getView() == null || TextUtils.isEmpty(status)) {
                return;
            }
            // A settings answer refreshes value first, so the audio list shown next marks the
            // newly chosen audio; the list is shown again only if audio resources were already
            // loaded.
            if (CACHE_KEY.equals(operKey)) {
                parseGreetingConfig(true, status);
                if (audioInfo != null) {
                    getView().onAudioResourceUpdated(audioInfo, value);
                }
            } else if (AUDIO_RESOURCE.equals(operKey)) {
                // Unparsable JSON or a missing data part leaves the earlier audioInfo in place and
                // shows nothing.
                AudioRecourseBean bean = GsonUtils.jsonToObj(status, AudioRecourseBean.class);
                if (bean != null && bean.getDataInfo() != null) {
                    audioInfo = bean.getDataInfo();
                    getView().onAudioResourceLoaded(audioInfo, value);
                }
            } else if (CITY_INFO.equals(operKey)) {
                // The answer is a JSON array of city names; an unparsable answer shows an empty
                // list instead.
                String[] cities = GsonUtils.jsonToObj(status, String[].class);
                getView().showCityList(cities == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(cities)));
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
        // Only the device id is kept; the address and the eyewear flag are not stored.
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

    /** The product plays only the chosen audio (its config's custom Ximalaya greeting). */
    @Override
    public boolean isAudioOnly() {
        // Looks up the product id from setProductId; a missing config or a missing short-audio
        // part gives false.
        ConfigBean config = ConfigManager.getInstance().getConfigBean(productId);
        return config != null && config.getDoraShortAudio() != null && config.getDoraShortAudio().isSupportXimaCustom();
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
            // Unlike the listener callbacks, this calls the view without checking it, so an
            // attached view is expected.
            getView().onLoadError();
            return;
        }
        // The settings come back in the listener under CACHE_KEY, and the switch state comes back
        // through onGetSmartGreetingStateResult.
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
        // An answer without its check part is dropped whole, and value stays as it was.
        MorningGreetingBean bean = GsonUtils.jsonToObj(json, MorningGreetingBean.class);
        if (bean == null || bean.getCheck() == null) {
            return;
        }
        // Flattens the inputs of every action into one list, in order; actions without inputs add
        // nothing. E.g. two actions with 2 and 1 inputs give 3 entries.
        ArrayList<MorningGreetingBean.ConfigBean.ActionsBean.InputBean> inputs = new ArrayList<>();
        if (bean.getConfig() != null && bean.getConfig().getActions() != null) {
            for (MorningGreetingBean.ConfigBean.ActionsBean action : bean.getConfig().getActions()) {
                if (action.getInput() != null) {
                    inputs.addAll(action.getInput());
                }
            }
        }
        // Kept so a later audio resource answer can mark the chosen audio.
        value = bean.getValue();
        getView().onGreetingInfoLoaded(isQuery, bean.getCheck(), bean.getValue(), inputs);
    }

    @Override
    public void parseGenerationConfig(boolean isQuery, String json) {
        MorningGreetingGenerationBean bean = GsonUtils.jsonToObj(json, MorningGreetingGenerationBean.class);
        if (bean == null || bean.getCheck() == null) {
            return;
        }
        // Generation settings replace value too, so whichever settings were parsed last decide
        // which audio is marked.
        value = bean.getValue();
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
        // The switch sync and a direct set both go through the same call to the service.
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
            // Its answer comes back in the listener under AUDIO_RESOURCE; cancelRequests makes the
            // same call with false.
            doraService.getAudio(true);
        }
    }

    @Override
    public void searchCity(String keyword) {
        // An empty keyword is not sent; results come back in the listener under CITY_INFO.
        if (doraService != null && !TextUtils.isEmpty(keyword)) {
            doraService.queryCityInfo(keyword);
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
            // Unregisters by the same TAG key that initDevice registered with.
            doraService.unregisterMorningGreetingsListener(TAG);
        }
    }

    @Override
    public void onViewDestroyed() {
        if (doraService != null) {
            // Clears the created flag on the service, which setIsCreate sets.
            doraService.setIsCreate(false);
        }
    }
}
