/*
 * Queues each store request and each check on one worker thread, so they run in call order, and a
 * theme list loaded by one task is there for the next. Results go to the attached view, cast to
 * the list view or the detail view as each call needs; a view of the other kind gets nothing. A
 * theme package is downloaded to a part file and renamed into place, and a version file beside it
 * later tells whether the store offers something newer. release cancels any download and shuts the
 * worker down, after which the executor rejects new requests.
 */
package presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.net.okhttp.OkHttpUtil;
import com.huawei.audiodevicekit.storage.db.room.manager.DbThemeInfoManager;
import com.huawei.audiodevicekit.storage.db.room.table.DbThemeInfo;
import com.huawei.audiodevicekit.theme.bean.ThemeConfigBean;
import com.huawei.audiodevicekit.theme.bean.ThemePreviewConfigBean;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.deviceapi.DevicePlugin;
import app.grs.GrsUrlManager;
import app.mvp.base.BaseSimplePresenter;
import app.mvp.base.BaseView;
import config.EndpointKey;
import config.PackageName;
import contract.ThemeDetailPresenter;
import contract.ThemeDetailView;
import contract.ThemePresenter;
import contract.ThemeView;
import theme.ThemeDataManager;
import okhttp3.Response;
import themecache.ThemeCacheManager;
import wrapper.ItemWrapper;

/**
 * Presenter of the theme pages. The theme store (EndpointKey.THEME_STORE of the route config)
 * answers whether themes are offered for the model (/theme/v1/market), the app config with the
 * online theme's pictures (/theme/v1/appconfig) and the theme list (/theme/v1/themes); a theme's
 * package is /files/theme/ID.zip. A theme is used on a device by its row of the theme table, as
 * the album theme is. Requests run one after another off the main thread.
 */
public class ThemePresenterImpl extends BaseSimplePresenter<BaseView> implements ThemePresenter, ThemeDetailPresenter {
    private static final String TAG = "ThemePresenterImpl";

    /**
     * Preset ids made here, not by the store; a device with no stored theme counts as using
     * DEFAULT_THEME_ID.
     */
    private static final String DEFAULT_THEME_ID = "00_default";

    private static final String ALBUM_THEME_ID = "photo_theme";

    /**
     * A single thread, so the list that requestThemeConfig loads is stored before requestThemeList
     * reads it.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Set by cancelDownload and release and read by the download loop on the worker, hence
     * volatile; each downloadTheme clears it.
     */
    private volatile boolean cancelled;

    private String mac;

    private String modelId;

    private String subModelId;

    @Override
    public void loadConfig() {
        // Empties the preview cache, presets included; the presets come back only through
        // loadDefaults.
        ThemeCacheManager.getPreviewConfigMap().clear();
    }

    @Override
    public void loadDefaults() {
        ThemePreviewConfigBean defaultTheme = preset(DEFAULT_THEME_ID, "Default", "");
        ThemeCacheManager.getPreviewConfigMap().put(DEFAULT_THEME_ID, defaultTheme);
        ThemeCacheManager.getPreviewConfigMap().put(ALBUM_THEME_ID, preset(ALBUM_THEME_ID, "Album", "album_default"));
    }

    private static ThemePreviewConfigBean preset(String id, String name, String previewPath) {
        ThemePreviewConfigBean bean = new ThemePreviewConfigBean();
        bean.setId(id);
        bean.setName(name);
        bean.setAvailable(true);
        bean.setPreviewSmallPath(previewPath);
        return bean;
    }

    @Override
    public void loadDeviceData(String modelId, String subModelId) {
        this.modelId = modelId;
        this.subModelId = subModelId;
    }

    @Override
    public void requestThemeMarket(int time) {
        worker.execute(() -> {
            JsonObject market = get("/theme/v1/market?modelId=" + modelId, JsonObject.class);
            // Shown only when the answer has a "show" field that is true; a failed request or a
            // missing field means not shown.
            boolean shown = market != null && market.has("show") && market.get("show").getAsBoolean();
            ThemeView view = themeView();
            if (view != null) {
                view.onThemeMarketResult(shown, time);
            }
        });
    }

