/*
 * Holds one row of the DEVICE_MESSAGE table, which describes an audio device, along with live
 * device state that is never stored. Fields marked @Ignore (connection, wear, noise, A2DP,
 * battery, old-protocol) exist only in memory and are set during a session; every @ColumnInfo
 * field maps to the column it names. Room uses the public no-argument constructor, the only one
 * not marked @Ignore, and fills the private fields through the setters. Setter rules therefore
 * also apply to loaded rows: setDeviceName, for example, skips empty text. The copy constructor
 * and the all-columns constructor serve code that builds instances by hand.
 */
package com.huawei.audiodevicekit.storage.db.room.table;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.bean.BaseAudioBean;

@Entity(tableName = "DEVICE_MESSAGE")
public class DeviceMessage extends BaseAudioBean {
    @Ignore
    private int connState = 0;

    /**
     * Kept only in memory with the int default 0. The copy constructor does not copy it, so a copy
     * starts at 0.
     */
    @Ignore
    private int wearState;

    /**
     * Starts at -1, unlike the 0 default of the other in-memory int states. A new object, or a
     * copy made by the copy constructor, reports -1 until setNoiseState is called.
     */
    @Ignore
    private int noiseState = -1;

    /**
     * Kept only in memory. It starts at 0 and is not carried over by the copy constructor.
     */
    @Ignore
    private int a2dpState;

    /**
     * Held as text rather than a number and printed raw by toString. It is null until setBattery
     * is called and is not copied by the copy constructor.
     */
    @Ignore
    private String battery;

    @Ignore
    private boolean isSupportOldProtocol;

    /**
     * Boxed Long primary key under column _id, with no autoGenerate. Room does not assign it, so
     * the caller sets it. Two objects holding the same id address the same row.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey
    private Long id;

    /**
     * Written only through setDeviceName, which keeps the old value when given null or empty text.
     * Once a name is set, this setter cannot clear it.
     */
    @ColumnInfo(name = "DEVICE_NAME")
    private String deviceName;

    /**
     * Separate from deviceName and set without any check, so null or empty text is stored as
     * given. The copy constructor does not copy it.
     */
    @ColumnInfo(name= "MODIFY_NAME")
    private String modifyName;

    /**
     * toString passes this through BluetoothUtils.convertMac instead of printing the stored string
     * directly.
     */
    @ColumnInfo(name = "DEVICE_MAC")
    private String deviceMac;

    @ColumnInfo(name = "SN")
    private String sn;

    @ColumnInfo(name = "PRODUCT_ID")
    private String productId;

    @ColumnInfo(name = "MODEL_ID")
    private String modelId;

    @ColumnInfo(name = "DEV_ID")
    private String devId;

    /**
     * Plain long with default 0. The code here sets it only through setUpdateTime or the
     * all-columns constructor; nothing in this class stamps it.
     */
    @ColumnInfo(name = "UPDATE_TIME")
    private long updateTime;

    @ColumnInfo(name = "CREATE_TIME")
    private long createTime;

    /**
     * Copied by the all-columns constructor but not by the copy constructor, so a copy starts at
     * 0.
     */
    @ColumnInfo(name = "MUSIC_INFO_INSERT_TIME")
    private long musicInfoInsertTime;

    /**
     * 图片文件存储路径
     */
    @ColumnInfo(name = "IMG_PATH")
    private String imgPath;

    /**
     * 本地图片文件存储路径
     */
    @ColumnInfo(name = "LOCAL_IMG_PATH")
    private String localImgPath;

    @ColumnInfo(name = "SUB_MODEL_ID")
    private String subModelId;

    @ColumnInfo(name = "DEVICE_SOFT_VERSION")
    private String deviceSoftVersion;

    @ColumnInfo(name = "DOUBLE_BATTERY")
    private boolean doubleBattery;

