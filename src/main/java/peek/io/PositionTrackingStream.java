package peek.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counts bytes consumed through peek, read(byte[],int,int) and skip. reset sets the count back to
 * 0.
 */
public class PositionTrackingStream extends FilterInputStream implements PeekableStream {
    private int count;

    public PositionTrackingStream(InputStream in) {
        super(in);
        // Exceptions from reset, such as on streams without mark support, are swallowed so
        // construction does not fail on them.
        try {
            in.reset();
        }catch (IOException ignored){
        }
    }

    @Override
    public byte peek() throws IOException {
        byte b=(byte)read();
        count++;
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int d=super.read(buffer,offset,length);
        // A return of -1 at end of stream adds nothing to count.
        count+=Math.max(0,d);
        return d;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        count=0;
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * Example: skip(10) with 4 bytes left returns 4 and adds 4 to count.
     */
    @Override
    public long skip(long byteCount) throws IOException {
        long remaining = byteCount;
        // Loops because one super.skip call may skip fewer bytes than requested.
        while (remaining > 0) {
            long skipped=super.skip(remaining);
            if(skipped>0){
                remaining-=skipped;
            }else{
                // skip made no progress: read a single byte to detect end of stream
                int x=super.read();
                if(x!=-1){
                    remaining--;
                }else{
                    break;
                }
            }
        }
        count += byteCount-remaining;
        return byteCount-remaining;
    }

    @Override
    public InputStream openStream() throws IOException {
        return this;
    }
}