    @Override
    public void requestAppConfig(int time) {
        worker.execute(() -> {
            JsonObject config = get("/theme/v1/appconfig", JsonObject.class);
            // && stops at the first failure, so a failed gif leaves gifBack unsaved; success also
            // needs a config to have been received.
            boolean success = config != null && save(config, "gif", ThemeCacheManager.getGifPath())
                    && save(config, "gifBack", ThemeCacheManager.getGifBackPath());
            ThemeView view = themeView();
            if (view != null) {
                view.onAppConfigResult(success, time);
            }
        });
    }

    private boolean save(JsonObject config, String key, String path) {
        // A key missing from the config counts as saved; a present value is used as the picture's
        // URL.
        return !config.has(key) || download(config.get(key).getAsString(), new File(path), null);
    }

    @Override
    public void requestThemeConfig() {
        worker.execute(this::loadThemes);
    }

    private void loadThemes() {
        ThemeDataManager.ThemeList list = get("/theme/v1/themes", ThemeDataManager.ThemeList.class);
        // A failed request keeps the list stored before.
        if (list != null) {
            ThemeDataManager.getInstance().setThemeList(list);
        }
    }

    @Override
    public void requestThemeList(int time) {
        worker.execute(() -> {
            ThemeView view = themeView();
            if (view != null) {
                view.onThemeConfigLoaded(ThemeDataManager.getInstance().getThemes(), time);
            }
        });
    }

    @Override
    public void requestThemePreviewList(String mac, String modelId, String subModelId, int time) {
        // Keeps mac for later in-use checks, then queues the list load ahead of the list report,
        // so the report sees the new list.
        this.mac = mac;
        requestThemeConfig();
        requestThemeList(time);
    }

    @Override
    public void requestThemePreviews(String productId) {
        worker.execute(() -> {
            ThemeView view = themeView();
            for (ThemePreviewConfigBean preview : ThemeCacheManager.getPreviewConfigMap().values()) {
                // Presets are left out, and each other cached preview is sent to the view one at a
                // time.
                if (view != null && !ThemeCacheManager.presetThemeIds.contains(preview.getId())) {
                    view.onThemePreviewLoaded(new ItemWrapper<>(preview));
                }
            }
        });
    }

    @Override
    public void handleThemeConfig(String modelId, String subModelId, List<ThemeConfigBean> config, int time) {
        worker.execute(() -> {
            // Uses the model ids passed to this call together with the mac stored earlier.
            String inUse = ThemeCacheManager.getCurrentThemeId(mac, modelId, subModelId);
            List<ThemePreviewConfigBean> previews = new ArrayList<>();
            for (String presetId : new String[] {DEFAULT_THEME_ID, ALBUM_THEME_ID}) {
                ThemePreviewConfigBean preset = ThemeCacheManager.getPreviewConfigMap().get(presetId);
                if (preset != null) {
                    // With no stored theme, the default preset is marked in use. E.g. inUse null
                    // gives default true and album false; inUse "photo_theme" gives album true.
                    preset.setInUse(presetId.equals(inUse) || (inUse == null && DEFAULT_THEME_ID.equals(presetId)));
                    previews.add(preset);
                }
            }
            for (ThemeConfigBean theme : config) {
                // A theme with no support list, or an empty one, fits every model; otherwise this
                // model must be listed.
                if (theme.getSupports() != null && !theme.getSupports().isEmpty()
                        && !theme.getSupports().contains(modelId)) {
                    continue;
                }
                ThemePreviewConfigBean preview = new ThemePreviewConfigBean();
                preview.setId(theme.getId());
                preview.setName(theme.getEnName());
                preview.setAvailable(theme.isAvailable());
                preview.setInUse(theme.getId().equals(inUse));
                // A package counts as downloaded only if a file exists at its cache path.
                preview.setNeedDownloadFullResource(!ThemeCacheManager.getThemePackage(theme.getId()).isFile());
                preview.setNeedUpdateFullResource(needsUpdate(theme.getId()));
                // Replaces any cached preview with the same id, so requestThemePreviews sends the
                // latest state.
                ThemeCacheManager.getPreviewConfigMap().put(theme.getId(), preview);
                previews.add(preview);
            }
            ThemeView view = themeView();
            if (view != null) {
                view.onThemePreviewListLoaded(previews, time);
            }
        });
    }

    @Override
    public String getPreviewPath(String mac, String modelId, String subModelId, String themeId) {
        // Store pictures come first, then the preset's small preview; failing both, the theme id
        // itself is returned as the path.
        List<String> pictures = ThemeDataManager.getInstance().getPictures(themeId);
        if (!pictures.isEmpty()) {
            return pictures.get(0);
        }
        ThemePreviewConfigBean preset = ThemeCacheManager.getPreviewConfigMap().get(themeId);
        return preset == null || TextUtils.isEmpty(preset.getPreviewSmallPath()) ? themeId : preset.getPreviewSmallPath();
    }

