/*
 * Queues log calls (level, descriptor, args) and writes them as compact binary records to a
 * rotating file on one background thread. log only enqueues, up to 10000 pending items, and is
 * synchronized with init and deInit. init with an appender starts a single-thread executor whose
 * task blocks on the queue and writes each item. Each record is a separator byte, a 3-byte
 * level/descriptor word, an 8-byte timestamp, tagged argument values and a closing separator.
 * Items logged before init stay queued until init starts the writer or clears them; deInit
 * interrupts the writer.
 */
package com.huawei.audiodevicekit.logreport.compresslog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.audiodevicekit.kitutils.file.RotateFileAppender;
import com.huawei.audiodevicekit.kitutils.jdk8compatible.Consumer;
import com.huawei.audiodevicekit.kitutils.logger.compress.CompressLogLevel;
import com.huawei.audiodevicekit.kitutils.logger.compress.CompressLogger;
import com.huawei.audiodevicekit.kitutils.logger.compress.SkipCompressLogScanning;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.sensitive.SensitiveManager;
import com.huawei.audiodevicekit.kitutils.spi.AutoSpi;
import com.huawei.audiodevicekit.kitutils.thread.DefaultThreadFactory;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 压缩日志实现类
 *
 */
@SkipCompressLogScanning
@AutoSpi(Plugin.class)
public class CompressLoggerImpl implements Plugin<CompressLogger>, CompressLogger {
    /**
     * tag
     */
    private static final String TAG = "DataReport_CompressLoggerImpl";

    /**
     * 分隔符
     */
    private static final byte SEPARATOR = (byte) 0xE8;

    /**
     * 最大buffer大小
     */
    private static final int MAX_BUFFER_SIZE = 10000;

    /**
     * 字符串最大长度
     */
    public static final int MAX_STRING_ARG_LENGTH = 128;

    /**
     * 压缩日志appender
     */
    private RotateFileAppender compressLogAppender;

    /**
     * 日志可用
     */
    private final AtomicBoolean isCompressLogAvailable = new AtomicBoolean(true);

    /**
     * 初始化
     */
    private final AtomicBoolean isInit = new AtomicBoolean(false);

    /**
     * buffer
     */
    private final BlockingQueue<CompressLogItem> compressLogBuffer = new LinkedBlockingQueue<>();

    /**
     * 单线程池
     */
    private ScheduledExecutorService service;

    /**
     * For ERROR level the argument array sits at index 2 when items has 3 elements and items[1] is
     * a String, otherwise at index 3 when items has 4 elements; other levels take index 2. When
     * nothing matches, an empty array comes back, so the record carries no arguments. An items
     * array shorter than two throws on items[1], and writeCompressLog catches this and drops the
     * record.
     */
    private Object[] getMessageArgs(int level, Object[] items) {
        Object[] messageArgs = null;
        if (CompressLogLevel.ERROR.getLevel() == level) {
            if (items[1] instanceof String && items.length == 3 && items[2] instanceof Object[]) {
                messageArgs = (Object[]) items[2];
            } else if (items.length == 4 && items[3] instanceof Object[]) {
                messageArgs = (Object[]) items[3];
            }
        } else {
            Object item = ObjectUtils.getInArray(items, 2);
            if (item instanceof Object[]) {
                messageArgs = (Object[]) item;
            }
        }
        return messageArgs == null ? new Object[0] : messageArgs;
    }

    /**
     * 启动压缩日志后台任务
     */
    private void startCompressLogTask() {
        // The service is null until init receives a non-null appender, and again after deInit, so
        // no writer is started then.
        if (this.service == null) {
            LogUtils.e(TAG, "compress task service is null");
            return;
        }
        // The loop runs on the executor's only thread. deInit's shutdownNow interrupts it, take()
        // throws, writeCompressLog restores the interrupt flag, and the while test ends the task.
        service.execute(() -> {
            while (!Thread.interrupted()) {
                writeCompressLog();
            }
            LogUtils.i(TAG, "compress log task finish");
        });
    }

