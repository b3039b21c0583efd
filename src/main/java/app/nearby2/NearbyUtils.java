/*
 * Chooses layouts and views for the nearby dialog of the product held in NearbyDialogState.
 * getLayout picks the normal or earmuff layout from a NearbyBean, falling back to the default bean
 * list entry with the same id. createNearbyView picks a video or vector view, using old-version
 * views for a fixed set of model ids. createNearbyState wraps the current bean and a state into a
 * VideoSource.
 */
package app.nearby2;

import android.content.Context;

import media.VideoSource;

import com.huawei.audioappnearby.ui.view.NearbyDialog;
import com.huawei.audioappnearby.ui.view.NearbyView;
import com.huawei.audioappnearby.ui.view.vector.NearbyOldVersionVectorView;
import com.huawei.audioappnearby.ui.view.vector.NearbyVectorView;
import com.huawei.audioappnearby.ui.view.video.NearbyOldVersionVideoView;
import com.huawei.audioappnearby.ui.view.video.NearbyVideoView;
import com.huawei.audioappnearby.ui.view.video.TransPickUpReconnectView;
import com.huawei.audiodevicekit.libresource.bean.NearbyBean;
import com.huawei.audiodevicekit.libresource.bean.NearbyLayoutBean;
import com.huawei.audiodevicekit.utils.LogUtils;

import devicemanager.config.ProductHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nearby.NearbyDialogState;

public class NearbyUtils {
    /**
     * Model ids of five products whose dialogs use the old-version video and vector views; they
     * are looked up once, when the class is loaded.
     */
    private static final Set<String> oldVersionIds = new HashSet<String>() {
        {
            add(ProductHelper.getModelId("ZA07"));
            add(ProductHelper.getModelId("ZA06"));
            add(ProductHelper.getModelId("ZA08"));
            add(ProductHelper.getModelId("ZB05"));
            add(ProductHelper.getModelId("ZC02"));
        }
    };

    public static NearbyLayoutBean getDefaultLayout(NearbyBean bean) {
        return getLayout(bean, false);
    }

    /**
     * Never returns null: a null bean, a missing default list, or a layout missing from both the
     * bean and its default entry all give an empty NearbyLayoutBean.
     */
    public static NearbyLayoutBean getLayout(NearbyBean bean, boolean isWithEarmuff) {
        if (bean == null) {
            return new NearbyLayoutBean();
        }
        NearbyLayoutBean layout = isWithEarmuff ? bean.getPickConfigLayout() : bean.getConfigLayout();
        if (layout == null) {
            List<NearbyBean> list = NearbyBean.getDefaultNearByBeanList();
            if (list == null) {
                return new NearbyLayoutBean();
            }
            // Starts as the given bean, so when no default entry has the same id the second lookup
            // reads the same missing layout and ends in the empty layout.
            NearbyBean defaultBean = bean;
            for (NearbyBean item : list) {
                if (item == null) {
                    continue;
                }
                // The first non-null entry with an equal id is used.
                if (item.getId().equals(defaultBean.getId())) {
                    defaultBean = item;
                    break;
                }
            }
            layout = isWithEarmuff ? defaultBean.getPickConfigLayout() : defaultBean.getConfigLayout();
        }
        return layout == null ? new NearbyLayoutBean() : layout;
    }

    public static NearbyView createNearbyView(NearbyDialog nearbyDialog, Context context, boolean isVideo) {
        NearbyBean bean = NearbyDialogState.getInstance().getNearbyBean();
        LogUtils.i("AudioNearby", "createNearbyView id: %s isVideo: %s", bean.getId(), isVideo);
        // Old-version ids take precedence in both modes. Among other ids, the pick-up reconnect
        // view is used only when the bean has the new reconnect animation and the dialog is in
        // RECONNECT state; otherwise the standard video view is used.
        if (isVideo) {
            if (oldVersionIds.contains(bean.getId())) {
                return new NearbyOldVersionVideoView(context, bean, nearbyDialog);
            } else {
                if (bean.isHasNewReconnectAnim() &&
                        NearbyDialogState.getInstance().getState() == NearbyDialogState.DialogState.RECONNECT) {
                    return new TransPickUpReconnectView(context, bean, nearbyDialog);
                }
                return new NearbyVideoView(context, bean, nearbyDialog);
            }
        } else {
            if (oldVersionIds.contains(bean.getId())) {
                return new NearbyOldVersionVectorView(context, bean, nearbyDialog);
            } else {
                return new NearbyVectorView(context, bean, nearbyDialog);
            }
        }
    }

    /**
     * Also stores the new source as the dialog config, so later getDialogCallback calls see it.
     */
    public static VideoSource createNearbyState(int state) {
        VideoSource info = new VideoSource(NearbyDialogState.getInstance().getNearbyBean(), state);
        NearbyDialogState.getInstance().setDialogCallback(info);
        return info;
    }
}
