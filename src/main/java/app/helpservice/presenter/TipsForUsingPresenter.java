/*
 * Drives the tips screen. It loads a bundled config holding the FAQ settings and offering codes,
 * then fetches two kinds of knowledge per device type through the TipsForUsingRepository model and
 * caches them in KnowledgeVolManager. The short FAQ list comes from that cache when present;
 * otherwise it is requested and cached on success, and a failure hides the FAQ. The detailed
 * knowledge volume is parsed from the network reply, falling back first to a copy in
 * PreferenceStore and then to a bundled asset. loadTipsConfig should run first, because tipsConfig
 * stays null until then and the config-driven methods fall back to defaults or hide the FAQ.
 */
package app.helpservice.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.helpandservice.R;
import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.KnowVolBean;
import com.huawei.audiodevicekit.helpandservice.bean.RListInfo;
import com.huawei.audiodevicekit.helpandservice.bean.TipsForUsingBean;
import com.huawei.audiodevicekit.helpandservice.bean.TipsListBean;
import com.huawei.audiodevicekit.helpandservice.bean.TipsRequestBean;
import com.huawei.audiodevicekit.helpandservice.bean.TopQuestionsBean;
import com.huawei.audiodevicekit.helpandservice.bean.VolKnowledgeInfoBean;
import com.huawei.audiodevicekit.helpandservice.bean.VolResponseBean;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ResourceUtils2;

import app.feedback.manager.KnowledgeVolManager;
import app.grs.GrsUrlManager;
import app.mvp.base.BaseMvpPresenter;
import app.mvp.view.FaqListView;
import config.EndpointKey;
import config.PackageName;
import helpservice.ResponseCallback;
import app.mvp.base.BaseView;
import repository.TipsForUsingRepository;
import repository.TipsForUsingView;
import storage.AssetsUtils;
import storage.PreferenceStore;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 小贴士 Presenter
 *
 */
