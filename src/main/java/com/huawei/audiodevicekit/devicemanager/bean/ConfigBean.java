/*
 * Holds one device's configuration: dozens of boolean feature flags, int type selectors, resource
 * and icon strings, and nested beans and arrays for cards, card blocks, deep links, audio
 * settings, battery, menu, sound quality, EQ modes and the banner card. Most members are read-only
 * getters over private fields, with a handful of setters, and fields without setters keep their
 * declared starting values unless filled reflectively. Getters return the stored objects and
 * arrays themselves, not copies, so a caller that writes into a returned array changes this
 * configuration for every other reader.
 */
package com.huawei.audiodevicekit.devicemanager.bean;

/**
 * ConfigBean
 */
public class ConfigBean {
    private String fastOperationActivty;
    private int version;
    private String defaultSubProdId;
    private boolean isSupportArticle;
    private boolean isSupportCourses;
    private String translateIcon;
    /**
     * Nested bean for short-audio options that starts null, so callers of getDoraShortAudio must
     * handle a missing value.
     */
    private DoraShortAudioBean doraShortAudio;
    /**
     * Defaults to true, as do isSupportBattery, isSupportMultipleConnections, isSupportAddEq,
     * isSolvoRiaSupport and isSohDistinguishLR. The remaining flags start false.
     */
    private boolean isSupportSilentFlagSync = true;
    private boolean isSupportEyeGlassesCleaning;
    private boolean isSupportHeadphoneCleaning;
    private boolean isSupportEarBudSelectionGuide;
    private boolean isSupportZallavioLeakDetection;
    private boolean isSupportWisdom;
    /**
     * Explicitly false, which is the same as the Java default for an unset boolean.
     */
    private boolean isSupportDoryMarlin = false;
    private boolean isSupportNps;
    private boolean isSupportSelfService;
    private boolean isSupportDeviceManager;
    private boolean isSupportTelephoneSpeech;
    private boolean isSupportGeneralSettings = false;
    private boolean isSupportCloseCoverRemind;
    private boolean isCheckEarphoneState = false; // 是否检查耳机状态，默认不检查
    private boolean isQueryBtMainStatus = false;
    private boolean isSupportBattery = true; // 是否支持电池信息显示，默认支持
    private boolean isSupportMultipleConnections = true; // 是否支持多设备连接，默认支持
    private boolean isSupportAddEq = true; // 是否支持添加EQ，默认支持
    private int pritaTec = 0; // 查找耳机页面类型，默认0
    private boolean isSupportHeadsetHealthAlert;
    private boolean isSupportHealthCervical;
    /**
     * An int read through getHealthCervicalType, with no setter, so it starts at 0.
     */
    private int healthCervicalType;
    private boolean isSupportThirdPartyHealthCervical;
    private boolean isSelfDouble;
    /**
     * Starts as a non-null string that getDeviceShapeIcon returns until setDeviceShapeIcon
     * replaces it; the setter also accepts null.
     */
    private String deviceShapeIcon = "bluetooth"; // 机身图标形状，默认为bluetooth
    private ConfigurationGuide configurationGuide;
    /**
     * Array of card groups with no initializer and no setter, so getCardGroupBeans may return
     * null.
     */
    private CardGroupBean[] cardGroupBeans;
    private boolean isDecryption;
    private boolean isSupportBetaRecordV3;
    private boolean isSupportCallaLia;
    private boolean isWearingGuidance;
    private boolean isWithoutEarmuff;

    private DeviceLogo deviceLogo;

    private GestureGuide gestureGuide;

    private SyvaRo syvaRo;

    private Menu menu;

    private SoundQuality soundQuality;

    /**
     * There are two separate block arrays: getCardBlockItems reads this one and
     * getDiscoveryCardBlockItems reads the next. Both start null.
     */
    private CardBlockBean[] cardBlockItems;

    private CardBlockBean[] discoveryCardBlockItems;

    /**
     * Read through getDplink rather than through a getter named after the field.
     */
    private DpLinkBean[] dplinkItems;

    /**
     * Read through getAudioSetting; its entries are CardItemBean objects.
     */
    private CardItemBean[] audioSettingItems;

    private Battery battery;

    /**
     * The only nested bean created up front, so getMoreSetting returns a non-null object unless
     * the field is overwritten reflectively. The other nested beans start null.
     */
    private MoreSetting moreSetting = new MoreSetting();

    private AudioFm audioFm;

    private FindDevice findDevice;

    /**
     * Read through getLanguages, not through a getter named after the field.
     */
    private String[] smartGreetingLanguages;

    /**
     * Starts at -1 rather than 0, so a config that never sets it can be told apart from one that
     * sets 0.
     */
    private int supportShowLosslessLogo = -1;

    /**
     * An int despite the is prefix. It is read through getIsHeadsetCaseType and written through
     * setIsHeadsetCaseType.
     */
    private int isHeadsetCaseType = 0;

    private boolean isSupportShortAudioLens;