    @Override
    public void reportProduct(String productId) {
        // A null product id is reported as empty text.
        BiReportUtils.dotting("01131004", productId == null ? "" : productId);
    }

    @Override
    public void registerListeners() {
        DevicePlugin device = Plugin.get(DevicePlugin.class);
        // The device fields are filled from the device plugin only while no mac is set, so an
        // address set by an earlier call is kept.
        if (mac == null && device != null) {
            mac = device.getCurrentDeviceMac();
            modelId = device.getModelId();
            subModelId = device.getSubModelId();
        }
    }

    @Override
    public void checkFullResourceExist(String themeId) {
        worker.execute(() -> {
            ThemeDetailView view = detailView();
            if (view != null) {
                // The default theme needs no package, so it always counts as present.
                view.onFullResourceExist(DEFAULT_THEME_ID.equals(themeId)
                        || ThemeCacheManager.getThemePackage(themeId).isFile());
            }
        });
    }

    @Override
    public void checkThemeInUse(String mac, String themeId) {
        // A null mac keeps the stored address rather than clearing it.
        if (mac != null) {
            this.mac = mac;
        }
        worker.execute(() -> {
            String inUse = ThemeCacheManager.getCurrentThemeId(this.mac, modelId, subModelId);
            ThemeDetailView view = detailView();
            if (view != null) {
                view.onThemeInUse(themeId.equals(inUse) || (inUse == null && DEFAULT_THEME_ID.equals(themeId)));
            }
        });
    }

    @Override
    public void checkNeedUpdate(String themeId) {
        worker.execute(() -> {
            // Loads the store's list first when none is cached, because needsUpdate compares
            // against it.
            if (ThemeDataManager.getInstance().getThemes().isEmpty()) {
                loadThemes();
            }
            ThemeDetailView view = detailView();
            if (view != null) {
                view.onNeedUpdate(needsUpdate(themeId));
            }
        });
    }