    /**
     * Stored as boolean, while most later capability columns are int. A maintainer must keep each
     * field's type when writing it, because changing a type changes the column affinity in the
     * schema.
     */
    @ColumnInfo(name = "IS_SUPPORT_NOISE")
    private boolean isSupportNoise;
    /**
     * 设备是否支持滤噪
     */
    @ColumnInfo(name = "IS_SUPPORT_SIMPLE_NOISE")
    private boolean isSupportSimpleNoise;
    /**
     * 设备是否支持充电提示音
     */
    @ColumnInfo(name = "IS_SUPPORT_CHARGING_TONE")
    private int isSupportChargingTone;
    /**
     * 设备是否支持头势控制
     */
    @ColumnInfo(name = "IS_SUPPORT_HEAD_CONTROL")
    private int isSupportPelviRex;

    /**
     * Stored as int rather than boolean, like the other isSupport* and isShow* fields below. The
     * class sets no default other than 0 and gives no range for the value.
     */
    @ColumnInfo(name = "IS_SUPPORT_ADAPTIVE_AUDIO")
    private int isSupportAdaptiveAudio;

    @ColumnInfo(name = "IS_SUPPORT_VOICE_ASSISTANT")
    private int isSupportVoiceAssistant;

    /**
     * Kept next to deviceSoftVersion and btVersion as a separate column. All three are independent
     * strings; nothing here keeps them in step.
     */
    @ColumnInfo(name = "DEVICE_VERSION")
    private String deviceVersion;
    @ColumnInfo(name = "SUBSCRIPT")
    private String subscript;

    @ColumnInfo(name = "DEVICE_MODEL")
    private String deviceModel;
    @ColumnInfo(name = "BT_VERSION")
    private String btVersion;

    @ColumnInfo(name = "IS_SUPPORT_HEALTH_CERVICAL")
    private int isSupportHealthCervical;

    /**
     * Like the head-control field above, this int uses the same getIs/setIs accessor pattern and
     * is copied by both hand-written constructors.
     */
    @ColumnInfo(name = "IS_SUPPORT_DORY_MARLIN")
    private int isSupportDoryMarlin;

    @ColumnInfo(name = "IS_SUPPORT_FA_FORM")
    private int isSupportFaForm;

    /**
     * Stored under column IS_SUPPORT_SPATIAL_AUDIO although the field has another name. Raw SQL
     * against this table must use the column name.
     */
    @ColumnInfo(name = "IS_SUPPORT_SPATIAL_AUDIO")
    private int isSupportZendeDex;

    /**
     * Stored under column IS_SUPPORT_SMART_RECORD. Queries use that column name, not the field
     * name.
     */
    @ColumnInfo(name = "IS_SUPPORT_SMART_RECORD")
    private int isSupportJaldeNia;

    /**
     * Boolean flag persisted as its own column. Only the all-columns constructor and its setter
     * write it; the copy constructor does not.
     */
    @ColumnInfo(name = "HAVE_CLICKED_MUSIC_FM_TIPS")
    private boolean haveClickedMusicFmTips;

    @ColumnInfo(name = "IS_SUPPORT_FM")
    private int isSupportFm;

    @ColumnInfo(name = "IS_SUPPORT_WEAR")
    private int isSupportWear;

    @ColumnInfo(name = "IS_SUPPORT_HD_RECORD")
    private int isSupportHdRecord;

    @ColumnInfo(name = "IS_SHOW_AUDIO_CENTER")
    private int isShowAudioCenter;

    @ColumnInfo(name = "IS_SHOW_SMART_CALL_VOLUME")
    private int isShowFendaRo;

    @ColumnInfo(name = "IS_SHOW_BIG_VOLUME")
    private int isShowCallaLia;

    /**
     * A column apart from IS_SHOW_BIG_VOLUME. The two values are stored and set independently, and
     * nothing here derives one from the other.
     */
    @ColumnInfo(name = "IS_SHOW_BIG_VOLUME_NEW")
    private int isShowCallaLiaNew;

    @ColumnInfo(name = "IS_SHOW_HEALTH_ALERTS")
    private int isShowPrileVo;

    @ColumnInfo(name = "IS_SHOW_LOW_LATENCY")
    private int isShowLowLatency;

    @ColumnInfo(name = "IS_SHOW_LARGE_EAR_MODE")
    private int isShowLargeEarMode;

    @ColumnInfo(name = "IS_SHOW_EQ_ADJUST")
    private int isShowCynoNo;

    @ColumnInfo(name = "IS_SHOW_MORNING_GREETING")
    private int isShowMorningGreeting;

