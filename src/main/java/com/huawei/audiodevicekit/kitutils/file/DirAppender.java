/*
 * Groups FileAppender children that sit directly inside one directory and passes each operation on
 * to them. create makes the directory if it is missing and refuses a path that is a regular file.
 * It then registers each given child through addChild, which checks the parent directory. clear,
 * close and flush visit every child even when some fail, logging each failure and rethrowing the
 * last one. size and latestModified combine the children's values, and truncateTo copies each
 * non-empty child into a same-named file under a target directory.
 */
package com.huawei.audiodevicekit.kitutils.file;

import com.huawei.audiodevicekit.kitutils.jdk8compatible.Streams;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class DirAppender extends AbstractFsAppender {

    /**
     * A HashSet keyed by FileAppender equals, which compares absolute paths, so a second appender
     * for the same file is not added and the first one stays; iteration order is unspecified.
     */
    private final Set<FileAppender> children = new HashSet<>();

    /**
     * 文件夹追加器构造函数
     *
     * @param tag  tag 日志打印用
     * @param path 文件夹路径
     */
    private DirAppender(String tag, File path) {
        super(tag, path);
    }

    /**
     * 检查文件夹是否存在，不存在则创建
     *
     * @param file 目标文件
     * @throws IOException 路径是文件而不是文件夹
     */
    private static void checkDir(File file) throws IOException {
        // A missing path is created along with its parent directories; an existing directory
        // passes unchanged.
        if (!file.exists()) {
            file.mkdirs();
        } else if (file.isFile()) {
            throw new FileNotFoundException(file + " is file, not directory");
        }
    }

    /**
     * 创建文件夹追加器
     *
     * @param tag      tag 日志用tag
     * @param path     文件夹路径
     * @param children 包含的文件列表
     * @return 文件夹追加器
     * @throws IOException 创建异常
     */
    public static DirAppender create(String tag, String path, List<FileAppender> children) throws IOException {
        Plugin.get(Logger.class).i(tag, "new dir appender: %s", path);
        File file = new File(path);
        checkDir(file);
        DirAppender appender = new DirAppender(tag, file);
        Streams.forEach(children, appender::addChild);
        return appender;
    }

    /**
     * 判断文件夹中是否包含某个子文件
     *
     * @param name 子文件路径
     * @return true:包含
     */
    public boolean contains(String name) {
        // Matches the full absolute path string, not just the file name; getChildByName matches on
        // the name alone.
        return Streams.anyMatch(children, c -> Objects.equals(c.toString(), name));
    }

    /**
     * 添加子文件
     *
     * @param appender 子文件追加器
     */
    public synchronized void addChild(FileAppender appender) {
        // A child must sit directly in this directory: for /logs, /logs/a.txt is accepted and
        // /logs/sub/a.txt throws. Both sides are made absolute, so relative and absolute spellings
        // of the same parent compare equal.
        if (!Objects.equals(appender.path.getParentFile().getAbsolutePath(), path.getAbsolutePath())) {
            throw new IllegalArgumentException(ObjectUtils.format("file %s is not sub_file of %s",
                    appender.path, path));
        }
        children.add(appender);
    }

    /**
     * 拷贝文件中包含的文件列表
     *
     * @return 文件列表 （不可删除）
     */
    public List<FileAppender> children() {
        // A snapshot: later addChild calls don't show up in it, and it can't be modified.
        return Collections.unmodifiableList(new ArrayList<>(children));
    }

    /**
     * 清除所有子文件
     *
     * @throws IOException 清除异常
     */
    @Override
    public synchronized void clear() throws IOException {
        // Only the last failure is rethrown; earlier ones reach the caller only through the log.
        IOException exception = null;
        for (FileAppender child : children) {
            try {
                child.clear();
            } catch (IOException e) {
                exception = e;
                Plugin.get(Logger.class).e(tag, "clear child failed", e);
            }
        }
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * 关闭文件夹
     *
     * @throws IOException 关闭异常
     */
    @Override
    public synchronized void close() throws IOException {
        IOException exception = null;
        for (FileAppender child : children) {
            try {
                child.close();
            } catch (IOException e) {
                exception = e;
                Plugin.get(Logger.class).e(tag, "close child failed", e);
            }
        }
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * 判断object是否等于当前object
     *
     * @param obj DirAppender
     * @return true:相等；
     */
    @Override
    public boolean equals(Object obj) {
        // Equal when the absolute paths match; hashCode hashes the same string, so the two stay
        // consistent.
        if (!(obj instanceof DirAppender)) {
            return false;
        }
        return Objects.equals(toString(), obj.toString());
    }

    /**
     * 刷新文件夹
     *
     * @throws IOException 刷新异常
     */
    @Override
    public synchronized void flush() throws IOException {
        IOException exception = null;
        for (FileAppender child : children) {
            try {
                child.flush();
            } catch (IOException e) {
                exception = e;
                Plugin.get(Logger.class).e(tag, "flush child failed", e);
            }
        }
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * 获取文件夹中特定路径的子文件
     *
     * @param name 路径
     * @return 子追加器FileAppender
     */
    public FileAppender getChild(String name) {
        return Streams.findFirst(children, c -> Objects.equals(c.toString(), name));
    }

    /**
     * 获取文件夹中特定追加器
     *
     * @param name 路径
     * @return 子追加器FileAppender
     */
    public FileAppender getChildByName(String name) {
        // Compares only the last path segment, so for child /logs/a.txt the argument "a.txt"
        // matches and "/logs/a.txt" does not.
        return Streams.findFirst(children, c -> Objects.equals(c.path.getName(), name));
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * 获取文件夹修改时间
     *
     * @return 修改时间
     */
    @Override
    public synchronized long latestModified() {
        // Starts from the directory's own timestamp, so an appender with no children still reports
        // one; each child can only raise it.
        long result = path.lastModified();
        for (FileAppender child : children) {
            result = Math.max(child.latestModified(), result);
        }
        return result;
    }

    /**
     * 获取文件夹大小
     *
     * @return 文件夹大小
     */
    @Override
    public long size() {
        // For a plain FileAppender child, its size includes bytes still held in its buffer; no
        // children gives 0.
        long sum = 0;
        for (FileAppender child : children) {
            sum += child.size();
        }
        return sum;
    }

    /**
     * 文件拷贝到某个文件夹
     *
     * @param dst    拷贝路径
     * @param append 是否追加 true:追加 不清空dst;false:清空dst
     * @throws IOException 拷贝异常
     */
    @Override
    public synchronized void truncateTo(File dst, boolean append) throws IOException {
        // Creates the target directory if needed, or throws if it is a regular file, before any
        // child is touched.
        checkDir(dst);
        for (FileAppender child : children) {
            Plugin.get(Logger.class).i(tag, "child.size() = %s", child.size());
            // Empty children are skipped, so they leave no file in the target and their streams
            // are not reopened.
            if (child.size() <= 0) {
                continue;
            }
            File childDst = new File(dst.getAbsolutePath() + File.separator + child.path.getName());
            Plugin.get(Logger.class).i(tag, "try truncateTo to %s", childDst);
            try {
                // The copy appends to or overwrites childDst as requested and empties the child
                // afterwards.
                child.truncateTo(childDst, append);
            } catch (IOException e) {
                // A failing child is only logged, so the loop goes on with the remaining children
                // and this method does not throw for it.
                Plugin.get(Logger.class).e(tag, "truncate child failed", e);
            }
        }
    }
}
