package common;

import com.huawei.audiodevicekit.kitutils.plugin.Pluggable;

import java.io.File;

/**
 * Digest of a file, looked up as a plugin.
 */
@Pluggable
public interface FileHasher {
    /**
     * SHA-256 of the file's bytes.
     *
     * @param file file
     * @return lower-case hex digest, "" when the file cannot be read
     */
    String getFileSha256(File file);
}
