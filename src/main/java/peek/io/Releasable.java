/*
 * Declares a single close method that may throw IOException.
 */
package peek.io;

import java.io.IOException;

public interface Releasable {
    void close() throws IOException;
}