    private boolean isSolvoRiaSupport = true; // 是否支持入耳检测, 默认支持

    /**
     * Starts true, and setSohDistinguishLR is the only way to turn it off without reflection.
     */
    private boolean isSohDistinguishLR = true;

    /**
     * Starts false and has no setter.
     */
    private boolean isLeftRightEarSupport = false;

    /**
     * Starts at 0 with no setter, and getMinAppVersion returns it as stored with no comparison
     * here.
     */
    private int minAppVersion;

    private ZendeDex zendeDex;

    /**
     * A single bean, even though its getter is named getBannerCardBeans.
     */
    private BannerCardBean bannerCard;

    private EqModes eqModes;
    private String lowConfigurationEarbudHearSwitchDesc;
    private boolean isNeedQuiet;
    private boolean isSupportDeviceAnim = false; // 是否支持设备动画效果，默认不支持

    /**
     * A float factor that starts at 1.0F. It has no setter and nothing here checks its range, so a
     * zero or negative value filled reflectively passes through getMagnification unchanged.
     */
    private float magnification = 1.0F; // 图片放大倍数，默认原倍数

    // 是否支持三方手机发现页，默认不支持
    private boolean isThirdPhoneSupportDiscoveryFragment = false;

    // 是否刷新设备类型模型，默认不刷新
    private boolean isRefreshDeviceTypeModel = false;

    // 是否支持设备日志上传，默认不支持
    private boolean isSupportLogUpload = false;

    public AudioFm getAudioFm() {
        return audioFm;
    }

    public CardItemBean[] getAudioSetting() {
        return audioSettingItems;
    }

    public BannerCardBean getBannerCardBeans() {
        return bannerCard;
    }

    public Battery getBattery() {
        return battery;
    }

    public CardBlockBean[] getCardBlockItems() {
        return cardBlockItems;
    }

    public CardGroupBean[] getCardGroupBeans() {
        return cardGroupBeans;
    }

    public ConfigurationGuide getConfigurationGuide() {
        return configurationGuide;
    }

    public String getDefaultSubProdId() {
        return defaultSubProdId;
    }

    public DeviceLogo getDeviceLogo() {
        return deviceLogo;
    }

    public String getDeviceShapeIcon() {
        return deviceShapeIcon;
    }

    public CardBlockBean[] getDiscoveryCardBlockItems() {
        return discoveryCardBlockItems;
    }

    public DoraShortAudioBean getDoraShortAudio() {
        return doraShortAudio;
    }

    public DpLinkBean[] getDplink() {
        return dplinkItems;
    }

    public EqModes getEqModes() {
        return eqModes;
    }

    public String getFastOperationActivty() {
        return fastOperationActivty;
    }

    public FindDevice getFindDevice() {
        return findDevice;
    }

    public int getPritaTec() {
        return pritaTec;
    }

    public GestureGuide getGestureGuide() {
        return gestureGuide;
    }

    public int getHealthCervicalType() {
        return healthCervicalType;
    }

    /**
     * Returns isHeadsetCaseType as stored, with no range check.
     */
    public int getIsHeadsetCaseType() {
        return isHeadsetCaseType;
    }

    public String[] getLanguages() {
        return smartGreetingLanguages;
    }

    public String getLowConfigurationEarbudHearSwitchDesc() {
        return lowConfigurationEarbudHearSwitchDesc;
    }

    public float getMagnification() {
        return magnification;
    }

    public Menu getMenu() {
        return menu;
    }

    public int getMinAppVersion() {
        return minAppVersion;
    }

    public MoreSetting getMoreSetting() {
        return moreSetting;
    }

    public SyvaRo getSyvaRo() {
        return syvaRo;
    }

    public SoundQuality getSoundQuality() {
        return soundQuality;
    }

    public ZendeDex getZendeDex() {
        return zendeDex;
    }

    /**
     * Returns -1 until setSupportShowLosslessLogo or reflection stores another value.
     */
    public int getSupportShowLosslessLogo() {
        return supportShowLosslessLogo;
    }

    public String getTranslateIcon() {
        return translateIcon;
    }

    public int getVersion() {
        return version;
    }

    public boolean isCheckEarphoneState() {
        return isCheckEarphoneState;
    }

    public boolean isDecryption() {
        return isDecryption;
    }

    public boolean isLeftRightEarSupport() {
        return isLeftRightEarSupport;
    }

    public boolean isNeedQuiet() {
        return isNeedQuiet;
    }

    public boolean isQueryBtMainStatus() {
        return isQueryBtMainStatus;
    }

    public boolean isRefreshDeviceTypeModel() {
        return isRefreshDeviceTypeModel;
    }

    public boolean isSupportLogUpload() {
        return isSupportLogUpload;
    }

    public boolean isSelfDouble() {
        return isSelfDouble;
    }

    public boolean isSohDistinguishLR() {
        return isSohDistinguishLR;
    }

    public boolean isSupportAddEq() {
        return isSupportAddEq;
    }

    public boolean isSupportArticle() {
        return isSupportArticle;
    }

