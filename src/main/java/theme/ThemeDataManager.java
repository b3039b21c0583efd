package theme;

import com.didi.drouter.annotation.Service;
import com.google.gson.annotations.SerializedName;
import com.huawei.audiodevicekit.theme.bean.ThemeConfigBean;
import com.huawei.audiodevicekit.theme.bean.ThemePreviewTextBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import themeapi.ThemeApi;

/**
 * What the theme store answered for this process: the theme configs, their names and descriptions,
 * and their preview pictures. Cleared when a theme page loads for a device. It is the theme service
 * (/theme/service/ThemeApi), whose presence lets the Me page open the theme pages.
 */
@Service(alias = "/theme/service/ThemeApi", cache = 2, function = ThemeApi.class)
public final class ThemeDataManager implements ThemeApi {
    private static final ThemeDataManager INSTANCE = new ThemeDataManager();

    private volatile ThemeList themeList;

    private ThemeDataManager() {
    }

    public static ThemeDataManager getInstance() {
        return INSTANCE;
    }

    public void clearData() {
        themeList = null;
    }

    public void setThemeList(ThemeList list) {
        themeList = list;
    }

    public List<ThemeConfigBean> getThemes() {
        ThemeList list = themeList;
        return list == null || list.themes == null ? Collections.emptyList() : new ArrayList<>(list.themes);
    }

    public ThemePreviewTextBean getText(String themeId) {
        ThemeList list = themeList;
        return list == null || list.texts == null ? null : list.texts.get(themeId);
    }

    public List<String> getPictures(String themeId) {
        ThemeList list = themeList;
        List<String> pictures = list == null || list.pictures == null ? null : list.pictures.get(themeId);
        return pictures == null ? Collections.emptyList() : new ArrayList<>(pictures);
    }

    /**
     * The theme store's theme list.
     */
    public static class ThemeList {
        @SerializedName("themes")
        private List<ThemeConfigBean> themes;

        @SerializedName("texts")
        private Map<String, ThemePreviewTextBean> texts = new HashMap<>();

        @SerializedName("pictures")
        private Map<String, List<String>> pictures = new HashMap<>();
    }
}
