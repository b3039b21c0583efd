/*
 * Holds one type byte and its value bytes from an MBB frame, and reads big-endian numbers and
 * UTF-8 text from the value at given offsets; MbbTLV extends it with a length.
 */
package com.huawei.audiodevicekit.datarouter.collector.mbb.tv;

import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;

import java.nio.charset.StandardCharsets;

/**
 * A type and its value in an MBB frame; numbers in the value are big-endian
 */
public class MbbTV {
    private final byte type;
    private final byte[] value;

    protected MbbTV(byte type, byte[] value) {
        this.type = type;
        // A null value becomes an empty array, so the readers never see null; a non-null array is
        // kept as given, not copied.
        this.value = value == null ? new byte[0] : value;
    }

    public static MbbTV of(byte type, byte[] value) {
        return new MbbTV(type, value);
    }

    public byte type() {
        return type;
    }

    public byte[] value() {
        return value;
    }

    public byte valueAt(int index) {
        return value[index];
    }

    /**
     * Reads value[offset] and value[offset + 1]; an offset within one byte of the end or beyond
     * throws ArrayIndexOutOfBoundsException.
     */
    public short getShort(int offset) {
        return ByteUtils.getShortFromBytes(value[offset], value[offset + 1]);
    }

    /**
     * Needs four bytes from offset on: with an 8-byte value, offset 4 is the last that works.
     */
    public int getInt(int offset) {
        return ByteUtils.getIntFromBytes(value[offset], value[offset + 1], value[offset + 2], value[offset + 3]);
    }

    /**
     * The value from offset on, as UTF-8 text
     */
    public String getString(int offset) {
        // An offset at or past the end gives an empty string rather than an exception; for
        // example, a 3-byte value with offset 3 gives "".
        if (offset >= value.length) {
            return "";
        }
        return new String(value, offset, value.length - offset, StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return "MbbTV{type=" + type + ", value=" + ByteUtils.toHexString(value) + "}";
    }
}
