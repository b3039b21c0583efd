/*
 * A link action that opens a help web page about auto switching through a routed path, passing a
 * localized name and a knowledge id as extras. Clicks that come less than MIN_TIME ms after the
 * last accepted click are dropped.
 */
package com.huawei.audiodevicekit.detailsettings.action.cynoria;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;
import com.huawei.audiodevicekit.detailsettings.R;
import com.huawei.audiodevicekit.detailsettings.action.base.BaseAction;
import com.huawei.audiodevicekit.detailsettings.action.base.ILinkAction;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import com.didi.drouter.api.DRouter;

/**
 * 双连接Action
 */
public class DualConectLinkAction extends BaseAction implements ILinkAction {
    private static final int MIN_TIME = 1500;

    /**
     * Time of the last accepted click in ms; it starts at 0, so the first click always passes.
     */
    private Long timestamp = 0L;

    @Override
    public void onClickLink() {
        // 限制点击次数
        if (System.currentTimeMillis() - timestamp < MIN_TIME) {
            LogUtils.e("DualConectLinkAction", "onClickLink too fast");
            return;
        }
        timestamp = System.currentTimeMillis();
        // 自动连接解释
        BiReportUtils.dotting("oper_key", "17312002");
        DRouter.build("/help/activity/WebViewActivity")
            .putExtra("deviceName", ContextUtils.getContext().getString(R.string.audio_auto_switch))
            .putExtra("knowledgeId", "zh-cn15923306")
            .start();
    }
}
