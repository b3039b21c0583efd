package com.huawei.audiodevicekit.kitutils.file;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

/**
 * Buffered appender for a single file. It counts the bytes written since the last flush so that
 * size() covers data not yet on disk.
 */
public class FileAppender extends AbstractFsAppender {

    protected long currentBufferUnFlushSize = 0L;
    private BufferedOutputStream outputStream;

    protected FileAppender(String tag, File path) {
        super(tag, path);
    }

    private FileAppender(String tag, File path, BufferedOutputStream outputStream) {
        super(tag, path);
        this.outputStream = outputStream;
    }

    /**
     * 检擦文件完整性 文件是否存在，不存在则创建
     *
     * @param file   目标文件
     * @param append 是否追加
     * @throws IOException 创建异常
     */
    private static void checkFile(File file, boolean append) throws IOException {
        // A missing file is created along with its parent directories. With append false, an
        // existing file is deleted and recreated empty.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.createNewFile();
        } else if (!append) {
            file.delete();
            file.createNewFile();
        }
    }

    /**
     * 创建文件追加器
     *
     * @param tag    tag 日志用tag
     * @param path   文件路径
     * @param append 是否追加
     * @return FileAppender 文件追加器
     * @throws IOException 创建异常
     */
    public static FileAppender create(String tag, String path, boolean append) throws IOException {
        Plugin.get(Logger.class).i(tag, "new file appender: %s", path);
        File file = new File(path);
        // Logged only; the checks below decide whether existing content is kept.
        if (file.exists() && file.isFile()) {
            Plugin.get(Logger.class).i(tag, " File size = %s", file.length());
        } else {
            Plugin.get(Logger.class).i(tag, "The file does not exist!");

        }
        BufferedOutputStream outputStream;
        try {
            checkFile(file, append);
            // The stream uses the same append flag as checkFile, so with append true the existing
            // content is kept.
            outputStream = new BufferedOutputStream(new FileOutputStream(file, append));
            Plugin.get(Logger.class).i(tag, "create file appender success");
        } catch (IOException e) {
            Plugin.get(Logger.class).e(tag, "check file failed", e);
            throw e;
        }
        return new FileAppender(tag, file, outputStream);
    }

    /**
     * 清除文件内容
     *
     * @throws IOException 清除异常
     */
    @Override
    public synchronized void clear() throws IOException {
        // Flushing before the stream is dropped keeps buffered data from being lost. The file is
        // then reopened in overwrite mode, which empties it.
        flush();
        close();
        outputStream = new BufferedOutputStream(new FileOutputStream(path, false));
    }

    /**
     * 关闭文件流
     *
     * @throws IOException 关闭异常
     */
    @Override
    public synchronized void close() throws IOException {
        // The protected constructor leaves the stream null, so close, like flush, does nothing in
        // that case.
        if (outputStream == null) {
            return;
        }
        outputStream.close();
        currentBufferUnFlushSize = 0;
    }

    /**
     * 获取文件crc32值
     *
     * @return crc32值
     */
    public synchronized long crc32() {
        CRC32 crc32 = new CRC32();
        try (CheckedInputStream inputStream = new CheckedInputStream(new FileInputStream(path), crc32)) {
            // The whole file is read byte by byte; the checksum is updated as a side effect of
            // each read.
            while (inputStream.read() != -1) {
                // do nothing.
            }
        } catch (IOException e) {
            Plugin.get(Logger.class).e(tag(), "calc file crc32 failed", e);
            // A real CRC32 value is never negative, so -1 can be told apart from any checksum.
            return -1;
        }
        return crc32.getValue();
    }

    /**
     * 判断object是否等于当前object
     *
     * @param obj FileAppender
     * @return true:相等；
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FileAppender)) {
            return false;
        }
        return Objects.equals(toString(), obj.toString());
    }

    /**
     * 刷新文件流
     *
     * @throws IOException 刷新异常
     */
    @Override
    public synchronized void flush() throws IOException {
        if (outputStream == null) {
            return;
        }
        outputStream.flush();
        currentBufferUnFlushSize = 0;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * 获取文件修改时间
     *
     * @return 修改时间
     */
    @Override
    public long latestModified() {
        return path.lastModified();
    }

    /**
     * 获取文件大小
     *
     * @return 文件大小
     */
    @Override
    public long size() {
        // Example: 100 bytes on disk plus 20 buffered gives 120.
        return currentBufferUnFlushSize + path.length();
    }

    /**
     * 文件拷贝
     *
     * @param dst    拷贝路径
     * @param append 是否追加 true:追加 不清空dst;false:清空dst
     * @throws IOException 拷贝异常
     */
    @Override
    public synchronized void truncateTo(File dst, boolean append) throws IOException {
        // 拷贝失败时保留原文件内容，重新以追加方式打开
        boolean reopenAppend = true;
        try {
            // Flushing and closing first puts every written byte on disk before the copy reads the
            // file.
            flush();
            close();
            checkFile(dst, append);
            // The source is copied in 1 KB chunks. A read of -1 marks the end of the file.
            try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(dst, append)) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // If the copy fails, the source is later reopened in append mode so its content
                // survives, and the caller gets the error.
                Plugin.get(Logger.class).e(tag(), "truncateTo exception!");
                throw e;
            }
            reopenAppend = false;
        } finally {
            // After a successful copy the source is reopened in overwrite mode, leaving it empty
            // for new writes. After any failure it is reopened in append mode, keeping its content.
            outputStream = new BufferedOutputStream(new FileOutputStream(path, reopenAppend));
        }
    }

    /**
     * 写入byte[]
     *
     * @param v 写入byte[]
     * @throws IOException 写入异常
     */
    public synchronized void write(byte[] v) throws IOException {
        // Null or empty arrays are ignored and leave the counter unchanged.
        if (v == null || v.length == 0) {
            return;
        }
        outputStream.write(v);
        currentBufferUnFlushSize += v.length;
    }

    /**
     * 写入byte
     *
     * @param v 写入byte
     * @throws IOException 写入异常
     */
    public synchronized void write(byte v) throws IOException {
        outputStream.write(v);
        currentBufferUnFlushSize++;
    }

    /**
     * 写入int
     *
     * @param v 写入int
     * @throws IOException 写入异常
     */
    public synchronized void write(int v) throws IOException {
        // Only the low 8 bits of the int are written, so the count goes up by one byte.
        outputStream.write(v);
        currentBufferUnFlushSize++;
    }

    /**
     * 写入byte[]
     *
     * @param data   写入byte[]
     * @param offset 写入起始位置
     * @param length 写入长度
     * @throws IOException 写入异常
     */
    public synchronized void write(byte[] data, int offset, int length) throws IOException {
        outputStream.write(data, offset, length);
        currentBufferUnFlushSize += length;
    }
}
