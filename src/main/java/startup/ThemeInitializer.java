package startup;

import com.huawei.audiodevicekit.utils.LogUtils;

import themecache.ThemeCacheManager;

/**
 * Prepares the theme pages' storage: the folder of the theme store's files.
 */
public final class ThemeInitializer {
    private static final ThemeInitializer INSTANCE = new ThemeInitializer();

    private ThemeInitializer() {
    }

    public static ThemeInitializer getInstance() {
        return INSTANCE;
    }

    public void init() {
        if (!ThemeCacheManager.getThemeDir().isDirectory() && !ThemeCacheManager.getThemeDir().mkdirs()) {
            LogUtils.e("ThemeInitializer", "no theme folder");
        }
    }
}
