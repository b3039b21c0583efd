package resource;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.huawei.audioappnearby.bean.NearbyThemeLayoutBean;
import com.huawei.audioappnearby.bean.VideoBean;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

import java.io.File;
import java.util.List;

import resource.manager.AppResourceManager;

/**
 * Nearby theme and video resources of a device: the theme layout, the files it names and the
 * default video. The theme layout read last sets the device whose resource files later look-ups
 * resolve against.
 */
public class NearbyResourceManager {
    private static final String TAG = "NearbyResourceManager";

    /**
     * Name of the theme layout file among a device's downloaded resources.
     */
    private static final String THEME_LAYOUT_FILE = "nearby_theme_layout.json";

    /**
     * Animation content type of the pop-up video.
     */
    private static final int VIDEO_TYPE = 5;

    private static volatile NearbyResourceManager instance;

    private String modelId = "";

    private String subModelId = "";

    private NearbyResourceManager() {
    }

    public static NearbyResourceManager getInstance() {
        if (instance == null) {
            synchronized (NearbyResourceManager.class) {
                if (instance == null) {
                    instance = new NearbyResourceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Device type of the nearby config entry with this model id, or "" when there is none.
     */
    public String getDeviceType(String deviceModelId) {
        NearbyBean bean = findNearbyBean(deviceModelId);
        if (bean == null || bean.getDeviceType() == null) {
            return "";
        }
        return bean.getDeviceType();
    }

    /**
     * Reads the theme layout of the device from its downloaded resources, and makes the device the
     * one whose files getResourcePath resolves. Null when the file is missing or unreadable.
     */
    public NearbyThemeLayoutBean getThemeLayoutBean(String deviceModelId, String deviceSubModelId) {
        synchronized (this) {
            modelId = deviceModelId == null ? "" : deviceModelId;
            subModelId = deviceSubModelId == null ? "" : deviceSubModelId;
        }
        String path = getResourcePath(THEME_LAYOUT_FILE);
        if (TextUtils.isEmpty(path)) {
            LogUtils.i(TAG, "no theme layout for modelId:%s", deviceModelId);
            return null;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        String json = FileUtils.readString2File(file.getParent(), file.getName(), "UTF-8");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.jsonToObj(json, NearbyThemeLayoutBean.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "theme layout parse failed");
            return null;
        }
    }

    /**
     * Local path of a resource file of the current theme device, or "" for an empty name.
     */
    public String getResourcePath(String resourceName) {
        if (TextUtils.isEmpty(resourceName)) {
            return "";
        }
        String path;
        synchronized (this) {
            path = AppResourceManager.getInstance().getResourcePath(modelId, subModelId, resourceName, false);
        }
        return path == null ? "" : path;
    }

    /**
     * The device's own pop-up video, for themes that play the default video. Null when the
     * current device has no nearby config entry.
     */
    public VideoBean getDefaultVideoBean() {
        NearbyBean bean;
        synchronized (this) {
            bean = findNearbyBean(modelId);
            if (bean != null) {
                bean.setSubModelId(subModelId);
            }
        }
        return bean == null ? null : new VideoBean(bean, VIDEO_TYPE);
    }

    private NearbyBean findNearbyBean(String deviceModelId) {
        if (TextUtils.isEmpty(deviceModelId)) {
            return null;
        }
        List<NearbyBean> beans = NearbyBean.getNearByBeanList();
        if (beans == null) {
            return null;
        }
        for (NearbyBean bean : beans) {
            if (TextUtils.equals(bean.getId(), deviceModelId)) {
                return bean;
            }
        }
        return null;
    }
}
