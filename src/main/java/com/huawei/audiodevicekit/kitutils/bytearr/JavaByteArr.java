/*
 * Backs ByteArr with a plain Java array and hands copying, indexing, length and hex text straight
 * to the array and library calls.
 */
package com.huawei.audiodevicekit.kitutils.bytearr;

import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;

public class JavaByteArr implements ByteArr {
    /**
     * Holds the caller's array itself, not a copy, so later writes by the caller show through
     * every method.
     */
    private final byte[] bytes;

    public JavaByteArr(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * 将当前字节数组，从offset开始，拷贝len个字节，到dst
     */
    @Override
    public void arraycopy(final int offset, final byte[] dst, final int dstOffset, final int len) {
        System.arraycopy(bytes, offset, dst, dstOffset, len);
    }

    @Override
    public byte at(final int pos) throws IndexOutOfBoundsException {
        // An out-of-range pos throws ArrayIndexOutOfBoundsException, a subclass of the declared
        // exception.
        return bytes[pos];
    }

    @Override
    public String hex() {
        return ByteUtils.toHexValue(bytes);
    }

    @Override
    public int length() {
        return bytes.length;
    }
}