    @ColumnInfo(name = "IS_SHOW_SHORT_AUDIO")
    private int isShowShortAudio;

    @ColumnInfo(name = "IS_SHOW_PINCH_CHAT")
    private int isShowPinchChat;

    @ColumnInfo(name = "IS_SHOW_SUPER_REMIND")
    private int isShowSuperRemind;

    @ColumnInfo(name = "IS_SHOW_SMART_GREETING")
    private int isShowSmartGreeting;

    @ColumnInfo(name = "IS_SHOW_QUICK_REMIND")
    private int isShowQuickRemind;

    @ColumnInfo(name = "IS_SHOW_SMART_QUALITY")
    private int isShowSmartQuality;

    @ColumnInfo(name = "IS_SHOW_HDCALL")
    private int isShowHDCall;

    @ColumnInfo(name = "IS_SHOW_HEARING")
    private int isShowHearing;

    /**
     * Last persisted column. It is set only by setIsShowTormeVan or the all-columns constructor,
     * not by the copy constructor.
     */
    @ColumnInfo(name = "IS_SHOW_VOICE_WAKEUP")
    private int isShowTormeVan;

    /**
     * Exposes musicInfoInsertTime. Room reads the column through this getter because the field is
     * private.
     */
    public long getMusicInfoInsertTime() {
        return musicInfoInsertTime;
    }

    public void setMusicInfoInsertTime(long time) {
        musicInfoInsertTime = time;
    }

    /**
     * Uses the getHave prefix to match the field name haveClickedMusicFmTips, which lets Room pair
     * this getter and setHaveClickedMusicFmTips with the column.
     */
    public boolean getHaveClickedMusicFmTips() {
        return haveClickedMusicFmTips;
    }

    public void setHaveClickedMusicFmTips(boolean haveClick) {
        haveClickedMusicFmTips = haveClick;
    }

    public int getIsSupportFm() {
        return isSupportFm;
    }

    public void setIsSupportFm(int support) {
        isSupportFm = support;
    }

    public int getIsSupportWear() {
        return isSupportWear;
    }

    public void setIsSupportWear(int support) {
        isSupportWear = support;
    }

    public int getIsSupportHdRecord() {
        return isSupportHdRecord;
    }

    public void setIsSupportHdRecord(int support) {
        isSupportHdRecord = support;
    }

    public int getIsShowAudioCenter() {
        return isShowAudioCenter;
    }

    public void setIsShowAudioCenter(int isShowAudioCenter) {
        this.isShowAudioCenter = isShowAudioCenter;
    }

    public int getIsShowFendaRo() {
        return isShowFendaRo;
    }

    public void setIsShowFendaRo(int isShowFendaRo) {
        this.isShowFendaRo = isShowFendaRo;
    }

    public int getIsShowPrileVo() {
        return isShowPrileVo;
    }

    public void setIsShowPrileVo(int isShowPrileVo) {
        this.isShowPrileVo = isShowPrileVo;
    }

    public int getIsShowCallaLia() {
        return isShowCallaLia;
    }

    public void setIsShowCallaLia(int isShowCallaLia) {
        this.isShowCallaLia = isShowCallaLia;
    }

    public int getIsShowCallaLiaNew() {
        return isShowCallaLiaNew;
    }

    public void setIsShowCallaLiaNew(int isShowCallaLiaNew) {
        this.isShowCallaLiaNew = isShowCallaLiaNew;
    }

    public int getIsShowLowLatency() {
        return isShowLowLatency;
    }

    public void setIsShowLowLatency(int isShowLowLatency) {
        this.isShowLowLatency = isShowLowLatency;
    }

    public int getIsShowLargeEarMode() {
        return isShowLargeEarMode;
    }

    public void setIsShowLargeEarMode(int isShowLargeEarMode) {
        this.isShowLargeEarMode = isShowLargeEarMode;
    }

    public int getIsShowCynoNo() {
        return isShowCynoNo;
    }

    public void setIsShowCynoNo(int isShowCynoNo) {
        this.isShowCynoNo = isShowCynoNo;
    }

    public int getIsShowMorningGreeting() {
        return isShowMorningGreeting;
    }