public class TipsForUsingPresenter extends BaseMvpPresenter<FaqListView, TipsForUsingView>
        implements BaseView, TipsForUsingView.TipsForUsingCallback {
    /**
     * Every reader checks this for null before use.
     */
    private TipsForUsingBean tipsConfig;

    /**
     * Reads only from KnowledgeVolManager, which loadTipsConfig fills. Callers treat a null result
     * as meaning there is no configuration for that type.
     */
    private KnowVolBean getKnowVolBean(String lastLaunchDeviceType) {
        // 根据 上次的产品类型 获取 知识库配置
        return KnowledgeVolManager.getInstance().getKnowVolBean(lastLaunchDeviceType);
    }

    /**
     * Last fallback. The bundled asset is stored under the same "knowVol_" plus type key before it
     * is parsed, so the next cache read finds it even if this parse fails.
     */
    private void loadLocalKnowVol(String lastLaunchDeviceType) {
        String localJson = AssetsUtils.readAssetLines(
                ContextUtils.getContext(),
                "default_knowledge_vol.json");
        LogUtils.i("TipsForUsingPresenter", "localJson : %s", localJson);
        // sp读失败，读assets兜底
        PreferenceStore.getInstance().putString("knowVol_" + lastLaunchDeviceType, localJson);
        parseKnowVolJson(lastLaunchDeviceType, localJson);
    }

    /**
     * Middle fallback. A stored copy that is missing, empty or unparsable drops through to the
     * bundled asset.
     */
    private void loadCachedKnowVol(String lastLaunchDeviceType) {
        String spResult = PreferenceStore.getInstance().getString("knowVol_" + lastLaunchDeviceType);
        LogUtils.i("TipsForUsingPresenter", "spResult : %s", spResult);
        if (!parseKnowVolJson(lastLaunchDeviceType, spResult)) {
            // sp读失败，读assets兜底
            loadLocalKnowVol(lastLaunchDeviceType);
        }
    }

    /**
     * A network reply is stored only after it parses, so a bad reply never overwrites the stored
     * copy by itself.
     */
    private void handleKnowVolResult(String lastLaunchDeviceType, String result) {
        // 解析 results
        if (!parseKnowVolJson(lastLaunchDeviceType, result)) {
            // 比较详细知识库查询失败了 ，读缓存的tips列表
            loadCachedKnowVol(lastLaunchDeviceType);
        } else {
            // 比较详细知识库解析成功后 缓存到sp中
            PreferenceStore.getInstance().putString("knowVol_" + lastLaunchDeviceType, result);
        }
    }

    @Override
    public TipsForUsingView createModel() {
        // Uses getView(), so a view must be attached at the moment the model is created.
        return new TipsForUsingRepository(this, getView().getContext());
    }

    /**
     * 读取assets下tips_using_config.json配置，反序列化成 TipsForUsingBean类，并缓存知识库配置.
     */
    public void loadTipsConfig() {
        if (isViewInvalid()) {
            // View已取消绑定
            return;
        }
        String content = AssetsUtils.readAssetFileText("tips_using_config.json", getView().getContext());
        tipsConfig = GsonUtils.jsonToObj(content, TipsForUsingBean.class);
        // The per-type beans handed to KnowledgeVolManager here are what getKnowVolBean reads
        // later.
        KnowledgeVolManager.getInstance().cacheKnowVolBeans(tipsConfig);
    }

    /**
     * 获取常见问题title
     */
    public int getFaqTitleResId() {
        if (tipsConfig == null) {
            // Without a config, the built-in FAQ title string is used; otherwise the configured
            // name is resolved to a resource id.
            return R.string.selfservice_frequentlyaskedquestions;
        }
        return ResourceUtils2.getStringId(tipsConfig.getFaqName());
    }

    /**
     * 根据lastLaunchDeviceType 获取 OfferingCode
     *
     * @param lastLaunchDeviceType String
     * @return Offering Code
     */
    public String getOfferingCode(String lastLaunchDeviceType) {
        // With no config loaded, the result is an empty string, not null.
        if (tipsConfig == null) {
            return "";
        }

        if (TextUtils.isEmpty(lastLaunchDeviceType)) {
            // 取默认的 OfferingCode
            return tipsConfig.getDefaultOfferingCode();
        } else {
            Map<String, String> offeringCodeMap = tipsConfig.getOfferingCodeMap();
            if (offeringCodeMap == null) {
                return "";
            }
            // Map.get gives null for a device type with no entry, unlike the empty string returned
            // for a missing config or map.
            return offeringCodeMap.get(lastLaunchDeviceType);
        }
    }

    /**
     * Negative when the left id is smaller, so ids 3, 1, 2 sort to 1, 2, 3.
     */
    private static int compareTipsById(TipsListBean left, TipsListBean right) {
        return left.getId() - right.getId();
    }

    /**
     * 获取排序好的 TipsList，根据数据中的 id 整数作为优先
     *
     * @return refresh List
     */
    public List<TipsListBean> getSortedTipsList(String lastLaunchDeviceType) {
        KnowVolBean knowVolBean = getKnowVolBean(lastLaunchDeviceType);
        if (knowVolBean == null
                || knowVolBean.getTipsList() == null
                || knowVolBean.getTipsList().size() <= 0) {
            // 异常数据
            return Collections.emptyList();
        }
        List<TipsListBean> tipsList = knowVolBean.getTipsList();
        // Collections.sort reorders the list obtained from the bean in place, and that same list
        // object is returned.
        Collections.sort(tipsList, (left, right) -> compareTipsById(left, right));
        return tipsList;
    }

    /**
     * 尝试解析 tips 用到的知识库，将内容缓存在 KnowledgeVolManager里.
     *
     * @param forTestResult String
     */
    private boolean parseKnowVolJson(String lastLaunchDeviceType, String forTestResult) {
        // 先反序列化
        if (TextUtils.isEmpty(forTestResult)) {
            return false;
        }
        // A JsonSyntaxException is caught and ends the same way as JSON that deserializes to null:
        // the method returns false.
        VolResponseBean volResponseBean;
        try {
            volResponseBean = new Gson().fromJson(forTestResult, VolResponseBean.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e("TipsForUsingPresenter", "parseJson JsonSyntaxException");
            volResponseBean = null;
        }
        if (volResponseBean == null) {
            LogUtils.i("TipsForUsingPresenter", "parseJson volResponseBean is null");
            return false;
        }
        List<VolKnowledgeInfoBean> infoBeanList = volResponseBean.getrList();
        if (infoBeanList == null || infoBeanList.size() <= 0) {
            LogUtils.i("TipsForUsingPresenter", "parseJson infoBeanList == null || infoBeanList.size() <= 0");
            return false;
        }
        // 将json格式题库缓存到KnowledgeVolManager
        if (!KnowledgeVolManager.getInstance().parseTipsClassifyData(lastLaunchDeviceType, infoBeanList)) {
            LogUtils.i("TipsForUsingPresenter", "parseJson parseTipsClassifyData fail");
            return false;
        }
        // True only when the text is non-empty, deserializes, has a non-empty rList, and
        // KnowledgeVolManager accepts it.
        return true;
    }

    /**
     * 根据 lastLaunchDeviceType 作为参数获取简单知识库
     *
     * @param lastLaunchDeviceType String
     */
    public void requestTopQuestions(String lastLaunchDeviceType) {
        // 有缓存则直接取缓存
        List<RListInfo.RListData> rListData = KnowledgeVolManager.getInstance().getRListData(lastLaunchDeviceType);
        // A cache hit while the view is invalid does not return here; it falls through to the
        // checks below.
        if (rListData != null && rListData.size() > 0 && !isViewInvalid()) {
            getView().showFaqList(rListData);
            return;
        }
        // The network path needs both a loaded config and a non-empty device type.
        if (tipsConfig == null || TextUtils.isEmpty(lastLaunchDeviceType)) {
            getView().setFaqVisible(false);
            return;
        }
        String hwccpcUrlBase = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT,
                EndpointKey.HWCCPC_SERVICE);
        String url = hwccpcUrlBase + "/ccpcmd/services/dispatch/secured/CCPC/EN/tkb/findSelfTypeTopKnow/1";
        // The page size comes from the config, and the request always asks for page 1 in "zh" for
        // region "CN".
        int showSize = tipsConfig.getFaqShowNumber();
        TopQuestionsBean bean = new TopQuestionsBean();
        bean.setChannel("10018");
        bean.setLanguageCode("zh");
        bean.setRegionCode("CN");
        // The device type is non-empty here, so the offering code comes from the map and is null
        // for an unmapped type.
        bean.setOfferingCode(getOfferingCode(lastLaunchDeviceType));
        bean.setPageSize(String.valueOf(showSize));
        bean.setCurPage("1");
        bean.setPage("1");
        // The bean is serialized to JSON and passed with the URL; the reply comes back on this
        // callback.
        getModel().fetchTipsForUsing(url, GsonUtils.objToJson(bean), new ResponseCallback<CallbackBean>() {
            @Override
            public void onSuccess(CallbackBean result, int code) {
                if (isViewInvalid()) {
                    return;
                }
                // A null reply or a reply with an empty list hides the FAQ and caches nothing.
                if (result == null || result.getResponseData() == null) {
                    getView().setFaqVisible(false);
                    return;
                }
                if (result.getResponseData().getrList() == null
                        || result.getResponseData().getrList().size() <= 0) {
                    getView().setFaqVisible(false);
                    return;
                }
                List<RListInfo.RListData> rListData = result.getResponseData().getrList();
                // Cached per device type, so the next call for this type shows the list without a
                // request.
                KnowledgeVolManager.getInstance().cacheRListData(lastLaunchDeviceType, rListData);
                getView().showFaqList(rListData);
            }

            @Override
            public void onReqFailed(String error) {
                LogUtils.i("TipsForUsingPresenter", "requestTopQuestion onReqFailed %s", error);
                if (!isViewInvalid()) {
                    getView().setFaqVisible(false);
                }
            }
        });
    }

    /**
     * 根据 lastLaunchDeviceType 作为参数获取比较详细知识库
     *
     * @param lastLaunchDeviceType String
     */
    public void requestTipsData(String lastLaunchDeviceType) {
        // 有缓存则直接取缓存
        if (KnowledgeVolManager.getInstance().hasVolKnowledge(lastLaunchDeviceType) && !isViewInvalid()) {
            // Returns early only when knowledge is cached and the view is valid; with an invalid
            // view it fetches again.
            return;
        }
        // 没缓存再查接口
        KnowVolBean knowVolBean = getKnowVolBean(lastLaunchDeviceType);
        if (knowVolBean == null) {
            return;
        }
        String channel = knowVolBean.getTipsChannel();
        String knowledgeId = knowVolBean.getTipsVolId();
        // Both the channel and the volume id from the per-type bean are required, or no request is
        // made.
        if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(knowledgeId)) {
            return;
        }
        TipsRequestBean tipsRequestBean = new TipsRequestBean();
        tipsRequestBean.setChannel(channel);
        tipsRequestBean.setKnowledgeId(knowledgeId);
        String hwccpcUrlBase = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT,
                EndpointKey.HWCCPC_SERVICE);
        String url = hwccpcUrlBase + "/ccpcmd/services/dispatch/secured/CCPC/EN/tkb/findKnowledgeCatList/1000";
        getModel().fetchTipsForUsingText(url, GsonUtils.objToJson(tipsRequestBean), new ResponseCallback<String>() {
            @Override
            public void onSuccess(String result, int code) {
                LogUtils.i("TipsForUsingPresenter", "onReqSuccess result : %s", result);
                // Parsing, storing, and falling back on a bad reply all happen in
                // handleKnowVolResult.
                handleKnowVolResult(lastLaunchDeviceType, result);
            }

            @Override
            public void onReqFailed(String error) {
                LogUtils.i("TipsForUsingPresenter", "requestTipsData onReqFailed");
                // A failed request uses the stored copy, and then the bundled asset if that copy
                // does not parse.
                loadCachedKnowVol(lastLaunchDeviceType);
            }
        });
    }
}
