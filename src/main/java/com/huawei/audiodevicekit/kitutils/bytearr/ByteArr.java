/*
 * A read-only, index-addressed byte sequence. The two writeTo defaults stream it out one byte at a
 * time through length() and at(), so an implementer only has to supply the four abstract methods.
 */
package com.huawei.audiodevicekit.kitutils.bytearr;

import com.huawei.audiodevicekit.kitutils.file.FileAppender;

import java.io.IOException;
import java.io.OutputStream;

public interface ByteArr {

    void arraycopy(int offset, byte[] dst, int dstOffset, int len);

    byte at(int pos) throws IndexOutOfBoundsException;

    String hex();

    int length();

    default void writeTo(FileAppender file) throws IOException {
        for (int i = 0; i < length(); i++) {
            file.write(at(i));
        }
    }

    default void writeTo(OutputStream out) throws IOException {
        for (int i = 0; i < length(); i++) {
            out.write(at(i));
        }
    }
}
