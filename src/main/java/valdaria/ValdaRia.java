package valdaria;

import laboratory.LaboratoryCallback;

/**
 * Laboratory service, looked up as "/laboratory/service/LaboratoryService": whether a device
 * supports a laboratory mode, and registering for a device's laboratory results.
 */
public interface ValdaRia {
    boolean verify(String deviceId, String mode);

    void register(String deviceId, LaboratoryCallback callback);
}
