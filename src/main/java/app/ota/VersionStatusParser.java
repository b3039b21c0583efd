/*
 * Returns the first VersionStatusCode, in declaration order, whose status string equals the given
 * one, or null when none matches.
 */
package app.ota;

import com.huawei.audiodevicekit.ota.entity.VersionStatusCode;

public class VersionStatusParser {

    public static VersionStatusCode findByStatus(String status) {
        for (VersionStatusCode statusCode : VersionStatusCode.values()) {
            if (statusCode.getStatus().equals(status)) {
                return statusCode;
            }
        }
        return null;
    }
}
