/*
 * Tracks left-earbud and right-earbud file counts and keeps their sum current. Each setter
 * rewrites its own side and then recomputes the total, so getTotalFileCount always matches the
 * last values set.
 */
package com.huawei.audiodevicekit.jaldenia.bean.mbb;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * 文件列表信息
 */
public class FileListInfo {
    /**
     * 左耳文件数
     */
    private int leftFileCount = 0;
    /**
     * 右耳文件数
     */
    private int rightFileCount = 0;
    /**
     * 总文件数
     */
    private int totalFileCount = 0;

    public int getTotalFileCount() {
        return totalFileCount;
    }

    /**
     * Recomputes the total right away; for example, left 3 with right already 5 gives a total of
     * 8.
     */
    public void setLeftFileCount(int leftFileCount) {
        this.leftFileCount = leftFileCount;
        calTotalCount();
    }

    public void setRightFileCount(int rightFileCount) {
        this.rightFileCount = rightFileCount;
        calTotalCount();
    }

    @NonNull
    @Override
    public String toString() {
        // Locale.ROOT keeps the number format independent of the device locale, for example "L[3]
        // R[5] ALL[8]".
        return String.format(Locale.ROOT, "L[%d] R[%d] ALL[%d]", leftFileCount, rightFileCount, totalFileCount);
    }

    /**
     * Plain int addition with no overflow check; it is the only place that writes totalFileCount.
     */
    private void calTotalCount() {
        totalFileCount = leftFileCount + rightFileCount;
    }
}
