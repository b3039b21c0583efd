/*
 * Forwards every PeekableStream call to a wrapped source held in a protected field, so subclasses
 * can replace the source.
 */
package peek.io;

import java.io.IOException;
import java.io.InputStream;

public class DelegatingStream implements PeekableStream {
    protected PeekableStream source;

    public DelegatingStream(PeekableStream input)
    {
        source=input;
    }

    @Override
    public int available() throws IOException {
        return source.available();
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public byte peek() throws IOException {
        return source.peek();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return source.read(buffer,offset,length);
    }

    @Override
    public void reset() throws IOException {
        source.reset();
    }

    @Override
    public int getCount() {
        return source.getCount();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return source.skip(byteCount);
    }

    /**
     * Calls reset before opening, so the returned stream starts wherever reset leaves the source.
     * When a subclass overrides reset, the override runs here.
     */
    @Override
    public InputStream openStream() throws IOException {
        reset();
        return source.openStream();
    }
}