    /**
     * 将读取到的数据全部写到文件中
     *
     * @param data 输入流数据
     * @throws IOException 写入失败
     */
    private void write(byte[] data) throws IOException {
        this.compressLogAppender.write(data);
    }

    /**
     * 写单个字节
     *
     * @param data 字节数据
     * @throws IOException 写入失败
     */
    private void write(byte data) throws IOException {
        this.compressLogAppender.write(data);
    }

    /**
     * 写参数
     *
     * @param args 参数
     * @return 参数个数
     * @throws IOException 写入失败
     */
    private int writeArgs(Object[] args) throws IOException {
        // Tags and payloads, with each payload 4 bytes: 1 for Integer, Long or Short as an int,
        // where Long keeps only its low 32 bits; 2 for Float or Double as a float, where Double is
        // narrowed; 3 for Byte, as the byte followed by three zero bytes. Anything else, null
        // included, uses tag 4 and the string form. For example, Integer 5 gives 01 00 00 00 05.
        // The returned count is not used by writeCompressLog.
        for (Object arg : args) {
            if (arg instanceof Integer) {
                writeArgs(1, buf -> buf.putInt((Integer) arg));
            } else if (arg instanceof Long) {
                writeArgs(1, buf -> buf.putInt(((Long) arg).intValue()));
            } else if (arg instanceof Short) {
                writeArgs(1, buf -> buf.putInt(((Short) arg).intValue()));
            } else if (arg instanceof Float) {
                writeArgs(2, buf -> buf.putFloat((Float) arg));
            } else if (arg instanceof Double) {
                writeArgs(2, buf -> buf.putFloat(((Double) arg).floatValue()));
            } else if (arg instanceof Byte) {
                writeArgs(3, buf -> buf.put((Byte) arg));
            } else {
                writeAsStringArgs(4, arg);
            }
        }
        return args.length;
    }

    /**
     * 写入类型前缀和4字节的参数数据
     *
     * @param prefix 参数前缀说明
     * @param consumer 向buffer写入参数
     * @throws IOException 写入失败
     */
    private void writeArgs(int prefix, Consumer<ByteBuffer> consumer) throws IOException {
        // ByteBuffer is big-endian by default, and the buffer is zero-filled, so unused trailing
        // bytes are written as zeros.
        this.write((byte) prefix);
        ByteBuffer buf = ByteBuffer.allocate(4);
        consumer.accept(buf);
        this.write(buf.array());
    }

    /**
     * 字符串参数
     *
     * @param prefix 参数前缀说明
     * @param args 字符串参数
     * @throws IOException 写入失败
     */
    private void writeAsStringArgs(int prefix, Object args) throws IOException {
        this.write((byte) prefix);
        // null becomes "null". The string is cut to 128 characters before desensitizing, and the
        // UTF-8 byte length is checked again afterwards.
        String temp = String.valueOf(args);
        if (temp.length() > MAX_STRING_ARG_LENGTH) {
            temp = temp.substring(0, MAX_STRING_ARG_LENGTH);
        }
        String desensitize = SensitiveManager.getInstance().desensitize(temp);
        byte[] argsData = desensitize.getBytes(StandardCharsets.UTF_8);
        // The length byte is a single signed byte, so 128 and more cannot be stored as a count;
        // 0x80 marks "exactly 128 bytes follow". For example, "abc" gives 04 03 61 62 63. The cut
        // is by byte count, not by character.
        if (argsData.length >= 128) {
            // 超长时长度写成0x80，只写前128个字节
            this.write((byte) -128);
            for (int i = 0; i < MAX_STRING_ARG_LENGTH; i++) {
                this.write(argsData[i]);
            }
        } else {
            this.write((byte) argsData.length);
            this.write(argsData);
        }
    }