    public void setIsShowMorningGreeting(int isShowMorningGreeting) {
        this.isShowMorningGreeting = isShowMorningGreeting;
    }

    public int getIsShowShortAudio() {
        return isShowShortAudio;
    }

    public void setIsShowShortAudio(int isShowShortAudio) {
        this.isShowShortAudio = isShowShortAudio;
    }

    public int getIsShowPinchChat() {
        return isShowPinchChat;
    }

    public void setIsShowPinchChat(int isShowPinchChat) {
        this.isShowPinchChat = isShowPinchChat;
    }

    public int getIsShowSuperRemind() {
        return isShowSuperRemind;
    }

    public void setIsShowSuperRemind(int isShowSuperRemind) {
        this.isShowSuperRemind = isShowSuperRemind;
    }

    public int getIsShowSmartGreeting() {
        return isShowSmartGreeting;
    }

    public void setIsShowSmartGreeting(int isShowSmartGreeting) {
        this.isShowSmartGreeting = isShowSmartGreeting;
    }

    public int getIsShowQuickRemind() {
        return isShowQuickRemind;
    }

    public void setIsShowQuickRemind(int isShowQuickRemind) {
        this.isShowQuickRemind = isShowQuickRemind;
    }

    public int getIsShowSmartQuality() {
        return isShowSmartQuality;
    }

    public void setIsShowSmartQuality(int isShowSmartQuality) {
        this.isShowSmartQuality = isShowSmartQuality;
    }

    public int getIsShowHDCall() {
        return isShowHDCall;
    }

    public void setIsShowHDCall(int isShowHDCall) {
        this.isShowHDCall = isShowHDCall;
    }

    public int getIsShowHearing() {
        return isShowHearing;
    }

    public void setIsShowHearing(int isShowHearing) {
        this.isShowHearing = isShowHearing;
    }

    /**
     * Reads IS_SUPPORT_SIMPLE_NOISE. This column is independent of IS_SUPPORT_NOISE, and a device
     * record may hold either flag without the other.
     */
    public boolean getIsSupportSimpleNoise() {
        return isSupportSimpleNoise;
    }

