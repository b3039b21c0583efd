/*
 * Runs the OTA check for an audio device: startCheck posts a version request, and when the server
 * reports a new version it downloads filelist.xml, changelog.xml and, if listed, notify_custom.xml
 * into a per-version directory under the app-private "ota_files" root, then may download, verify
 * and unzip the firmware zip to <version>.bin. The flow is two chained RxJava Singles, completed
 * by VersionCheckCallback and XmlDownloadListener, with FirmwareDownloadListener taking over for
 * the firmware. Static fields hold state shared by all checks: the parsed manifest, the XML
 * listener reused for the three downloads, and the MACs with a PSI report in flight. PSI reports
 * are limited per MAC by a stored last-report time, and clearOldFiles prunes version directories
 * and database rows against the known devices.
 */
package app.ota;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;

import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.bigdata.utils.HiAnalyticManager;
import com.huawei.audiodevicekit.fentavia.core.ota.data.OtaFileListEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.fentavia.core.ota.data.XmlChangeLogFile;
import com.huawei.audiodevicekit.fentavia.core.ota.data.XmlFileListItem;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.VersionCheckListener;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.XmlFileParseListener;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.DateUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.net.model.ota.PsiReportEntity;
import com.huawei.audiodevicekit.net.model.ota.RequestBodyEntity;
import com.huawei.audiodevicekit.net.model.ota.RequestRules;
import com.huawei.audiodevicekit.net.retrofit.ApiHelper;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.net.retrofit.listener.DownloadListenerAdapter;
import com.huawei.audiodevicekit.ota.entity.OtaErrorCode;
import com.huawei.audiodevicekit.ota.entity.OtaFileListXml;
import com.huawei.audiodevicekit.ota.entity.VersionStatusCode;
import com.huawei.audiodevicekit.ota.entity.XmlNotifyCustom;
import com.huawei.audiodevicekit.ota.ui.listener.FileUnzipListener;
import com.huawei.audiodevicekit.storage.db.room.table.DbDeviceInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DbSilentUpgradeRecord;
import com.huawei.audiodevicekit.storage.db.room.table.DbVersionInfo;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.ProductConfig;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.SharedInstanceHolder;
import com.huawei.audiodevicekit.utils.UniqueIdUtils;
import com.huawei.audiodevicekit.utils.ZipUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

import app.featureprovider.FeatureProvider;
import config.EndpointKey;
import config.PackageName;
import app.deviceapi.DevicePlugin;
import display.DisplayUtils2;
import app.download.DownloadCallback;
import app.grs.GrsUrlManager;
import devicemanager.config.ProductHelper;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import router.FentaViaHelper;
import security.DeviceKeyManager;
import security.KeyUtils;
import devicesettings.model.SerializableBase;
import storage.PreferenceStore;
import storage.VersionUtils;
import app.activity.SystemUtils;
import app.version.VoicePackageVersion;
import app.ota.xml.XmlParsingMethods;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * OTA工具类，用于特性OTA相关逻辑的管理
 */
public class OtaHelper {

    private static final String TAG = "OtaHelper";

    /**
     * Changed only through setOtaUpdating and read through isOtaUpdating.
     */
    private static boolean otaUpdating = false;

    private static boolean workModeOnFront = false;
    private static VoicePackageVersion apiConfig;
    /**
     * When true, getServerUrl uses the cloud-environment test address and toHttpsUrl leaves http
     * URLs unchanged.
     */
    private static boolean testServer = false;
    private static String updatingMac = "";

    /**
     * One slot shared by all checks. It is cleared when a new version is found and filled by
     * XmlDownloadListener after filelist.xml is parsed. It is read by the changelog step,
     * onXmlDownloadComplete and the FirmwareDownloadListener constructor, so a second check
     * started before the first finishes replaces it.
     */
    static OtaFileListEntity otaFileList;
    /**
     * Built per new-version check; XmlDownloadListener passes this same instance to the changelog
     * and notify_custom downloads, so all three files feed one emitter.
     */
    static DownloadListenerAdapter xmlDownloadListener;
    /**
     * MACs whose PSI report is in flight. Each is added in reportPsi and removed by
     * PsiReportCallback on success or failure, possibly from another thread, which the
     * copy-on-write list allows without locking.
     */
    static CopyOnWriteArrayList<String> reportingMacs = new CopyOnWriteArrayList<>();

    /**
     * Tests the ProductConfig app flags in order and returns the tag of the first that is set.
     * This tag is sent as the OS field of version and PSI requests; an unrecognised configuration
     * falls back to the last tag with a warning.
     */
    private static String getAudioOs() {

        String os ;

        if (ProductConfig.getInstance().isHuaweiMusic()) {
            os = "huaweimusic";
        } else if (ProductConfig.getInstance().isHimalaya()) {
            os = "himalayan";
        } else if (ProductConfig.getInstance().isAudioAssistant()) {
            os = "AudioAssistant";
        } else if (ProductConfig.getInstance().isAudioGenesis()) {
            os = "audioapp";
        } else if (ProductConfig.getInstance().isHealth()) {
            os = "audiosporthealth";
        } else if (ProductConfig.getInstance().isAudioAccessoryManager()) {
            os="audioaccessorymanager";
        } else if (ProductConfig.getInstance().isSmartAudio()) {
            os = "audioconnect";
        } else {
            os = "smarthome";
            LogUtils.w(TAG,"getAudioOs getApp fail");
        }
        return os;
    }

    /**
     * 拼接OTA全量包中文件的路径。
     */
    public static String buildFullPath(String dir, String filePath) {
        return dir + "full" + File.separator + filePath;
    }

    public static VoicePackageVersion getApiConfig() {
        return apiConfig;
    }

