/*
 * Base type for appenders bound to one filesystem path, either a single file or a directory of
 * files; subclasses supply clearing, flushing, sizing and copying. Identity is the absolute path:
 * toString returns it and hashCode hashes it. truncate picks a timestamped sibling path and
 * delegates through the two-argument truncateTo with append off.
 */
package com.huawei.audiodevicekit.kitutils.file;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public abstract class AbstractFsAppender implements Closeable {
    protected final String tag;
    protected File path;

    protected AbstractFsAppender(String tag, File path) {
        this.tag = tag;
        this.path = path;
    }

    public abstract void clear() throws IOException;

    public abstract void flush() throws IOException;

    /**
     * 获取文件/文件夹最近修改时间
     *
     * @return 最近修改时间
     */
    public abstract long latestModified();

    /**
     * 获取文件/文件夹总大小
     *
     * @return 文件/文件夹大小
     */
    public abstract long size();

    public abstract void truncateTo(File dst, boolean append) throws IOException;

    @Override
    public int hashCode() {
        // Matches the subclasses' equals, which compare the same absolute path string.
        return toString().hashCode();
    }

    /**
     * 获取appender对应的路径
     *
     * @return appender对应路径
     */
    public File path() {
        return path;
    }

    /**
     * 获取日志tag
     *
     * @return 日志tag
     */
    public final String tag() {
        return tag;
    }

    /*
     * 转换为字符串
     * @return 字符串
     */
    @Override
    public String toString() {
        return path.getAbsolutePath();
    }

    public synchronized File truncate() throws IOException {
        // For path /x/log at 1000 ms since the epoch, the target is /x/log_1000.
        File dst = new File(path.getAbsolutePath() + "_" + System.currentTimeMillis());
        truncateTo(dst);
        return dst;
    }

    public void truncateTo(File dst) throws IOException {
        truncateTo(dst, false);
    }

}
