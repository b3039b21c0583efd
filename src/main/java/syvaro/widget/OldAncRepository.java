/*
 * Exposes the older ANC state and level operations, plus notify listener registration, by handing
 * each call to a SyvaRoService fetched once from FentaViaHelper in the constructor. All six
 * methods share the same null guard on that reference, so with no service even registration and
 * unregistration become logged no-ops. Results go straight from the service to the listener the
 * caller supplies, and nothing is stored here between calls.
 */
package syvaro.widget;

import com.huawei.audiodevicekit.fentavia.core.syvaro.SyvaRoService;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISyvaRoStateChangeListener;
import com.huawei.audiodevicekit.fentavia.core.syvaro.callback.ISetSyvaRoStateResultListener;
import com.huawei.audiodevicekit.utils.LogUtils;

import router.FentaViaHelper;

/**
 * Pass-through to SyvaRoService. The get and set methods log and return if the service
 * lookup returned null, and their listeners then never fire.
 */
public class OldAncRepository implements OldAncContract {
    private static final String TAG = "e";
    
    private SyvaRoService syvaRoService;
    private OldAncCallback callback;

    public OldAncRepository(OldAncCallback callback) {
        this.callback = callback;
        // Looked up only once; a null result stays for the object's lifetime because no method
        // repeats the lookup.
        syvaRoService = FentaViaHelper.getService(SyvaRoService.class, "/syvaro/service/SyvaRoService");
    }

    @Override
    public void registerSyvaRoNotifyListener(String address,
                                                   ISyvaRoStateChangeListener listener) {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "syvaRoService is null");
            return;
        }
        syvaRoService.registerSyvaRoNotifyListener(address, listener);
    }

    @Override
    public void setOldANCState(String address, int ancMode, ISetSyvaRoStateResultListener listener) {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "syvaRoService is null");
            return;
        }
        syvaRoService.setOldANCState(address,ancMode, listener);
    }

    @Override
    public void getOldANCState(ISyvaRoStateChangeListener listener) {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "syvaRoService is null");
            return;
        }
        // Unlike setOldANCState, the address is not a parameter; it is taken from
        // getCurrentDeviceMac() at call time.
        syvaRoService.getOldANCState(getCurrentDeviceMac(), listener);
    }

    @Override
    public void setOldANCLevel(int modelSupport, ISetSyvaRoStateResultListener listener) {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "syvaRoService is null");
            return;
        }
        // The level calls pass no address to the service, only the value and the listener.
        syvaRoService.setOldANCLevel(modelSupport,listener);
    }

    @Override
    public void getOldANCLevel(ISyvaRoStateChangeListener listener) {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "syvaRoService is null");
            return;
        }
        syvaRoService.getOldANCLevel(listener);
    }

    @Override
    public void unregisterSyvaRoNotifyListener(String address) {
        if (null == syvaRoService) {
            LogUtils.w(TAG, "syvaRoService is null");
            return;
        }
        // Removal is by address alone; no listener object is passed.
        syvaRoService.unregisterSyvaRoNotifyListener(address);
    }

}
