/*
 * Defines the model for the earbud hearing page. It can query and set the earplug type, register
 * capability and offline-find listeners, and load menu items for a context. Results come back
 * through Callback (the parsed menu, a tag-to-item map and a subtitle, or the earplug type) and
 * through OfflineFindStateCallback (whether to show the offline-find entry).
 */
package com.huawei.audiodevicekit.velrevia.model;

import app.mvp.MvpModel;

import android.content.Context;

import com.huawei.audiodevicekit.fentavia.core.noddedandshake.NoddedShakeService;

import java.util.List;
import java.util.Map;

public interface EarbudHearModel extends MvpModel {
    void getEarplugsType();

    void setEarplugsType(int state);

    void registerCapListener(NoddedShakeService.ISupportCapListener listener);

    void unregisterCapListener();

    void getMenuItems(Context context);

    void registerOfflineFindListener(Context context, OfflineFindStateCallback callback);

    void unregisterOfflineFindListener();

    void destroy();

    interface OfflineFindStateCallback {
        void onResult(boolean isShow);
    }

    interface Callback {
        /**
         * tagMapToBeanItem is keyed by ItemsBean.getTag and holds the same bean objects as
         * itemsBeanList.
         */
        void onParseMenuResult(List<MenuItemsBean.ItemsBean> itemsBeanList,
                               Map<String, MenuItemsBean.ItemsBean> tagMapToBeanItem, String subTitle);

        void onEarplugsType(int type);
    }
}
