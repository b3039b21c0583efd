/*
 * Extracts zip archives in two ways, each refusing entry names that contain "../". unzip reads the
 * archive as a stream, checks each name with sanitizeEntryName, and writes every file entry into
 * folderPath under only its last path segment, with a size cap per entry. unzipToList opens the
 * archive with ZipFile, keeps each entry's relative path under dest, and can limit extraction to
 * names containing hrefPrefix. It returns the File objects it handled.
 */
package com.huawei.audiodevicekit.utils;

import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.utils.deprecated.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public final class ZipUtils {
    private static final String TAG = "ZipUtils";
    
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, the per-entry limit in writeEntryFile.
     */
    private static final int DEFAULT_MAX_ZIPFILE_SIZE = 100 * 1024 * 1024;
    
    /**
     * Added to the running byte count in writeEntryFile, so an entry is rejected once it exceeds
     * 104,857,088 bytes rather than the full limit.
     */
    private static final int GAMMA = 512;
    
    private static final String ILLEGAL_UNSECURITY_FILE = "unsecurity zipfile!";
    
    private static final String ILLEGAL_FILE_OUT_TARGET = "File is outside extraction target directory.";
    
    private static final String ILLEGAL_FILE_TOO_BIG = "File being unzipped is too big.";
    
    /**
     * Matched as a substring anywhere in a name, with forward slashes only; extractEntries
     * converts backslashes first.
     */
    private static final String FILE_PATH_FILTER = "../";

    /**
     * 防止zip路径攻击
     * 路径判断用getCanonicalPath() !=  startsWith() getCanonicalPath
     * @param entryName  entryName
     * @param intendedDir intendedDir
     * @return String
     */
    public static String sanitizeEntryName(String entryName, String intendedDir) throws IOException {
        // An empty name yields an empty string, which unzip treats as an entry to skip.
        if (StringUtils.isEmpty(entryName)) {
            LogUtils.d(" sanitizeFileName : invalid param");
            return "";
        }

        // Both failures throw IllegalStateException, which is not an IOException. In unzip it
        // escapes the catch block and ends extraction of the whole archive once the finally block
        // has closed the streams.
        if (entryName.contains(FILE_PATH_FILTER)) {
            throw new IllegalStateException(ILLEGAL_UNSECURITY_FILE);
        }
        
        // Example: entry "sub/a.txt" under "." resolves inside the canonical working directory and
        // is returned unchanged. A name whose canonical form lands elsewhere fails the prefix
        // test.
        String canonicalpath = new File(intendedDir, entryName).getCanonicalPath();
        String canonicalID = new File(intendedDir).getCanonicalPath();
        if (canonicalpath.startsWith(canonicalID)) {
            return entryName;
        } else {
            throw new IllegalStateException(ILLEGAL_FILE_OUT_TARGET);
        }

    }
    
    /**
     * Walks every entry and returns true as soon as one unzipChildFile call fails, leaving later
     * entries unextracted. Returns false after the last entry.
     */
    private static boolean extractEntries(File dest, String hrefPrefix, List<File> files, ZipFile zipFile,
            Enumeration<?> entries) throws IOException {
        while (entries.hasMoreElements()) {
            Object element = entries.nextElement();
            if (!(element instanceof ZipEntry)) {
                continue;
            }
            ZipEntry zipEntry = (ZipEntry) element;
            // Backslashes become slashes before the "../" test, so Windows-style names are checked
            // the same way. Unsafe entries are logged and skipped rather than aborting.
            String entryName = zipEntry.getName().replace("\\", "/");
            
            if (entryName.contains(FILE_PATH_FILTER)) {
                LogUtils.e(TAG, "entryName: %s is dangerous!", entryName);
                continue;
            }
            
            // When StringUtils.isSpace accepts the prefix, every entry is extracted. Otherwise
            // only names containing the prefix are extracted, wherever it occurs in the name, not
            // only at the start.
            if (StringUtils.isSpace(hrefPrefix)) {
                if (!unzipChildFile(dest, files, zipFile, zipEntry, entryName)) {
                    return true;
                }
            } else if (entryName.contains(hrefPrefix)) {
                if (!unzipChildFile(dest, files, zipFile, zipEntry, entryName)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * Adds the target to files before creating it, so a failing entry still appears in the
     * returned list. Directories only need to exist; files are copied in 8 KiB chunks.
     * FileNotFoundException is logged and still counts as success. Other IOExceptions propagate
     * after both streams are closed.
     */
    private static boolean unzipChildFile(File dest, List<File> files, ZipFile zipFile, ZipEntry entry,
            String entryName) throws IOException {
        File file = new File(dest, entryName);
        files.add(file);
        if (entry.isDirectory()) {
            return FileUtils.createOrExistsDir(file);
        } else {
            if (!FileUtils.createOrExistsFile(file)) {
                return false;
            }
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new BufferedInputStream(zipFile.getInputStream(entry));
                out = new BufferedOutputStream(new FileOutputStream(file));
                byte[] b = new byte[8192];
                int len = 0;
                while ((len = in.read(b)) != -1) {
                    out.write(b, 0, len);
                }
            } catch (FileNotFoundException e) {
                LogUtils.e(TAG, "unzipChildFile fail");
            } finally {
                FileUtils.close(in, TAG);
                FileUtils.close(out, TAG);
            }
        }
        return true;
    }

    /**
     * 解压一个压缩文档 到指定位置
     * @param zipFile 压缩包
     * @param folderPath 解压缩的目标地址
     */
    public static void unzip(File zipFile, String folderPath) {

        if (zipFile == null) {
            LogUtils.e(TAG, "zipFile NULL");
            return;
        }

        FileInputStream fis = null;
        ZipInputStream inZip = null;
        try {
            fis = FileIOUtils.openInputStream(zipFile);
            inZip = new ZipInputStream(fis);
            while (true) {
                ZipEntry zipEntry = inZip.getNextEntry();
                if (zipEntry == null) {
                    break;
                }
                // Names are checked against "." (the working directory), not against folderPath.
                String szName = sanitizeEntryName(zipEntry.getName(), ".");
                LogUtils.i(TAG, "unzip %s,szName=%s", szName, szName);
                if (zipEntry.isDirectory() || StringUtils.isEmpty(szName)) {
                    LogUtils.i(TAG, "zipEntry.isDirectory() or szName isEmpty");
                    continue;
                }

                // Splits on the platform separator, escaping it for regex when it is a backslash.
                // Only the last piece is used, so "dir/sub/a.txt" is written as folderPath/a.txt.
                String[] szNameArr = szName.split(File.separatorChar == '\\' ? "\\\\" : File.separator);
                int nArrLen = szNameArr.length;
                if (nArrLen < 1) {
                    LogUtils.i(TAG, "nameArr.length < 1");
                    continue;
                }
                // inZip is positioned at the current entry, so writeEntryFile reads only that
                // entry's bytes.
                writeEntryFile(folderPath, szNameArr, inZip);
            }
        } catch (IOException e) {
            LogUtils.d(TAG, "unzip fail");
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LogUtils.d(TAG, "close fis fail");
                }
            }
            if (inZip != null) {
                try {
                    inZip.close();
                } catch (IOException e) {
                    LogUtils.d(TAG, "close inZip fail");
                }
            }
        }
    }

    private static void writeEntryFile(String folderPath, String[] szNameArr, ZipInputStream inZip) {
        FileOutputStream fileOut = null;
        try {
            // An existing file is reused. Parent directories and the file are created only when
            // the file is missing, and their results are only logged.
            File file = new File(folderPath + File.separator + szNameArr[szNameArr.length - 1]);
            // 判断文件和目录是否存在
            if (!file.exists() && file.getParentFile() != null) {
                boolean createare;
                createare = file.getParentFile().mkdirs();
                LogUtils.d(TAG, "getParentFile result:" + createare);
                boolean createNewFile = file.createNewFile();
                LogUtils.d(TAG, "createNewFile result:" + createNewFile);
            }
            fileOut = FileIOUtils.openOutputStream(file);
            byte[] bufs = new byte[1024];
            int readLen = 0;
            int totaLen = 0;
            // The limit is checked before each read. For example, at totaLen 104,857,088 one more
            // buffer is still read and written, pushing totaLen past the margin, and the next
            // check stops the loop.
            while (totaLen + GAMMA <= DEFAULT_MAX_ZIPFILE_SIZE && (readLen = inZip.read(bufs)) != -1) {
                fileOut.write(bufs, 0, readLen);
                totaLen += readLen;
            }
            // An oversize entry throws IllegalStateException, which neither this method's nor
            // unzip's IOException handler catches. It aborts the whole unzip after fileOut is
            // closed.
            if (totaLen + GAMMA > DEFAULT_MAX_ZIPFILE_SIZE) { // 控制解压文件大小
                throw new IllegalStateException(ILLEGAL_FILE_TOO_BIG);
            }

            fileOut.flush();
        } catch (IOException e) {
            LogUtils.d(TAG, "unzip fail");
        } finally {
            try {
                if (fileOut != null) {
                    fileOut.close();
                }
            } catch (IOException e) {
                LogUtils.d(TAG, "IOException error");
            }
        }
    }

    /**
     * Returns an empty list when either argument is null. The ZipFile is closed on every path:
     * before rethrowing any failure, and before returning whether extraction stopped early or
     * finished.
     */
    public static List<File> unzipToList(File zipFile, File dest, String hrefPrefix) throws IOException {
        if (zipFile != null && dest != null) {
            List<File> files = new ArrayList<>();
            ZipFile zip = new ZipFile(zipFile);
            Enumeration entries = zip.entries();
            boolean stopped;
            try {
                stopped = extractEntries(dest, hrefPrefix, files, zip, entries);
            } catch (Throwable e) {
                zip.close();
                throw e;
            }
            // Both branches return the same list, so callers cannot tell an early stop from a full
            // extraction.
            if (stopped) {
                zip.close();
                return files;
            }
            
            zip.close();
            return files;
        }
        return new ArrayList<>();
    }

}
