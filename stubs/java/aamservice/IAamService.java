// Stand-in for the binder interface of the system's audio accessory manager (AAM) service, which
// the app binds to on the phone; no such service exists here. Only the members the app calls.
package aamservice;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAamService extends IInterface {
    void registerCallback(AamCallback callback) throws RemoteException;

    void unregisterCallback(AamCallback callback) throws RemoteException;

    void asyncCall(byte method, Bundle data) throws RemoteException;

    Bundle call(byte method, Bundle data) throws RemoteException;

    /**
     * Base of a service implementation in this process.
     */
    abstract class Stub extends Binder implements IAamService {
        private static final String DESCRIPTOR = "aamservice.IAamService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service behind the binder when it lives in this process, else null (there is no
         * remote proxy in this stand-in).
         */
        public static IAamService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAamService ? (IAamService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
