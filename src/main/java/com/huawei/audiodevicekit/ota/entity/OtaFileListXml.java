package com.huawei.audiodevicekit.ota.entity;

import com.huawei.audiodevicekit.fentavia.core.ota.data.XmlFileListItem;

import java.util.List;

/**
 * The file list XML (filelist.xml) of a firmware package: the package name, the lowest version that
 * takes the voice package, and the files.
 */
public class OtaFileListXml {
    private final List<XmlFileListItem> files;

    private String packageName;

    private String voiceNeedMinVersion;

    public OtaFileListXml(List<XmlFileListItem> files) {
        this.files = files;
    }

    public List<XmlFileListItem> getFiles() {
        return files;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVoiceNeedMinVersion() {
        return voiceNeedMinVersion;
    }

    public void setVoiceNeedMinVersion(String voiceNeedMinVersion) {
        this.voiceNeedMinVersion = voiceNeedMinVersion;
    }
}
