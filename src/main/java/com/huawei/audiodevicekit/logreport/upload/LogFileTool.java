/*
 * Performs the local file steps before a log upload: compressing a file or directory into a
 * sibling .zip, encrypting one file with AES/CBC/PKCS5Padding into a sibling .enc, and hashing a
 * file with SHA-256 into a hex string through ConvertUtils. Each step logs only the file name on
 * failure and returns null, or an empty string for the hash, so every result must be checked.
 * compress and encrypt take any File, so the .zip from one can be passed to the other.
 */
package com.huawei.audiodevicekit.logreport.upload;

import android.content.Context;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ConvertUtils;

import common.FileHasher;
import storage.AssetsUtils;
import tools.FileTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The file steps of the log upload (FileTool) and the file digest (FileHasher), provided as plugins
 * by LogFileToolPlugin and LogFileHasherPlugin.
 */
public class LogFileTool implements FileTool, FileHasher {
    private static final String TAG = "DataReport_LogFileTool";

    /**
     * 8 KB chunks for both copying and hashing, so files are streamed rather than loaded whole.
     */
    private static final int BUFFER_SIZE = 8192;

    @Override
    public String readAssets(Context context, String name) {
        return AssetsUtils.readAssetString(context, name);
    }

    @Override
    public File compress(File source) {
        if (source == null || !source.exists()) {
            return null;
        }
        // Output sits next to the source, e.g. logs/dirA becomes logs/dirA.zip; FileOutputStream
        // overwrites an existing file of that name.
        File zip = new File(source.getParentFile(), source.getName() + ".zip");
        try (ZipOutputStream output = new ZipOutputStream(new FileOutputStream(zip))) {
            // Entry names start from the source's own name, so a directory dirA holding a.log
            // yields the entry dirA/a.log.
            addToZip(output, source, source.getName());
            return zip;
        } catch (IOException e) {
            Plugin.get(Logger.class).e(TAG, "compress %s failed", source.getName());
            return null;
        }
    }

    private void addToZip(ZipOutputStream output, File file, String entryName) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles gives null when the listing fails; such a directory is skipped, and an
            // empty directory adds no entry at all.
            if (children == null) {
                return;
            }
            for (File child : children) {
                addToZip(output, child, entryName + "/" + child.getName());
            }
            return;
        }
        output.putNextEntry(new ZipEntry(entryName));
        try (InputStream input = new FileInputStream(file)) {
            copy(input, output);
        }
        output.closeEntry();
    }

    @Override
    public File encrypt(File source, SecretKeySpec key, byte[] iv) {
        if (source == null || !source.isFile() || key == null || iv == null) {
            return null;
        }
        File encrypted = new File(source.getParentFile(), source.getName() + ".enc");
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            // Closing the CipherOutputStream writes the final padded block, so the .enc file is
            // complete only once this block has ended.
            try (InputStream input = new FileInputStream(source);
                 OutputStream output = new CipherOutputStream(new FileOutputStream(encrypted), cipher)) {
                copy(input, output);
            }
            return encrypted;
        } catch (GeneralSecurityException | IOException e) {
            Plugin.get(Logger.class).e(TAG, "encrypt %s failed", source.getName());
            return null;
        }
    }

    @Override
    public String getFileSha256(File file) {
        try (InputStream input = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            while ((read = input.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return ConvertUtils.bytes2HexString(digest.digest(), false);
        } catch (GeneralSecurityException | IOException e) {
            Plugin.get(Logger.class).e(TAG, "hash %s failed", file == null ? "null" : file.getName());
            // Failure returns an empty string rather than null.
            return "";
        }
    }

    /**
     * Shared by compress and encrypt; it writes only the bytes each read returned, so a final
     * partial chunk carries no leftover buffer data.
     */
    private static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
    }
}
