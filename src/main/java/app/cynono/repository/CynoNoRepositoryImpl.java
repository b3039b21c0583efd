/*
 * Links the device-side CynoNoService and the cloud resource API to one EqRepositoryListener. On
 * the device side, init registers a report listener and a change listener. The report listener
 * turns each report into SelectableItem modes, passes them to the listener and caches them in
 * modeBeans, and applySelectedMode later re-sends from that cache. On the cloud side,
 * fetchTopPicks pages through the EQ resource list, adding parsed modes to cloudModes. When the
 * last page arrives, fetchDeviceConfig keeps only the modes the current device's config lists and
 * delivers them through onCloudModesLoaded. Service calls are skipped with a log line whenever
 * cynoNoService is null.
 */
package app.cynono.repository;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import eq.aisound.AudioCloudOperationApi;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.cloudbase.ApiProxy;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfo;
import com.huawei.audiodevicekit.datarouter.base.manager.device.DeviceInfoAdapter;
import com.huawei.audiodevicekit.fentavia.core.cynono.CynoNoService;
import com.huawei.audiodevicekit.fentavia.core.cynono.bean.EqModeBean;
import com.huawei.audiodevicekit.cynono.bean.EqDeviceConfig;
import com.huawei.audiodevicekit.cynono.bean.EqModeCloud;
import com.huawei.audiodevicekit.cynono.bean.cloud.AddHotBodyParam;
import com.huawei.audiodevicekit.cynono.bean.cloud.TopPicksEqParam;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.net.model.AudioCloudBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;

import app.ui.model.SelectableItem;
import router.FentaViaHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * EQ调节Model，作为EQ调节的数据处理层
 */
public class CynoNoRepositoryImpl implements CynoNoRepository {

    /**
     * The hash code makes the key unique per instance, so init and destroy register and unregister
     * only this instance's listeners and leave those under the fixed "ICurrentDeviceRoute" key
     * alone.
     */
    private final String tag = "CynoNoRepository" + hashCode();

    /**
     * Holds the last local list that eqReportListener received. It is cleared and refilled in
     * place, never replaced, and applySelectedMode reads it.
     */
    private final List<SelectableItem<EqModeBean>> modeBeans = new ArrayList<>();

    private final EqRepositoryListener callback;
    private final AudioCloudOperationApi cloudApi;
    private final CynoNoService cynoNoService;

    /**
     * offset counts raw items received across pages and is sent as the next request's offset.
     * pageSize is the per-request limit, and cloudModes collects parsed modes over all pages.
     */
    private int offset = 0;
    private int pageSize = 100;
    private List<EqModeCloud> cloudModes = new ArrayList<>();

    public CynoNoRepositoryImpl(EqRepositoryListener callback) {
        this.callback = callback;
        this.cloudApi = ApiProxy.getApi(AudioCloudOperationApi.class);
        // The lookup may yield null, so every public method checks cynoNoService before use.
        this.cynoNoService = FentaViaHelper.getService(CynoNoService.class, "/cynono/service/CynoNoApi");
    }

    /**
     * Each data bean's attachment named "data" is parsed as JSON into an EqModeCloud, which takes
     * the bean's hot value and id. Any other attachment's download URL becomes the image URL, and
     * a later one overwrites an earlier one. A bean with no parsable data attachment is dropped,
     * so [data, img] yields one mode with img's URL, while [img] alone yields nothing.
     */
    private List<EqModeCloud> parseEqModeClouds(AudioCloudBean audioCloudBean) {
        List<EqModeCloud> eqModeClouds = new ArrayList<>();
        LogUtils.i(tag, "getEqModeClouds topPicksEqs.size: %s", audioCloudBean.getData().size());
        Gson gson = new Gson();
        for (AudioCloudBean.DataBean bean : audioCloudBean.getData()) {
            EqModeCloud eqModeCloud = null;
            String url = "";
            for (AudioCloudBean.DataBean.AttachmentsBean att : bean.getAttachments()) {
                String name = att.getName();
                if ("data".equals(name)) {
                    String value = att.getValue();
                    try {
                        eqModeCloud = gson.fromJson(value, EqModeCloud.class);
                        if (eqModeCloud != null) {
                            eqModeCloud.setHot(bean.getHot());
                            eqModeCloud.setResId(String.valueOf(bean.getId()));
                        }
                    } catch (JsonSyntaxException e) {
                        LogUtils.e(tag, "getEqModeClouds fromJson failed.value: %s", value);
                    }
                } else {
                    url = att.getDownloadUrl();
                }
            }
            if (eqModeCloud != null) {
                eqModeCloud.setImgUrl(url);
                LogUtils.i(tag, "getEqModeClouds eqModeCloud: %s", eqModeCloud);
                eqModeClouds.add(eqModeCloud);
            }
        }
        return eqModeClouds;
    }

