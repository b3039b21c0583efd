/*
 * Caches repair-encyclopedia data per product id and turns a flat list of knowledge entries into a
 * lookup keyed by parent id. cacheKnowVolBeans must run first. parseTipsClassifyData then reads
 * the cached KnowVolBean for the product, renames second-level keys to the keys of its tips title
 * map, and stores the result only when every such key is present. getVolKnowledge and
 * hasVolKnowledge read that stored map, while the first-level list cache and the listener registry
 * use their own maps. All shared state lives in concurrent maps held by one double-checked
 * singleton.
 */
package app.feedback.manager;

import android.text.TextUtils;

import com.huawei.audiodevicekit.helpandservice.bean.KnowVolBean;
import com.huawei.audiodevicekit.helpandservice.bean.RListInfo;
import com.huawei.audiodevicekit.helpandservice.bean.TipsForUsingBean;
import com.huawei.audiodevicekit.helpandservice.bean.VolKnowledgeInfoBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import listener.ProductListener;

/**
 * 维修百科信息管理类
 *
 */
public class KnowledgeVolManager {
    /**
     * Volatile so the double-checked lock in getInstance never hands a partly built instance to
     * another thread.
     */
    private static volatile KnowledgeVolManager mInstance;

    private KnowledgeVolManager() {
    }

    /**
     * Product id to a map from parent id, or a renamed second-level key, to that parent's child
     * entries; replaced whole by parseTipsClassifyData.
     */
    private ConcurrentHashMap<String, ConcurrentHashMap<String, List<VolKnowledgeInfoBean>>> volKnowledgeMap = new ConcurrentHashMap<>();
    /**
     * Keyed by upper-cased product id, with an optional COMMON entry that getKnowVolBean uses as
     * fallback.
     */
    private ConcurrentHashMap<String, KnowVolBean> knowVolBeanMap = new ConcurrentHashMap<>();
    /**
     * Listener name to listener; adding under an existing name replaces the earlier listener.
     */
    private ConcurrentHashMap<String, ProductListener> productListeners = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, List<RListInfo.RListData>> rListDataMap = new ConcurrentHashMap<>();

