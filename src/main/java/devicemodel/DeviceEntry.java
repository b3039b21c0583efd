/*
 * Holds one device's name, product type, battery level, signal strength, channel and version, as
 * read through DeviceCandidate getters.
 */
package devicemodel;

import app.devicemodel.DeviceCandidate;

/**
 * Fields are set only by the constructor and have no setters, so values stay as constructed.
 */
public class DeviceEntry implements DeviceCandidate {
  private String deviceName;
  private int productType;
  private int batteryLevel;
  private int signalStrength;
  private int channel;
  private int version;

  public DeviceEntry(String deviceName, int productType, int batteryLevel, int signalStrength, int channel,
      int version) {
    this.deviceName = deviceName;
    this.productType = productType;
    this.batteryLevel = batteryLevel;
    this.signalStrength = signalStrength;
    this.channel = channel;
    this.version = version;
  }

  public int getBatteryLevel() {
    return batteryLevel;
  }

  public int getVersion() {
    return version;
  }

  public int getChannel() {
    return channel;
  }

  public int getSignalStrength() {
    return signalStrength;
  }

  public String getDeviceName() {
    return deviceName;
  }

  public int getProductType() {
    return productType;
  }
}
