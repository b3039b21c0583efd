/*
 * Reads a file through a PositionTrackingStream; reset closes the current stream and reopens the
 * file, so reading starts again from the first byte.
 */
package peek.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ResettableFileStream extends DelegatingStream{
    private final File file;
    public ResettableFileStream(File file) throws IOException {
        super(new PositionTrackingStream(new FileInputStream(file)));
        this.file=file;
    }

    @Override
    public void reset() throws IOException {
        source.close();
        source=new PositionTrackingStream(new FileInputStream(file));
    }
}
