/*
 * Loads and saves the album theme of one device, whose address must be set through setDeviceMac
 * before either call. Loading reads the saved album and the in-use state on a background thread.
 * It then hands both, with a fixed list of text-colour choices, to the view on the main thread.
 * Saving stores or removes the album, marks the chosen theme as in use in the theme table, and
 * reports back on the main thread.
 */
package albumpresenter;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.storage.db.room.manager.DbThemeInfoManager;
import com.huawei.audiodevicekit.storage.db.room.table.DbThemeInfo;
import com.huawei.audiodevicekit.theme.bean.ThemeAlbumFontBean;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import com.huawei.libresource.bean.ThemeAlbumBean;

import java.util.ArrayList;
import java.util.List;

import app.mvp.base.BaseSimplePresenter;
import app.deviceapi.DevicePlugin;
import storage.PreferenceStore;
import themealbum.ThemeAlbumPresenter;
import themealbum.ThemeAlbumView;
import themestate.ColorType;

/**
 * Presenter of the album theme page. The album of a device is kept in preferences under its
 * address; the theme in use on the device is its row of the theme table.
 */
public class ThemeAlbumPresenterImpl extends BaseSimplePresenter<ThemeAlbumView> implements ThemeAlbumPresenter {
    /**
     * Theme id of an album theme.
     */
    public static final String ALBUM_THEME_ID = "photo_theme";

    private static final String TAG = "ThemeAlbumPresenterImpl";

    private static final String PREFERENCE_NAME = "theme_album";

    /**
     * The full key is this prefix followed by the device address, so each device keeps its own
     * album entry.
     */
    private static final String KEY_ALBUM = "album_";

    /**
     * Text colours offered besides the one picked from the picture: light and dark.
     */
    private static final String[] PRESET_TEXT_COLORS = {"#FFF0FFF0", "#FF191919"};

    /**
     * When empty or null, reading gives no album and saving logs an error and does nothing.
     */
    private String mac;

    @Override
    public void setDeviceMac(String mac) {
        this.mac = mac;
    }

    @Override
    public void loadAlbumTheme() {
        ThreadUtils.runInBackground(() -> {
            ThemeAlbumBean album = readAlbum();
            boolean isUse = isAlbumInUse();
            ThreadUtils.runOnMainThread(() -> {
                ThemeAlbumView view = getView();
                // The page may have been detached while the background work ran; its results are
                // then dropped.
                if (view == null) {
                    return;
                }
                // No saved album yet is handed on too: the page starts the default album from it.
                view.onAlbumLoaded(album);
                view.onFontsLoaded(createFonts());
                view.onUseStatusResult(isUse);
            });
        });
    }

    @Override
    public void saveAlbumTheme(ThemeAlbumBean album, String themeId, int showIndex) {
        if (TextUtils.isEmpty(mac)) {
            LogUtils.e(TAG, "saveAlbumTheme no mac");
            return;
        }
        // Album data is stored only when the album theme id is chosen and an album is given. Any
        // other theme id, or a null album, deletes the device's saved album.
        boolean isAlbum = ALBUM_THEME_ID.equals(themeId) && album != null;
        ThreadUtils.runInBackground(() -> {
            if (isAlbum) {
                // The show index is written into the caller's own album object before it is
                // serialized, so the caller sees the change too.
                album.setShowIndex(showIndex);
                PreferenceStore.getInstance(PREFERENCE_NAME).putString(KEY_ALBUM + mac, GsonUtils.objToJson(album));
            } else {
                PreferenceStore.getInstance(PREFERENCE_NAME).remove(KEY_ALBUM + mac);
            }
            // This runs after the preference write, so the theme table names the new theme only
            // once the album data has been stored or removed.
            useTheme(themeId);
            ThreadUtils.runOnMainThread(() -> {
                if (getView() == null) {
                    return;
                }
                if (isAlbum) {
                    getView().onUseStatusResult(true);
                } else {
                    // The non-album branch answers with onAlbumDeleted, not with a use status.
                    getView().onAlbumDeleted();
                }
            });
        });
    }

    private ThemeAlbumBean readAlbum() {
        if (TextUtils.isEmpty(mac)) {
            return null;
        }
        String json = PreferenceStore.getInstance(PREFERENCE_NAME).getString(KEY_ALBUM + mac, "");
        // A missing key yields the empty default, so a never-saved album and a stored empty string
        // both give null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.jsonToObj(json, ThemeAlbumBean.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "readAlbum bad json");
            return null;
        }
    }

    private boolean isAlbumInUse() {
        DbThemeInfo info = new DbThemeInfoManager(ContextUtils.getContext()).queryDbThemeInfoByMac(mac);
        // This is true only when a row exists, is marked in use and names the album theme id. A
        // device with no row counts as not using the album.
        return info != null && info.isInUse() && ALBUM_THEME_ID.equals(info.getThemeId());
    }

    private void useTheme(String themeId) {
        DbThemeInfoManager manager = new DbThemeInfoManager(ContextUtils.getContext());
        DbThemeInfo info = manager.queryDbThemeInfoByMac(mac);
        long now = System.currentTimeMillis();
        // For the first theme chosen for this device, a new row is built with the model and
        // sub-model ids from DevicePlugin. Its creation and update times are set to the same
        // moment.
        if (info == null) {
            DevicePlugin device = Plugin.get(DevicePlugin.class);
            info = new DbThemeInfo(mac, device.getModelId(), device.getSubModelId(), themeId);
            info.setCreateTime(now);
            info.setUpdateTime(now);
            info.setInUse(true);
            manager.insertDbThemeInfo(info);
        } else {
            // An existing row keeps its creation time; only the theme id, the in-use flag and the
            // update time change.
            info.setThemeId(themeId);
            info.setInUse(true);
            info.setUpdateTime(now);
            manager.updateDbThemeInfo(info);
        }
    }

    private static List<ThemeAlbumFontBean> createFonts() {
        List<ThemeAlbumFontBean> fonts = new ArrayList<>();
        // The auto-picked colour comes first and carries no colour value. The two presets follow
        // it, giving three entries in all.
        ThemeAlbumFontBean auto = new ThemeAlbumFontBean();
        auto.setColorType(ColorType.AUTO_PICKER.getValue());
        fonts.add(auto);
        for (String color : PRESET_TEXT_COLORS) {
            ThemeAlbumFontBean font = new ThemeAlbumFontBean();
            font.setColorType(ColorType.NORMAL.getValue());
            font.setColorValue(color);
            fonts.add(font);
        }
        return fonts;
    }
}
