// Stand-in for the callback binder interface of the system's audio accessory manager (AAM)
// service. Only the members the app calls.
package aamservice;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AamCallback extends IInterface {
    void onCallback(byte method, Bundle args) throws RemoteException;

    /**
     * Base of a callback implementation.
     */
    abstract class Stub extends Binder implements AamCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
