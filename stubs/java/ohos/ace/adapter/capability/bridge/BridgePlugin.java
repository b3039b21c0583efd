// Stand-in for the ArkUI-X Android adapter's BridgePlugin (ohos.ace.adapter.capability.bridge),
// which no registry serves: one named message channel between a native plugin and its stage page.
package ohos.ace.adapter.capability.bridge;

import android.content.Context;

public class BridgePlugin {
    private final Context context;
    private final String bridgeName;
    private final BridgeManager bridgeManager;
    private IMessageListener messageListener;

    public BridgePlugin(Context context, String bridgeName, BridgeManager bridgeManager) {
        this.context = context;
        this.bridgeName = bridgeName;
        this.bridgeManager = bridgeManager;
        if (bridgeManager != null) {
            bridgeManager.register(bridgeName, this);
        }
    }

    public String getBridgeName() {
        return bridgeName;
    }

    public Context getContext() {
        return context;
    }

    public void setMessageListener(IMessageListener listener) {
        messageListener = listener;
    }

    public IMessageListener getMessageListener() {
        return messageListener;
    }

    /**
     * Sends a message to the page side of this channel.
     */
    public void sendMessage(Object data) {
        if (bridgeManager != null) {
            bridgeManager.sendToPage(bridgeName, data);
        }
    }
}
