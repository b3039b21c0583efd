/*
 * LinkLayer reports each delivered inbound event and each framed outbound task here.
 */
package datasend;

public interface FrameListener {
    void onDataReceived(ReceiveDataEvent receiveDataEvent);

    void onDataSent(SendDataTask sendDataTask);
}
