package app.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import app.crypto.util.ByteUtils2;

/**
 * Resource wrapping a byte array
 */
public class ByteArrayResource implements Resource<byte[]> {

    /** 原始字节数据 */
    private final byte[] bytes;

    /**
     * 构造方法
     * @param bytes 原始字节数组
     */
    public ByteArrayResource(byte[] bytes) {
        // The array passes through ByteUtils2.copy before it is stored; the field is final and is
        // never reassigned.
        this.bytes = ByteUtils2.copy(bytes);
    }

    /**
     * 获取资源大小（字节数）
     * @return 字节数组长度
     */
    @Override
    public int getSize() {
        return bytes.length;
    }

    /**
     * 获取资源的数据类型
     * @return byte[]类的Class对象
     */
    @NonNull
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    /**
     * 获取资源数据本身
     * @return 原始字节数组
     */
    @NonNull
    @Override
    public byte[] get() {
        // Returns the stored array itself, so every call hands back the same instance and changes
        // to it show in later calls.
        return bytes;
    }

    /**
     * 回收资源（当前实现中无操作）
     */
    @Override
    public void recycle() {
    }
}
