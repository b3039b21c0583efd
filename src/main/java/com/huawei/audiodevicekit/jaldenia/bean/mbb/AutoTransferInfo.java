/*
 * Mutable holder for one automatically transferred item: its name, size, data type, business code,
 * part index and raw content bytes. Every field starts with a non-null placeholder (empty string,
 * 0, UNKNOWN, -1, empty array), so getters return a value before any setter runs. The setters do
 * no checks, and a caller fills the object field by field.
 */
package com.huawei.audiodevicekit.jaldenia.bean.mbb;

import androidx.annotation.NonNull;

import com.huawei.audiodevicekit.jaldenia.constant.TransferDataType;

import java.util.Arrays;

/**
 * 自动传输信息
 *
 */
public class AutoTransferInfo {
    /**
     * 名字
     */
    private String name = "";
    /**
     * 文件大小
     */
    private long size = 0;
    /**
     * 数据类型
     */
    private TransferDataType dataType = TransferDataType.UNKNOWN;
    /**
     * 业务
     */
    private int business = -1;
    /**
     * 分段索引
     */
    private int parts = -1;
    /**
     * 传输的文件内容
     */
    private byte[] content = new byte[0];

    public int getBusiness() {
        return business;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this object and in
     * toString.
     */
    public byte[] getContent() {
        return content;
    }

    public TransferDataType getDataType() {
        return dataType;
    }

    public String getName() {
        return name;
    }

    public int getParts() {
        return parts;
    }

    public long getSize() {
        return size;
    }

    public void setBusiness(int business) {
        this.business = business;
    }

    /**
     * Keeps the given reference as is; passing null replaces the empty-array default, and
     * Arrays.toString then prints "null".
     */
    public void setContent(byte[] content) {
        this.content = content;
    }

    public void setDataType(TransferDataType dataType) {
        this.dataType = dataType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParts(int parts) {
        this.parts = parts;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints every byte of content, so the string grows with the payload; a 4-byte content
        // prints as a list of four numbers.
        return ", name='" + name + ", size=" + size + ", dataType=" + dataType + ", business=" + business + ", parts="
            + parts + ", content=" + Arrays.toString(content);
    }
}