    /**
     * 写压缩日志
     */
    private void writeCompressLog() {
        try {
            // take() blocks while the queue is empty, so the writer thread idles instead of
            // spinning.
            CompressLogItem compressLogItem = compressLogBuffer.take();
            try {
                int level = compressLogItem.getLevel();
                Object[] items = compressLogItem.getArgs();
                Object[] argsData = getMessageArgs(level, items);

                // Bytes already written stay in the file if a later step throws, so a failed
                // record can lack its closing separator.
                write(SEPARATOR);
                writeDescriptor(level, (int) compressLogItem.getDescriptor());
                writeTimestamp(compressLogItem.getTimestamp());
                writeArgs(argsData);
                write(SEPARATOR);
            } catch (Throwable tr) {
                LogUtils.e(TAG, "write compress log failed", tr);
            }
        } catch (InterruptedException ex) {
            LogUtils.w(TAG, "compress log task shutdown");
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 写入描述符，低20位表示描述符，高4位表示日志等级
     * @param level 日志等级
     * @param descriptor 描述符UID
     * @return 描述符数据
     * @throws IOException 写入IO失败
     */
    private byte[] writeDescriptor(int level, int descriptor) throws IOException {
        byte[] levelData;
        ByteBuffer buf = ByteBuffer.allocate(4);
        // Only bytes 1 to 3 of this int are written, 24 bits in all, so level must fit in 4 bits
        // to survive. For example, level 3 and descriptor 0x12345 give 0x00312345, written as 31
        // 23 45. The returned array still holds the dropped top byte.
        int data = (level << 20) | (descriptor & 0xfffff);
        buf.putInt(data);
        levelData = buf.array();
        for (int i = 1; i < levelData.length; i++) {
            this.write(levelData[i]);
        }
        return levelData;
    }

    /**
     * 写入时间戳
     * @param timestamp 时间戳
     * @throws IOException 写入IO失败
     */
    private void writeTimestamp(long timestamp)
            throws IOException {
        byte[] timestampData;
        ByteBuffer buf = ByteBuffer.allocate(8);
        // The full 8 bytes are written big-endian, most significant byte first.
        buf.putLong(timestamp);
        timestampData = buf.array();
        this.write(timestampData);
    }

    /**
     * Clearing the field lets a later init create a fresh executor. The queue and the availability
     * flag are left as they are, so log keeps queuing up to the cap.
     */
    public synchronized void deInit() {
        if (service != null) {
            this.service.shutdownNow();
            this.service = null;
        }
    }

    /**
     * A null appender disables logging and drops everything queued so far. A non-null one creates
     * a new executor and writer thread on each call.
     */
    public synchronized void init(RotateFileAppender compressLogAppender) {
        isInit.set(true);
        if (compressLogAppender == null) {
            LogUtils.w(TAG, "no compress log disabled");
            isCompressLogAvailable.set(false);
            compressLogBuffer.clear();
        } else {
            this.compressLogAppender = compressLogAppender;
            this.service = Executors.newSingleThreadScheduledExecutor(new DefaultThreadFactory("CompressLogTask"));
            LogUtils.i(TAG, "new compress log appender:%s", compressLogAppender);
            isCompressLogAvailable.set(true);
            startCompressLogTask();
        }
    }

    @Override
    public synchronized void log(int level, long descriptor, Object... args) {
        if (!isCompressLogAvailable.get()) {
            return;
        }
        // The size check and the add both run under this object's lock, so concurrent log calls
        // cannot push the queue past MAX_BUFFER_SIZE. The writer only ever shrinks the queue.
        int bufferSize = this.compressLogBuffer.size();
        if (bufferSize >= MAX_BUFFER_SIZE) {
            LogUtils.w(TAG,"compress log buffer exceed, size=%d", bufferSize);
            return;
        }
        this.compressLogBuffer.add(CompressLogItem.of(level, descriptor, args));
    }

    /**
     * The argument is ignored; this same instance is always returned.
     */
    @NonNull
    @Override
    public CompressLogger provide(@Nullable CompressLogger compressLogger) {
        return this;
    }
}