    /**
     * 获取用于存放OTA文件的根目录绝对路径
     */
    public static String getOtaFileRootDir(Context context) {
        // Returns null when the context is null, the root directory does not exist after
        // getOtaFileRootFile, or its canonical path cannot be resolved.
        String rootDirPath = null;
        if (null == context) {
            LogUtils.e(TAG, "getOtaFileRootDir fail! context == null");
            return null;
        }
        File rootDir = getOtaFileRootFile(context);
        if (FileUtils.isFileExists(rootDir)) {
            try {
                rootDirPath = rootDir.getCanonicalPath();
            } catch (IOException e) {
                LogUtils.e(TAG, "get file path fail!");
            }
        }
        return rootDirPath;
    }

    /**
     * 获取用于存放OTA文件的根目录
     */
    public static File getOtaFileRootFile(Context context) {
        if (null == context) {
            LogUtils.e(TAG, "getOtaFileRootFile fail! context == null");
            return null;
        }
        // Context.getDir creates the directory if needed; the mkdir below is a second attempt
        // whose result is only logged.
        File otaFileRootDir = context.getDir("ota_files", Context.MODE_APPEND);
        if (!FileUtils.isFileExists(otaFileRootDir)) {
            boolean result = otaFileRootDir.mkdir();
            LogUtils.i(TAG, "getOtaFileRootFile mkdir = %s", result);
        }
        return otaFileRootDir;
    }