    private void onAddHotSuccess(AudioCloudBean result) throws Exception {
        LogUtils.i(tag, "addHot success. result: %s", result.toString());
    }

    private void onAddHotFailure(Throwable throwable) throws Exception {
        LogUtils.i(tag, "addHot fail");
    }

    /**
     * list is the top-picks list built up over all pages. It is filtered against the device config
     * before the listener sees it.
     */
    private void onDeviceConfigSuccess(List<EqModeCloud> list, AudioCloudBean audioCloudBean)
            throws Exception {
        List<EqModeCloud> topPicksEqs = filterDeviceConfigModes(audioCloudBean, list);
        LogUtils.i(tag, "getDeviceConfig success. topPicksEqs: %s", topPicksEqs.size());
        this.callback.onCloudModesLoaded(topPicksEqs);
    }

    private void onDeviceConfigFailure(Throwable throwable) throws Exception {
        LogUtils.i(tag, "getDeviceConfig fail");
    }

    /**
     * A full page means more may follow. For example, pages of 100 and then 37 items fetch again
     * at offset 100, then end at offset 137 and go on to the device config with every parsed mode.
     * offset grows by the raw item count, not the parsed count, so it follows the server position
     * even when some items fail to parse.
     */
    private void onTopPicksSuccess(AudioCloudBean audioCloudBean) throws Exception {
        List<EqModeCloud> eqModeClouds = parseEqModeClouds(audioCloudBean);
        LogUtils.i(tag, "getTopPicksEqList success. topPicksEqs: %s", cloudModes.size());
        if (eqModeClouds != null) {
            cloudModes.addAll(eqModeClouds);
            int amount = audioCloudBean.getData().size();
            offset += amount;
            if (amount == pageSize) {
                fetchTopPicks();
                return;
            }
        }
        fetchDeviceConfig(cloudModes);
    }

    /**
     * A failed page ends the chain: no device config is fetched and onCloudModesLoaded is not
     * called.
     */
    private void onTopPicksFailure(Throwable throwable) throws Exception {
        LogUtils.i(tag, "getTopPicksEqList failed, %s", throwable.toString());
    }

    /**
     * Re-sends the first selected item through reSendCynoNo whatever its kind, unlike
     * applySelectedMode, which sends custom and extended modes as parameter bytes.
     */
    private void resendSelectedMode(List<SelectableItem<EqModeBean>> selectableEqModes) {
        if (cynoNoService == null
                || selectableEqModes == null
                || selectableEqModes.size() == 0) {
            return;
        }

        EqModeBean selectedEqMode = null;
        for (SelectableItem<EqModeBean> selectableEqMode : selectableEqModes) {
            if (selectableEqMode.isSelected()) {
                selectedEqMode = selectableEqMode.getItem();
                break;
            }
        }

        if (selectedEqMode != null) {
            cynoNoService.reSendCynoNo(selectedEqMode);
        }
    }

    /**
     * Keeps only the SelectableItem entries and reports them with koEq as the mode id, then
     * re-sends the selected one. Unlike eqReportListener, this path does not update modeBeans.
     */
    private <T> void onEqReport(boolean isConnect, boolean hasValue, int koEq, ArrayList<T> data) {
        ArrayList<SelectableItem<EqModeBean>> result = new ArrayList<>();
        for (T t : data) {
            if (t instanceof SelectableItem) {
                result.add((SelectableItem<EqModeBean>) t);
            }
        }
        callback.onLocalModesLoaded(koEq, result);
        resendSelectedMode(result);
    }

