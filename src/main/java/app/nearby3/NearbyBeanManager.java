/*
 * Looks up NearbyBean records by model id through a process-wide singleton that loads the bean
 * list lazily and keeps it. A lookup that misses the cached list falls back to the default list.
 * Matched beans are updated in place with the caller's sub-model id, so later callers see the
 * latest values. Other methods read a bean's animation content: by type, the first non-empty stage
 * list, a resource path with an optional dark-mode video name, and whether a video resource has a
 * path.
 */
package app.nearby3;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.libresource.bean.AnimContent;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.libresource.bean.StageContent;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

import display.DisplayUtils2;
import resource.manager.AppResourceManager;

import java.util.ArrayList;
import java.util.List;

public class NearbyBeanManager {
    /**
     * Null until the first lookup; if the loader returns null it stays null and is retried on the
     * next call.
     */
    private List<NearbyBean> nearbyBeans;

    @SuppressLint("StaticFieldLeak")
    private static volatile NearbyBeanManager instance;


    public static NearbyBeanManager getInstance() {
        if (instance == null) {
            synchronized (NearbyBeanManager.class) {
                if (instance == null) {
                    instance = new NearbyBeanManager();
                }
            }
        }
        return instance;
    }

    public boolean containsModelId(String modelId) {
        // Null or empty ids are never matched.
        if(TextUtils.isEmpty(modelId)) return false;
        if(this.nearbyBeans==null){
            this.nearbyBeans = NearbyBean.getNearByBeanList();
        }
        for(NearbyBean bean: this.nearbyBeans){
            if(TextUtils.equals(bean.getId(), modelId))
                return true;
        }
        return false;
    }

    public NearbyBean getNearbyBean(String modelId, String subModelId, String titleName){
        if(this.nearbyBeans == null){
            this.nearbyBeans = NearbyBean.getNearByBeanList();
        }
        LogUtils.i("AudioNearby", "getNearByBean modelId：%s", modelId);
        NearbyBean bean  = null;
        if(this.nearbyBeans!=null){
            LogUtils.i( "AudioNearby", "nearbyBeanList size：%s", nearbyBeans.size());
            for(NearbyBean item: this.nearbyBeans){
                // Stops at the first bean with a matching id.
                if(TextUtils.equals(item.getId(), modelId)){
                    // Mutates the cached bean itself, so these values persist into later lookups.
                    item.setSubModelId(subModelId);
                    item.setDeviceName(titleName);
                    bean = item;
                    break;
                }
            }
        }
        return resolveBean(modelId, subModelId, bean);
    }

    private NearbyBean resolveBean(String modelId, String subModelId, NearbyBean  bean){
        if(bean==null){
            // Searches the default list without replacing the cache. Beans from the
            // fallback get no device name.
            List<NearbyBean> defaultBeans = NearbyBean.getDefaultNearByBeanList();
            if(defaultBeans!=null){
                LogUtils.i("AudioNearby", "defaultNearbyBeanList size：%s", defaultBeans.size());
                for(NearbyBean item: defaultBeans){
                    if(TextUtils.equals(item.getId(), modelId)){
                        item.setSubModelId(subModelId);
                        bean = item;
                        break;
                    }
                }

            }
        }
        return bean;
    }

    public AnimContent findAnimContent(NearbyBean bean, int typeId) {
        if (bean != null) {
            // Null entries are skipped; the first content with the given type id wins, and null
            // comes back when none matches.
            for (AnimContent content : bean.getAnimContents()) {
                if (content != null && content.getTypeId() == typeId) {
                    return content;
                }
            }
        }
        return null;
    }

    public ArrayList<StageContent> getStageContents(NearbyBean nearbyBean) {
        if (nearbyBean != null) {
            for (AnimContent content : nearbyBean.getAnimContents()) {
                if (content != null
                        && content.getStageContents() != null
                        && !content.getStageContents().isEmpty()) {
                    return content.getStageContents();
                }
            }
        }
        // A fresh empty list rather than null when no content has stages.
        return new ArrayList<>();
    }

    public Boolean isVideoResourceReady(NearbyBean nearbyBean) {
        if (nearbyBean != null) {
            if (nearbyBean.getAnimContentByType(5) != null) {
                String resourceId = getAnimResPath(nearbyBean, 5);
                String modelId = nearbyBean.getId();
                String maybeRomVersion =nearbyBean.getSubModelId();
                // A non-empty path counts as present; the result then depends only on
                // FileUtils.isVideo for the resource id.
                String path = AppResourceManager.getInstance().getResourcePath(modelId, maybeRomVersion, resourceId,false);
                if(!StringUtils.isEmpty(path)) {
                    return FileUtils.isVideo(resourceId);
                }
            }
        }
        return false;
    }

    public String getAnimResPath(NearbyBean nearbyBean, int index) {

        if (nearbyBean != null && nearbyBean.getAnimContentByType(index) != null) {
            String originResPath = nearbyBean.getAnimContentByType(index).getResId();
            // Transparent beans drop a leading t_ prefix, provided something follows it.
            if(nearbyBean.isTransparent()){
                if(originResPath.length()>2 && originResPath.startsWith("t_")) {
                    originResPath = originResPath.substring(2);
                }
            }
            // E.g. in dark mode a non-transparent bean with anim.mp4 gets anim_dark.mp4 if
            // FileUtils.isVideo accepts it. A transparent bean gets the dark name only for index
            // 9, and names with more than one dot, such as a.b.mp4, stay unchanged.
            return DisplayUtils2.isDarkMode(ContextUtils.getContext())
                    && FileUtils.isVideo(originResPath)
                    && (!nearbyBean.isTransparent() || index == 9)
                    && originResPath.split("\\.").length == 2
                    ? originResPath.split("\\.")[0] + "_dark" + "." + originResPath.split("\\.")[1]
                    : originResPath;

        }
        // Empty when the bean or the content of that type is missing.
        return "";
    }
}
