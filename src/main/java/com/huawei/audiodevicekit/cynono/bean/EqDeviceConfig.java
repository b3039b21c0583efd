/*
 * Holds one device's equalizer configuration: an integer version, a versionReg string and an array
 * of EqParam entries, each pairing a string id with a list of integer parameters. The class only
 * stores what its setters receive and offers getters and toString; nothing here parses, checks or
 * copies the values.
 */
package com.huawei.audiodevicekit.cynono.bean;

import java.util.Arrays;
import java.util.List;

/**
 * 设备Eq信息配置文件
 *
 */
public class EqDeviceConfig {
    private String versionReg;
    private int version;
    private EqParam[] eq;

    public EqParam[] getEq() {
        return eq;
    }

    public int getVersion() {
        return version;
    }

    public String getVersionReg() {
        return versionReg;
    }

    public void setEq(EqParam[] eq) {
        this.eq = eq;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersionReg(String versionReg) {
        this.versionReg = versionReg;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for an eq array that was never set, so toString does not
        // throw on a fresh instance.
        return "EqDeviceConfig{" + "version=" + version + ", version_reg='" + versionReg + '\'' + ", eq="
            + Arrays.toString(eq) + '}';
    }

    /**
     * EqParam is a non-static inner class, so creating one needs an enclosing EqDeviceConfig
     * instance.
     */
    public class EqParam {
        /**
         * id
         */
        private String id;
        private List<Integer> param;

        public String getId() {
            return this.id;
        }

        public List<Integer> getParam() {
            return param;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setParam(List<Integer> param) {
            this.param = param;
        }

        @Override
        public String toString() {
            return "EqParam{" + "id='" + id + '\'' + ", param=" + param + '}';
        }
    }
}
