/*
 * One file entry's attributes, all kept as text: source and destination paths, operation, size and
 * two digests. Each setter stores its value as given, with no parsing.
 */
package com.huawei.audiodevicekit.fentavia.core.ota.data;

/**
 * One file entry of the file list XML of a firmware package.
 */
public class XmlFileListItem {
    private String spath;
    private String dpath;
    private String operation;
    /**
     * Kept as the XML text, such as "1024", not as a number. Converting it, including handling
     * text that is not a number, is left to whoever reads this field.
     */
    private String size;
    private String md5;
    private String sha256;

    public String getSpath() {
        return spath;
    }

    public void setSpath(String spath) {
        this.spath = spath;
    }

    public void setDpath(String dpath) {
        this.dpath = dpath;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getSha256() {
        return sha256;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }
}
