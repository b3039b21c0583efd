/*
 * Runs the survey flow for the connected audio device behind a router service that implements
 * UpgradeController, whose methods here carry survey work. startUpgrade asks the device for its
 * model over Bluetooth, stores it, then runs an NpsTask whose result NpsProcessProvider processes
 * and reports through the progress listener. pauseUpgrade later opens either a welcome page or the
 * survey page for the device saved by startUpgrade. startNpsActivity loads the stored survey data,
 * serializes its questions and hands them to the survey activity. isUpgrading decides from region
 * and language whether the survey applies, and records the overseas flag as a side effect.
 */
package nps2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.didi.drouter.annotation.Service;
import com.google.gson.Gson;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceName;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.utils.DateUtils;
import com.huawei.audiodevicekit.nps.bean.NpsBean;
import com.huawei.audiodevicekit.nps.bean.NpsDataBean;
import com.huawei.audiodevicekit.nps.task.NpsTask;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import app.bluetooth.control.MbbCommand;
import app.deviceapi.CurrentDeviceAccess;
import app.nps.NpsQuestionHelper;
import com.didi.drouter.api.DRouter;
import audio.nps.process.NpsProcessProvider;
import device.ability.CacheStore;
import nps.listener.NpsDataCallback;
import security.AddressConverter;
import storage.PreferenceStore;
import upgrade.UpgradeController;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Nps (Net Promoter Score)
 */
@Service(cache = 2, function = UpgradeController.class, alias = "/nps/service/NpsServiceApi")
public class NpsServiceApi implements UpgradeController, CurrentDeviceAccess {
    private static final String TAG = "NpsServiceApi";

    /**
     * Held in a volatile field so the double-checked locking in getInstance sees a fully built
     * object from any thread.
     */
    private static volatile NpsServiceApi instance;

