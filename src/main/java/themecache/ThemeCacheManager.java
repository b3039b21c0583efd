package themecache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.audiodevicekit.storage.db.room.manager.DbThemeInfoManager;
import com.huawei.audiodevicekit.storage.db.room.table.DbThemeInfo;
import com.huawei.audiodevicekit.theme.bean.ThemePreviewConfigBean;
import com.huawei.audiodevicekit.theme.bean.ThemePreviewTextBean;
import com.huawei.audiodevicekit.utils.ContextUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import theme.ThemeDataManager;
import storage.PreferenceStore;

/**
 * The theme pages' shared state: the previews shown, the current device, the files of the theme
 * store (gif, theme packages) and the theme in use on a device (its row of the theme table).
 */
public final class ThemeCacheManager {
    /**
     * Themes that ship with the app and keep their own preview.
     */
    public static final Set<String> presetThemeIds = new HashSet<>(Arrays.asList("00_default", "photo_theme"));

    /**
     * Themes whose card shows the config's name rather than the store's text.
     */
    public static final Set<String> themeIdsWithName = new HashSet<>(Arrays.asList("00_default", "photo_theme"));

    private static final Map<String, ThemePreviewConfigBean> PREVIEW_CONFIGS = new ConcurrentHashMap<>();

    private static final String PREFERENCE_NAME = "theme_cache";

    private ThemeCacheManager() {
    }

    public static Map<String, ThemePreviewConfigBean> getPreviewConfigMap() {
        return PREVIEW_CONFIGS;
    }

    public static void saveCurrentDevice(String mac, String modelId, String subModelId) {
        PreferenceStore.getInstance(PREFERENCE_NAME).putString("current_device", mac + "_" + modelId + "_" + subModelId);
    }

    public static void savePreviewConfigs(String mac, String modelId, String subModelId) {
        PreferenceStore.getInstance(PREFERENCE_NAME).putString("previews_" + mac + "_" + modelId + "_" + subModelId,
                new Gson().toJson(PREVIEW_CONFIGS.values()));
    }

    /**
     * The id of the theme in use on the device, or null.
     */
    public static String getCurrentThemeId(String mac, String modelId, String subModelId) {
        if (TextUtils.isEmpty(mac)) {
            return null;
        }
        DbThemeInfo info = new DbThemeInfoManager(ContextUtils.getContext()).queryDbThemeInfoByMac(mac);
        return info != null && info.isInUse() ? info.getThemeId() : null;
    }

    public static ThemePreviewTextBean getPreviewText(String themeId) {
        return ThemeDataManager.getInstance().getText(themeId);
    }

    public static List<String> getPreviewPicUrls(String mac, String modelId, String subModelId, String themeId) {
        return ThemeDataManager.getInstance().getPictures(themeId);
    }

    public static File getThemeDir() {
        return new File(ContextUtils.getContext().getFilesDir(), "theme");
    }

    public static File getThemePackage(String themeId) {
        return new File(getThemeDir(), themeId + ".zip");
    }

    public static String getGifPath() {
        return new File(getThemeDir(), "online_theme.gif").getPath();
    }

    public static String getGifBackPath() {
        return new File(getThemeDir(), "online_theme_back.png").getPath();
    }
}
