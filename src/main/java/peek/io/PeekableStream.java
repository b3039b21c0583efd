/*
 * Declares a byte stream with peek, read, reset, a count, skip, and an openStream method returning
 * an InputStream.
 */
package peek.io;

import java.io.IOException;
import java.io.InputStream;

public interface PeekableStream{
    int available() throws IOException;

    void close() throws IOException;

    byte peek() throws IOException;
    int read(byte[] buffer, int offset, int length) throws IOException;

    void reset() throws IOException;

    int getCount();

    long skip(long byteCount) throws IOException;
    InputStream openStream() throws IOException;
}
