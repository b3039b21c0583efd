/*
 * Holds a UUID as text and parses it only when toUuid is called, so a malformed string throws
 * IllegalArgumentException there, not in the constructor.
 */
package app.bluetooth.model;

import java.util.UUID;

/**
 * UUID
 *
 */
public class ServiceUuid {
    private String value;

    public ServiceUuid(String uuid) {
        value = uuid;
    }

    /**
     * SPP UUID
     *
     * @return ServiceUuid
     */
    public static ServiceUuid sppUuid() {
        return new ServiceUuid("00001101-0000-1000-8000-00805f9b34fb");
    }

    public UUID toUuid() {
        return UUID.fromString(value);
    }
}
