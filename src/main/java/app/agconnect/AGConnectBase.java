/*
 * Abstract base that keeps a static AGConnectDefaultImpl instance and a no-argument finish
 * callback type.
 */
package app.agconnect;

import impl.AGConnectDefaultImpl;

public abstract class AGConnectBase {
    private static final AGConnectBase DEFAULT = new AGConnectDefaultImpl();

    public interface OnFinishListener {
        void onFinish();
    }
}
