/*
 * Presents a suffix of another ByteArr without copying. Every index is shifted by start and read
 * through source.at, and length is recomputed from the source on each call. For example, a 10-byte
 * source with start 3 gives length 7, and at(0) reads source position 3.
 */
package com.huawei.audiodevicekit.kitutils.bytearr;

import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

public class OffsetByteArr implements ByteArr {

    private final ByteArr source;
    private final int start;
    private String hexCache;

    public OffsetByteArr(final ByteArr source, final int start) throws IndexOutOfBoundsException {
        final int length = source.length();
        // Rejects a start at or past the end, so a freshly built view holds at least one byte.
        if(start >= length) {
            throw new IndexOutOfBoundsException(ObjectUtils.format("length=%d, offset=%d", length, start));
        }
        this.source = source;
        this.start = start;
    }

    @Override
    public void arraycopy(final int offset, final byte[] dst, final int dstOffset, final int len) {
        // Only the upper bound is checked here; with length 7, offset 2 allows len 5 but not len
        // 6.
        if(offset + len > length()) {
            throw new IndexOutOfBoundsException(ObjectUtils.format("arrLength=%d, srcPos=%d, copyLength=%d", length(), offset, len));
        }
        for (int i = 0; i < len; i++) {
            // With start 3, offset 2 and i 0, this reads source position 5.
            final int pos = start + offset + i;
            dst[dstOffset + i] = source.at(pos);
        }
    }

    @Override
    public byte at(final int pos) throws IndexOutOfBoundsException {
        final int realPos = pos + start;
        return source.at(realPos);
    }

    protected String doHex() {
        return ByteUtils.toHexValue(source, start);
    }

    @Override
    public String hex() {
        // The hex text is built on the first call and the same string is returned afterwards.
        if(hexCache == null) {
            hexCache = doHex();
        }
        return hexCache;
    }

    @Override
    public int length() {
        return source.length() - start;
    }

    protected ByteArr source() {
        return source;
    }

    public int start() {
        return start;
    }
}