    /**
     * A downloaded package is out of date when the store offers a newer version than the one
     * stored with it.
     */
    private static boolean needsUpdate(String themeId) {
        // The version file sits beside the package, with ".version" added to its path.
        String stored = ThemeCacheManager.getThemePackage(themeId).getPath() + ".version";
        File versionFile = new File(stored);
        // A package without a version file, or a theme missing from the store list, never asks for
        // an update.
        if (!versionFile.isFile()) {
            return false;
        }
        for (ThemeConfigBean theme : ThemeDataManager.getInstance().getThemes()) {
            if (theme.getId().equals(themeId)) {
                try {
                    String text = new String(java.nio.file.Files.readAllBytes(versionFile.toPath())).trim();
                    // E.g. a stored "3" and a store version 4 give true; an unreadable or
                    // non-numeric file also counts as out of date.
                    return theme.getVersion() > Integer.parseInt(text);
                } catch (IOException | NumberFormatException e) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void downloadTheme(String themeId, boolean fullResource) {
        // Cleared before queuing, so a cancel left from an earlier download does not stop this
        // one, while a cancel made before this task starts still does.
        cancelled = false;
        // onDownloadStarted is sent on the calling thread, before the worker begins the request.
        ThemeDetailView started = detailView();
        if (started != null) {
            started.onDownloadStarted();
        }
        worker.execute(() -> {
            File target = ThemeCacheManager.getThemePackage(themeId);
            String url = base() + "/files/theme/" + themeId + ".zip";
            boolean done = download(url, target, percent -> {
                ThemeDetailView view = detailView();
                if (view != null) {
                    view.onDownloadProgress(percent);
                }
            });
            ThemeDetailView view = detailView();
            if (!done) {
                if (view != null) {
                    view.onNetworkRetry();
                }
                return;
            }
            // Writes the store's version for this id; a theme missing from the list gets no
            // version file, so needsUpdate reports false for it.
            for (ThemeConfigBean theme : ThemeDataManager.getInstance().getThemes()) {
                if (theme.getId().equals(themeId)) {
                    writeVersion(target, theme.getVersion());
                }
            }
            if (view != null) {
                // Tells the view whether the downloaded theme is the one the device already uses.
                view.onThemeStatus(themeId.equals(ThemeCacheManager.getCurrentThemeId(mac, modelId, subModelId)));
            }
        });
    }

    private static void writeVersion(File target, int version) {
        // Written as decimal text, the form needsUpdate parses back.
        try (OutputStream out = new FileOutputStream(target.getPath() + ".version")) {
            out.write(String.valueOf(version).getBytes());
        } catch (IOException e) {
            LogUtils.e(TAG, "version not stored");
        }
    }

    @Override
    public void cancelDownload() {
        cancelled = true;
    }

    @Override
    public void useTheme(String themeId) {
        worker.execute(() -> {
            // Without a device address no row can be found or keyed, so nothing is stored.
            if (TextUtils.isEmpty(mac)) {
                LogUtils.e(TAG, "useTheme no mac");
                return;
            }
            DbThemeInfoManager manager = new DbThemeInfoManager(ContextUtils.getContext());
            DbThemeInfo info = manager.queryDbThemeInfoByMac(mac);
            long now = System.currentTimeMillis();
            // The row is looked up by mac: the first use inserts it with both times set, and later
            // uses rewrite its theme id and update time.
            if (info == null) {
                info = new DbThemeInfo(mac, modelId, subModelId, themeId);
                info.setCreateTime(now);
                info.setUpdateTime(now);
                info.setInUse(true);
                manager.insertDbThemeInfo(info);
            } else {
                info.setThemeId(themeId);
                info.setInUse(true);
                info.setUpdateTime(now);
                manager.updateDbThemeInfo(info);
            }
            ThemeDetailView view = detailView();
            if (view != null) {
                view.onThemeUsed();
                view.onThemeInUse(true);
            }
        });
    }

    @Override
    public void release() {
        cancelled = true;
        // Interrupts the running task and drops queued ones; after this, execute refuses new
        // tasks.
        worker.shutdownNow();
    }

    private ThemeView themeView() {
        BaseView view = getView();
        // A view of the other kind gives null, so list results are dropped on a detail page and
        // detail results on a list page.
        return view instanceof ThemeView ? (ThemeView) view : null;
    }

    private ThemeDetailView detailView() {
        BaseView view = getView();
        return view instanceof ThemeDetailView ? (ThemeDetailView) view : null;
    }

    private static String base() {
        return GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.THEME_STORE);
    }

    private static <T> T get(String path, Class<T> type) {
        // try-with-resources closes the response on every path.
        try (Response response = OkHttpUtil.getInstance(ContextUtils.getContext()).syncGetRequest(base() + path, null)) {
            // Any status other than 200, or a missing body, gives null, as does JSON that cannot
            // be parsed.
            if (response == null || response.code() != 200 || response.body() == null) {
                return null;
            }
            return new Gson().fromJson(response.body().string(), type);
        } catch (IOException | JsonParseException e) {
            LogUtils.e(TAG, "theme store request failed: %s", path);
            return null;
        }
    }

    private boolean download(String url, File target, java.util.function.IntConsumer progress) {
        File parent = target.getParentFile();
        // Creates the package's folder when it is missing; if that fails, no request is made.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        // Data goes to a part file first, so the target path only ever holds a finished download.
        File part = new File(target.getPath() + ".part");
        try (Response response = OkHttpUtil.getInstance(ContextUtils.getContext()).syncGetRequest(url, null)) {
            if (response == null || response.code() != 200 || response.body() == null) {
                return false;
            }
            long length = response.body().contentLength();
            long read = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                // The loop ends when read returns -1 at the end of the stream.
                for (int count = in.read(buffer); count > 0; count = in.read(buffer)) {
                    // Checked between chunks, so a cancel stops the download within one buffer.
                    if (cancelled) {
                        return false;
                    }
                    out.write(buffer, 0, count);
                    read += count;
                    if (progress != null && length > 0) {
                        // The percentage is bytes read over the declared length, e.g. 4096 of
                        // 16384 gives 25; an unknown length of -1 sends no progress.
                        progress.accept((int) (read * 100 / length));
                    }
                }
            }
            // renameTo reports failure as false rather than throwing, and that counts as a failed
            // download.
            return part.renameTo(target);
        } catch (IOException e) {
            LogUtils.e(TAG, "download failed");
            return false;
        } finally {
            // Removes the part file after a failure or a cancel; after a successful rename no part
            // file is left.
            part.delete();
        }
    }
}
