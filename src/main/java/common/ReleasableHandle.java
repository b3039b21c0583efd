package common;

/**
 * Something the holder hands back (releases) when it is done with it.
 */
public interface ReleasableHandle {
    void release();
}
