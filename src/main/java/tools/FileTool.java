package tools;

import android.content.Context;

import com.huawei.audiodevicekit.kitutils.plugin.Pluggable;

import java.io.File;

import javax.crypto.spec.SecretKeySpec;

/**
 * File steps of the log upload, looked up as a plugin: reading an asset, packing a log directory
 * and encrypting the pack.
 */
@Pluggable
public interface FileTool {
    /**
     * Reads an asset as UTF-8 text.
     *
     * @param context context
     * @param name asset name
     * @return the text, "" when it cannot be read
     */
    String readAssets(Context context, String name);

    /**
     * Packs a file or directory into a zip beside it.
     *
     * @param source file or directory
     * @return the zip, null when packing failed
     */
    File compress(File source);

    /**
     * Encrypts a file with AES (CBC, PKCS5 padding) into a file beside it.
     *
     * @param source file
     * @param key AES key
     * @param iv initial vector
     * @return the encrypted file, null when encryption failed
     */
    File encrypt(File source, SecretKeySpec key, byte[] iv);
}
