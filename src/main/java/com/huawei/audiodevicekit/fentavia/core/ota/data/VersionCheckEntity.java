package com.huawei.audiodevicekit.fentavia.core.ota.data;

/**
 * Result of one firmware version check: the status the server answered, the new version that it
 * offers and the file list of that version's package.
 */
public class VersionCheckEntity {
    private String status;
    private VersionCheckResult.Components component;
    private OtaFileListEntity otaFileListEntity;

    public void setStatus(String status) {
        this.status = status;
    }

    public VersionCheckResult.Components getComponent() {
        return component;
    }

    public void setComponent(VersionCheckResult.Components component) {
        this.component = component;
    }

    public OtaFileListEntity getOtaFileListEntity() {
        return otaFileListEntity;
    }

    public void setOtaFileListEntity(OtaFileListEntity otaFileListEntity) {
        this.otaFileListEntity = otaFileListEntity;
    }
}