    private final ExecutorService executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>());
    /**
     * 当前连接设备Info
     */
    private DeviceInfo2 deviceInfo;
    /**
     * 设备型号
     */
    private String model;

    /**
     * Receives progress codes: 0 when the survey data task fails, 3 from resumeUpgrade, and
     * whatever processNpsData reports. Set it through setProgressListener before startUpgrade or
     * resumeUpgrade, since both paths call it without a null check.
     */
    private ProgressListener listener;

    /**
     * getInstance
     *
     * @return NpsServiceApi
     */
    public static NpsServiceApi getInstance() {
        // The unsynchronized first check skips the lock once the instance exists; the second check
        // inside the lock stops two threads that both saw null from creating two objects.
        if (instance == null) {
            synchronized (NpsServiceApi.class) {
                if (instance == null) {
                    instance = new NpsServiceApi();
                }
            }
        }
        return instance;
    }

    @Override
    public void startUpgrade(Context context, DeviceInfo2 deviceInfo) {
        if (deviceInfo == null) {
            LogUtils.i(TAG, "initNps deviceInfo is null");
            return;
        }
        // Stored before the query, so pauseUpgrade can open the survey for this device even if the
        // model query fails.
        this.deviceInfo = deviceInfo;
        // Asks the device for its name over the link identified by its Bluetooth MAC; the survey
        // is fetched only from the success callback, so a failed query leaves no new survey data
        // loaded.
        MbbCommand.getInstance().queryLinkInfo(deviceInfo.getDeviceBtMac(), new IRspListener<DeviceName>() {
            @Override
            public void onSuccess(DeviceName deviceName) {
                // The name becomes the model field that startNpsActivity later passes to the
                // survey page; until this callback runs, model stays null.
                model = deviceName.getName();
                // Persists the model under the encrypted serial plus "_type", so the key holds the
                // encrypted serial rather than the raw one.
                PreferenceStore.getInstance().putString(AddressConverter.encrypt(deviceInfo.getDeviceSerial()) + "_type",
                        model);
                fetchNpsBean(context, deviceInfo, deviceName);
            }

            @Override
            public void onFailed(int errCode) {
                LogUtils.e(TAG, "getDeviceInfo onFailed errorCode = %s", String.valueOf(errCode));
                // 获取设备产品类型失败后，不进行下载nps任务
            }
        });
    }

    @Override
    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a background NpsTask for the device and forwards its outcome: data goes to
     * NpsProcessProvider together with the current listener, and an error becomes progress code 0.
     */
    private void fetchNpsBean(Context context, DeviceInfo2 deviceInfo, DeviceName deviceName) {
        NpsTask task = new NpsTask(context, deviceInfo, deviceName);
        task.setOnDataFinishedListener(new NpsDataCallback() {
            @Override
            public void onNpsData(NpsDataBean npsDataBean) {
                // A null result is dropped silently, so the listener hears nothing for this
                // attempt.
                if (npsDataBean == null) {
                    return;
                }
                // 解析npsDataBean获取到的数据
                NpsProcessProvider.getProvider()
                        .processNpsData(context, deviceInfo, npsDataBean, listener);
            }

            @Override
            public void onNpsError(String error) {
                LogUtils.i(TAG, "Get NpsBean from thread failed");
                listener.onProgress(0, "");
            }
        });
        task.execute();
    }

    /**
     * 启动NPS问卷页面
     *
     * @param context     context
     * @param deviceInfo  deviceInfo
     * @param isOverSea   是否海外
     */
    public void startNpsActivity(Context context, DeviceInfo2 deviceInfo, boolean isOverSea) {
        if (deviceInfo == null) {
            LogUtils.i(TAG, "deviceInfo is null");
            return;
        }
        // Reads back survey data stored for this device serial; nothing opens if none was saved.
        NpsDataBean npsDataBean = NpsProcessProvider.getProvider()
            .loadNpsData(context, deviceInfo.getDeviceSerial(), false);

        if (npsDataBean == null) {
            LogUtils.i(TAG, "error : npsDataBean is null,will not start NpsActivity");
            return;
        }
        long activateTime = npsDataBean.getActivateTime();
        // Reports to analytics, as a string, the day interval between now and the stored
        // activation time.
        BiReportUtils.dotting("01119003", DateUtils.getDayInterval(
                new Date().getTime(), activateTime) + "");

        NpsBean npsBean = npsDataBean.getNpsBean();
        // The chain is checked link by link so the getQuestions call below cannot hit a null.
        if (npsBean == null || npsBean.getResponseData() == null
            || npsBean.getResponseData().getNpsContent() == null
            || npsBean.getResponseData().getNpsContent().getQuestions() == null) {
            LogUtils.i(TAG, "error:surveyObject is null，,will not start NpsActivity");
            return;
        }
        List<NpsBean.ResponseData.SurveyInfo.QuestionBean> questions = npsBean.getResponseData()
            .getNpsContent().getQuestions();

        // Questions go through Gson to JSON and into NpsQuestionHelper, whose current questions
        // are serialized again for the "questions" extra; the helper itself is also passed as an
        // extra.
        String jsonQuestion = new Gson().toJson(questions);
        NpsQuestionHelper npsQuestionHelper = new NpsQuestionHelper(jsonQuestion);
        String questionsJson = npsQuestionHelper.toJson(npsQuestionHelper.getCurrentQuestions());
        // NEW_TASK is set through the router's flags extra, which lets the page start from a
        // context that is not an Activity.
        DRouter.build("/nps/activity/NpsActivity")
            .putExtra("questions", questionsJson)
            .putExtra("NpsDataManager", npsQuestionHelper)
            .putExtra("sn", deviceInfo.getDeviceSerial())
            .putExtra("firmware", deviceInfo.getDeviceSoftVersion())
            .putExtra("serverAddress", npsDataBean.getServerAddress())
            .putExtra("is_over_sea", isOverSea)
            .putExtra("model", this.model)
            .putExtra("router_start_activity_flags", Intent.FLAG_ACTIVITY_NEW_TASK)
            .start();
    }

    @Override
    public void startUpgradeByPath(Context context, String url) {
        // The url argument is used as the key for stored survey data, so an empty one leaves
        // everything untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CacheStore cacheStore = CacheStore.getInstance(context);
        NpsDataBean npsDataBean = NpsProcessProvider.getProvider()
                .loadNpsData(context, url, false);
        // Setting activateTime to 0 and saving it back resets the time that startNpsActivity
        // measures the day interval from.
        if (npsDataBean != null) {
            // 重置激活时间
            npsDataBean.setActivateTime(0L);
            NpsProcessProvider.getProvider().saveNpsData(context, url, npsDataBean);
            LogUtils.d(TAG, "reset nps activateTime");
        }
        if (cacheStore != null) {
            // Only logs the cached activation-time string for this key; the cache entry is read,
            // not changed.
            LogUtils.d(TAG, "delete npscacghe_activationTime_result:" + cacheStore.getString(url + "_activation_time"));
        }
    }

    @Override
    public boolean isUpgrading() {
        // The country is upper-cased with an English locale so the comparison with "CN" does not
        // depend on the device locale.
        String country = RegionUtils.getCountry().toUpperCase(Locale.ENGLISH);
        String language = RegionUtils.getLanguage();
        LogUtils.i(TAG, "npsLocalJude country = %slanguage = %s", country, RegionUtils.getLanguage());
        // Inside CN the survey applies only for the three simplified Chinese language forms below.
        // For example, country "cn" with language "zh-CN" gives true, while "en_US" gives false.
        if (TextUtils.equals(country, "CN")) {
            // 国内须为中文语言
            // overseas: false
            RegionUtils.setOverseas(Boolean.FALSE);
            return "zh_CN".equalsIgnoreCase(language) || "zh-CN".equalsIgnoreCase(language) ||
                    "zh_CN_#Hans".equalsIgnoreCase(language);
        }
        // overseas: true
        RegionUtils.setOverseas(Boolean.TRUE);
        // Outside CN every language qualifies, after the overseas flag is set to true.
        return true;
    }

    /**
     * 跳转到nps页面
     */
    @Override
    public void pauseUpgrade() {
        // deviceInfo comes from startUpgrade; without an earlier call there is no device to open
        // the survey for.
        if (deviceInfo == null) {
            LogUtils.d(TAG, "goToNps mDeviceInfo is null");
            return;
        }

        // Overseas users see the welcome page until the privacy flag stored for their current
        // country is true; the key includes the country, so each country has its own flag.
        if (NpsProcessProvider.getProvider().isOverSea()) {
            if (!PreferenceStore.getInstance().getBoolean("nps_privacy_status" + RegionUtils.getCountry(), false)) {
                LogUtils.d(TAG, "oversea & nps_privacy_status equal false");
                BiReportUtils.dotting("oper_key", "01119001");
                DRouter.build("/nps/activity/NpsWelcomeActivity")
                        .putExtra("sn", deviceInfo.getDeviceSerial())
                        .putExtra("firmware", deviceInfo.getDeviceSoftVersion())
                        .start();
                return;
            }
        }

        BiReportUtils.dotting("oper_key", "01119002");
        // The provider's overseas state is passed on as the page's is_over_sea extra.
        startNpsActivity(ContextUtils.getContext(), deviceInfo, NpsProcessProvider.getProvider().isOverSea());
    }

    @Override
    public void resumeUpgrade() {
        // Reports progress code 3 with an empty message; the listener must already be set.
        listener.onProgress(3, "");
    }
}
