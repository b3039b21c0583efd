/*
 * Holds one device-detail result as plain fields: an id and a status string, a DevInfo with eleven
 * string attributes, and a list of SeviceInfo entries that each hold sid and st. All fields are
 * set and read through accessors with no checks. toString nests the inner objects' own toString
 * output for logging.
 */
package com.huawei.audiodevicekit.net.model;

import java.util.List;

/**
 * 获取设备详情，设备数据
 */
public class DeviceData {
    private String devId;

    private String status;

    private DevInfo devInfo;

    /**
     * Held by reference: setServices stores the caller's list and getServices returns that same
     * object, so changes made through either side show in both; null until set.
     */
    private List<SeviceInfo> services;

    public String getDevId() {
        return this.devId;
    }

    public String getStatus() {
        return this.status;
    }

    public DevInfo getDevInfo() {
        return this.devInfo;
    }

    public List<SeviceInfo> getServices() {
        return this.services;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDevInfo(DevInfo devInfo) {
        this.devInfo = devInfo;
    }

    public void setServices(List<SeviceInfo> services) {
        this.services = services;
    }

    /**
     * A non-static inner class, so code outside DeviceData must create it through an enclosing
     * instance, as in deviceData.new SeviceInfo(); DevInfo below works the same way.
     */
    public class SeviceInfo {
        private String sid;

        private String st;

        public String getSid() {
            return this.sid;
        }

        public String getSt() {
            return this.st;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSt(String st) {
            this.st = st;
        }

        @Override
        public String toString() {
            // Prints st before sid; an unset field shows up as the text null, as in
            // SeviceInfo{st='null', sid='x'}.
            return "SeviceInfo{st='" + st + '\'' + ", sid='" + sid + '\'' + '}';
        }
    }

    /**
     * All eleven fields are strings that stay null until set; no setter checks or trims its input.
     */
    public class DevInfo {
        private String devType;

        private String sn;

        private String model;

        private String mac;

        private String protType;

        private String prodId;

        private String swv;

        private String hiv;

        private String fwv;

        private String hwv;

        private String manu;

        public String getDevType() {
            return this.devType;
        }

        public String getSn() {
            return this.sn;
        }

        public String getModel() {
            return this.model;
        }

        public String getMac() {
            return this.mac;
        }

        public String getProtType() {
            return this.protType;
        }

        public String getProdId() {
            return this.prodId;
        }

        public String getSwv() {
            return this.swv;
        }

        public String getHiv() {
            return this.hiv;
        }

        public String getFwv() {
            return this.fwv;
        }

        public String getHwv() {
            return this.hwv;
        }

        public String getManu() {
            return this.manu;
        }

        public void setDevType(String devType) {
            this.devType = devType;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setProtType(String protType) {
            this.protType = protType;
        }

        public void setProdId(String prodId) {
            this.prodId = prodId;
        }

        public void setSwv(String swv) {
            this.swv = swv;
        }

        public void setHiv(String hiv) {
            this.hiv = hiv;
        }

        public void setFwv(String fwv) {
            this.fwv = fwv;
        }

        public void setHwv(String hwv) {
            this.hwv = hwv;
        }

        public void setManu(String manu) {
            this.manu = manu;
        }

        @Override
        public String toString() {
            return "DevInfo{devType='" + devType + '\'' + ", sn='" + sn + '\'' + ", model='" + model + '\'' + ", mac='" + mac + '\'' + ", protType='" + protType + '\'' + ", prodId='" + prodId + '\'' + ", swv='" + swv + '\'' + ", hiv='" + hiv + '\'' + ", fwv='" + fwv + '\'' + ", hwv='" + hwv + '\'' + ", manu='" + manu + '\'' + '}';
        }
    }

    @Override
    public String toString() {
        // devInfo and the services list are rendered through their own toString. A list with one
        // entry prints like services=[SeviceInfo{st='a', sid='b'}], and an unset list prints as
        // services=null.
        return "DeviceData{devId='" + devId + '\'' + ", status='" + status + '\'' + ", devInfo=" + devInfo + ", services=" + services + '}';
    }

}
