/*
 * Loads a product's ConfigBean, either parsed from a bundled asset JSON or, in the smart-audio
 * variant, through a ConfigLoader that weighs a local copy against a cloud copy. loadConfigAsync
 * answers from the static cache first; on a miss it runs a background task that loads, caches
 * non-null results and calls back on the main thread. The remaining methods walk a config's card
 * blocks, looking for a tag or for items whose pre-fetch state tags are not whitelisted.
 */
package devicemanager.config;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.devicemanager.bean.CardBlockBean;
import com.huawei.audiodevicekit.devicemanager.bean.CardItemBean;
import com.huawei.audiodevicekit.devicemanager.bean.ConfigBean;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.AppVariantConfig;
import com.huawei.audiodevicekit.utils.ConfigLoader;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.WhitelistManager;

import storage.AssetsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DeviceConfigLoader {
    private static final String TAG = "b";
    /**
     * Keyed by product id exactly as passed; this class only adds entries, never removes them, and
     * never stores null.
     */
    private static Map<String, ConfigBean> configCache = Collections.synchronizedMap(new HashMap<>()); //缓存的配置信息
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile DeviceConfigLoader instance = null;

    private DeviceConfigLoader() {
    }

    /**
     * A new task is built for each cache miss, so overlapping misses for the same id each do their
     * own load.
     */
    private static class ConfigLoadTask extends AsyncTask<Void, Void, ConfigBean> {
        private ConfigCallback callback;
        private String productId;

        ConfigLoadTask(String productId, ConfigCallback callback) {
            this.productId = productId;
            this.callback = callback;
        }

        @Override
        protected ConfigBean doInBackground(Void... params) {
            ConfigBean nullResult = null;
            // With no application context or an empty id, nothing loads and the task yields null.
            if (!(ContextUtils.getContext() == null || TextUtils.isEmpty(productId))) {
                ConfigBean config = DeviceConfigLoader.loadConfig(productId);
                if (config != null) {
                 DeviceConfigLoader.configCache.put(productId, config);
                }
                nullResult = config;
            }
            return nullResult;
        }

        @Override
        protected void onPostExecute(ConfigBean config) {
            // A null result still reaches the callback, as null, only in the music variant when
            // the context has an audio detail page; any other null result is dropped with no
            // callback. This branch calls the callback without a null check, which holds because
            // loadConfigAsync never builds a task with a null callback.
            if (config == null
                    && AppVariantConfig.getInstance().isHuaweiMusic()
                    && ProductHelper.hasAudioDetailPage(ContextUtils.getContext())) {
                LogUtils.i(DeviceConfigLoader.TAG, "onPostExecute music support AAM device callback");
                callback.onConfigLoaded(null);
            } else if (config != null && this.callback != null) {
                this.callback.onConfigLoaded(config);
            }
        }
    }

    public interface ConfigCallback {
        void onConfigLoaded(ConfigBean configBean);
    }

    /**
     * The asset name uses the upper-cased id, e.g. product "ab12" reads config/config_AB12.json;
     * malformed JSON is logged and gives null.
     */
    private static ConfigBean loadConfig(String productId) {
        ConfigBean result = null;
        if (!AppVariantConfig.getInstance().isSmartAudio()) {
            String configName = "config/config_" + productId.toUpperCase(Locale.ROOT) + ".json";
            String jsonString = AssetsUtils.readAssetString(ContextUtils.getContext(), configName);
            try {
                result = (ConfigBean) GsonUtils.jsonToType(jsonString, ConfigBean.class);
            } catch (JsonSyntaxException e) {
                LogUtils.e(TAG, "get config error!");
            }
            return result;
        } else {
            return loadCloudConfig(productId);
        }
    }

    public static DeviceConfigLoader getInstance(){
        if(instance==null){
            synchronized (DeviceConfigLoader.class){
              if(instance==null){
                  instance=new DeviceConfigLoader();
              }
            }
        }
        return instance;
    }

    // local asset path and cloud path of the same product config; pickConfig chooses between them
    private static ConfigBean loadCloudConfig(String productId) {
        return (ConfigBean) new ConfigLoader<>("config/config_" + productId.toUpperCase(Locale.ROOT) + ".json", "00000A" + File.separator + "smartAudioConfig" + File.separator + "config_" + productId.toUpperCase(Locale.ROOT) + ".json", ConfigBean.class, (local, cloud) -> pickConfig(local, cloud)).loadConfig();
    }

    private static ConfigBean pickConfig(ConfigBean local, ConfigBean cloud) {
        // The cloud copy wins only when its version is strictly newer and its minimum app version
        // is strictly below the installed version code. Example: local 3, cloud 4, min app 100,
        // installed 100 keeps local, because 100 < 100 fails.
        if (cloud.getVersion() <= local.getVersion()) {
            LogUtils.w(TAG, "use local product config");
            return local;
        }
        Context context = ContextUtils.getContext();
        if (context != null && cloud.getMinAppVersion() < AppUtils.getVersionCode(context)) {
            LogUtils.w(TAG, "use cloud product config");
            return cloud;
        }
        LogUtils.w(TAG, "current App version not support");
        return local;
    }
    /**
     * Stops at the first item whose tag equals the given one; an empty tag or a null array gives
     * false, and blocks whose items are null are skipped.
     */
    public boolean hasCardTag(CardBlockBean[] cardBlocks, String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        if (cardBlocks == null) {
            return false;
        }
        for (CardBlockBean cardBlock : cardBlocks) {
            CardItemBean[] items = cardBlock.getItems();
            if (items != null) {
                for (CardItemBean item : items) {
                    if (tag.equals(item.getTag())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A null callback ends the call with nothing loaded. A cache hit answers at once on the
     * calling thread, while a miss answers later and only under the conditions in onPostExecute.
     */
    public void loadConfigAsync(String productId, ConfigCallback callback) {
        if (callback == null) {
         return;
        }
        if (configCache.get(productId) != null) {
            callback.onConfigLoaded(configCache.get(productId));
            return;
        }
        new ConfigLoadTask(productId, callback).execute(new Void[0]);
    }

    /**
     * Returns a de-duplicated list in HashSet order, so callers cannot rely on ordering; a null
     * config gives an empty list. A noise-control tag is added only when the SyvaRo section exists
     * and reports support, and its old-protocol flag picks which of the two tags is used.
     * audio_connect_center is added for every non-null config.
     */
    public List<String> collectPendingTags(ConfigBean config) {
        if (config == null) {
           return new ArrayList<>();
        }
        Set<String> result = new HashSet<>();
        if (!(config.getSyvaRo() == null || !config.getSyvaRo().isSupportSyvaRo())) {
            if (!config.getSyvaRo().isSupportOldProtocal()) {
                result.add("noice_control");
            } else {
                result.add("old_noice_control");
            }
        }
        result.add("audio_connect_center");
        CardBlockBean[] blocks = config.getCardBlockItems();
        if (blocks == null) {
           return new ArrayList<>(result);
        }
        for (CardBlockBean block : blocks) {
            if (block != null && block.getItems() != null) {
                CardItemBean[] items = block.getItems();
                int length = items.length;
                for (int i = 0; i < length; i++) {
                    String stateTag = items[i].getPreGetStateTag();
                    // Keeps non-empty state tags that the whitelist does not contain.
                    if (!(TextUtils.isEmpty(stateTag) || WhitelistManager.getInstance().isInWhitelist(stateTag))) {
                        result.add(stateTag);
                    }
                }
            }
        }
        return new ArrayList<>(result);
    }
    /**
     * Applies the same filter as collectPendingTags but returns the items themselves, in block
     * order, duplicates included. The array must not be null, though null blocks inside it are
     * skipped.
     */
    public List<CardItemBean> getPendingItems(CardBlockBean[] blocks) {
        List<CardItemBean> pendingItems = new ArrayList<>();
        for (CardBlockBean block : blocks) {
            if (block != null && block.getItems() != null) {
                for (CardItemBean item : block.getItems()) {
                    String stateTag = item.getPreGetStateTag();
                    if (!(TextUtils.isEmpty(stateTag) || WhitelistManager.getInstance().isInWhitelist(stateTag))) {
                        pendingItems.add(item);
                    }
                }
            }
        }
        return pendingItems;
    }
}
