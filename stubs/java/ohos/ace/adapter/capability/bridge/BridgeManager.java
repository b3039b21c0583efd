// Stand-in for the ArkUI-X Android adapter's BridgeManager (ohos.ace.adapter.capability.bridge),
// which no registry serves. It keeps the bridge plugins of one stage page by channel name and
// carries messages between the page side and the plugin.
package ohos.ace.adapter.capability.bridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BridgeManager {
    private final Map<String, BridgePlugin> plugins = new LinkedHashMap<>();
    private final List<Object[]> sentToPage = new ArrayList<>();

    synchronized void register(String name, BridgePlugin plugin) {
        plugins.put(name, plugin);
    }

    public synchronized BridgePlugin getPlugin(String name) {
        return plugins.get(name);
    }

    /**
     * Delivers a message from the page side to the plugin of the channel; returns its answer.
     */
    public Object callMessage(String name, Object data) {
        BridgePlugin plugin = getPlugin(name);
        IMessageListener listener = plugin == null ? null : plugin.getMessageListener();
        return listener == null ? null : listener.onMessage(data);
    }

    synchronized void sendToPage(String name, Object data) {
        sentToPage.add(new Object[] {name, data});
    }

    /**
     * Messages the plugins sent to the page side, as {channel name, data}, oldest first.
     */
    public synchronized List<Object[]> getSentMessages() {
        return new ArrayList<>(sentToPage);
    }

    public synchronized void clear() {
        plugins.clear();
        sentToPage.clear();
    }
}
