/*
 * Checks whether a connected audio device has newer firmware by asking an OTA service, and reports
 * the outcome to listeners as a one-item list of VersionCheckBean. startVersionCheck checks the
 * network, the Bluetooth link and the device info, then checkVersionByOtaServer starts an
 * asynchronous check whose listener drives the rest. A new version goes through onHasNewVersion,
 * queryVersionByMac, onGetVersionInfoSuccess, loadChangeLogFile and parseChangeLog to
 * onChangeLogParsed, and most missing pieces along the way fall back to onNoNewVersion. The fields
 * carry state between these callbacks, so startVersionCheck must set mDeviceInfo before any of
 * them run.
 */
package firmware.version;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.DeviceInfo2;
import com.huawei.audiodevicekit.fentavia.core.ota.OtaService;
import com.huawei.audiodevicekit.fentavia.core.ota.data.OtaFileListEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckEntity;
import com.huawei.audiodevicekit.fentavia.core.ota.data.VersionCheckResult;
import com.huawei.audiodevicekit.fentavia.core.ota.data.XmlChangeLogFile;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.VersionCheckListenerAdapter;
import com.huawei.audiodevicekit.fentavia.core.ota.listener.XmlFileParseListener;
import com.huawei.audiodevicekit.lib.versioncheck.R;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckBean;
import com.huawei.audiodevicekit.lib.versioncheck.bean.VersionCheckConfig;
import com.huawei.audiodevicekit.lib.versioncheck.config.DependencyType;
import com.huawei.audiodevicekit.lib.versioncheck.config.VersionCheckCode;
import com.huawei.audiodevicekit.storage.db.room.table.DbDeviceInfo;
import com.huawei.audiodevicekit.storage.db.room.table.DbVersionInfo;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;
import com.huawei.audiodevicekit.utils.ContextUtils;

import app.versioncheck.VersionCheckManager;
import app.versioncheck2.VersionCheckListener2;
import app.resource4.ImageLoader;
import app.bluetooth.control.BluetoothDeviceManager;
import app.bluetooth.control.MbbCommand;
import devicemanager.config.ProductHelper;
import router.FentaViaHelper;
import storage.VersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 固件版本检查
 */
public class FirmwareVersionCheck extends VersionCheckBase<DeviceInfo2> {
    private static final String TAG = "VersionCheck-VersionCheckForFirmware";

    /**
     * Bean that receives the changelog text at the end of the new-version path;
     * onGetVersionInfoSuccess replaces it with the bean built for the new version, and
     * onChangeLogParsed and the parse-failure callback then read it.
     */
    private VersionCheckBean mCheckBean = new VersionCheckBean();
    /**
     * Device software version captured when the server check starts; every fallback to
     * onNoNewVersion reports this value as both current and new version.
     */
    private String mCurrentVersion;
    /**
     * Looked up anew for each check; while it is null, loadChangeLogFile and parseChangeLog report
     * no new version instead of reading the changelog.
     */
    private OtaService mOtaService;

    /**
     * Set in startVersionCheck and used together with mSubModelId by getIconPath to resolve the
     * device logo.
     */
    private String mProductId;
    private String mSubModelId;

    /**
     * Assigned only when startVersionCheck receives non-null info; cancelOtaUpgrade,
     * onHasNewVersion and onNoNewVersion read it without a null check.
     */
    private DeviceInfo2 mDeviceInfo;
    /**
     * 获取详细的升级包信息
     */
    private VersionCheckEntity mVersionCheckEntity;

