// Stand-in for the ArkUI-X Android adapter's bridge listener (ohos.ace.adapter.capability.bridge),
// which no registry serves: the callbacks of one named bridge channel.
package ohos.ace.adapter.capability.bridge;

public interface IMessageListener {
    /**
     * A message from the page side; the return value is the answer handed back to the page.
     */
    Object onMessage(Object data);

    /**
     * The page's answer to a message this side sent.
     */
    void onMessageResponse(Object data);
}
