/*
 * Limits an offset view of a ByteArr to a fixed end index. Single reads and copies are
 * bounds-checked against that shorter length, and only that range is rendered as hex.
 * OffsetByteArr handles the start.
 */
package com.huawei.audiodevicekit.kitutils.bytearr;

import com.huawei.audiodevicekit.kitutils.utils.ByteUtils;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

/**
 * View of source from index start up to, not including, index end.
 */
public class SubByteArr extends OffsetByteArr {
    private final int end;

    public SubByteArr(final ByteArr source, final int start, final int end) throws IndexOutOfBoundsException {
        super(source, start);
        // Rejects an empty or past-the-end range. With a 10-byte source, start 2 and end 6 give
        // length 4, while end 2 or end 11 throws.
        if (end > source.length() || end <= start) {
            throw new IndexOutOfBoundsException(
                ObjectUtils.format("length=%d, start=%d, end=%d", source.length(), start, end));
        }
        this.end = end;
    }

    @Override
    public byte at(final int pos) throws IndexOutOfBoundsException {
        if (pos < 0 || pos >= length()) {
            throw new IndexOutOfBoundsException(ObjectUtils.format("length=%d, pos=%d", length(), pos));
        }
        return super.at(pos);
    }

    @Override
    public void arraycopy(final int offset, final byte[] dst, final int dstOffset, final int len) {
        // Only the upper bound is checked here. For length 4, offset 1 plus len 4 gives 5, which
        // throws.
        if (offset + len > length()) {
            throw new IndexOutOfBoundsException(
                ObjectUtils.format("arrLength=%d, srcPos=%d, copyLength=%d", length(), offset, len));
        }
        super.arraycopy(offset, dst, dstOffset, len);
    }

    @Override
    protected String doHex() {
        return ByteUtils.toHexValue(source(), start(), end);
    }

    @Override
    public int length() {
        return end - start();
    }
}