    /**
     * Stores the formatted package size, firmware name and changelog URL in the version row keyed
     * by the component's version ID, then records the new version string against the device
     * serial; a null entity changes nothing.
     */
    private void updateFileSizeByVersionId(Context context, VersionCheckEntity versionCheckResult,
        String deviceSn) {
        LogUtils.i(TAG, "updateFileSizeByVersionId");
        if (versionCheckResult != null) {
            VersionCheckResult.Components components = versionCheckResult.getComponent();
            OtaFileListEntity otaFileListEntity = versionCheckResult.getOtaFileListEntity();

            // 升级包大小
            if (otaFileListEntity != null) {
                int firmwareSize = otaFileListEntity.getFirmwareSize();
                String firmwareName = otaFileListEntity.getFirmwareName();
                // Formatter turns the raw byte count into a localized string with a unit, which is
                // what the database stores and later shows.
                String formatFileSize = Formatter.formatFileSize(context, firmwareSize);
                DBDataHelper.getDbVersionInfoDaoManager().updateFileSizeByVersionId(components.getVersionID(),
                    formatFileSize, firmwareName, otaFileListEntity.getChangelogUrl());
            }
            // The silent-upgrade record gets the new version even when the entity carries no file
            // list.
            String version = components.getVersion();
            LogUtils.i(TAG, "updateFileSizeByVersionId version : %s", version);
            DBDataHelper.getDbSilentUpgradeRecordDaoManager().updateNewVersionByDeviceSn(deviceSn, version);
        }
    }

