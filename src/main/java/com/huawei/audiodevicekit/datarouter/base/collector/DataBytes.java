package com.huawei.audiodevicekit.datarouter.base.collector;

import com.huawei.audiodevicekit.datarouter.base.collector.mbb.Mbb;
import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;

import java.io.ByteArrayOutputStream;

/**
 * An MBB frame (service id, command id, then TLVs) with a read position. get() and size() give the
 * whole frame; get(index) reads relative to the position.
 */
public class DataBytes {
    private static final int HEADER_LENGTH = 2;

    private final byte[] data;
    private int startIndex;

    public DataBytes(byte[] data) {
        this(data, 0);
    }

    public DataBytes(byte[] data, int startIndex) {
        this.data = data == null ? new byte[0] : data;
        this.startIndex = startIndex;
    }

    /**
     * A frame of one TLV: header of mbb, type, length and value. A negative length stands for the
     * length of the value.
     *
     * @param mbb the command
     * @param type TLV type
     * @param length TLV length
     * @param value TLV value
     * @return the frame
     */
    public static DataBytes of(Mbb mbb, byte type, int length, byte[] value) {
        byte[] payload = value == null ? new byte[0] : value;
        int len = length < 0 ? payload.length : length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(mbb.getServiceId());
        out.write(mbb.getCommandId());
        out.write(type);
        writeLength(out, len);
        out.write(payload, 0, payload.length);
        return new DataBytes(out.toByteArray());
    }

    /**
     * A frame of the TLVs of several frames under one header of mbb. A part whose position is still
     * at its start has its own header skipped.
     *
     * @param mbb the command
     * @param first the first part
     * @param others the other parts
     * @return the frame
     */
    public static DataBytes of(Mbb mbb, DataBytes first, DataBytes... others) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(mbb.getServiceId());
        out.write(mbb.getCommandId());
        writeBody(out, first);
        if (others != null) {
            for (DataBytes other : others) {
                writeBody(out, other);
            }
        }
        return new DataBytes(out.toByteArray());
    }

    private static void writeBody(ByteArrayOutputStream out, DataBytes part) {
        if (part == null) {
            return;
        }
        int from = part.startIndex == 0 ? HEADER_LENGTH : part.startIndex;
        if (from < part.data.length) {
            out.write(part.data, from, part.data.length - from);
        }
    }

    private static void writeLength(ByteArrayOutputStream out, int length) {
        // One byte below 0x80; else a high byte with the top bit set and a low byte, 7 bits each.
        if (length < 0x80) {
            out.write(length);
        } else {
            out.write(((length >> 7) & 0x7F) | 0x80);
            out.write(length & 0x7F);
        }
    }

    /**
     * The whole frame
     */
    public byte[] get() {
        return data;
    }

    /**
     * The byte at index, counted from the read position
     */
    public byte get(int index) {
        return data[startIndex + index];
    }

    /**
     * The byte at index, counted from the start of the frame
     */
    public byte direct(int index) {
        return data[index];
    }

    /**
     * Moves the read position on by count bytes
     */
    public DataBytes move(int count) {
        startIndex += count;
        return this;
    }

    public int startIndex() {
        return startIndex;
    }

    /**
     * Length of the whole frame
     */
    public int size() {
        return data.length;
    }

    @Override
    public String toString() {
        return ByteUtils.toHexString(data);
    }
}
