/*
 * Declares HD status operations, each keyed by an ability string and device MAC, plus a per-MAC
 * priority setting.
 */
package evdaza;

import app.codec2.CodecType;
import app.codec2.PriorityMode;

public interface HdStatusApi {
    boolean isSupported(String ability, String mac, CodecType type);

    void subscribeStatus(String ability, String mac, HdStatusListener listener);

    void enableMode(String ability, String mac);

    void disableMode(String ability, String mac);

    void updateSetting(String mac, PriorityMode mode);
}
