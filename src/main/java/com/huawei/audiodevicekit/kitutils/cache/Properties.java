package com.huawei.audiodevicekit.kitutils.cache;

/**
 * Declares, without implementing, a source of device, system, account and consent information plus
 * a string-keyed property store. Values are read through plain getters or through typed lookups
 * that take a fallback, and set writes a string under a key. Several queries take an untyped
 * Object argument whose meaning is left to implementations.
 */
public interface Properties {
    String androidId();

    String codename();

    String countryCode(Object obj);

    String displayVersionName();

    String emuiVersion();

    String get(String key);

    String get(String key, String def);

    boolean getBoolean(String key, boolean def);

    int getInt(String key, int def);

    long getLong(String key, long def);

    String harmonyOsVersion();

    boolean isBetaVersion();

    boolean isCommercialVersion();

    boolean isHarmonyOs();

    boolean isHarmonyOsBrand();

    boolean isOversea(Object obj);

    boolean isUserLogin();

    String model();

    boolean optimizeServiceAgreed();

    String phoneFactory();

    String phoneNetwork();

    String phoneProduct();

    String phoneSysLanguage();

    String phoneSysVersion();

    boolean privacyStatement();

    String romVersion();

    String sdkVersion();

    int sdkVersionCode();

    String serialNumber();

    void set(String key, String value);

    String udid();

    boolean userExperienceInvolved(Object obj);

    String userId();
}
