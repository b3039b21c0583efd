/*
 * Splits a byte stream across numbered, timestamped files in one directory, filling each up to
 * rotateSize bytes before the next is opened. The builder prepares the directory, either deletes
 * the files already there or reloads them in append mode, sorts them, and resumes writing into the
 * last one. Writes go through checkCurrentAppender, which opens a new file when none is open or
 * the current one is full; createNextAppender then removes the oldest file once the list holds
 * more than maxSize. flush, close and clear reach every file, and truncateTo joins all files into
 * one target and deletes them.
 */
package com.huawei.audiodevicekit.kitutils.file;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Pair;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class RotateFileAppender extends FileAppender {
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyyMMdd-HHmmss");
    /**
     * Files from oldest to newest; new files are appended at the end.
     */
    private final LinkedList<FileAppender> rotateFiles = new LinkedList<>();
    private FileAppender current;
    /**
     * Upper bound on the number of files kept, checked by createNextAppender after each new file
     * is added.
     */
    private int maxSize;
    /**
     * Bytes per file before rotation; build fails unless it is positive.
     */
    private long rotateSize;
    private boolean isAppend;
    /**
     * Bytes this class has sent to current, buffered or not; reset to 0 whenever a new file is
     * opened.
     */
    private long currentSize;

    /**
     * 文件追加器构造函数
     *
     * @param tag  tag 日志打印用
     * @param path 文件路径
     */
    public RotateFileAppender(String tag, File path) {
        super(tag, path);
    }

    /**
     * Every file gets the action even after a failure; only the last IOException is rethrown, once
     * all have run.
     */
    private void applyToChildren(ChildAction action) throws IOException {
        IOException error = null;
        for (FileAppender appender : rotateFiles) {
            try {
                action.apply(appender);
            } catch (IOException e) {
                error = e;
            }
        }
        if (error != null) {
            throw error;
        }
    }

    private synchronized FileAppender checkCurrentAppender() throws IOException {
        // Rotation is lazy: a write that exactly fills the file leaves it current, and the next
        // write is what opens a new one.
        if (current == null || currentSize >= rotateSize) {
            current = createNextAppender();
            currentSize = 0;
        }
        return current;
    }

    /**
     * 创建下一个FileAppender
     *
     * @return FileAppender
     */
    private synchronized FileAppender createNextAppender() throws IOException {
        String time;
        // SimpleDateFormat keeps mutable state and SDF is shared by all instances, so each format
        // and parse locks on it.
        synchronized (SDF) {
            time = SDF.format(new Date(System.currentTimeMillis()));
        }
        // The index starts at the list size at creation time. Once old files are evicted that
        // index can repeat within the same second, so it moves past any name already taken.
        int index = rotateFiles.size();
        while (new File(this.path, index + "-" + time).exists()) {
            index++;
        }
        String path = this.path.getAbsolutePath() + File.separator + index + "-" + time;
        // The previous file is flushed but left open and in the list, so it still counts in flush,
        // close and size.
        if (current != null) {
            current.flush();
        }
        current = FileAppender.create(tag, path, false);
        currentSize = 0;
        rotateFiles.add(current);
        // One file is added per call and at most one is removed, so with maxSize 3, adding a
        // fourth file deletes the first.
        if (rotateFiles.size() > maxSize) {
            Iterator<FileAppender> itr = rotateFiles.iterator();
            FileAppender rm = itr.next();
            removeAppender(itr, rm);
            Logger.logger().i(tag, "file size exceed, delete oldest file: %s", rm.path);
        }
        return current;
    }

    /**
     * Turns a name such as "3-<formatted time>" into index 3 plus the parsed time in milliseconds;
     * a name without "-", a non-numeric index or an unparsable time gives null.
     */
    private static Pair<Integer, Long> parseRotatedAppender(File file) {
        // 文件名格式为 序号-时间，时间部分本身也包含"-"
        final String[] split = file.getName().split("-", 2);
        if (split.length != 2) {
            return null;
        }

        try {
            final Integer index = Integer.parseInt(split[0]);
            final Date time;
            synchronized (SDF) {
                time = SDF.parse(split[1]);
            }
            return new Pair<>(index, time.getTime());
        } catch (ParseException | NumberFormatException ignored) {
            return null;
        }
    }

    private void removeAppender(Iterator<FileAppender> itr, FileAppender rm) throws IOException {
        // rm must be the element the iterator just returned, since itr.remove drops that one; the
        // stream is closed before the file is deleted.
        rm.close();
        //noinspection ResultOfMethodCallIgnored
        rm.path.delete();
        itr.remove();
        // Clearing current makes the next write open a fresh file instead of writing to a deleted
        // one.
        if (rm == current) {
            current = null;
            currentSize = 0;
        }
    }

    /**
     * 将所有滚动的appender拷出
     *
     * @return 所有滚动的appender
     */
    public List<FileAppender> appenders() {
        return Collections.unmodifiableList(new ArrayList<>(rotateFiles));
    }

    /**
     * 清空
     *
     * @throws IOException 清空异常
     */
    @Override
    public synchronized void clear() throws IOException {
        // Each file is emptied but stays in the list and on disk, and current stays the same file,
        // so counting restarts at 0.
        applyToChildren(FileAppender::clear);
        currentSize = 0;
    }

    /**
     * 关闭
     *
     * @throws IOException 关闭异常
     */
    @Override
    public synchronized void close() throws IOException {
        applyToChildren(FileAppender::close);
    }

    /**
     * 不支持获取crc
     */
    @Override
    public synchronized long crc32() {
        throw new UnsupportedOperationException("long crc32() is not supported");
    }

    /**
     * 刷入
     *
     * @throws IOException 刷入异常
     */
    @Override
    public synchronized void flush() throws IOException {
        applyToChildren(FileAppender::flush);
    }

    public FileAppender getCurrent() {
        return current;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    /**
     * 最后修改时间
     *
     * @return 最后一个appender的修改时间，没有appender时为0
     */
    @Override
    public synchronized long latestModified() {
        if (rotateFiles.isEmpty()) {
            return 0;
        }
        // The last file in list order stands for the whole set; an empty list gives 0.
        return rotateFiles.get(rotateFiles.size() - 1).latestModified();
    }

    /**
     * 所有appender的总和大小
     *
     * @return 总大小
     */
    @Override
    public synchronized long size() {
        return Streams.sum(Streams.map(rotateFiles, FileAppender::size));
    }

    /**
     * 截取至
     *
     * @param dst    截取目标
     * @param append 是否附加
     * @throws IOException 截取异常
     */
    @Override
    public synchronized void truncateTo(File dst, boolean append) throws IOException {
        if (rotateFiles.size() == 0) {
            return;
        }

        // Only the first copy uses the caller's append flag; the rest always append, so dst
        // receives every file's bytes in list order.
        rotateFiles.getFirst().truncateTo(dst, append);
        for (int i = 1; i < rotateFiles.size(); i++) {
            rotateFiles.get(i).truncateTo(dst, true);
        }

        // Reached only if every copy succeeded; then all files are closed, deleted and dropped,
        // and current becomes null, so the next write starts a new file.
        Iterator<FileAppender> itr = rotateFiles.iterator();
        while (itr.hasNext()) {
            removeAppender(itr, itr.next());
        }
    }

    /**
     * 写入字节数组
     *
     * @param v 写入字节数组
     * @throws IOException 写入异常
     */
    @Override
    public synchronized void write(byte[] v) throws IOException {
        FileAppender appender = checkCurrentAppender();
        // Fast path when the array fits in the space left; checkCurrentAppender has already made
        // currentSize smaller than rotateSize.
        if (rotateSize - currentSize >= v.length) {
            appender.write(v);
            currentSize += v.length;
        } else {
            int curOff = 0;
            int remain = v.length;
            int nextLen = 0;
            while (remain > 0) {
                // With rotateSize 100, currentSize 90 and 25 bytes: 10 bytes fill the file,
                // checkCurrentAppender opens a new one, then the last 15 bytes go there and
                // currentSize ends at 15.
                nextLen = Integer.min(remain, (int) (rotateSize - currentSize));
                appender.write(v, curOff, nextLen);
                currentSize += nextLen;
                remain -= nextLen;
                curOff += nextLen;
                // Also runs after the last chunk, so input ending exactly at a file boundary opens
                // the next, still empty, file here.
                appender = checkCurrentAppender();
            }
        }
    }

    /**
     * 写入字节数据
     *
     * @param v 写入字节数据
     * @throws IOException 写入异常
     */
    @Override
    public synchronized void write(byte v) throws IOException {
        checkCurrentAppender().write(v);
        currentSize++;
    }

    /**
     * 写入整数数据
     *
     * @param v 写入整数数据
     * @throws IOException 写入异常
     */
    @Override
    public synchronized void write(int v) throws IOException {
        checkCurrentAppender().write(v);
        currentSize++;
    }

    /**
     * 不支持写入字节数组 指定部分
     */
    @Override
    public synchronized void write(byte[] v, int off, int len) throws IOException {
        throw new UnsupportedOperationException("void write(byte[] data, int off, int len) is not supported");
    }

    private interface ChildAction {
        void apply(FileAppender appender) throws IOException;
    }

    @SuppressWarnings("unused")
    public static class RotateFileAppenderBuilder {
        private final RotateFileAppender appender;

        private RotateFileAppenderBuilder(RotateFileAppender appender) {
            this.appender = appender;
        }

        /**
         * 获取appender构建器
         *
         * @param tag              Log 标签
         * @param rotateFileFolder 滚动文件所在文件夹
         * @return appender构建器
         * @throws IOException 构建异常
         */
        @SuppressWarnings("ResultOfMethodCallIgnored")
        public static RotateFileAppenderBuilder builder(String tag, String rotateFileFolder) throws IOException {
            File rootDir = new File(rotateFileFolder);
            // A regular file at the folder path is deleted; an existing directory is kept with its
            // files, which build then reloads or deletes.
            if (rootDir.exists() && rootDir.isFile()) {
                rootDir.delete();
                Logger.logger().w(tag, "Rotate File is exist, delete it: %s", rootDir);
            } else if (rootDir.exists() && rootDir.isDirectory()) {
                Logger.logger().i(tag, "Rotate File is exist: %s", rootDir);
            } else {
                rootDir.mkdirs();
            }
            return new RotateFileAppenderBuilder(new RotateFileAppender(tag, rootDir));
        }

        /**
         * 构建appender
         *
         * @return appender
         * @throws IOException 构建异常
         */
        public RotateFileAppender build() throws IOException {
            // Both limits start at 0, so each must be set through the builder before build.
            if (appender.rotateSize <= 0 || appender.maxSize <= 0) {
                throw new IOException("rotateSize or maxSize is not set");
            }
            boolean isAppend = appender.isAppend;
            File[] sub = appender.path.listFiles(File::isFile);
            if (sub != null) {
                for (File file : sub) {
                    if (!isAppend) {
                        file.delete();
                    } else {
                        // Each existing file is reopened in append mode, so its content stays and
                        // new writes follow it.
                        appender.rotateFiles.add(FileAppender.create(appender.tag, file.getAbsolutePath(), true));
                    }
                }
            }

            if (!appender.rotateFiles.isEmpty()) {
                // Orders by the parsed v field, then by k; if either name doesn't parse, compares
                // last-modified times instead.
                Collections.sort(appender.rotateFiles, (l, r) -> {
                    final Pair<Integer, Long> parse1 = parseRotatedAppender(l.path);
                    final Pair<Integer, Long> parse2 = parseRotatedAppender(r.path);
                    if (parse1 == null || parse2 == null) {
                        return Long.compare(l.latestModified(), r.latestModified());
                    }
                    int v = Long.compare(parse1.v, parse2.v);
                    int k = Long.compare(parse1.k, parse2.k);
                    if (v == 0) {
                        return k;
                    }
                    return v;
                });
                // Writing resumes in the last sorted file, with currentSize taken from its size,
                // so rotateSize also counts bytes already on disk.
                appender.current = appender.rotateFiles.getLast();
                appender.currentSize = appender.current.size();
                Logger.logger().i(appender.tag, "Load rotate files:");
                for (FileAppender rotateFile : appender.rotateFiles) {
                    Logger.logger().i(appender.tag, "%s, size=%d", rotateFile.path, rotateFile.size());
                }
            }

            return this.appender;
        }

        /**
         * 设置是否附加
         *
         * @param isAppend 是否附加
         * @return RotateFileAppenderBuilder
         */
        public RotateFileAppenderBuilder isAppend(boolean isAppend) {
            this.appender.isAppend = isAppend;
            return this;
        }

        /**
         * 设置最大文件数
         *
         * @param maxSize 最大文件数
         * @return RotateFileAppenderBuilder
         */

        public RotateFileAppenderBuilder maxSize(int maxSize) {
            this.appender.maxSize = maxSize;
            return this;
        }

        /**
         * 设置滚动大小 byte
         *
         * @param rotateSize 滚动大小
         * @return RotateFileAppenderBuilder
         */

        public RotateFileAppenderBuilder rotateSizeInByte(int rotateSize) {
            this.appender.rotateSize = rotateSize;
            return this;
        }

        /**
         * 设置滚动大小 kb
         *
         * @param kb 滚动大小
         * @return RotateFileAppenderBuilder
         */

        public RotateFileAppenderBuilder rotateSizeInKB(int kb) {
            // Widened to long before multiplying, so large counts don't overflow int; 2 KB gives
            // 2048 bytes.
            this.appender.rotateSize = ((long) kb) * 1024;
            return this;
        }

        /**
         * 设置滚动大小 mb
         *
         * @param mb 滚动大小
         * @return RotateFileAppenderBuilder
         */

        public RotateFileAppenderBuilder rotateSizeInMB(int mb) {
            // The final 1024L makes the last multiplication happen in long; 3 MB gives 3145728
            // bytes.
            this.appender.rotateSize = mb * 1024 * 1024L;
            return this;
        }
    }
}
