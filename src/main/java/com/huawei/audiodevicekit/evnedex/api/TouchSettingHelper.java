/*
 * Router-registered TouchSettingService that forwards touch-setting requests to a FunctionHelper
 * and restores a gesture on the device. initDevice must run first because it creates the helper
 * and attaches the listener; without it getTouchFunction and release do nothing.
 * gestureRestoration reads a per-model JSON asset and queries the device. When either side holds
 * the configured gesture value, it writes 255 for that side back.
 */
package com.huawei.audiodevicekit.evnedex.api;

import android.content.Context;
import android.text.TextUtils;

import app.bluetooth.control.MbbCommand;
import app.laboratory.BluetoothPacketFactory;
import app.touch.service.TouchSettingService;
import app.evnedex.TouchSettingMbbCmdParser;
import storage.AssetsUtils;
import lanrobex.TouchSettingUtils;

import com.didi.drouter.annotation.Service;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionConfig;
import com.huawei.audiodevicekit.kitutils.utils.GsonUtils;
import com.huawei.audiodevicekit.evnedex.bean.GesturesBean;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Locale;

@Service(function = {TouchSettingService.class}, cache = 2, alias = "/evnedex/service/TouchSettingHelper")
public class TouchSettingHelper implements TouchSettingService {
    private FunctionHelper mFunctionHelper;
    private GesturesBean gesturesBean;

    @Override
    public void initDevice(String deviceMac, TouchSettingListener touchSettingListener) {
        // touchType 0 only affects touch_slide text inside FunctionHelper.
        mFunctionHelper = new FunctionHelper(0);
        mFunctionHelper.setITouchSettingCallback(touchSettingListener);
    }

    private byte[] createCommand() {
        return new byte[]{43, 23, 1, 1};
    }

    @Override
    public void gestureRestoration(String deviceMac, String modelId, Context context) {
        byte[] command = createCommand();
        // The model id is lower-cased with Locale.ROOT, so model AB12 reads
        // touchsetting/config_ab12.json. If parsing throws JsonSyntaxException, gesturesBean keeps
        // any value stored by an earlier call.
        String config = AssetsUtils.readAssetText(context, "touchsetting/config_" + modelId.toLowerCase(Locale.ROOT) + ".json");
        try {
            gesturesBean = GsonUtils.jsonToObj(config, GesturesBean.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e("TouchSettingHelper", "GesturesBean to string error !!!");
        }
        // Without a restoration entry, no command is sent.
        if (gesturesBean == null || gesturesBean.getGestureRestorationBean() == null) {
            return;
        }
        MbbCommand.getInstance().sendCommand(deviceMac, command, new IResultListener() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.e("TouchSettingHelper", "getSendCommand error");
            }

            @Override
            public void onSuccess(byte[] data) {
                LogUtils.d("GestureRestoration", "Processing gestureRestorationBean: " + gesturesBean.getGestureRestorationBean().getGestureRestorationValue());
                KeyFunctionConfig value = TouchSettingMbbCmdParser.parseLongClickFunction(data);
                // Each side equal to the configured value becomes 255, and both sides go out in
                // one set command; if neither matches, nothing is written. Example: configured 5
                // with device left 5 and right 2 sends (255, 2).
                if (value.getLeft() == gesturesBean.getGestureRestorationBean().getGestureRestorationValue() || value.getRight() == gesturesBean.getGestureRestorationBean().getGestureRestorationValue()) {
                    if (value.getLeft() == gesturesBean.getGestureRestorationBean().getGestureRestorationValue()) {
                        value.setLeft(255);
                    }
                    if (value.getRight() == gesturesBean.getGestureRestorationBean().getGestureRestorationValue()) {
                        value.setRight(255);
                    }
                    MbbCommand.getInstance().sendRaw(deviceMac, BluetoothPacketFactory.buildSetCommand(value.getLeft(), value.getRight()));
                }
            }
        });
    }

    @Override
    public boolean isSupportPinch(Context context) {
        return TouchSettingUtils.isSupportedVersion(context);
    }

    @Override
    public void getTouchFunction(String functionName, String appData, String onlySendAdv, String channel) {

        if (mFunctionHelper != null) {
            // Empty appData means a description-only request. Otherwise the string is converted to
            // ints and then to send bytes, with onlySendAdv becoming the response flag and channel
            // becoming notify.
            if(TextUtils.isEmpty(appData)){
                mFunctionHelper.getTouchFunction(functionName);
            }else {
                int[] appDataInt =  ByteConvertUtil.stringToIntArray(appData);
                boolean response = ByteConvertUtil.stringToBoolean(onlySendAdv);
                boolean notify = ByteConvertUtil.stringToBoolean(channel);
                mFunctionHelper.getMbbFunction(functionName, TouchSettingUtils.convertSendData(appDataInt), response, notify);
            }
        }
    }

    @Override
    public void release() {
        if (mFunctionHelper != null) {
            mFunctionHelper.release();
        }
    }
}
