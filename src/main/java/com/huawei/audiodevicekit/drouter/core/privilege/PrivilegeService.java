/*
 * Privilege service contract in which a caller registers an IShowCardListener for a device,
 * product and group code type. Through onResult, the listener learns whether to show a privilege
 * card and receives that card's DataBean; savePrivilegeShowTime takes the same device and product
 * pair.
 */
package com.huawei.audiodevicekit.drouter.core.privilege;

import com.huawei.audiodevicekit.drouter.base.AudioService;
import com.huawei.audiodevicekit.drouter.core.privilege.bean.PrivilegeConfigBean;

public interface PrivilegeService extends AudioService {

    void registerListener(String deviceId, String productId, String groupCodeType,
        IShowCardListener iShowCardListener);

    void savePrivilegeShowTime(String deviceId, String productId);

    interface IShowCardListener {
        /**
         * 特权卡片展示回调
         *
         * @param isShow 是否展示卡片
         * @param productId 产品ID
         * @param data  特权卡片信息
         */
        void onResult(boolean isShow, String productId, PrivilegeConfigBean.DataBean data);
    }
}