    public boolean isSupportBattery() {
        return isSupportBattery;
    }

    public boolean isSupportBetaRecordV3() {
        return isSupportBetaRecordV3;
    }

    public boolean isSupportCallaLia() {
        return isSupportCallaLia;
    }

    public boolean isSupportCloseCoverRemind() {
        return isSupportCloseCoverRemind;
    }

    public boolean isSupportCourses() {
        return isSupportCourses;
    }

    public boolean isSupportDeviceAnim() {
        return isSupportDeviceAnim;
    }

    public boolean isSupportDeviceManager() {
        return isSupportDeviceManager;
    }

    public boolean isSupportDoryMarlin() {
        return isSupportDoryMarlin;
    }

    public boolean isSupportEarBudSelectionGuide() {
        return isSupportEarBudSelectionGuide;
    }

    public boolean isSupportZallavioLeakDetection() {
        return isSupportZallavioLeakDetection;
    }

    public boolean isSupportEyeGlassesCleaning() {
        return isSupportEyeGlassesCleaning;
    }

    public boolean isSupportGeneralSettings() {
        return isSupportGeneralSettings;
    }

    public boolean isSupportHeadphoneCleaning() {
        return isSupportHeadphoneCleaning;
    }

    public boolean isSupportHealthCervical() {
        return isSupportHealthCervical;
    }

    public boolean isSupportHeadsetHealthAlert() {
        return isSupportHeadsetHealthAlert;
    }

    public boolean isSupportMultipleConnections() {
        return isSupportMultipleConnections;
    }

    public boolean isSupportNps() {
        return isSupportNps;
    }

    public boolean isSupportSelfService() {
        return isSupportSelfService;
    }

    public boolean isSupportShortAudioLens() {
        return isSupportShortAudioLens;
    }

    public boolean isSupportSilentFlagSync() {
        return isSupportSilentFlagSync;
    }

    public boolean isSupportTelephoneSpeech() {
        return isSupportTelephoneSpeech;
    }

    public boolean isSupportThirdPartyHealthCervical() {
        return isSupportThirdPartyHealthCervical;
    }

    public boolean isSupportWisdom() {
        return isSupportWisdom;
    }

    public boolean isThirdPhoneSupportDiscoveryFragment() {
        return isThirdPhoneSupportDiscoveryFragment;
    }

    public boolean isSolvoRiaSupport() {
        return isSolvoRiaSupport;
    }

    public boolean isWearingGuidance() {
        return isWearingGuidance;
    }

    public boolean isWithoutEarmuff() {
        return isWithoutEarmuff;
    }

    /**
     * Replaces the starting icon string. A null argument is stored as is, so getDeviceShapeIcon
     * can then return null.
     */
    public void setDeviceShapeIcon(String deviceShapeIcon) {
        this.deviceShapeIcon = deviceShapeIcon;
    }

    /**
     * Sets the EQ modes bean, which otherwise stays null.
     */
    public void setEqModes(EqModes eqModes) {
        this.eqModes = eqModes;
    }

    /**
     * Writes the int that getIsHeadsetCaseType reads.
     */
    public void setIsHeadsetCaseType(int headsetCaseType) {
        isHeadsetCaseType = headsetCaseType;
    }

    /**
     * Writes the flag that isNeedQuiet reads; it starts false.
     */
    public void setNeedQuiet(boolean needQuiet) {
        isNeedQuiet = needQuiet;
    }

    /**
     * Writes the flag that isRefreshDeviceTypeModel reads; it starts false.
     */
    public void setRefreshDeviceTypeModel(boolean refreshDeviceTypeModel) {
        isRefreshDeviceTypeModel = refreshDeviceTypeModel;
    }

    /**
     * Writes the flag that isSohDistinguishLR reads. The field starts true, so passing false here
     * is the way to turn it off.
     */
    public void setSohDistinguishLR(boolean sohDistinguishLR) {
        isSohDistinguishLR = sohDistinguishLR;
    }

    /**
     * Writes isSupportEarBudSelectionGuide through a parameter name that drops the isSupport
     * prefix.
     */
    public void setSupportEarBudSelectionGuide(boolean earBudSelectionGuide) {
        isSupportEarBudSelectionGuide = earBudSelectionGuide;
    }

    public void setSupportZallavioLeakDetection(boolean zallavioLeakDetection) {
        isSupportZallavioLeakDetection = zallavioLeakDetection;
    }

    /**
     * Accepts any int with no range check, including -1, which restores the starting value.
     */
    public void setSupportShowLosslessLogo(int supportShowLosslessLogo) {
        this.supportShowLosslessLogo = supportShowLosslessLogo;
    }

    /**
     * Writes the flag that isThirdPhoneSupportDiscoveryFragment reads; it starts false.
     */
    public void setThirdPhoneSupportDiscoveryFragment(boolean thirdPhoneSupportDiscoveryFragment) {
        isThirdPhoneSupportDiscoveryFragment = thirdPhoneSupportDiscoveryFragment;
    }
}
