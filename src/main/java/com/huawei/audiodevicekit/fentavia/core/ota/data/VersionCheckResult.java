/*
 * Holds the result of a version check as a plain mutable bean: a status, a polling cycle and a
 * forced-update value as strings, one Config, and a list of Components that each describe one
 * package (ids, name, version, description, URLs, rule and install attributes). Nothing here
 * parses or checks the values, so string fields stay null and versionID stays 0 until a setter
 * fills them. A Components entry is the type that OtaService.insertVersionInfoToDb takes to store
 * the current version, and toString nests the toString of Config and each Components.
 */
package com.huawei.audiodevicekit.fentavia.core.ota.data;

import java.util.List;

/**
 * 版本校验的返回结果实体类
 *
 */
public class VersionCheckResult {
    private String status;
    /**
     * A String, not a number; any caller that needs a period has to parse it and handle null or
     * non-numeric text.
     */
    private String autoPollingCycle;
    private String forcedupdate;
    private Config config;
    /**
     * May be null when never set; the getter and setter pass the same list reference without
     * copying, so changes made by a caller show up here.
     */
    private List<Components> components;

    public String getAutoPollingCycle() {
        return autoPollingCycle;
    }

    public List<Components> getComponents() {
        return components;
    }

    public Config getConfig() {
        return config;
    }

    public String getForcedupdate() {
        return forcedupdate;
    }

    public String getStatus() {
        return status;
    }

    public void setAutoPollingCycle(String autoPollingCycle) {
        this.autoPollingCycle = autoPollingCycle;
    }

    public void setComponents(List<Components> components) {
        this.components = components;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setForcedupdate(String forcedupdate) {
        this.forcedupdate = forcedupdate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * null config or components print as null; a list prints in brackets with each entry's own
     * toString.
     */
    @Override
    public String toString() {
        return "VersionCheckResult{" +
                "status='" + status + '\'' +
                ", autoPollingCycle='" + autoPollingCycle + '\'' +
                ", forcedupdate='" + forcedupdate + '\'' +
                ", config=" + config +
                ", components=" + components +
                '}';
    }

    /**
     * Static nested class, so entries can be created without an enclosing VersionCheckResult.
     */
    public static class Components {
        private String componentID;
        private String pointVersion;
        /**
         * The only long field and the only numeric id; it has the same type as versionId in
         * OtaUpgradeParaEntity and as the versionId argument of OtaService.getOtaVersionRootDir.
         */
        private long versionID;
        private String name;
        private String version;
        private String description;
        private String createTime;
        private String url;
        /**
         * A second URL kept next to url; nothing in this class picks one over the other.
         */
        private String reserveUrl;
        private String ruleAttr;
        private String versionType;
        /**
         * Kept as a String, together with autoInstallExtra, not as a boolean.
         */
        private String autoInstall;
        private String autoInstallExtra;

        public String getAutoInstall() {
            return autoInstall;
        }

        public String getAutoInstallExtra() {
            return autoInstallExtra;
        }

        public String getComponentID() {
            return componentID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getPointVersion() {
            return pointVersion;
        }

        public String getReserveUrl() {
            return reserveUrl;
        }

        public String getRuleAttr() {
            return ruleAttr;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public long getVersionID() {
            return versionID;
        }

        public String getVersionType() {
            return versionType;
        }

        public void setAutoInstall(String autoInstall) {
            this.autoInstall = autoInstall;
        }

        public void setAutoInstallExtra(String autoInstallExtra) {
            this.autoInstallExtra = autoInstallExtra;
        }

        public void setComponentID(String componentID) {
            this.componentID = componentID;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPointVersion(String pointVersion) {
            this.pointVersion = pointVersion;
        }

        public void setReserveUrl(String reserveUrl) {
            this.reserveUrl = reserveUrl;
        }

        public void setRuleAttr(String ruleAttr) {
            this.ruleAttr = ruleAttr;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionID(long versionID) {
            this.versionID = versionID;
        }

        public void setVersionType(String versionType) {
            this.versionType = versionType;
        }

        /**
         * versionID is printed between quotes like the string fields, even though it is a long.
         */
        @Override
        public String toString() {
            return "Components{"
                    + "componentID='" + componentID + '\''
                    + ", pointVersion='" + pointVersion + '\''
                    + ", versionID='" + versionID + '\''
                    + ", name='" + name + '\''
                    + ", version='" + version + '\''
                    + ", description='" + description + '\''
                    + ", createTime='" + createTime + '\''
                    + ", url='" + url + '\''
                    + ", reserveUrl='" + reserveUrl + '\''
                    + ", ruleAttr='" + ruleAttr + '\''
                    + ", versionType='" + versionType + '\''
                    + ", autoInstall='" + autoInstall + '\''
                    + ", autoInstallExtra='" + autoInstallExtra + '\''
                    + '}';
        }
    }


    /**
     * Static nested holder with a single string setting, forceRemind, left null until set.
     */
    public static class Config {
        private String forceRemind;

        public String getForceRemind() {
            return forceRemind;
        }

        public void setForceRemind(String forceRemind) {
            this.forceRemind = forceRemind;
        }

        @Override
        public String toString() {
            return "Config{"
                    + "forceRemind='" + forceRemind + '\''
                    + '}';
        }
    }
}
