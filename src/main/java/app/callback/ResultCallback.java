package app.callback;

import android.os.Bundle;

/**
 * 结果回调接口
 *
 */
public interface ResultCallback {
    /**
     * 结果回调
     */
    void onResult(int eventId, int status, Bundle content);
}
