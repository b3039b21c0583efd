/*
 * Keeps one process-wide ViewModelStore whose contents are cleared by reference count. Each
 * getViewModelStore call adds one reference and each release removes one; when the count reaches
 * zero or below, every view model in the store is cleared, and the same store object is handed out
 * again afterwards.
 */
package com.huawei.audiodevicekit.questionandfeedback.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.concurrent.atomic.AtomicInteger;

public class LogUploadViewModelStore implements ViewModelStoreOwner {
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final AtomicInteger referenceCount = new AtomicInteger(0);
    private static volatile LogUploadViewModelStore instance;

    public static LogUploadViewModelStore getInstance() {
        if (instance == null) {
            synchronized (LogUploadViewModelStore.class) {
                if (instance == null) {
                    instance = new LogUploadViewModelStore();
                }
            }
        }
        return instance;
    }

    public void release() {
        int count = referenceCount.decrementAndGet();
        if (count <= 0) {
            viewModelStore.clear();
        }
    }

    @Override
    @NonNull
    public ViewModelStore getViewModelStore() {
        referenceCount.incrementAndGet();
        return viewModelStore;
    }

}
