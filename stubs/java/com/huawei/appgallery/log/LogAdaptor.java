// Stand-in for the AppGallery log SDK's tagged logger base (com.huawei.appgallery.log.LogAdaptor),
// which no registry serves. Writes to android.util.Log under the given tag; the level is the
// lowest one written (android.util.Log priorities: 1 lets everything through).
package com.huawei.appgallery.log;

import android.util.Log;

public class LogAdaptor {
    private final String tag;
    private final int level;

    public LogAdaptor(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    public void i(String subTag, String msg) {
        if (level <= Log.INFO) {
            Log.i(tag, subTag + " " + msg);
        }
    }

    public void w(String subTag, String msg) {
        if (level <= Log.WARN) {
            Log.w(tag, subTag + " " + msg);
        }
    }

    public void e(String subTag, String msg) {
        if (level <= Log.ERROR) {
            Log.e(tag, subTag + " " + msg);
        }
    }

    public void e(String subTag, String msg, Throwable throwable) {
        if (level <= Log.ERROR) {
            Log.e(tag, subTag + " " + msg, throwable);
        }
    }
}