    /**
     * Reads only the first config bean and its first attachment; an empty list at either level or
     * bad JSON gives an empty result. The output follows the config's EQ order: each config entry
     * takes the first top pick with an equal id, and that pick gets the config's parameters. For
     * example, config ids [b, a] with picks [a, b, c] give [b, a] and drop c. Picks are changed in
     * place.
     */
    private List<EqModeCloud> filterDeviceConfigModes(AudioCloudBean audioCloudBean,
            List<EqModeCloud> topPicksEqs) {
        List<EqModeCloud> configModes = new ArrayList<>();
        List<AudioCloudBean.DataBean> deviceConfigs = audioCloudBean.getData();
        if (deviceConfigs.isEmpty()) {
            LogUtils.w(tag, "getDeviceConfig success. but configs is empty.");
            return configModes;
        }
        List<AudioCloudBean.DataBean.AttachmentsBean> attachments = deviceConfigs.get(0)
                .getAttachments();
        if (attachments.isEmpty()) {
            LogUtils.w(tag, "getDeviceConfig success. but attachments is empty.");
            return configModes;
        }
        // 只读取第一个配置附件
        String value = attachments.get(0).getValue();
        Gson gson = new Gson();
        EqDeviceConfig eqDeviceConfig;
        try {
            eqDeviceConfig = gson.fromJson(value, EqDeviceConfig.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e(tag, "getDeviceConfig fromJson failed. value: %s", value);
            return configModes;
        }

        // 当前设备
        DeviceInfoAdapter adapter = Plugin.get(DeviceInfoAdapter.class);
        String address = getCurrentDeviceMac();
        DeviceInfo deviceInfo = adapter.getDevice(address);
        // An unknown device yields no modes at all instead of skipping the firmware check.
        if (deviceInfo == null) {
            return configModes;
        }
        // 软件版本号校验
        String versionReg = eqDeviceConfig.getVersionReg();
        String firmwareVersion = deviceInfo.softwareVersion();
        // An empty versionReg places no limit on the firmware. Otherwise String.matches has to
        // match the whole version string, not part of it.
        if (!TextUtils.isEmpty(versionReg) && !firmwareVersion.matches(versionReg)) {
            LogUtils.w(tag, "getDeviceConfig firmwareVersion %s not supported", firmwareVersion);
            return configModes;
        }

        EqDeviceConfig.EqParam[] eqParams = eqDeviceConfig.getEq();
        for (EqDeviceConfig.EqParam param : eqParams) {
            for (EqModeCloud mode : topPicksEqs) {
                if (param.getId().equals(mode.getId())) {
                    mode.setEqArray(param.getParam());
                    configModes.add(mode);
                    break;
                }
            }
        }
        return configModes;
    }

    @SuppressLint("CheckResult")
    private void fetchDeviceConfig(List<EqModeCloud> list) {
        String modelId = getCurrentDeviceModelId();
        LogUtils.i(tag, "getDeviceConfig modelId: %s, beans.size: %s", modelId, list.size());
        TopPicksEqParam topPicksEqParam =
                new TopPicksEqParam(TopPicksEqParam.ResType.DEVICE_CONF, modelId);
        cloudApi.queryResources(topPicksEqParam.getParams())
                .subscribeOn(Schedulers.io())
                .subscribe(audioCloudBean -> onDeviceConfigSuccess(list, audioCloudBean),
                        throwable -> onDeviceConfigFailure(throwable));
    }

    @Override
    public int getUsableModeId() {
        // Returns 0 as the mode id when the service is missing.
        if (cynoNoService == null) {
            LogUtils.d("ICurrentDeviceRoute", "getAllModeList failed cynoNoService is null:");
            return 0;
        }
        return cynoNoService.getmModeIdUsable();
    }

    @SuppressLint("CheckResult")
    @Override
    public void addHot(String resId, int hotIncreasing) {
        // 累计热度
        LogUtils.i(tag, "addHot resId: %s, hot: %s", resId, hotIncreasing);
        // Sends the hot increase without waiting for a reply; both success and failure are only
        // logged.
        cloudApi.queryStatistic(new AddHotBodyParam(resId, hotIncreasing).getParams())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> onAddHotSuccess(result),
                        throwable -> onAddHotFailure(throwable));
    }

    @Override
    public void setCustomAdjust(int eqType, String eqName, byte[] cynoNoParams, int levType) {
        if (cynoNoService == null) {
            LogUtils.d("ICurrentDeviceRoute", "setCustomAdjust failed cynoNoService is null:");
            return;
        }
        cynoNoService.setCynoNo(getCurrentDeviceMac(), eqType, eqName, cynoNoParams,
                levType);
    }

    @Override
    public void destroy() {
        if (cynoNoService == null) {
            LogUtils.d(tag, "destroy cynoNoService is null:");
            return;
        }
        // This removes both registrations made by init. The one made by registerCynoNo under the
        // fixed key is removed only by unregisterNotify.
        this.cynoNoService.unregisterNotify(tag);
        this.cynoNoService.unregisterEqChangeListener(tag);
    }

    /**
     * Removes only the registration made by registerCynoNo under the fixed key; the tag-keyed ones
     * stay until destroy.
     */
    @Override
    public void unregisterNotify() {
        if (cynoNoService != null) {
            cynoNoService.unregisterNotify("ICurrentDeviceRoute");
        } else {
            LogUtils.d(tag, "cynoNoService is null :");
        }
    }

    @Override
    public void checkCynoNoParam() {
        LogUtils.d(tag, "CheckCynoNoParam");
        if (cynoNoService == null) {
            LogUtils.d(tag, "checkCynoNoParam cynoNoService is null:");
            return;
        }
        // Asks the service for its cached EQ query result for the current device address.
        cynoNoService.getCacheCynoNoQueryResult(getCurrentDeviceMac());
    }

    @Override
    public void registerCynoNo() {
        if (cynoNoService == null) {
            LogUtils.d("ICurrentDeviceRoute", "cynoNoService is null :");
            return;
        }
        // Registers the same eqReportListener again under the fixed key, separate from the
        // tag-keyed registration made in init.
        cynoNoService.registerCynoNo("ICurrentDeviceRoute", eqReportListener);
    }

