/*
 * Forwards each result code it receives to the activity it holds, calling onIndexChanged with that
 * code when the activity implements IndexListener. The activity is held through a weak reference,
 * so the receiver does not keep it alive, and once it has been collected any later results are
 * dropped.
 */
package com.huawei.audiodevicekit.devicesettings.receiver;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.huawei.audiodevicekit.mvp.base.activity.MyBaseAppCompatActivity;

import java.lang.ref.WeakReference;

import app.eq.listener.IndexListener;

@SuppressLint("ParcelCreator")
public class InputMethodResultReceiver<T extends MyBaseAppCompatActivity> extends ResultReceiver {
    private WeakReference<MyBaseAppCompatActivity> activityRef;

    public InputMethodResultReceiver(MyBaseAppCompatActivity activity, Handler handler) {
        super(handler);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        if (activityRef == null) {
            return;
        }
        MyBaseAppCompatActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Activities that do not implement IndexListener get no callback, and the result code is
        // passed through unchanged as the index.
        if (activity instanceof IndexListener) {
            ((IndexListener) activity).onIndexChanged(resultCode);
        }
    }
}
