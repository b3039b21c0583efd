/*
 * Declares an empty class that implements BleManager without adding any members.
 */
package app.symetro;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BleManager;

public class SymeTro implements BleManager {
}