    public void setIsSupportSimpleNoise(boolean supportSimpleNoise) {
        isSupportSimpleNoise = supportSimpleNoise;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public String getBtVersion() {
        return btVersion;
    }

    public int getIsShowTormeVan() {
        return isShowTormeVan;
    }

    public void setIsShowTormeVan(int isShowTormeVan) {
        this.isShowTormeVan = isShowTormeVan;
    }

    public void setBtVersion(String btVersion) {
        this.btVersion = btVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Returns -1 until a caller sets the state, since that is the field's initial value.
     */
    public int getNoiseState() {
        return noiseState;
    }

    public void setNoiseState(int noiseState) {
        this.noiseState = noiseState;
    }

    public boolean getIsSupportNoise() {
        return isSupportNoise;
    }

    public void setIsSupportNoise(boolean supportNoise) {
        isSupportNoise = supportNoise;
    }

    public int getIsSupportChargingTone() {
        return isSupportChargingTone;
    }

    public void setIsSupportChargingTone(int isSupportChargingTone) {
        this.isSupportChargingTone = isSupportChargingTone;
    }

    /**
     * Reads the column IS_SUPPORT_HEAD_CONTROL, whose name differs from the field, so raw queries
     * must use the column name.
     */
    public int getIsSupportPelviRex() {
        return isSupportPelviRex;
    }

    public void setIsSupportPelviRex(int isSupportPelviRex) {
        this.isSupportPelviRex = isSupportPelviRex;
    }

    public int getIsSupportAdaptiveAudio() {
        return isSupportAdaptiveAudio;
    }

    public void setIsSupportAdaptiveAudio(int isSupportAdaptiveAudio) {
        this.isSupportAdaptiveAudio = isSupportAdaptiveAudio;
    }

    public int getIsSupportVoiceAssistant() {
        return isSupportVoiceAssistant;
    }

    public void setIsSupportVoiceAssistant(int isSupportVoiceAssistant) {
        this.isSupportVoiceAssistant = isSupportVoiceAssistant;
    }

    public int getIsSupportHealthCervical() {
        return isSupportHealthCervical;
    }

    public void setIsSupportHealthCervical(int isSupportHealthCervical) {
        this.isSupportHealthCervical = isSupportHealthCervical;
    }

    public int getIsSupportDoryMarlin() {
        return isSupportDoryMarlin;
    }

    public void setIsSupportDoryMarlin(int isSupportDoryMarlin) {
        this.isSupportDoryMarlin = isSupportDoryMarlin;
    }

    public int getIsSupportFaForm() {
        return isSupportFaForm;
    }

    public void setIsSupportFaForm(int isSupportFaForm) {
        this.isSupportFaForm = isSupportFaForm;
    }

    public int getIsSupportZendeDex() {
        return isSupportZendeDex;
    }

    public void setIsSupportZendeDex(int isSupportZendeDex) {
        this.isSupportZendeDex = isSupportZendeDex;
    }

    public int getIsSupportJaldeNia() {
        return isSupportJaldeNia;
    }

    public void setIsSupportJaldeNia(int isSupportJaldeNia) {
        this.isSupportJaldeNia = isSupportJaldeNia;
    }

    /**
     * Only writer of the in-memory old-protocol flag. The matching reader is
     * isSupportOldProtocol() further down.
     */
    public void setSupportOldProtocol(boolean supportOldProtocol) {
        isSupportOldProtocol = supportOldProtocol;
    }

    public String getSubscript() {
        return subscript;
    }

    public void setSubscript(String subscript) {
        this.subscript = subscript;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String mac) {
        deviceMac = mac;
    }

    public String getLocalImgPath() {
        return localImgPath;
    }

    public void setLocalImgPath(String imgPath) {
        this.localImgPath = imgPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns null until a non-empty name has been set, whether by this class's setter or the
     * all-columns constructor.
     */
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        // Returns early on null or empty text, so a blank name from a caller, or an empty
        // DEVICE_NAME column read by Room, leaves the previous value in place. For example, after
        // setDeviceName("A"), calling setDeviceName("") still leaves "A".
        if (TextUtils.isEmpty(deviceName)) {
            return;
        }
        this.deviceName = deviceName;
    }

    public String getModifyName() {
        return modifyName;
    }

    public void setModifyName(String modifyName) {
        this.modifyName = modifyName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSubModelId() {
        return subModelId;
    }

    public void setSubModelId(String subModelId) {
        this.subModelId = subModelId;
    }

    public String getDeviceSoftVersion() {
        return deviceSoftVersion;
    }

    public void setDeviceSoftVersion(String deviceSoftVersion) {
        this.deviceSoftVersion = deviceSoftVersion;
    }

    /**
     * Plain boolean getter named without the is prefix. Any code or mapping that expects
     * getDoubleBattery depends on it.
     */
    public boolean getDoubleBattery() {
        return doubleBattery;
    }

    /**
     * Alias of getDoubleBattery that returns the same field. It keeps the getIs style used by the
     * other flag readers.
     */
    public boolean getIsDoubleBattery() {
        return doubleBattery;
    }

    public void setDoubleBattery(boolean doubleBattery) {
        this.doubleBattery = doubleBattery;
    }

    @Ignore
    public boolean isDoubleBattery() {
        return doubleBattery;
    }

    @Ignore
    public boolean isSupportNoise() {
        return isSupportNoise;
    }

    public int getConnState() {
        return connState;
    }

    public void setConnState(int connState) {
        this.connState = connState;
    }

    public int getWearState() {
        return wearState;
    }

    public void setWearState(int wearState) {
        this.wearState = wearState;
    }

    public int getA2dpState() {
        return a2dpState;
    }

    public void setA2dpState(int a2dpState) {
        this.a2dpState = a2dpState;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    /**
     * Reader paired with setSupportOldProtocol. The value lives only in memory and is included in
     * toString.
     */
    public boolean isSupportOldProtocol() {
        return isSupportOldProtocol;
    }

    /**
     * The constructor Room uses to build rows. Every field starts at its initializer or Java
     * default, so noiseState is -1 and connState is 0 until the setters run.
     */
    public DeviceMessage() {
    }

    /**
     * Copies identity, naming, version and image fields, doubleBattery, both noise flags,
     * isSupportChargingTone and the isSupport* int fields from the line for the head-control
     * column onward. From the in-memory state it copies only connState. Any field not assigned
     * here keeps its default in the new object. The argument must be non-null, because its fields
     * are read directly.
     */
    @Ignore
    public  DeviceMessage(DeviceMessage deviceMessage) {
        // Copies the boxed id reference, so both objects point at the same row.
        this.id = deviceMessage.id;
        this.deviceName = deviceMessage.deviceName;
        this.deviceMac = deviceMessage.deviceMac;
        this.sn = deviceMessage.sn;
        this.productId = deviceMessage.productId;
        this.modelId = deviceMessage.modelId;
        this.devId = deviceMessage.devId;
        this.updateTime = deviceMessage.updateTime;
        this.createTime = deviceMessage.createTime;
        this.imgPath = deviceMessage.imgPath;
        this.subModelId = deviceMessage.subModelId;
        this.deviceSoftVersion = deviceMessage.deviceSoftVersion;
        this.subscript = deviceMessage.subscript;
        this.deviceModel = deviceMessage.deviceModel;
        this.btVersion = deviceMessage.btVersion;
        this.deviceVersion = deviceMessage.deviceVersion;
        this.doubleBattery = deviceMessage.doubleBattery;
        // Reads through getters for some fields and direct field access for others. Both read the
        // same values, because those getters only return the field.
        this.connState = deviceMessage.getConnState();
        this.isSupportNoise = deviceMessage.getIsSupportNoise();
        this.isSupportSimpleNoise = deviceMessage.isSupportSimpleNoise;
        // Copies localImgPath as well as imgPath, so both stored image paths carry over.
        this.localImgPath = deviceMessage.getLocalImgPath();
        this.isSupportChargingTone = deviceMessage.getIsSupportChargingTone();
        this.isSupportPelviRex = deviceMessage.getIsSupportPelviRex();
        this.isSupportAdaptiveAudio = deviceMessage.getIsSupportAdaptiveAudio();
        this.isSupportVoiceAssistant = deviceMessage.getIsSupportVoiceAssistant();
        this.isSupportHealthCervical = deviceMessage.getIsSupportHealthCervical();
        this.isSupportDoryMarlin = deviceMessage.getIsSupportDoryMarlin();
        this.isSupportFaForm = deviceMessage.getIsSupportFaForm();
        this.isSupportZendeDex = deviceMessage.getIsSupportZendeDex();
        this.isSupportJaldeNia = deviceMessage.getIsSupportJaldeNia();
    }

    @Ignore
    public DeviceMessage(Long id, String deviceName, String modifyName, String deviceMac, String sn,
            String productId, String modelId, String devId, long updateTime, long createTime,
            long musicInfoInsertTime, String imgPath, String localImgPath, String subModelId, String deviceSoftVersion,
            boolean doubleBattery, boolean isSupportNoise, boolean isSupportSimpleNoise, String subscript,
            String deviceModel, String btVersion, String deviceVersion, boolean haveClickedMusicFmTips,
            int isSupportFm, int isSupportWear, int isSupportHdRecord, int isShowAudioCenter,
            int isShowFendaRo, int isShowCallaLia, int isShowCallaLiaNew, int isShowPrileVo,
            int isShowLowLatency, int isShowLargeEarMode, int isShowCynoNo, int isShowMorningGreeting,
            int isShowShortAudio, int isShowPinchChat, int isShowSuperRemind, int isShowSmartGreeting,
            int isShowQuickRemind, int isShowSmartQuality, int isShowHDCall, int isShowHearing, int isShowTormeVan,
            int isSupportChargingTone, int isSupportPelviRex, int isSupportAdaptiveAudio,
            int isSupportVoiceAssistant, int isSupportHealthCervical, int isSupportDoryMarlin, int isSupportFaForm,
            int isSupportZendeDex, int isSupportJaldeNia) {
        // Assigns fields directly, so no setter logic runs here.
        this.id = id;
        // Writes the name directly, bypassing the empty-text check in setDeviceName. Here a null
        // or empty name is stored as given.
        this.deviceName = deviceName;
        this.modifyName = modifyName;
        this.deviceMac = deviceMac;
        this.sn = sn;
        this.productId = productId;
        this.modelId = modelId;
        this.devId = devId;
        this.updateTime = updateTime;
        this.createTime = createTime;
        this.musicInfoInsertTime = musicInfoInsertTime;
        this.imgPath = imgPath;
        this.localImgPath = localImgPath;
        this.subModelId = subModelId;
        this.deviceSoftVersion = deviceSoftVersion;
        this.doubleBattery = doubleBattery;
        this.isSupportNoise = isSupportNoise;
        this.isSupportSimpleNoise = isSupportSimpleNoise;
        this.subscript = subscript;
        this.deviceModel = deviceModel;
        this.btVersion = btVersion;
        this.deviceVersion = deviceVersion;
        this.haveClickedMusicFmTips = haveClickedMusicFmTips;
        this.isSupportFm = isSupportFm;
        this.isSupportWear = isSupportWear;
        this.isSupportHdRecord = isSupportHdRecord;
        this.isShowAudioCenter = isShowAudioCenter;
        this.isShowFendaRo = isShowFendaRo;
        this.isShowCallaLia = isShowCallaLia;
        this.isShowCallaLiaNew = isShowCallaLiaNew;
        this.isShowPrileVo = isShowPrileVo;
        this.isShowLowLatency = isShowLowLatency;
        this.isShowLargeEarMode = isShowLargeEarMode;
        this.isShowCynoNo = isShowCynoNo;
        this.isShowMorningGreeting = isShowMorningGreeting;
        this.isShowShortAudio = isShowShortAudio;
        this.isShowPinchChat = isShowPinchChat;
        this.isShowSuperRemind = isShowSuperRemind;
        this.isShowSmartGreeting = isShowSmartGreeting;
        this.isShowQuickRemind = isShowQuickRemind;
        this.isShowSmartQuality = isShowSmartQuality;
        this.isShowHDCall = isShowHDCall;
        this.isShowHearing = isShowHearing;
        this.isShowTormeVan = isShowTormeVan;
        this.isSupportChargingTone = isSupportChargingTone;
        this.isSupportPelviRex = isSupportPelviRex;
        this.isSupportAdaptiveAudio = isSupportAdaptiveAudio;
        this.isSupportVoiceAssistant = isSupportVoiceAssistant;
        this.isSupportHealthCervical = isSupportHealthCervical;
        this.isSupportDoryMarlin = isSupportDoryMarlin;
        this.isSupportFaForm = isSupportFaForm;
        this.isSupportZendeDex = isSupportZendeDex;
        this.isSupportJaldeNia = isSupportJaldeNia;
    }

    /**
     * Builds a debug string from a subset of fields. It leaves out id, deviceName, modifyName, sn,
     * localImgPath and the isShow/isSupport int flags, and it adds the in-memory connState,
     * battery, isSupportOldProtocol and noiseState.
     */
    @Override
    public String toString() {
        // Passes deviceMac through BluetoothUtils.convertMac before printing. Every other value is
        // concatenated as held, so a null String field prints as null, and isSupportSimpleNoise
        // appears inside quotes even though it is a boolean.
        return "DeviceMessage{" + "deviceMac='" + BluetoothUtils.convertMac(deviceMac) + '\''
                + ", productId='" + productId + '\'' + ", modelId='" + modelId + '\'' + ", devId='"
                + devId + '\'' + ", updateTime=" + updateTime + ", createTime=" + createTime + ", imgPath='"
                + imgPath + '\'' + ", subModelId='" + subModelId + '\'' + ", deviceSoftVersion='"
                + deviceSoftVersion + '\'' + ", connState=" + connState + ", doubleBattery="
                + doubleBattery + ", battery=" + battery + ", isSupportNoise=" + isSupportNoise
                + ", isSupportOldProtocol=" + isSupportOldProtocol + ", noiseState=" + noiseState
                + ", subscript='" + subscript + '\'' + ", deviceModel='" + deviceModel + '\''
                + ", btVersion='" + btVersion + '\'' + ", deviceVersion='" + deviceVersion + '\''
                + ", isSupportSimpleNoise='" + isSupportSimpleNoise + '\'' + '}';
    }
}
