package com.huawei.audiodevicekit.permissionguide.viewmodel;

import permission.PermissionRepository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.audiodevicekit.permissionguide.model.PermissionItem;
import com.huawei.audiodevicekit.utils.LogUtils;

/**
 * Holds the index of the permission item shown in the guide.
 */
public class PermissionGuideViewModel extends ViewModel {
    private static final String TAG = PermissionGuideViewModel.class.getSimpleName();
    /**
     * Starts at 0; kept by ViewModelProvider across configuration changes, so the guide resumes on
     * the same item.
     */
    private final MutableLiveData<Integer> currentIndex = new MutableLiveData<>(0);
    /**
     * Shared singleton, so the count is whatever the last load put there.
     */
    private final PermissionRepository repository = PermissionRepository.getInstance();

    /**
     * Moves to the previous item if there is one.
     */
    public void previous() {
        // A null index leaves things unchanged, and index 0 stays 0.
        Integer integer = currentIndex.getValue();
        LogUtils.d(TAG, "previous() : current index : ", String.valueOf(integer));
        if (integer == null) {
            return;
        }
        int i = integer.intValue() - 1;
        if (i >= 0) {
            currentIndex.setValue(i);
        }
    }

    /**
     * getCurrentIndex
     *
     * @return LiveData<Integer>
     */
    public LiveData<Integer> getCurrentIndex() {
        return currentIndex;
    }

    /**
     * getCurrentItem
     *
     * @return PermissionItem, or null if the index is out of range
     */
    public PermissionItem getCurrentItem() {
        Integer integer = currentIndex.getValue();
        LogUtils.d(TAG, "current index : ", String.valueOf(integer));
        // Checked against the live count, so an index left over from a larger load yields null
        // instead of throwing.
        if (integer == null || integer < 0 || integer >= repository.getCount()) {
            return null;
        }
        return repository.getItem(integer);
    }

    /**
     * getCount
     *
     * @return number of permission items
     */
    public int getCount() {
        return repository.getCount();
    }

    /**
     * init
     *
     * @param context context
     * @param entry   entry
     */
    public void init(Context context, String entry) {
        repository.load(context, entry);
    }

    /**
     * Moves to the next item if there is one.
     */
    public void next() {
        Integer integer = currentIndex.getValue();
        LogUtils.d(TAG, "next() : current index :", String.valueOf(integer));

        // Null is treated as 0. Example: with 3 items, index 2 stays 2 because 3 is not less than
        // 3.
        if (integer == null) {
            integer = 0;
        }
        int i = integer.intValue() + 1;
        if (i < repository.getCount()) {
            currentIndex.setValue(i);
        }
    }
}
