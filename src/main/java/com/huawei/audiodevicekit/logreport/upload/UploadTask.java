package com.huawei.audiodevicekit.logreport.upload;

import java.io.File;

/**
 * One upload copy of a log directory waiting in the upload queue.
 */
public class UploadTask {
    private File file;
    private String productId;
    private String shaSn;
    private int retryTime;

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getShaSn() {
        return shaSn;
    }

    public void setShaSn(String shaSn) {
        this.shaSn = shaSn;
    }

    public int getRetryTime() {
        return retryTime;
    }

    /**
     * Counts one more failed attempt.
     */
    public void setRetry() {
        retryTime++;
    }

    /**
     * Size of the upload copy, all files under it, in KB.
     *
     * @return size in KB
     */
    public long getSizeInKb() {
        return sizeOf(file) / 1024;
    }

    private static long sizeOf(File target) {
        if (target == null || !target.exists()) {
            return 0;
        }
        if (target.isFile()) {
            return target.length();
        }
        long size = 0;
        File[] children = target.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }
}