    @Override
    public void init() {
        if (cynoNoService == null) {
            LogUtils.d(tag, "init cynoNoService is null:");
            return;
        }
        // Two listeners go in under this instance's tag. The report listener refreshes modeBeans,
        // while the change listener sends reports to onEqReport, which notifies and re-sends but
        // does not cache.
        this.cynoNoService.registerCynoNo(tag, eqReportListener);
        this.cynoNoService.registerEqChangeListener(tag, new CynoNoService.IEqGetAdjustListener() {
            @Override
            public <T> void onEqSupportAndModeResult(boolean isConnect, boolean hasValue, int koEq, ArrayList<T> data) {
                onEqReport(isConnect, hasValue, koEq, data);
            }
        });
    }

    @Override
    public int isNameValid(String modeName) {
        if (cynoNoService == null) {
            LogUtils.d("ICurrentDeviceRoute", "getAllModeList failed cynoNoService is null:");
            // Returns 2 from the name check when the service is missing.
            return 2;
        }
        return cynoNoService.isNameValid(modeName);
    }

    @Override
    public void setCynoNoByName(String mac, int eqType, String eqName, byte[] eqParams, int levType) {
        if (cynoNoService == null) {
            LogUtils.d(tag, "setCynoNo cynoNoService is null:");
            return;
        }
        cynoNoService.setCynoNo(mac, eqType, eqName, eqParams, levType);
    }

    @SuppressLint("CheckResult")
    @Override
    public void fetchTopPicks() {
        LogUtils.i(tag, "getTopPicksEqList offset = %s", offset);
        Map<String, Object> params =
                new TopPicksEqParam(TopPicksEqParam.ResType.EQ_RES_LIST).getParams();
        // limit and offset page through the list together; onTopPicksSuccess advances offset
        // between calls.
        params.put("limit", pageSize);
        params.put("offset", offset);
        cloudApi.queryResources(params)
                .subscribeOn(Schedulers.io())
                .subscribe(audioCloudBean -> onTopPicksSuccess(audioCloudBean),
                        throwable -> onTopPicksFailure(throwable));
    }

    @Override
    public void setCynoNo(String bAbnormal, int bAutoMode) {
        if (cynoNoService == null) {
            LogUtils.d(tag, "setCynoNo cynoNoService is null:");
            return;
        }
        cynoNoService.setCynoNo(bAbnormal, bAutoMode);
    }

    @Override
    public void applySelectedMode(boolean isSyncRsp) {
        if (cynoNoService == null
                || modeBeans == null
                || modeBeans.size() == 0
                || !isSyncRsp) {
            return;
        }
        EqModeBean selectedEqMode = null;
        // Only the first selected item counts, in list order.
        for (SelectableItem<EqModeBean> bean : modeBeans) {
            if (bean.isSelected()) {
                selectedEqMode = bean.getItem();
                break;
            }
        }
        if (selectedEqMode == null) {
            return;
        }
        if (selectedEqMode.isCustom()) {
            cynoNoService.setCynoNo(getCurrentDeviceMac(), selectedEqMode.getEqType(),
                    selectedEqMode.getEqName(), ByteConvertUtil.intListToBytes(
                            selectedEqMode.getEqArray()), 1);
        } else if (selectedEqMode.isExtended()) {
            // 扩展模式以 eqType 作为名称下发
            cynoNoService.setCynoNo(getCurrentDeviceMac(), selectedEqMode.getEqType(),
                    String.valueOf(selectedEqMode.getEqType()),
                    ByteConvertUtil.intListToBytes(selectedEqMode.getEqArray()), 1);
        } else {
            cynoNoService.reSendCynoNo(selectedEqMode);
        }
    }

    /**
     * Interface received EQ report changes and other operations.
     */
    private final CynoNoService.IEqReportListener eqReportListener =
            new CynoNoService.IEqReportListener() {
                // The listener first gets the new list, then the cache is replaced, and finally
                // onModeStateChanged gets the finished flag.
                @Override
                public <T> void onCynoNoGet(boolean finished, boolean enabled, int usableModeId,
                        ArrayList<T> result) {
                    List<SelectableItem<EqModeBean>> localModes = new ArrayList<>();
                    for (T t : result) {
                        if (t instanceof SelectableItem) {
                            localModes.add((SelectableItem<EqModeBean>) t);
                        }
                    }
                    callback.onLocalModesLoaded(usableModeId, localModes);
                    // Clearing and refilling in place keeps the final field's list, so
                    // applySelectedMode always reads the most recent report.
                    modeBeans.clear();
                    modeBeans.addAll(localModes);
                    callback.onModeStateChanged(finished);
                }
            };
}
