package com.huawei.audiodevicekit.framework.bigdata.resolve.light;

import com.huawei.audiodevicekit.framework.bigdata.bean.EarphoneData;
import com.huawei.audiodevicekit.kitutils.bytearr.ByteArr;
import com.huawei.audiodevicekit.kitutils.bytearr.OffsetByteArr;
import com.huawei.audiodevicekit.kitutils.bytearr.SubByteArr;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

/**
 * try to get bigdata item
 */
public class BigDataBytes {
    private final ByteArr source;
    private final int size;

    /**
     * constructor
     *
     * @param head head
     * @param src source byte array
     */
    public BigDataBytes(EarphoneData.Head head, ByteArr src) {
        // Items start after the header, so offset 0 here is the first byte past head.getLength().
        this.source = new OffsetByteArr(src, head.getLength());
        this.size = head.getDataSize();
    }

    /**
     * get item
     *
     * @param itemIndex item index
     * @return item
     */
    public ByteArr get(int itemIndex) throws IndexOutOfBoundsException {
        if (itemIndex >= size) {
            throw new IndexOutOfBoundsException(ObjectUtils.format(
                    "bigdata size=%d, index=%d", size, itemIndex));
        }
        // Each item is a fixed 16-byte slice, so item 2 covers bytes 32 to 47 past the header. The
        // item count comes from the header, not from the length of the source.
        return new SubByteArr(source, itemIndex * 16, (itemIndex + 1) * 16);
    }

    /**
     * item size
     *
     * @return size
     */
    public int size() {
        return size;
    }
}