    /**
     * Chooses the base URL for version checks and PSI reports, ending in "/smartAccessory/v2/"
     * unless it is empty. Test mode uses the "otaServerTest" entry of the cloud-environment
     * service, or "" when that service is absent. Otherwise a device whose silent-upgrade record
     * has a Zb05 product ID gets "" in the China region and the alternative GRS endpoint
     * elsewhere; any other device gets the GRS root endpoint of the OTA service.
     */
    private static String getServerUrl(String deviceSn) {
        if (testServer) {
            String testUrl;
            FeatureProvider cloudEnvironmentApi = FentaViaHelper.getService(FeatureProvider.class, "/cloudenvironment/service/CloudEnvironmentApi");
            if (cloudEnvironmentApi == null) {
                LogUtils.w(TAG, "CloudEnvironmentService is empty");
                return "";
            }
            testUrl = cloudEnvironmentApi.translate("otaServerTest");
            return testUrl + "/smartAccessory/v2/";
        } else {
            Object serverUrl;
            DbSilentUpgradeRecord silentUpgradeRecord = DBDataHelper.getDbSilentUpgradeRecordDaoManager().findSilentVersionInfoByDeviceSn(deviceSn);
            if (silentUpgradeRecord != null && ProductHelper.isZb05Product(silentUpgradeRecord.getProductId())) {
                if (RegionUtils.isChinaRegion()) {
                    return "";
                }
                serverUrl = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.HONOR_OTA_CHINA);
                return serverUrl + "/smartAccessory/v2/";
            } else {
                serverUrl = GrsUrlManager.getInstance().getGrsUrl(PackageName.HOTA_SERVICE, EndpointKey.ROOT_KEY);
                return serverUrl + "/smartAccessory/v2/";
            }
        }

    }

    /**
     * 获取OTA文件的父路径
     */
    public static String getOtaParentPath(Context context, long versionID) {
        LogUtils.i(TAG, "getOtaParentPath versionId = %s", versionID);
        String parentPath = null;
        if (versionID <= 0) {
            return null;
        }
        String dirPath = getOtaFileRootDir(context);
        File file = new File(dirPath, String.valueOf(versionID));
        if (!FileUtils.isFileExists(file)) {
            boolean result = file.mkdirs();
            LogUtils.i(TAG, "getOtaParentPath mkdirs = %s", result);
        }
        try {
            parentPath = file.getCanonicalPath();
        } catch (IOException e) {
            LogUtils.e(TAG, "get file path fail!");
        }
        return parentPath;
    }

    public static SerializableBase getEmptyConfig() {
        return null;
    }

    /**
     * Only STATUS_HAS_NEW_VERSION counts; any other or unrecognised status means no update.
     */
    public static boolean isNewVersion(String status) {
        VersionStatusCode code = VersionStatusParser.findByStatus(status);
        return code == VersionStatusCode.STATUS_HAS_NEW_VERSION;
    }

    /**
     * Inserts a row only when none exists for this versionID, so repeated checks for the same
     * version do not duplicate it; new rows start as not downloaded (0).
     */
    public static void saveVersionInfo(VersionCheckResult.Components components) {
        long versionID = components.getVersionID();
        if (DBDataHelper.getDbVersionInfoDaoManager().findVersionInfoByVersionId(versionID) == null) {
            DbVersionInfo versionInfo = new DbVersionInfo();
            versionInfo.setVersionId(versionID);
            versionInfo.setVersion(components.getVersion());
            versionInfo.setReMark(components.getDescription());
            versionInfo.setIsDownload(0);
            DBDataHelper.getDbVersionInfoDaoManager().insertVersionInfo(versionInfo);
        }
    }

    /**
     * Regular files other than changelog.xml, so filelist.xml, notify_custom.xml, the zip and the
     * extracted .bin all match.
     */
    private static boolean isFirmwareCandidate(File file) {
        return file.isFile() && !"changelog.xml".equals(file.getName());
    }

    /**
     * Returns an empty array for a missing path or a non-directory. Otherwise it returns whatever
     * listFiles gives, sorted oldest first; listFiles can yield null, which the caller checks.
     */
    private static File[] listFilesSorted(File dir) {
        if (!FileUtils.isFileExists(dir) || !FileUtils.isDir(dir)) {
            return new File[0];
        }

        File[] files = dir.listFiles();
        if (files != null) {
            sortByModifiedTime(files);
        }
        return files;
    }

    public static String toHttpsUrl(String baseUrl) {
        String url = baseUrl;
        if (!testServer && url.startsWith("http") && !url.startsWith("https")) {
            url = "https" + url.substring("http".length());
        }
        if (url.contains(":8180")) {
            return url.replace(":8180", "");
        }
        return url;
    }

    /**
     * Picks one changelog entry. An entry whose language equals the language tag, ignoring case,
     * wins at once; otherwise the first entry whose language contains the system language is kept.
     * E.g. with tag "zh-HK", system language "zh" and entries "en-US" and "zh-CN", the "zh-CN"
     * entry is chosen. A null listener does nothing; an empty list or no match calls onParseFail.
     */
    public static void parseChangelog(File xml, XmlFileParseListener<XmlChangeLogFile> listener) {
        if (listener == null) {
            LogUtils.i(TAG, "listener is null");
            return;
        }
        List<XmlChangeLogFile> xmlChangeLogFiles = XmlParsingMethods.parseChangeLogs(xml);
        String language = RegionUtils.getLanguageTag();
        if (null != xmlChangeLogFiles && xmlChangeLogFiles.size() > 0) {
            XmlChangeLogFile targetChangeLog = null;
            String systemLanguage = RegionUtils.getSystemLanguage();
            LogUtils.i(TAG, "parseNotifyCustom systemLanguage = %s", systemLanguage);
            for (XmlChangeLogFile notifyCustom : xmlChangeLogFiles) {
                if (language.equalsIgnoreCase(notifyCustom.getLanguage())) {
                    targetChangeLog = notifyCustom;
                    break;
                } else if (!TextUtils.isEmpty(systemLanguage) && !TextUtils.isEmpty(notifyCustom.getLanguage())
                        && notifyCustom.getLanguage().contains(systemLanguage) && targetChangeLog == null) {
                    targetChangeLog = notifyCustom;
                }
            }
            if (targetChangeLog != null) {
                listener.onParseSuccess(targetChangeLog);
                return;
            }
        }
        listener.onParseFail("load changelog fail!");
    }

    /**
     * Reads filelist.xml from the version directory, so it must already be downloaded; returns
     * null if the file is missing or cannot be parsed. Each entry's URL is baseUrl + "full/" +
     * spath. changelog.xml and notify_custom.xml are recognised by exact name, and any ".zip"
     * entry becomes the firmware with its size and digests, a later zip replacing an earlier one.
     * Other names are only logged, and no entries yields an entity holding just the voice minimum
     * version.
     */
    public static OtaFileListEntity parseFileList(Context context, long versionId, String baseUrl) {
        LogUtils.i(TAG, "parseFileList versionId = %s", versionId);
        String otaParentPath = getOtaParentPath(context, versionId);
        File fileListFile = new File(otaParentPath, "filelist.xml");
        if (!FileUtils.isFileExists(fileListFile)) {
            LogUtils.e(TAG, "parseFileList file not exist!");
            return null;
        }
        OtaFileListXml otaFileListXml = XmlParsingMethods.parseFileList(fileListFile);
        if (otaFileListXml == null) {
            LogUtils.e(TAG, "parseFileList otaFileListXml == null");
            return null;
        }
        List<XmlFileListItem> fileListItems = otaFileListXml.getFiles();
        OtaFileListEntity otaFileList = new OtaFileListEntity();
        otaFileList.setVoiceNeedMinVersion(otaFileListXml.getVoiceNeedMinVersion());
        if (null != fileListItems && fileListItems.size() > 0) {
            for (XmlFileListItem fileListItem : fileListItems) {
                String spath = fileListItem.getSpath();
                String fileURl = buildFullPath(baseUrl, spath);
                if ("changelog.xml".equals(spath)) {
                    otaFileList.setChangelogName(spath);
                    otaFileList.setChangelogUrl(fileURl);
                } else if ("notify_custom.xml".equals(spath)) {
                    otaFileList.setNotifyCustomName(spath);
                    otaFileList.setNotifyCustomUrl(fileURl);
                } else if (spath.endsWith(".zip")) {
                    otaFileList.setFirmwareName(spath);
                    otaFileList.setFirmwareUrl(fileURl);
                    // The size text is trimmed before conversion so padding in the XML does not
                    // break parsing.
                    otaFileList.setFirmwareSize(StringUtils.toInt(fileListItem.getSize().trim()));
                    otaFileList.setFirmwareMd5(fileListItem.getMd5());
                    otaFileList.setFirmwareSha256(fileListItem.getSha256());
                } else {
                    LogUtils.i(TAG, "spath = %s", spath);
                }
            }
        }
        return otaFileList;
    }

    /**
     * Same choice as parseChangelog, plus a fallback. When neither an exact tag match nor a
     * system-language match is found, the last entry flagged as the default language is used. Only
     * if none exists does the listener get onParseFail.
     */
    public static void parseNotifyCustom(File xml, XmlFileParseListener<XmlNotifyCustom> listener) {
        if (listener == null) {
            LogUtils.e(TAG, "listener is null");
            return;
        }
        List<XmlNotifyCustom> xmlNotifyCustoms = XmlParsingMethods.parseNotifyCustoms(xml);
        if (xmlNotifyCustoms == null || xmlNotifyCustoms.isEmpty()) {
            listener.onParseFail("load notify custom fail!xmlNotifyCustoms is empty");
            return;
        }
        XmlNotifyCustom targetNotifyCustom = null;
        XmlNotifyCustom defaultNotifyCustom = null;
        String language = RegionUtils.getLanguageTag();
        String systemLanguage = RegionUtils.getSystemLanguage();
        LogUtils.i(TAG, "parseNotifyCustom systemLanguage = %s", systemLanguage);
        for (XmlNotifyCustom notifyCustom : xmlNotifyCustoms) {
            if (language.equalsIgnoreCase(notifyCustom.getLanguage())) {
                targetNotifyCustom = notifyCustom;
                // Breaking on an exact match also stops the scan for default-language entries,
                // which are not needed in that case.
                break;
            }
            if (!TextUtils.isEmpty(systemLanguage) && !TextUtils.isEmpty(notifyCustom.getLanguage())
                    && notifyCustom.getLanguage().contains(systemLanguage) && targetNotifyCustom == null) {
                targetNotifyCustom = notifyCustom;
            }

            if (notifyCustom.isDefaultLanguage()) {
                defaultNotifyCustom = notifyCustom;
            }
        }
        if (targetNotifyCustom == null) {
            LogUtils.w(TAG, "parseNotifyCustom: use default language");
            targetNotifyCustom = defaultNotifyCustom;
        }
        if (targetNotifyCustom!= null) {
            listener.onParseSuccess(targetNotifyCustom);
        } else {
            listener.onParseFail("load notify custom fail! targetNotifyCustom is null");
        }
    }

    /**
     * Called on the shared executor from postVersionCheck, so the server URL, which may need a
     * database lookup, is resolved off the caller's thread.
     */
    private static void checkVersionRequest(String deviceSn, RequestRules requestData, CommonCallback commonCallback) {
        String url = OtaHelper.getServerUrl(deviceSn) + "Check.action?latest=true&defenceHijack=true";
        ApiHelper.checkVersion(url, requestData, commonCallback);
    }

    /**
     * Builds and posts the PSI report; returns without calling the callback if the device ID, MAC
     * or firmware is empty.
     */
    private static void reportPsiData(String deviceName, String deviceId, String firmware, String mac, CommonCallback commonCallback) {
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(mac) || TextUtils.isEmpty(firmware)) {
            LogUtils.e(TAG, "PSI:Parameter error.");
            return;
        }
        PsiReportEntity psiReportEntity = new PsiReportEntity();
        if (!TextUtils.isEmpty(deviceName)) {
            // Keeps only the part before the first "-" when splitting gives more than one piece:
            // "Foo-1234" becomes "Foo", while "Foo" and "Foo-" stay as they are because split
            // drops trailing empty strings.
            String[] deviceNameArray = deviceName.split("-");
            if (deviceNameArray.length > 1) {
                deviceName = deviceNameArray[0];
            }
        }
        psiReportEntity.setDeviceName("Huawei" + deviceName);
        psiReportEntity.setDeviceId(deviceId);
        // Package type is "<os>_aos_pad" on a tablet and "<os>_aos_phone" otherwise.
        psiReportEntity.setPackageType(getAudioOs() + "_aos_" + (DisplayUtils2.isPadDevice(ContextUtils.getContext()) ? "pad" : "phone"));
        psiReportEntity.setFirmware(firmware);
        psiReportEntity.setOs(getAudioOs());
        LogUtils.d(TAG, "PSI:OS = " + psiReportEntity.getOs());
        // The hash input is the upper-cased device ID followed by the upper-cased MAC without
        // colons; e.g. "ab12" and "aa:bb:cc:dd:ee:ff" give "AB12AABBCCDDEEFF", which is then
        // hashed with SHA-256.
        String deviceIdHashSalt = deviceId.toUpperCase(Locale.ROOT) + mac.replace(":", "").trim()
                .toUpperCase(Locale.ROOT);
        String encodeVerification = Sha256Utils.getSha256(deviceIdHashSalt);
        boolean joinExperience =
                PreferenceStore.getInstance().getBoolean("isJoinExperienceProgram", false);
        String preVersionCode = VersionUtils.getCleanVersion();
        boolean isOpenSilentUpgrade =
                SilentFlagSyncHelper.getInstance().getSwitchStateByMac(mac, null);
        LogUtils.d(TAG, "PSI:isOpenSilentUpgrade = " + isOpenSilentUpgrade);
        // Pipe-separated fields: experience-program flag, silent-upgrade switch, the literal 1,
        // unique ID, manufacturer, model, the verification hash, an empty field, the cleaned app
        // version and a trailing empty field. The version check in postVersionCheck sends 0 in the
        // third position instead.
        String extraInfo =
                (joinExperience + "|" + isOpenSilentUpgrade + "|" + 1 + "|" + UniqueIdUtils.getUniqueId() + "|"
                        + SystemUtils.getDeviceManufacturer() + "|" + SystemUtils.getModel() + "|"
                        + encodeVerification + "||" + preVersionCode + "|");
        psiReportEntity.setExtraInfo(extraInfo);
        RequestRules<PsiReportEntity> requestPsiData = new RequestRules<>();
        requestPsiData.setRules(psiReportEntity);
        String url = OtaHelper.getServerUrl(deviceId) + "Check.action?latest=true&defenceHijack=true";
        ApiHelper.reportPsi(url, requestPsiData, commonCallback);
    }

    /**
     * If the file already exists in the version directory, calls callback.onFinish synchronously
     * with its canonical path and returns true, so no download happens. A path error returns false
     * and the caller downloads.
     */
    private static boolean loadLocalFile(String fileName, DownloadCallback callback, String parentPath) {
        boolean isExist = false;
        File file = new File(parentPath, fileName);
        if (FileUtils.isFileExists(file)) {
            try {
                callback.onFinish(file.getCanonicalPath(), fileName);
                isExist = true;
            } catch (IOException e) {
                LogUtils.e(TAG, "get file path fail!");
            }
        }
        return isExist;
    }

    /**
     * Gates, in order: a valid MAC; a valid serial number; a non-empty salted hash of the MAC,
     * which is the preference key holding the last report time; no report in flight for this MAC;
     * no report within the last day; and a non-empty version. The last report time is written only
     * on success by PsiReportCallback, so a failed report can be retried on the next call.
     */
    public static void reportPsi(String deviceName, String deviceSn, String version, String mac) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.e(TAG, "PSI:mac is invalid");
            return;
        }
        if (!ProductHelper.isSerialNumberValid(deviceSn)) {
            LogUtils.e(TAG, "PSI:sn is invalid");
            return;
        }
        String shaWithSalt = KeyUtils.hashPassword(mac);
        if (TextUtils.isEmpty(shaWithSalt)) {
            LogUtils.e(TAG, "shaWithSalt isEmpty");
            return;
        }
        if (reportingMacs.contains(mac)) {
            LogUtils.w(TAG, "PSI:%s is reporting psi!", BluetoothUtils.convertMac(mac));
            return;
        }
        long lastReportTime = PreferenceStore.getInstance().getLong(shaWithSalt, 0L);
        long currTime = System.currentTimeMillis();
        long intervalDay = DateUtils.getDayInterval(currTime, lastReportTime);
        LogUtils.i(TAG, "PSI:lastReportTime: %s intervalTime: %s", lastReportTime, intervalDay);
        // A stored time of 0 means never reported, so the day check is skipped; otherwise an
        // interval below 1 from DateUtils.getDayInterval stops the report.
        if (lastReportTime != 0 && intervalDay < 1) {
            LogUtils.w(TAG, "PSI:%s has been reported today!", BluetoothUtils.convertMac(mac));
            return;
        }
        if (TextUtils.isEmpty(version)) {
            LogUtils.e(TAG, "PSI:version is empty");
            return;
        }
        // The MAC is marked before the task is queued, so another call arriving before the report
        // completes stops at the in-flight check.
        reportingMacs.add(mac);
        SharedInstanceHolder.getInstance().execute(() -> sendPsiReport(deviceName, deviceSn, version, mac, shaWithSalt));
    }

    private static void sendPsiReport(String deviceName, String deviceSn, String version, String mac, String shaWithSalt) {
        reportPsiData(deviceName, deviceSn, version, mac, new PsiReportCallback(mac, shaWithSalt));
    }

    /**
     * Always downloads the XML files and never the firmware, with no unzip listener.
     */
    public static void checkVersion(Context context, String deviceSn, String version,
                                    String deviceName, VersionCheckListener listener) {
        startCheck(context, deviceSn, version, deviceName, true, false, listener, null);
    }

    /**
     * Same as checkVersion, but isDownFirmwar also downloads, verifies and unzips the firmware,
     * reporting through unFileListener.
     */
    public static void checkVersionWithListener(Context context, String deviceSn, String version, String deviceName,
                                                boolean isDownFirmwar, VersionCheckListener listener, FileUnzipListener unFileListener) {
        startCheck(context, deviceSn, version, deviceName, true, isDownFirmwar, listener, unFileListener);
    }

    /**
     * onCheckStart comes first. The first Single completes through VersionCheckCallback; its
     * success starts startVersionCheckFlow and its error ends the check. The empty BiConsumer
     * given to subscribe receives both outcomes, so an error does not reach RxJava's global error
     * handler. No scheduler is set, so each stage runs on the thread that calls the emitter.
     * checkEntity is created here and filled during the second stage.
     */
    private static void startCheck(Context context, String deviceSn, String version, String deviceName,
                                   boolean isDownXML, boolean isDownFirmwar, VersionCheckListener checkListener, FileUnzipListener unFileListener) {
        VersionCheckEntity checkEntity = new VersionCheckEntity();
        checkListener.onCheckStart();
        Single.<VersionCheckResult>create(emitter ->
                        checkVersionWithPsi(deviceSn, version, deviceName, checkListener, emitter))
                .doOnSuccess(versionCheckResult -> startVersionCheckFlow(checkEntity, context, checkListener, isDownXML, deviceSn, isDownFirmwar, unFileListener, versionCheckResult))
                .doOnError(throwable -> onVersionCheckError(checkListener, throwable))
                .subscribe((result, throwable) -> { });
    }

    /**
     * A network failure is reported by VersionCheckCallback to the listener and then through the
     * emitter as an error, whose handler ends the check; the second stage does not start.
     */
    private static void checkVersionWithPsi(String deviceSn, String version, String deviceName, VersionCheckListener checkListener, SingleEmitter<VersionCheckResult> emitter) throws Exception {
        postVersionCheck(deviceSn, version, deviceName, new VersionCheckCallback(version, emitter, checkListener));
    }

    /**
     * onCheckFail has already been called by VersionCheckCallback, so only onCheckEnd remains.
     */
    private static void onVersionCheckError(VersionCheckListener checkListener, Throwable throwable) throws Exception {
        checkListener.onCheckEnd();
    }

    /**
     * The second Single completes through XmlDownloadListener, which emits the same checkEntity it
     * was given. The entity reaching the success handler is therefore checkEntity with the
     * manifest filled in.
     */
    private static void startVersionCheckFlow(VersionCheckEntity checkEntity, Context context, VersionCheckListener checkListener, boolean isDownXML, String deviceSn, boolean isDownFirmwar, FileUnzipListener unFileListener, VersionCheckResult versionCheckResult) throws Exception {
        Single.<VersionCheckEntity>create(emitter -> onPsiReportFinish(versionCheckResult, checkEntity, context, checkListener, isDownXML, emitter))
                .doOnSuccess(entity -> onXmlDownloadComplete(checkListener, checkEntity, context, deviceSn, isDownFirmwar, unFileListener, entity))
                .doOnError(throwable -> onPsiCheckError(checkListener, throwable))
                .subscribe((result, throwable) -> { });
    }

    /**
     * XML download failures have already called onCheckFail in XmlDownloadListener, but manifest
     * parse failures emit an error without it, so in that case the listener sees only onCheckEnd.
     */
    private static void onPsiCheckError(VersionCheckListener checkListener, Throwable throwable) throws Exception {
        checkListener.onCheckEnd();
    }

    /**
     * Order: report XML completion, report the new version when the manifest sets no voice minimum
     * version, update database records, then either download the firmware, whose listener ends the
     * check, or end the check here. When a voice minimum version is set, onCheckSuccess is not
     * called in this method.
     */
    private static void onXmlDownloadComplete(VersionCheckListener checkListener, VersionCheckEntity checkEntity, Context context, String deviceSn, boolean isDownFirmwar, FileUnzipListener unFileListener, VersionCheckEntity entity2) throws Exception {
        LogUtils.i(TAG, "xml文件全部下载完成");
        checkListener.onDownloadXmlComplete(entity2);
        String voiceNeedMinVersion = checkEntity.getOtaFileListEntity() != null ? checkEntity.getOtaFileListEntity().getVoiceNeedMinVersion() : "";
        if (TextUtils.isEmpty(voiceNeedMinVersion)) {
            LogUtils.i(TAG, "If the voice_need_minver field is not configured in the filelist.xml file, the new version is displayed and the voice package is not upgraded.");
            checkListener.onCheckSuccess(entity2.getComponent(), true, true);
        }
        OtaHelper.updateVersionRecords(context, entity2, deviceSn);
        if (isDownFirmwar) {
            VersionCheckResult.Components component = entity2.getComponent();
            // Firmware name and URL come from the static manifest, the same object
            // XmlDownloadListener stored in the entity.
            String firmwareName = otaFileList.getFirmwareName();
            String firmwareUrl = otaFileList.getFirmwareUrl();
            LogUtils.i(TAG, "开始下载固件 firmwareUrl = %s", firmwareUrl);
            long versionID = component.getVersionID();
            downloadFirmware(context, firmwareUrl, firmwareName, versionID, new FirmwareDownloadListener(component, checkListener, unFileListener));
        } else {
            checkListener.onCheckEnd();
        }
    }

    /**
     * Records the status in checkEntity; only a new-version status with at least one component
     * goes on, using just the first component. No new version, or no components, reports success
     * with a null component and ends the check. Downloads start only when isDownXML is true, which
     * both public entry points pass; otherwise the check ends without emitting.
     */
    private static void onPsiReportFinish(VersionCheckResult versionCheckResult, VersionCheckEntity checkEntity, Context context, VersionCheckListener checkListener, boolean isDownXML, SingleEmitter<VersionCheckEntity> emitter) throws Exception {
        if (versionCheckResult == null) {
            return;
        }
        LogUtils.i(TAG, "app onPsiReportFinish %s", versionCheckResult.getStatus());
        String status = versionCheckResult.getStatus();
        checkEntity.setStatus(status);
        if (isNewVersion(status)) {
            //有新版本
            List<VersionCheckResult.Components> components = versionCheckResult.getComponents();
            if (components == null || components.size() <= 0) {
                checkListener.onCheckSuccess(null, false, false);
                checkListener.onCheckEnd();
                return;
            }
            VersionCheckResult.Components checkResult = components.get(0);
            String url = checkResult.getUrl();
            long parentVersionID = checkResult.getVersionID();
            checkEntity.setComponent(checkResult);
            // Cleared so neither the changelog step nor the firmware listener picks up the
            // manifest of an earlier check.
            otaFileList = null;
            xmlDownloadListener = new XmlDownloadListener(context, parentVersionID, url, checkListener, checkEntity, emitter);
            if (isDownXML) {
                String fileListUrl = OtaHelper.buildFullPath(url, "filelist.xml");
                LogUtils.i(TAG, "开始下载filelist.xml文件");
                OtaHelper.downloadXmlFile(context, fileListUrl, "filelist.xml", parentVersionID, xmlDownloadListener);
            } else {
                checkListener.onCheckEnd();
            }
        } else {
            checkListener.onCheckSuccess(null, false, false);
            checkListener.onCheckEnd();

            LogUtils.i(TAG, "No new version");
        }
    }

    /**
     * Removes stale device rows first, so cleanupDeviceDirs sees only the remaining devices, then
     * prunes version directories. It then keeps only the 10 most recently modified entries of the
     * root: with 13 entries, indices 0 to 2 of the oldest-first array are deleted. A root that is
     * not a directory stops everything.
     */
    public static void clearOldFiles(Context context, ArrayList<String> currentDeviceMacList) {
        LogUtils.i(TAG, "clearFileOrDB");
        File file = getOtaFileRootFile(context);
        if (!FileUtils.isDir(file)) {
            return;
        }
        clearStaleDevices(currentDeviceMacList);
        cleanupDeviceDirs(context, file);
        File[] files = listFilesSorted(file);
        if (files == null || files.length <= 10) {
            return;
        } else {
            for (int i = 0; i < files.length - 10; i++) {
                FileUtils.delete(files[i]);
            }
        }

    }

    /**
     * Collects the current and new version IDs of all stored devices as strings. A subdirectory
     * whose name throws NumberFormatException is deleted. A number that is neither a current nor a
     * new version loses its directory and its version row. A current version has its regular files
     * other than changelog.xml deleted, and a version that is only new is kept. Names are compared
     * as text, so "0123" matches no ID and is deleted. Expired entries are removed last.
     */
    private static void cleanupDeviceDirs(Context context, File file) {
        List<DbDeviceInfo> dbDeviceInfos = DBDataHelper.getDbDeviceInfoDaoManager().findAll();
        List<String> currVersions = new ArrayList<>();
        List<String> newVersions = new ArrayList<>();
        for (DbDeviceInfo dbDeviceInfo : dbDeviceInfos) {
            currVersions.add(String.valueOf(dbDeviceInfo.getCurrentVersionId()));
            newVersions.add(String.valueOf(dbDeviceInfo.getNewVersionId()));
        }

        List<File> fileList = FileUtils.listFilesInDir(file);
        for (File itemFile : fileList) {
            if (!FileUtils.isDir(itemFile)) {
                continue;
            }
            String name = itemFile.getName();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            int versionID;
            try {
                versionID = StringUtils.toInt(name);
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, "file ");
                FileUtils.delete(itemFile);
                continue;
            }
            if (!currVersions.contains(name) && !newVersions.contains(name)) {
                FileUtils.delete(itemFile);
                DBDataHelper.getDbVersionInfoDaoManager().deleteByVersionId(versionID);

            } else if (currVersions.contains(name)) {
                int deviceVersionId = StringUtils.toInt(name);
                OtaHelper.deleteFirmwareExceptChangelog(context, deviceVersionId);
            } else {
                LogUtils.i(TAG, "clearFileOrDB name = %s", name);
            }
        }
        deleteExpiredFirmware(file);
    }

    /**
     * Deletes any entry of the root, file or directory, whose last-modified time is at least 7
     * days (604,800,000 ms) old, even one belonging to a current or new version.
     */
    private static void deleteExpiredFirmware(File file) {
        List<File> fileList = FileUtils.listFilesInDir(file);
        if (fileList.size() <= 0) {
            return;
        } else {
            for (File itemFile : fileList) {
                long lastModified = itemFile.lastModified();
                if (System.currentTimeMillis() - lastModified >= 604800000L) {
                    LogUtils.i(TAG, "固件包文件夹时间间隔超过7天，删除掉");
                    FileUtils.delete(itemFile);
                }
            }
        }
    }

    /**
     * Runs only in the SmartLife configuration and with a non-null list. Device rows with a device
     * ID whose MAC and device ID are both absent from the list are deleted by MAC; rows without a
     * device ID are kept.
     */
    private static void clearStaleDevices(ArrayList<String> currentDeviceMacList) {
        if (!ProductConfig.getInstance().isSmartLife()) {
            return;
        }
        if (currentDeviceMacList == null) {
            return;
        }
        List<DbDeviceInfo> dbDeviceInfos = DBDataHelper.getDbDeviceInfoDaoManager().findAll();
        List<DbSilentUpgradeRecord> records = DBDataHelper.getDbSilentUpgradeRecordDaoManager().findAll();
        LogUtils.i(TAG, "clearFileOrDB records = %s", records.size());
        List<DbDeviceInfo> hasDeleteDevices = new ArrayList<>();
        for (DbDeviceInfo dbDeviceInfo : dbDeviceInfos) {
            LogUtils.i(TAG, "clearFileOrDB deviceInfo");
            String mac = dbDeviceInfo.getMac();
            String deviceId = dbDeviceInfo.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                continue;
            }
            if (!currentDeviceMacList.contains(mac) && !currentDeviceMacList.contains(deviceId)) {
                hasDeleteDevices.add(dbDeviceInfo);
            }
        }
        LogUtils.i(TAG, "clearFileOrDB hasDeleteDevices");
        if (hasDeleteDevices.isEmpty()) {
            return;
        }
        for (DbDeviceInfo dbDeviceInfo : hasDeleteDevices) {
            DBDataHelper.getDbDeviceInfoDaoManager().deleteByMac(dbDeviceInfo.getMac());
        }
    }

    /**
     * Sorts oldest first; returning the sign of the long difference avoids the overflow that
     * casting it to int could cause.
     */
    private static void sortByModifiedTime(File[] fileList) {
        Arrays.sort(fileList, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                long sub = o1.lastModified() - o2.lastModified();
                if (sub > 0L) {
                    return 1;
                } else {
                    return sub == 0L ? 0 : -1;
                }
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                return true;
            }
        });
    }

    @SuppressLint("HardwareIds")
    private static void postVersionCheck(String deviceSn, String version, String deviceName, CommonCallback commonCallback) {
        RequestBodyEntity requestBodyEntity = new RequestBodyEntity();
        requestBodyEntity.setDeviceName("Huawei" + deviceName);
        requestBodyEntity.setPackageName("com.huawei." + deviceName);
        requestBodyEntity.setDeviceId(deviceSn);
        requestBodyEntity.setPackageType("full");
        requestBodyEntity.setPackageVersionCode(version);
        requestBodyEntity.setFirmware(version);
        requestBodyEntity.setOs(getAudioOs());
        boolean isOpenSilentUpgrade = false;
        String currentDeviceMac = Plugin.get(DevicePlugin.class).getCurrentDeviceMac();
        if (currentDeviceMac != null) {
            isOpenSilentUpgrade =
                    SilentFlagSyncHelper.getInstance().getSwitchStateByMac(currentDeviceMac, null);
        }
        if (HiAnalyticManager.getIsSupportBigData()) {
            // E.g. "false|true|0|<id>|<manufacturer>|<model>"; the PSI report uses 1 in the third
            // field and adds more fields.
            String extranInfo = "false" + "|" + isOpenSilentUpgrade + "|" + 0 + "|"
                    + UniqueIdUtils.getUniqueId() + "|" + SystemUtils.getDeviceManufacturer() + "|"
                    + SystemUtils.getModel();
            requestBodyEntity.setExtraInfo(extranInfo);
        }
        RequestRules<RequestBodyEntity> requestData = new RequestRules<>();
        requestData.setRules(requestBodyEntity);
        // Resolving the server URL and posting the request both happen on the shared executor, so
        // this method returns before the callback runs.
        SharedInstanceHolder.getInstance()
                .execute(() -> checkVersionRequest(deviceSn, requestData, commonCallback));
    }

    /**
     * A null entity is ignored. With a manifest, the version row gets a localised size string from
     * Formatter, the firmware name and the changelog URL. The silent-upgrade record then gets the
     * new version, both through syncSilentVersion and directly.
     */
    public static void updateVersionRecords(Context context, VersionCheckEntity newEntity, String deviceSn) {
        if (newEntity != null) {
            OtaFileListEntity otaFileListEntity = newEntity.getOtaFileListEntity();
            VersionCheckResult.Components component = newEntity.getComponent();
            if (null != otaFileListEntity) {
                int firmwareSize = otaFileListEntity.getFirmwareSize();
                String firmwareName = otaFileListEntity.getFirmwareName();
                String formatFileSize = Formatter.formatFileSize(context, firmwareSize);
                long versionID = component.getVersionID();
                DBDataHelper.getDbVersionInfoDaoManager().updateFileSizeByVersionId(versionID, formatFileSize, firmwareName, otaFileListEntity.getChangelogUrl());
            }
            syncSilentVersion(deviceSn, component);
            LogUtils.i(TAG, "update slientDb new version : %s", component.getVersion());
            DBDataHelper.getDbSilentUpgradeRecordDaoManager().updateNewVersionByDeviceSn(deviceSn, component.getVersion());
        }
    }

    /**
     * Needs a silent-upgrade record with a MAC and a non-empty new version. The value
     * DeviceKeyManager returns for that MAC must itself be a valid MAC; it is hashed with its
     * compact form as salt to make the key under which the HOTA version is stored.
     */
    private static void syncSilentVersion(String deviceSn, VersionCheckResult.Components component) {
        DbSilentUpgradeRecord silentUpgradeRecord = DBDataHelper.getDbSilentUpgradeRecordDaoManager().findSilentVersionInfoByDeviceSn(deviceSn);
        if (silentUpgradeRecord != null && !TextUtils.isEmpty(silentUpgradeRecord.getMac()) && !TextUtils.isEmpty(component.getVersion())) {
            String deviceMac = DeviceKeyManager.getInstance().getKeyByMac(silentUpgradeRecord.getMac());
            if (BluetoothUtils.checkMac(deviceMac)) {
                String compactMac = ConvertUtils2.compactMac(deviceMac);
                String deviceKey = KeyUtils.hashPasswordWithSalt(deviceMac, compactMac);
                VersionUtils.updateHotaVersion(deviceKey, component.getVersion());
            }
        }
    }

    /**
     * A versionID of 0 or below is ignored; otherwise the version directory is created if missing
     * and its regular files other than changelog.xml are deleted.
     */
    public static void deleteFirmwareExceptChangelog(Context context, long versionID) {
        LogUtils.i(TAG, "deleteAllExceptChangelog versionId = %s", versionID);
        if (versionID > 0) {
            String otaParentPath = OtaHelper.getOtaParentPath(context, versionID);
            FileUtils.deleteFilesInDirWithFilter(otaParentPath, file -> isFirmwareCandidate(file));
        }
    }

    /**
     * A firmware file already present in the version directory is reused, and the callback fires
     * within this call; otherwise the zip is downloaded from the https form of the URL into that
     * directory.
     */
    public static void downloadFirmware(Context context, String firmwareUrl, String firmwareName, long versionID, DownloadCallback callback) {
        LogUtils.i(TAG, "downloadFirmware url = %s%sfileName = %s%sversionID = %s", firmwareUrl, System.lineSeparator(), firmwareName, System.lineSeparator(), versionID);
        String otaParentPath = OtaHelper.getOtaParentPath(context, versionID);
        if (loadLocalFile(firmwareName, callback, otaParentPath)) return;
        ApiHelper.downloadZipFile(OtaHelper.toHttpsUrl(firmwareUrl), otaParentPath, firmwareName, callback);
    }

    /**
     * Same reuse rule as downloadFirmware. When the file exists, XmlDownloadListener.onFinish runs
     * within this call, so the chain of three XML files can complete on the caller's stack.
     */
    static void downloadXmlFile(Context context, String url, String fileName, long versionID, DownloadCallback callback) {
        LogUtils.i(TAG, "downloadXmlFile url = %s%sfileName = %s%sversionID = %s", url, System.lineSeparator(), fileName, System.lineSeparator(), versionID);
        String otaParentPath = OtaHelper.getOtaParentPath(context, versionID);
        if (loadLocalFile(fileName, callback, otaParentPath)) return;
        ApiHelper.downloadFile(OtaHelper.toHttpsUrl(url), otaParentPath, fileName, callback);
    }


    /**
     * A null listener or a missing zip returns with no callback. onStart precedes extraction. On
     * an IOException the zip is deleted, so the next downloadFirmware fetches it again instead of
     * reusing it, and onError reports UNZIP_FAILED.
     */
    public static void unzipFirmwarePackage(String zipFilePath, String version, FileUnzipListener listener) {
        LogUtils.i(TAG, "unzipFirmwarePackage path = %s,versionName = %s", zipFilePath, version);
        if (listener == null) {
            LogUtils.e(TAG, "listener can not null");
            return;
        }
        File zipFile = new File(zipFilePath);
        if (!FileUtils.isFileExists(zipFile)) {
            return;
        }
        listener.onStart();
        try {
            unzipFile(version, listener, zipFile);
        } catch (IOException e) {
            LogUtils.e(TAG, "unzipFirmwarePackage unzip fail -> %s", String.valueOf(e));
            boolean result = FileUtils.delete(zipFilePath);
            if (result) {
                LogUtils.i(TAG, "delete zip file success");
            }
            listener.onError(OtaErrorCode.UNZIP_FAILED);
        }
    }

    /**
     * Extracts ".bin" entries into a "zip" directory beside the package and copies the first one
     * to <version>.bin in the package directory; e.g. ".../12345/pkg.zip" with version "1.2.3"
     * gives ".../12345/1.2.3.bin". No ".bin" entry reports UNZIP_FAILED.
     */
    private static void unzipFile(String version, FileUnzipListener listener, File zipFile) throws IOException {
        File unzipDir = new File(zipFile.getParentFile(), "zip");
        if (!FileUtils.isFileExists(zipFile)) {
            unzipDir.mkdir();
        }
        List<File> fileList = ZipUtils.unzipToList(zipFile, unzipDir, ".bin");
        File destFile = null;
        if (fileList.size() > 0) {
            File file = fileList.get(0);
            if (file != null) {
                destFile = new File(zipFile.getParent(), version + ".bin");
                FileUtils.copy(file, destFile);
                // The temporary directory is removed only after emptying it succeeded.
                boolean deleteFlag = FileUtils.deleteAllInDir(unzipDir);
                if (deleteFlag) {
                    boolean result = unzipDir.delete();
                    LogUtils.d(TAG, "delete unzip directory " + (result ? "success" : "fail"));
                }
            }
        } else {
            LogUtils.e(TAG, "unzipFirmwarePackage firmware package is error!");
            listener.onError(OtaErrorCode.UNZIP_FAILED);
        }
        if (null != destFile) {
            LogUtils.i(TAG, "destFile = %s", destFile);
            listener.onFinish(destFile);
        }
    }

    public static boolean isOtaUpdating() {
        return otaUpdating;
    }

    public static void setTestServer(boolean isTest) {
        testServer = isTest;
    }

    public static void setOtaUpdating(boolean isOtaUpdating) {
        otaUpdating = isOtaUpdating;
    }

    public static void setUpdatingMac(String updatingMac) {
        LogUtils.i(TAG, "setOtaUpdatingMac");
        OtaHelper.updatingMac = updatingMac;
    }


    public static boolean isWorkModeOnFront() {
        return workModeOnFront;
    }

    public static void setWorkModeOnFront(boolean isOnFront) {
        LogUtils.i(TAG, "setOtaWorkModeOnFront -> %s", isOnFront);
        workModeOnFront = isOnFront;
    }

    public static boolean isLoggedIn() {
        return ProductConfig.getInstance().getProductType().isLoggedIn();
    }

}