    /**
     * 从该方法获取本单例对象
     *
     * @return 实例
     */
    public static KnowledgeVolManager getInstance() {
        if (mInstance == null) {
            synchronized (KnowledgeVolManager.class) {
                if (mInstance == null) {
                    mInstance = new KnowledgeVolManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * 缓存一级分类列表数据
     *
     * @param productId 型号id
     * @param rListData 分类列表数据
     */
    public void cacheRListData(String productId, List<RListInfo.RListData> rListData) {
        if (rListDataMap == null) {
            return;
        }

        // The first list cached for a product id stays; later calls for the same id are ignored
        // rather than replacing it.
        if (rListDataMap.containsKey(productId)) {
            return;
        }

        rListDataMap.put(productId, rListData);
    }

    /**
     * 获取一级分类列表数据
     *
     * @param productId 型号id
     * @return 一级分类列表数据
     */
    public List<RListInfo.RListData> getRListData(String productId) {
        if (rListDataMap == null) {
            return Collections.emptyList();
        }

        if (rListDataMap.containsKey(productId)) {
            return rListDataMap.get(productId);
        }

        return Collections.emptyList();
    }

    /**
     * 获取维修百科二级信息
     *
     * @param productId 型号id
     * @param secondaryId 二级id
     * @return 百科信息
     */
    public List<VolKnowledgeInfoBean> getVolKnowledge(String productId, String secondaryId) {
        if (volKnowledgeMap == null || TextUtils.isEmpty(productId)) {
            return Collections.emptyList();
        }
        ConcurrentHashMap<String, List<VolKnowledgeInfoBean>> volKnowledgeHashMap = volKnowledgeMap.get(productId);
        if (volKnowledgeHashMap == null || volKnowledgeHashMap.size() <= 0 || TextUtils.isEmpty(secondaryId)) {
            return Collections.emptyList();
        }
        // The result is null when secondaryId has no entry in the product's map.
        return volKnowledgeHashMap.get(secondaryId);
    }

    /**
     * 添加产品监听器，在百科信息发生变化的时候进行回调
     *
     * @param listenerName 监听器名称
     * @param listener 监听器
     */
    public void addListener(String listenerName, ProductListener listener) {
        productListeners.put(listenerName, listener);
    }

    /**
     * 通知所有监听产品类型的监听器
     *
     * @param productId 型号id
     */
    public void notifyListeners(String productId) {
        if (productListeners == null) {
            return;
        }

        LogUtils.i("KnowledgeVolManager", "notifyAllListener productId : %s", productId);

        // Every registered listener is called synchronously on the calling thread, in map
        // iteration order, with the same product id.
        for (String key : productListeners.keySet()) {
            ProductListener listener = productListeners.get(key);
            if (listener != null) {
                listener.onProductUpdated(productId);
            }
        }
    }

    /**
     * 获取维修百科一级分类树
     *
     * @param productId 型号id
     * @param vKnowledgeList 百科信息列表
     * @return boolean
     */
    public boolean parseTipsClassifyData(String productId, List<VolKnowledgeInfoBean> vKnowledgeList) {
        if (volKnowledgeMap == null || TextUtils.isEmpty(productId)) {
            LogUtils.i("KnowledgeVolManager", "parseTipsClassifyData VolKnowledgeHashMap is null, productId" +
                "%s", productId);
            return false;
        }

        // Built fresh for each parse, so a failed parse leaves the previously cached tree for the
        // product untouched.
        ConcurrentHashMap<String, List<VolKnowledgeInfoBean>> volKnowledgeHashMap = new ConcurrentHashMap<>();
        // 找出一级id
        String firstLevelId = findFirstLevelId(vKnowledgeList);
        if (TextUtils.isEmpty(firstLevelId)) {
            LogUtils.i("KnowledgeVolManager", "firstLevelId is empty ! %s", firstLevelId);
            return false;
        }
        // Groups each entry under its parent id; entries with an empty parent id and root entries
        // with parent "0" go into no list. For example, entries A(parent 0), B(parent A), C(parent
        // B) and D(parent B) give A -> [B] and B -> [C, D].
        for (VolKnowledgeInfoBean bean : vKnowledgeList) {
            if (bean == null) {
                continue;
            }
            String parentId = bean.getParentId();
            if (!TextUtils.isEmpty(parentId)) {
                List<VolKnowledgeInfoBean> volKnowledgeInfoBeanList = new ArrayList<>();
                if (!TextUtils.equals(parentId, String.valueOf(0))) {
                    if (volKnowledgeHashMap.containsKey(parentId)) {
                        volKnowledgeInfoBeanList = volKnowledgeHashMap.get(parentId);
                        if (volKnowledgeInfoBeanList == null) {
                            volKnowledgeInfoBeanList = new ArrayList<>();
                        }
                    }
                    // A fresh list is used when the parent is new, so the put is needed for both
                    // new and existing parents.
                    volKnowledgeInfoBeanList.add(bean);
                    volKnowledgeHashMap.put(parentId, volKnowledgeInfoBeanList);
                }
            }
        }
        // 设置二级科普id
        updateSecondLevelIds(productId, firstLevelId, volKnowledgeHashMap);

        // 判断是否收全数据
        if (!checkCompleteness(productId, volKnowledgeHashMap)) {
            // Returning false discards the parsed tree, so any earlier cached tree is kept and a
            // product never parsed before stays uncached.
            LogUtils.i("KnowledgeVolManager", "checkCompleteness false");
            return false;
        }

        // 百科缓存
        volKnowledgeMap.remove(productId);
        // Only reached when every tips title key is present, so a stored tree holds all of them.
        volKnowledgeMap.put(productId, volKnowledgeHashMap);

        return true;
    }

    /**
     * Returns the id of the first entry in list order whose parent id is "0". Later roots are
     * ignored, and "" means none was found, which makes the parse fail.
     */
    private String findFirstLevelId(List<VolKnowledgeInfoBean> rootKnowledgeList) {
        for (VolKnowledgeInfoBean volKnowledgeInfoBean : rootKnowledgeList) {
            if (volKnowledgeInfoBean == null) {
                continue;
            }
            String parentId = volKnowledgeInfoBean.getParentId();
            if (!TextUtils.isEmpty(parentId) && TextUtils.equals(String.valueOf(0), parentId)) {
                return volKnowledgeInfoBean.getId();
            }
        }
        return "";
    }

    /**
     * Renames the children of the first-level entry to second-level keys. Continuing the example
     * with tips title map {K: "Battery"}: if B's title is "Battery care", it contains "Battery",
     * so B's child list moves from key B to key K and B's id becomes K. Entries whose title
     * matches no value keep their own id. Nothing changes when the root has no children or no
     * KnowVolBean is cached.
     */
    private void updateSecondLevelIds(String productId, String firstLevelId,
                                      ConcurrentHashMap<String, List<VolKnowledgeInfoBean>> volKnowledgeHashMap) {
        List<VolKnowledgeInfoBean> firstLevelList = volKnowledgeHashMap.get(firstLevelId);
        if (firstLevelList == null || firstLevelList.size() <= 0) {
            LogUtils.i("KnowledgeVolManager", "updateSecondLevelId firstLevelList is empty ");
            return;
        }
        KnowVolBean knowVolBean = getKnowVolBean(productId);
        if (knowVolBean == null) {
            LogUtils.i("KnowledgeVolManager", "updateSecondLevelId knowVolBean is null ");
            return;
        }
        Map<String, String> tipsTitleMap = knowVolBean.getTipsTitleMap();
        // 更新二级id
        for (VolKnowledgeInfoBean tipsBean : firstLevelList) {
            String titleTips;
            if (tipsBean == null) {
                continue;
            }
            String title = tipsBean.getTitle();
            if (TextUtils.isEmpty(title)) {
                continue;
            }
            // Title values are tested in the map's iteration order and the first contained value
            // wins; the break stops one entry from being renamed twice.
            for (String titleKey : tipsTitleMap.keySet()) {
                titleTips = tipsTitleMap.get(titleKey);
                if (TextUtils.isEmpty(titleTips) || !title.contains(titleTips)) {
                    continue;
                }
                // 表示包含，可以设置二级目录Id
                replaceKey(tipsBean.getId(), titleKey, volKnowledgeHashMap);
                LogUtils.i("KnowledgeVolManager", "update second level id %s , value is %s", titleKey, titleTips);
                // The entry's id is rewritten as well, so the first-level list and the map keys
                // agree on K.
                tipsBean.setId(titleKey);
                break;
            }
        }
    }

    /**
     * Every key of the tips title map must appear as a key in the parsed map. An empty title map
     * passes, and a missing KnowVolBean fails.
     */
    private boolean checkCompleteness(String productId,
                                      ConcurrentHashMap<String, List<VolKnowledgeInfoBean>> volKnowledgeHashMap) {
        KnowVolBean knowVolBean = getKnowVolBean(productId);
        if (knowVolBean == null) {
            LogUtils.i("KnowledgeVolManager", "updateSecondLevelId knowVolBean is null ");
            return false;
        }
        Map<String, String> tipsTitleMap = knowVolBean.getTipsTitleMap();
        for (String keyValue : tipsTitleMap.keySet()) {
            if (!volKnowledgeHashMap.containsKey(keyValue)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Moves a child list from one key to another. A missing source key leaves the map as it is,
     * and an existing list under toKey is overwritten.
     */
    private void replaceKey(String formKey, String toKey,
                            ConcurrentHashMap<String, List<VolKnowledgeInfoBean>> volKnowledgeHashMap) {
        LogUtils.i("KnowledgeVolManager", "update formKey to toKey");
        List<VolKnowledgeInfoBean> apiVolKnowledgeInfoBeans = volKnowledgeHashMap.get(formKey);
        if (apiVolKnowledgeInfoBeans != null) {
            volKnowledgeHashMap.remove(formKey);
            volKnowledgeHashMap.put(toKey, apiVolKnowledgeInfoBeans);
        }
    }

    /**
     * 判断是否存在维修百科信息
     *
     * @param productId 型号id
     * @return true表示存在
     */
    public boolean hasVolKnowledge(String productId) {
        if (volKnowledgeMap == null || TextUtils.isEmpty(productId)) {
            return false;
        }
        ConcurrentHashMap<String, List<VolKnowledgeInfoBean>> volKnowledgeHashMap = volKnowledgeMap.get(productId);
        // True only after a successful parse has stored a non-empty tree for the product.
        return volKnowledgeHashMap != null && volKnowledgeHashMap.size() > 0;
    }

    /**
     * 缓存科普信息，以大写型号id为键
     *
     * @param tipsForUsingBean 使用技巧信息
     */
    public void cacheKnowVolBeans(TipsForUsingBean tipsForUsingBean) {
        if (tipsForUsingBean == null) {
            return;
        }
        List<KnowVolBean> knowVolBeans = tipsForUsingBean.getKnowVol();
        if (knowVolBeans == null || knowVolBeans.size() <= 0) {
            return;
        }
        // A later bean with the same upper-cased product id replaces the earlier one.
        for (KnowVolBean knowVolBean : knowVolBeans) {
            if (knowVolBean == null || TextUtils.isEmpty(knowVolBean.getProductId())) {
                continue;
            }
            // Keys are upper-cased here; getKnowVolBean upper-cases ids the same way before lookup.
            knowVolBeanMap.put(knowVolBean.getProductId().toUpperCase(Locale.getDefault()), knowVolBean);
        }
    }

    /**
     * 通过型号id，返回一个科普信息bean
     *
     * @param productId 型号id
     * @return 科普信息
     */
    public KnowVolBean getKnowVolBean(String productId) {
        // An unknown productId falls back to the "common" entry. The result is null only when
        // nothing is cached or neither key exists. A null productId makes the lookup throw.
        if (knowVolBeanMap != null && knowVolBeanMap.size() > 0) {
            KnowVolBean volBean = knowVolBeanMap.get(productId.toUpperCase(Locale.getDefault()));
            if (volBean == null) {
                volBean = knowVolBeanMap.get("common".toUpperCase(Locale.getDefault()));
            }
            return volBean;
        }

        return null;
    }
}