    /**
     * 取消升级
     */
    private void cancelOtaUpgrade() {
        LogUtils.i(TAG, "cancelOTAUpgrade");
        // Sends the cancel command to the device's Bluetooth address; both outcomes are only
        // logged and no state of this class changes.
        MbbCommand.getInstance().cancelOtaUpgrade(mDeviceInfo.getDeviceBtMac(), new IRspListener<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                LogUtils.i(TAG, "cancelOTAUpgrade onSuccess");
            }

            @Override
            public void onFailed(int type) {
                LogUtils.e(TAG, "cancelOTAUpgrade onFailed");
            }
        });
    }

    /**
     * 通过询问Ota服务器检查新版本
     */
    private void checkVersionByOtaServer() {
        // Read here so that the listener callbacks and every fallback report the version the
        // device had when this check began.
        mCurrentVersion = mDeviceInfo.getDeviceSoftVersion();
        String packageName = mDeviceInfo.getDeviceOtaPackageName();
        LogUtils.i(TAG, "checkVersionByOtaServer mCurrentVersion : %s packageName : %s", mCurrentVersion, packageName);
        // The service is resolved by its route path; if none is registered the check ends at once
        // as "no new version" rather than as a failure.
        mOtaService = FentaViaHelper.getService(OtaService.class, "/ota/service/OTAServiceApi");
        if (mOtaService == null) {
            LogUtils.e(TAG, "checkVersionByOtaServer otaService is null");
            onNoNewVersion(mCurrentVersion);
            return;
        }
        Context context = ContextUtils.getContext();
        String deviceSn = mDeviceInfo.getDeviceSerial();
        // The answer arrives later through the listener, which keeps the context and serial for
        // the XML-complete step.
        mOtaService.checkVersion(context, deviceSn, mCurrentVersion, packageName, createCheckListener(context, deviceSn));
    }

    /**
     * Last step of the new-version path: joins the changelog lines into the bean's detail text and
     * notifies success with the new-version flag set; a null file falls back to no new version.
     */
    private void onChangeLogParsed(XmlChangeLogFile xmlChangeLogFile) {
        if (xmlChangeLogFile == null) {
            LogUtils.e(TAG, "loadChangeLog:xmlChangeLogFile is null");
            onNoNewVersion(mCurrentVersion);
            return;
        }
        // 变更日志
        List<String> changeLogs = xmlChangeLogFile.getChangeLogs();
        // An empty changelog still reports the new version, with an empty detail text.
        if (changeLogs == null || changeLogs.isEmpty()) {
            LogUtils.w(TAG, "changeLogs is empty");
            mCheckBean.setVersionDetail("");
            List<VersionCheckBean> emptyList = new ArrayList<>();
            emptyList.add(mCheckBean);
            notifyCheckSucceeded(DependencyType.FIRMWARE_TYPE, emptyList, true);
            return;
        }
        StringBuilder sb1 = new StringBuilder();
        // The separator goes only between entries, so ["Fix A", "Fix B"] becomes "Fix A", a line
        // separator, "Fix B", with nothing trailing.
        for (int i = 0 ; i < changeLogs.size() ; i++) {
            sb1.append(changeLogs.get(i));
            if (i != changeLogs.size() - 1) {
                sb1.append(System.lineSeparator());
            }
        }
        LogUtils.i(TAG, "loadChangeLog:changeLogs = %s", sb1.toString());
        mCheckBean.setVersionDetail(sb1.toString());
        List<VersionCheckBean> list = new ArrayList<>();
        list.add(mCheckBean);
        notifyCheckSucceeded(DependencyType.FIRMWARE_TYPE, list, true);
    }

    /**
     * Fallback used when no DeviceInfo2 is passed: builds one bean showing only the current
     * version from the stored device message, or returns an empty list when that message or its
     * software version is missing.
     */
    private List<VersionCheckBean> buildFirmwareBeans() {
        List<VersionCheckBean> list = new ArrayList<>();
        // deviceMessage is the inherited field that startVersionCheck loads just before calling
        // this.
        if (deviceMessage != null && !TextUtils.isEmpty(deviceMessage.getDeviceSoftVersion())) {
            Context context = ContextUtils.getContext();
            VersionCheckBean bean = new VersionCheckBean();
            bean.setDependencyType(DependencyType.FIRMWARE_TYPE);
            bean.setVersionName(context.getString(R.string.version_check_firmware_version_name));
            bean.setCurrentVersion(
                VersionUtils.formatHarmonyVersion(deviceMessage.getDeviceSoftVersion(), true, false));
            list.add(bean);
        }
        return list;
    }

    /**
     * 创建版本检查监听
     */
    private VersionCheckListenerAdapter createCheckListener(final Context context, final String deviceSn) {
        // Each check gets a fresh listener; its isCheckFinished flag lets onCheckEnd report "no
        // new version" only when neither onCheckSuccess nor onCheckFail arrived first.
        VersionCheckListenerAdapter versionCheckListener = new VersionCheckListenerAdapter() {
            /**
             * 记录是否已经检查完毕
             */
            boolean isCheckFinished = false;

            @Override
            public void onCheckSuccess(VersionCheckResult.Components components, boolean isNewVersion,
                boolean isNative) {
                LogUtils.i(TAG, "onCheckSuccess hasNewVersion : %s", isNewVersion);
                isCheckFinished = true;
                // The old version passed on is the one captured at check start, not one taken from
                // the components.
                onFirmwareCheckSuccess(components, isNewVersion, mCurrentVersion);

            }

            @Override
            public void onFirmwareDownloaded(String firmwarePath) {
                LogUtils.i(TAG, "onFirmwareDownloaded filePath : %s", firmwarePath.length());

            }

            @Override
            public void onDownloadXmlComplete(VersionCheckEntity versionCheckEntity) {
                LogUtils.i(TAG, "onDownloadXmlComplete");
                // Qualified with the outer class so the outer handler runs and not a listener
                // member of the same name.
                FirmwareVersionCheck.this.onFirmwareDownloadXmlComplete(versionCheckEntity, context, deviceSn);

            }

            @Override
            public void onCheckEnd() {
                super.onCheckEnd();
                LogUtils.i(TAG, "onCheckEnd isCheckVersionFailOrSuccess = %s", isCheckFinished);
                // Guarantees listeners still get a result when the service ends the check without
                // reporting success or failure.
                if (!isCheckFinished) {
                    onNoNewVersion(mCurrentVersion);
                }
            }

            @Override
            public void onCheckStart() {
                super.onCheckStart();
                LogUtils.i(TAG, "onCheckStart");
                // 初始化检查结束值
                isCheckFinished = false;
            }

            // A failed server check is reported to listeners as "no new version" rather than as an
            // error code.
            @Override
            public void onCheckFail(String s) {
                LogUtils.i(TAG, "onCheckFail msg : %s", s);
                // 标记检查已结束
                isCheckFinished = true;
                onNoNewVersion(mCurrentVersion);
            }
        };
        return versionCheckListener;

    }

    /**
     * 获取当前的版本图标图片的路径。
     *
     * @return 当前的版本图标图片的路径。
     */
    private String getIconPath() {
        // Resolves the logo image for the product and sub-model set in startVersionCheck.
        return ImageLoader.getInstance().resolveResourcePath(null, mProductId, mSubModelId, "iv_device_logo.png");
    }

    /**
     * Resolves the stored version row for the new version and passes it on with the bean. A
     * versionId of zero or less is replaced by the new version ID saved in the device row found by
     * deviceSn; for example 0 with a stored value of 42 looks up version 42, and a missing row
     * keeps the original value for the lookup.
     */
    private void queryVersionByMac(String deviceSn, long newVersionId, VersionCheckBean checkBean) {
        long versionId = newVersionId;
        // 从设备信息表中查询versionId
        if (versionId <= 0) {
            DbDeviceInfo dbDeviceInfo = DBDataHelper.getDbDeviceInfoDaoManager().findDeviceInfoByMac(deviceSn);
            if (dbDeviceInfo != null) {
                versionId = dbDeviceInfo.getNewVersionId();
            }
        }
        LogUtils.i(TAG, "getVersionIdByMac versionId : %s", versionId);
        DbVersionInfo versionInfo = DBDataHelper.getDbVersionInfoDaoManager().findVersionInfoByVersionId(versionId);
        if (versionInfo == null) {
            LogUtils.e(TAG, "getVersionIdByMac versionInfo is null");
            onNoNewVersion(mCurrentVersion);
            return;
        }
        onGetVersionInfoSuccess(versionInfo, checkBean);
    }

    /**
     * 加载变更日志文件
     *
     * @param versionId 版本ID
     */
    private void loadChangeLogFile(long versionId) {
        // Expects changelog.xml in the OTA root directory of the given version; a missing service,
        // directory or file ends the check as "no new version", so the new version is not reported
        // without a changelog file.
        if (mOtaService == null) {
            LogUtils.e(TAG, "loadChangeLog:otaService is null");
            onNoNewVersion(mCurrentVersion);
            return;
        }
        String otaFileDir = mOtaService.getOtaVersionRootDir(ContextUtils.getContext(), versionId);
        if (TextUtils.isEmpty(otaFileDir)) {
            LogUtils.e(TAG, "loadChangeLog:otaFileDir is null");
            onNoNewVersion(mCurrentVersion);
            return;
        }
        File file = new File(otaFileDir, "changelog.xml");
        LogUtils.i(TAG, "loadChangeLog file = %s", file);
        if (!FileUtils.isFileExists(file)) {
            LogUtils.e(TAG, "loadChangeLog:file is not exist");
            onNoNewVersion(mCurrentVersion);
            return;
        }
        parseChangeLog(file);
    }

    private void parseChangeLog(File file) {
        // 加载变更日志
        if (mOtaService == null) {
            LogUtils.e(TAG, "loadChangeLog:otaService is null");
            onNoNewVersion(mCurrentVersion);
            return;
        }
        // Unlike a missing file, a parse failure still reports the new version, only with empty
        // detail text.
        mOtaService.parseChangeLog(file, new XmlFileParseListener<XmlChangeLogFile>() {
            @Override
            public void onParseSuccess(XmlChangeLogFile changeLogFile) {
                onChangeLogParsed(changeLogFile);
            }

            @Override
            public void onParseFail(String message) {
                LogUtils.e(TAG, "loadChangeLog msg = %s", String.valueOf(message));
                mCheckBean.setVersionDetail("");
                List<VersionCheckBean> list = new ArrayList<>();
                list.add(mCheckBean);
                notifyCheckSucceeded(DependencyType.FIRMWARE_TYPE, list, true);
            }
        });
    }

    /**
     * Keeps the downloaded entity so onGetVersionInfoSuccess can fall back to its firmware size
     * and onHasNewVersion can attach it, then updates the stored size and inserts the component's
     * version info; a null entity is ignored.
     */
    private void onFirmwareDownloadXmlComplete(VersionCheckEntity versionCheckEntity, Context context, String deviceSn) {
        if (versionCheckEntity == null) {
            LogUtils.e(TAG, "onFirmwareDownloadXmlComplete versionCheckEntity is null");
            return;
        }
        LogUtils.i(TAG, "onFirmwareDownloadXmlComplete versionCheckEntity = %s", versionCheckEntity);
        mVersionCheckEntity = versionCheckEntity;
        updateFileSizeByVersionId(context, versionCheckEntity, deviceSn);
        VersionCheckResult.Components components = versionCheckEntity.getComponent();
        mOtaService.insertVersionInfoToDb(components);
    }

    /**
     * Builds the size text, trying the database value first and the stored entity's firmware size
     * second; with neither, the check ends as "no new version". On success this bean becomes
     * mCheckBean and the changelog is loaded by the row's version ID.
     */
    private void onGetVersionInfoSuccess(DbVersionInfo versionInfo, VersionCheckBean checkBean) {
        LogUtils.i(TAG, "onGetVersionInfoSuccess versionInfo = %s", versionInfo);
        if (checkBean == null) {
            LogUtils.e(TAG, "onGetVersionInfoSuccess checkBean is null");
            onNoNewVersion(mCurrentVersion);
            return;
        }
        if (versionInfo == null) {
            LogUtils.e(TAG, "onGetVersionInfoSuccess versionInfo is null");
            onNoNewVersion(mCurrentVersion);
            return;
        }
        String versionSize = versionInfo.getTotalFileSize();
        if (TextUtils.isEmpty(versionSize)) {
            // 数据库中没有大小时，从升级包信息中获取
            if (mVersionCheckEntity != null && mVersionCheckEntity.getOtaFileListEntity() != null) {
                int firmwareSize = mVersionCheckEntity.getOtaFileListEntity().getFirmwareSize();
                versionSize = Formatter.formatFileSize(ContextUtils.getContext(), firmwareSize);
                LogUtils.i(TAG, "onGetVersionInfoSuccess versionSize = %s", versionSize);
            }
        }
        if (TextUtils.isEmpty(versionSize)) {
            LogUtils.e(TAG, "onGetVersionInfoSuccess versionSize is null");
            onNoNewVersion(mCurrentVersion);
            return;
        }
        Context context = ContextUtils.getContext();
        // The size is inserted into a localized string resource instead of being shown bare.
        String string = context.getString(R.string.accessory_audio_ota_size, versionSize);

        checkBean.setVersionSize(string);
        LogUtils.i(TAG, "onGetVersionInfoSuccess checkBean = %s", checkBean);
        mCheckBean = checkBean;
        loadChangeLogFile(versionInfo.getVersionId());
    }

    /**
     * Marks the device row, keyed by Bluetooth address, as having a new version with its ID and
     * the current software version, then builds a clickable bean and continues the lookup chain.
     */
    private void onHasNewVersion(VersionCheckResult.Components components, String oldVersion) {
        LogUtils.i(TAG, "onHasNewVersion currentVersion : %s", oldVersion);
        long versionID = components.getVersionID();
        // versionName and exhibitVersionName come from the same formatting call; only the first is
        // trimmed and null-checked before being set as the new version.
        String versionName = VersionUtils.formatHarmonyVersion(components.getVersion(), true, false);
        String oldVersionName = VersionUtils.formatHarmonyVersion(oldVersion, true, false);
        String exhibitVersionName = VersionUtils.formatHarmonyVersion(components.getVersion(), true, false);
        String mac = mDeviceInfo.getDeviceBtMac();
        DBDataHelper.getDbDeviceInfoDaoManager().updateVersionIdByMac(mac, true, versionID,
            mDeviceInfo.getDeviceSoftVersion());
        VersionCheckBean checkBean = new VersionCheckBean();
        checkBean.setIconPath(getIconPath());
        checkBean.setCurrentVersion(oldVersionName);
        String formatVersionName;
        if (versionName == null) {
            formatVersionName = "";
        } else {
            formatVersionName = versionName.trim();
        }
        checkBean.setNewVersion(formatVersionName);
        checkBean.setVersionName(exhibitVersionName);
        // The component description is only a first value; onChangeLogParsed or the parse-failure
        // callback overwrites it before listeners are notified.
        checkBean.setVersionDetail(components.getDescription());
        checkBean.setPackageName("firmwareVersion");
        checkBean.setDependencyType(DependencyType.FIRMWARE_TYPE);
        checkBean.setComponent(components);
        // Attaches whatever onFirmwareDownloadXmlComplete has stored at this moment, which may be
        // null.
        checkBean.setVersionCheckResult(mVersionCheckEntity);
        checkBean.setNewVersion(true);
        checkBean.setItemCanClick(true);
        checkBean.setMac(mDeviceInfo.getDeviceBtMac());
        // The Bluetooth address is passed as the key for the device-row lookup.
        queryVersionByMac(mac, versionID, checkBean);
    }

    /**
     * Common end for every fallback: one non-clickable bean whose current and new versions are the
     * same formatted string, notified with the new-version flag cleared.
     */
    private void onNoNewVersion(String currentVersion) {
        LogUtils.i(TAG, "onNoNewVersion currentVersion : %s", currentVersion);
        String versionName = VersionUtils.formatHarmonyVersion(currentVersion, true, false);
        VersionCheckBean checkBean = new VersionCheckBean();
        checkBean.setVersionName(versionName);
        checkBean.setIconPath(getIconPath());
        checkBean.setCurrentVersion(versionName);
        checkBean.setNewVersion(versionName);
        checkBean.setNewVersion(false);
        checkBean.setDependencyType(DependencyType.FIRMWARE_TYPE);
        checkBean.setItemCanClick(false);
        checkBean.setMac(mDeviceInfo.getDeviceBtMac());
        List<VersionCheckBean> list = new ArrayList<>();
        list.add(checkBean);
        notifyCheckSucceeded(DependencyType.FIRMWARE_TYPE, list, false);

    }

    /**
     * A new version is reported only when the flag is set and components are present; otherwise
     * the current version is reported as up to date.
     */
    private void onFirmwareCheckSuccess(VersionCheckResult.Components components, boolean isNewVersion, String currentVersion) {
        if (isNewVersion && components != null) {
            LogUtils.i(TAG, "onCheckSuccess component : %s", components);
            onHasNewVersion(components, currentVersion);
        } else {
            onNoNewVersion(currentVersion);
        }
    }

    /**
     * Registers the listener first so early errors reach it, and tests the network before the
     * Bluetooth link, so an offline phone gets the network error even when the device is also
     * disconnected.
     */
    @Override
    public void startVersionCheck(String mac, DeviceInfo2 info, List<VersionCheckConfig.ProductDependency> dependencyList, VersionCheckListener2 listener) {
        LogUtils.i(TAG, "startVersionCheck");
        addListener(listener);
        // 先提示网络错误
        if (!NetworkUtils.isNetworkConnected(ContextUtils.getContext())) {
            notifyCheckFailed(VersionCheckCode.ERROR_NETWORK_EXCEPTION);
            return;
        }

        // 判断有没有连接，没有连接提示spp断开错误
        boolean isConnected = BluetoothDeviceManager.getInstance().isDeviceConnected(mac);
        if (!isConnected) {
            notifyCheckFailed(VersionCheckCode.ERROR_FIRMWARE_SPP_DISCONNECT);
            return;
        }
        // Loaded before the null check on info because buildFirmwareBeans reads it on that path.
        deviceMessage = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(mac);
        if (info == null) {
            LogUtils.e(TAG, "-----startVersionCheck:deviceInfo is null");
            notifyCheckSucceeded(DependencyType.FIRMWARE_TYPE, buildFirmwareBeans(), false);
            return;
        }
        mDeviceInfo = info;
        String modelId = info.getDeviceModelId();
        mProductId = ProductHelper.getProductId(modelId);
        mSubModelId = mDeviceInfo.getDeviceSubModelId();
        LogUtils.i(TAG, "startVersionCheck:mModelId = %s--:mProductId = %s--:mSubModelId = %s", modelId,
            mProductId, mSubModelId);
        // 根据当前版本检查新版本
        checkVersionByOtaServer();
        // 处于版本检查页面时取消升级
        if (VersionCheckManager.getInstance().isVersionCheckPage()) {
            // Runs after the asynchronous check has been started, and only while the version check
            // page is showing.
            cancelOtaUpgrade();
        }
    }
}
