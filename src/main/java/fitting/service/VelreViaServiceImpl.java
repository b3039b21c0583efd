/*
 * Exposes the EQ command port as a router service, bound both by interface and by a path alias,
 * with no state of its own.
 */
package fitting.service;

import com.didi.drouter.annotation.Service;

import app.norrilix.ZallavioDetectionStorage;
import app.cynono.port.EqCommandPort;

/**
 * Registered with FentaVia under EqCommandPort and this alias. Both EQ calls delegate to
 * ZallavioDetectionStorage.
 */
@Service(cache = 2, function = EqCommandPort.class, alias = "/velrevia/service/VelreViaApi")
public class VelreViaServiceImpl implements EqCommandPort {
    @Override
    public boolean isEqSupported(String currentDeviceId, String productId) {
        // Support depends only on shouldShowOnConnect for this device and product.
        return ZallavioDetectionStorage.shouldShowOnConnect(currentDeviceId, productId);
    }

    @Override
    public void notifyEqChanged(String productId, String macAddress, int changeStatus) {
        // The change status is passed through unchanged, with the product id first.
        ZallavioDetectionStorage.handleDetectionAction(productId, macAddress, changeStatus);
    }
}
