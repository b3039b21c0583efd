/*
 * Runs record-file transfers as a process-wide singleton, allowing at most one save task per
 * device MAC. saveRecordFile creates a RecordFileTransferTask, stores it by MAC and wraps the
 * caller's TaskListener so that the final result releases the task and frees the slot;
 * cancelSaveFile looks up that same entry. Automatic transfers are found by a key that contains
 * the MAC, and stopAutoTransfer hands its FinishListener to the first match or completes it
 * directly when none is found.
 */
package jaldenia;

import androidx.annotation.NonNull;

import app.callback7.FinishListener;
import app.callback7.RecordFileListener;
import app.callback7.TaskListener;

import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.jaldenia.bean.AutoTransferTask;
import com.huawei.audiodevicekit.jaldenia.bean.EarbudsRecordInfo;
import com.huawei.audiodevicekit.jaldenia.bean.RecordFileTransferTask;
import com.huawei.audiodevicekit.jaldenia.constant.TransferScene;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class RecordFileManager {
    private static final String TAG = "JaldeNia_RecordFileManager";

    /**
     * Holds one entry per MAC while a save runs; the wrapped onResult removes it.
     */
    private final Map<String, RecordFileTransferTask> recordFileTasks = new ConcurrentHashMap<>();

    /**
     * Keys contain the MAC rather than equal it, and stopAutoTransfer matches them with contains.
     */
    private final Map<String, AutoTransferTask> autoTransferTasks = new ConcurrentHashMap<>();

    /**
     * Copy-on-write set, so adds and removes never disturb an iteration in progress, and a
     * duplicate listener is stored once.
     */
    private final Set<RecordFileListener> listeners = new CopyOnWriteArraySet<>();

    private RecordFileManager() {
    }

    public static RecordFileManager getInstance() {
        return InstanceHolder.SINGLETON.instance;
    }

    public void addListener(RecordFileListener listener) {
        listeners.add(listener);
    }

    public synchronized void cancelSaveFile(String mac) {
        LogUtils.i(TAG, "[%s] cancelSaveRecordFile", BluetoothUtils.convertMac(mac));
        if (!recordFileTasks.containsKey(mac)) {
            LogUtils.w(TAG, "[%s] cancelSaveRecordFile fail: no task in progress", BluetoothUtils.convertMac(mac));
            return;
        }
        // The second lookup can still give null, because onResult removes the entry without taking
        // this lock; the null check covers a save that finishes between the two calls.
        RecordFileTransferTask task = recordFileTasks.get(mac);
        if (task != null) {
            task.cancelSaveFile();
        }
    }

    public void removeListener(RecordFileListener listener) {
        listeners.remove(listener);
    }

    /**
     * 保存录音文件，同一MAC设备同时只执行一个任务
     *
     * @param mac mac
     * @param scene 保存录音文件动作发起的场景
     * @param recordInfos recordInfos
     * @param listener 录音文件传输结果回调
     */
    public synchronized void saveRecordFile(String mac, TransferScene scene, List<EarbudsRecordInfo> recordInfos,
        TaskListener listener) {
        LogUtils.i(TAG, "[%s] saveRecordFile", BluetoothUtils.convertMac(mac));
        // A second request for a busy MAC is dropped, and its listener gets no callback at all.
        if (recordFileTasks.containsKey(mac)) {
            LogUtils.w(TAG, "[%s] saveRecordFile fail: task is being executed", BluetoothUtils.convertMac(mac));
            return;
        }

        final RecordFileTransferTask transferTask = new RecordFileTransferTask(mac, scene);
        // Stored before startSaveFile so that a result delivered during that call still finds and
        // removes this entry.
        recordFileTasks.put(mac, transferTask);
        transferTask.startSaveFile(recordInfos, new TaskListener() {
            @Override
            public void onMessage(String message) {
                listener.onMessage(message);
            }

            @Override
            public void onProgress(int progress) {
                listener.onProgress(progress);
            }

            @Override
            public void onResult(int result) {
                // The caller hears the result first, then the task is released and the slot freed;
                // only after removal can a new save for this MAC start.
                listener.onResult(result);
                transferTask.release();
                recordFileTasks.remove(mac);
            }
        });
    }

    public void stopAutoTransfer(String mac, @NonNull FinishListener finishListener) {
        LogUtils.i(TAG, "[%s] tryToStopAutoTransfer", BluetoothUtils.convertMac(mac));
        // An invalid MAC returns without calling finishListener.
        if (!BluetoothUtils.checkMac(mac)) {
            return;
        }

        // Only the first matching key with a non-null task is stopped; that task receives
        // finishListener and reports completion itself.
        for (String key : autoTransferTasks.keySet()) {
            if (!key.contains(mac)) {
                continue;
            }
            AutoTransferTask task = autoTransferTasks.get(key);
            if (task == null) {
                continue;
            }
            task.stopAutoTransferring(finishListener);
            return;
        }
        LogUtils.i(TAG, "[%s] has no automatic transfer tasks", BluetoothUtils.convertMac(mac));
        finishListener.onFinish();
    }

    /**
     * The enum constant is built by class initialization on the first getInstance call, which the
     * JVM runs only once even under concurrent first calls.
     */
    private enum InstanceHolder {
        SINGLETON;

        private final RecordFileManager instance = new RecordFileManager();
    }
}
