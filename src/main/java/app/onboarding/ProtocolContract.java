/*
 * Model contract that loads a protocol version and reports either the version or an error through
 * a callback.
 */
package app.onboarding;

import app.mvp.MvpModel;

public interface ProtocolContract extends MvpModel {
    void loadProtocolVersion();

    interface ProtocolCallback {
        void onProtocolVersion(String version);

        void onProtocolError(String msg);
    }
}
