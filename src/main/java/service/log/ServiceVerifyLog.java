/*
 * Shared LogAdaptor subclass, created once with "ServiceVerifyKit" and 1 passed to the LogAdaptor
 * constructor.
 */
package service.log;

import com.huawei.appgallery.log.LogAdaptor;

public class ServiceVerifyLog extends LogAdaptor {
    public static final ServiceVerifyLog INSTANCE = new ServiceVerifyLog();

    private ServiceVerifyLog() {
        super("ServiceVerifyKit", 1);
    }
}
