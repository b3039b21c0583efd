/*
 * Holds a voice data package's name, type and version string. It decides whether a server version
 * is newer by comparing up to the first three dot-separated numeric segments.
 */
package app.version;

import android.text.TextUtils;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * VoicePackageVersion
 *
 */
public class VoicePackageVersion {
    private String packageName;
    private String packageVersion;
    private int packageType;

    public String getPackageName() {
        return packageName;
    }

    public int getPackageType() {
        return packageType;
    }

    public String getPackageVersion() {
        return packageVersion;
    }

    /**
     * 0 is also the int default, so the type counts as unset until setPackageType gives another
     * value.
     */
    public boolean isTypeUnset() {
        return getPackageType() == 0;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public void setPackageVersion(String packageVersion) {
        this.packageVersion = packageVersion;
    }

    /**
     * 判断是否有新的升级包。
     * 版本号按"."分段，从左到右依次比较前三段的数字大小，判断是否需要升级。
     *
     * @param serverVersion JSON版本号
     * @return 是否有新的升级包
     */
    public boolean isUpgradeAvailable(String serverVersion) {
        LogUtils.i("versionComparison", "serverVersion = %s%s", serverVersion, toString());

        // An empty version on either side, or two identical strings, means no upgrade.
        if (TextUtils.isEmpty(packageVersion) || TextUtils.isEmpty(serverVersion) ||
            serverVersion.equals(packageVersion)) {
            return false;
        }

        String[] localVersions = packageVersion.split("\\.");
        String[] remoteVersions = serverVersion.split("\\.");

        // The major segment decides first: a higher remote major is an upgrade and a lower one is
        // not; only equal majors go on to the later segments.
        if (StringUtils.toInt(remoteVersions[0]) > StringUtils.toInt(localVersions[0])) {
            return true;
        }

        if (StringUtils.toInt(remoteVersions[0]) == StringUtils.toInt(localVersions[0])) {
            return isNewerVersion(localVersions, remoteVersions);
        }

        return false;
    }

    private boolean isNewerVersion(String[] localVersions, String[] remoteVersions) {
        // 依次比较第二段和第三段版本号
        return (segmentAt(remoteVersions, 1) > segmentAt(localVersions, 1)
            || (segmentAt(remoteVersions, 1) == segmentAt(localVersions, 1)
                && segmentAt(remoteVersions, 2) > segmentAt(localVersions, 2)));
    }

    private static int segmentAt(String[] versions, int index) {
        // A missing segment counts as 0, so "1.2" and "1.2.0" compare equal, and "1.2.1" is newer
        // than "1.2".
        return index < versions.length ? StringUtils.toInt(versions[index]) : 0;
    }

    @Override
    public String toString() {
        return "LanguageQueryResult{"
            + "voiceDataPackageName='" + packageName + '\''
            + ", voiceDataPackageVersion='" + packageVersion + '\''
            + ", voiceDataPackageType=" + packageType
            + '}';
    }
}
