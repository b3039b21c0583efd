/*
 * Runs the NPS device-link process off the main thread. doInBackground creates an NpsProcess and
 * passes it the device info, protocol plugin, context and data listener, logging the finished
 * task. setOnDataFinishedListener must be called before execute, because the field is read on the
 * background thread.
 */
package com.huawei.audiodevicekit.nps.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceName;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.devicelink.NpsProcess;

import nps.listener.NpsDataCallback;

/**
 * NPS任务
 */
public class NpsTask extends AsyncTask {
    private DeviceInfo2 deviceInfo2;

    @SuppressLint("StaticFieldLeak")
    private Context context;

    private DeviceName protocolPlugin;

    /**
     * Stays null unless set, and is passed to the process as it is.
     */
    private NpsDataCallback listener;

    public NpsTask(Context context, DeviceInfo2 deviceInfo2, DeviceName protocolPlugin) {
        this.context = context;
        this.deviceInfo2 = deviceInfo2;
        this.protocolPlugin = protocolPlugin;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        NpsProcess process = new NpsProcess();
        process.onProtocolReady(deviceInfo2, protocolPlugin, context, listener, finishedTask -> LogUtils
                .i("NpsTask", "NpsTask finished Task:%s", finishedTask));
        return null;
    }

    public void setOnDataFinishedListener(NpsDataCallback listener) {
        this.listener = listener;
    }
}
