/*
 * Copies the earbuds' recording files to the phone one at a time through the shared RecordCmdApi.
 * Callbacks registered at construction drive each step. startSaveFile sorts the list and asks for
 * file params. The params callback takes the first file, and its info reply sets the size and
 * requests data from any cached offset. A request-result callback swaps the request timer for the
 * transfer timer, and data chunks are appended to a local file until the size is reached; then
 * conversion starts and the next file is taken. The counters, timers and currentFileInfo are
 * shared by these callbacks and scheduled tasks, and release unregisters the callbacks.
 */
package com.huawei.audiodevicekit.jaldenia.bean;

import android.text.TextUtils;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.FileInfo;
import com.huawei.audiodevicekit.jaldenia.bean.mbb.FileParams;
import com.huawei.audiodevicekit.jaldenia.constant.RecordSaveState;
import com.huawei.audiodevicekit.jaldenia.constant.TransferScene;
import com.huawei.audiodevicekit.utils.LogUtils;

import jaldenia.RecordCmdApi;
import disposable.ClearCountdownSubscription;
import com.huawei.audiodevicekit.utils.ThreadUtils;
import app.callback7.ResultCallback;
import app.callback7.TaskListener;
import app.jaldenia.RecordDottingUtils;
import app.jaldenia.RecordFileUtils;
import writer.AudioFileWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * record file transfer task
 *
 */
public class RecordFileTransferTask {
    /**
     * Files move one at a time: queryFileParams, then getFileInfo, then requestFileData, then the
     * data chunks, then conversion, then the next file; the earbuds delete a file once it is
     * converted. Results sent to saveProgressListener are 0 when all files are done, -2 on cancel,
     * -3 when transfer retries run out, -4 on a failed cancel or request timeout, -5 for an empty
     * list and -6 for error 200003.
     */
    private static final String TAG = "JaldeNia_RecordFileTransferTask";

    /**
     * Limit shared by the file-info request retries and the stalled-transfer retries.
     */
    private static final int REQUEST_RETRY_MAX_TIME = 3;

    private final String mac;

    private final TransferScene scene;

    private final RecordCmdApi cmdApi;

    private final List<EarbudsRecordInfo> infoList;

    /**
     * Duration of each file keyed by its position in the sorted infoList, so it lines up with
     * currentFileIndex.
     */
    private final Map<Integer, Integer> recordDurationMap;

    /**
     * Conversion tasks keyed by file name; a second completion of the same name does not start
     * another conversion.
     */
    private final Map<String, RecordFileConvertTask> convertTaskMap;

    /**
     * Assigned only by startSaveFile; it receives progress values, messages and the result codes
     * listed above.
     */
    private TaskListener saveProgressListener;

    private ResultCallback<FileParams> fileParamsListener;

    private ResultCallback<FileInfo> fileInfoListener;

    private ResultCallback<Integer> requestResultListener;

    // 传输过程监听器
    private ResultCallback<byte[]> fileDataListener;

    private ResultCallback<Integer> lossPsnListener;

    /**
     * Handle of the periodic file-info retry timer; null when no timer is running.
     */
    private ClearCountdownSubscription requestDisposable;

    /**
     * Handle of the periodic stall timer; while non-null, a second start is ignored.
     */
    private ClearCountdownSubscription transferDisposable;

    /**
     * Starts as an empty record, so calls made before the first file is taken still see a non-null
     * value.
     */
    private EarbudsRecordInfo currentFileInfo;

    // 录音文件总数量
    private int totalFileCount = 0;

    // 当前文件指针
    private int currentFileIndex = 0;

    /**
     * Count of stall retries for the current file; reset when a file finishes, on cancel, or when
     * the limit is hit.
     */
    private int transferTimeoutRetryTimes = 0;

    /**
     * Count of file-info re-sends made by the request timer for the current file.
     */
    private int requestTimeoutRetryTimes = 0;

    /**
     * Largest chunk length seen. It starts at 1, so collectSize / packageSize never divides by
     * zero when packet loss is reported.
     */
    private int packageSize = 1;

    /**
     * Loss notifications counted since the last loss-ratio report.
     */
    private int packetLossCount = 0;

    /**
     * Sum of all file durations, used as the denominator for overall progress.
     */
    private int allRecordDuration = 0;

    /**
     * Set by every progress-reporting chunk and cleared by each stall-timer tick. A tick that
     * finds it false means no data arrived in the last period.
     */
    private boolean isDataTransferInProgress;

    /**
     * The five callbacks are registered on the singleton cmdApi here, so they stay attached until
     * release is called.
     */
    public RecordFileTransferTask(String mac,
        TransferScene scene) {
        this.mac = mac;
        this.scene = scene;
        cmdApi = RecordCmdApi.getInstance();
        infoList = new ArrayList<>();
        recordDurationMap = new ConcurrentHashMap<>();
        convertTaskMap = new ConcurrentHashMap<>();
        currentFileInfo = new EarbudsRecordInfo();
        initListener();
    }

    /**
     * Must run after sortRecordList so each map key matches the order in which files are
     * processed.
     */
    private void calcRecordDuration() {
        allRecordDuration = 0;
        recordDurationMap.clear();
        for (int i = 0; i < infoList.size(); i++) {
            int fileDuration = infoList.get(i).getDuration();
            recordDurationMap.put(i, fileDuration);
            allRecordDuration += fileDuration;
            LogUtils.i(TAG, "calcRecordDuration index = [%d] duration = [%d]", i, fileDuration);
        }
    }

    /**
     * Returns early when the state is unchanged, so repeated calls log once.
     */
    private void changeSaveState(RecordSaveState state) {
        if (currentFileInfo.getSaveState() == state) {
            return;
        }
        LogUtils.i(TAG, "[%s] save state %s => %s", currentFileInfo.getMbbFileName(),
            currentFileInfo.getSaveState(), state);
        currentFileInfo.setSaveState(state);
    }

    /**
     * currentFileIndex counts files already taken, so equality with the total means the last file
     * has just finished.
     */
    private void checkFileTask() {
        if (currentFileIndex == totalFileCount) {
            currentFileIndex = 0;
            LogUtils.i(TAG, "All record file save success");
            saveProgressListener.onResult(0);
        } else {
            this.queryRecordFileInfo(mac);
        }
    }

    /**
     * The containsKey guard starts at most one conversion per file name.
     */
    private void convert2M4A() {
        if (!convertTaskMap.containsKey(currentFileInfo.getMbbFileName())) {
            changeSaveState(RecordSaveState.CONVERTING);
            RecordFileConvertTask transfer2M4ATask = new RecordFileConvertTask(mac, currentFileInfo);
            convertTaskMap.put(currentFileInfo.getMbbFileName(), transfer2M4ATask);
            transfer2M4ATask.convert2M4A();
        }

        // Counter reset and advance are posted instead of run inline, so the next file does not
        // start inside the data callback.
        ThreadUtils.postDelayed(() -> {
            transferTimeoutRetryTimes = 0;
            requestTimeoutRetryTimes = 0;
            changeSaveState(RecordSaveState.FINISH);
            checkFileTask();
        }, 1L);
    }

    /**
     * Current file's progress weighted by its share of the total duration, added to the share
     * already done. Example: durations 30 and 70, second file at 50 percent: 30 + 50 * 0.7 = 65.
     */
    private int getDisplayProgress(int collectProgress) {
        if (allRecordDuration == 0) {
            return 0;
        }

        float currentWeight = (float) currentFileInfo.getDuration() / allRecordDuration;
        float weightedCollectProgress = collectProgress * currentWeight;
        return (int) (getRatioOfTransferred() + weightedCollectProgress);
    }

    /**
     * currentFileIndex is 1-based once a file is taken, so the loop stops before the current file.
     * With index 2, only key 0 is summed: 30 / 100 * 100 = 30.
     */
    private float getRatioOfTransferred() {
        if (allRecordDuration == 0) {
            return 0.0f;
        }
        int allTransferredDuration = 0;
        for (int i = 0; i < currentFileIndex - 1; i++) {
            Integer recordDuration = recordDurationMap.get(i);
            if (recordDuration != null) {
                allTransferredDuration += recordDuration;
            }
        }
        return ((float) allTransferredDuration / allRecordDuration) * 100;
    }

    /**
     * Handles error 200002: cancels the data request, then asks for the file info again after one
     * second. If the cancel fails, this only logs and sends no result.
     */
    private void handleFileSilentExportingError(String mac) {
        LogUtils.w(TAG, "[%s] file silent exporting, retryFileDataRequest",
            currentFileInfo.getMbbFileName());

        cmdApi.cancelFileData(mac, currentFileInfo.getMbbFileName(), new IResultListener() {
            private void requestFileInfo(String mac) {
                cmdApi.getFileInfo(mac, currentFileInfo.getMbbFileName());
            }

            @Override
            public void onSuccess(byte[] data) {
                LogUtils.i(TAG, "[%s][%s] cancelFileDataRequest success",
                    BluetoothUtils.convertMac(mac), currentFileInfo.getMbbFileName());
                ThreadUtils.schedule(() -> requestFileInfo(mac), 1L, TimeUnit.SECONDS);
            }

            @Override
            public void onFailed(int code) {
                LogUtils.e(TAG, "[%s] 200002 and cancelFileDataRequest fail: %d",
                    BluetoothUtils.convertMac(mac), code);
            }
        });
    }

    /**
     * Registers all five callbacks; release removes the same set.
     */
    private void initListener() {
        setFileParamsListener();
        setFileInfoListener();
        setDataRequestResultListener();
        setFileDataListener();
        setLossPsnListener();
    }

    private boolean isCurrentMac(String mac) {
        return TextUtils.equals(this.mac, mac);
    }

    /**
     * Removes the head of the list. With an empty list it only logs and sends no result to the
     * listener.
     */
    private void queryRecordFileInfo(String mac) {
        if (infoList.isEmpty()) {
            LogUtils.w(TAG, "queryRecordFile fail: empty list");
            return;
        }
        currentFileInfo = infoList.remove(0);
        currentFileIndex++;
        cmdApi.getFileInfo(mac, currentFileInfo.getMbbFileName());
        // Starts the timer that re-sends getFileInfo if no accepted data request follows.
        startRequestTimeoutChecker();
    }

    /**
     * Resumes from a partial cache file. With fileSize 1000 and 400 bytes cached, data is
     * requested from offset 400. A cache of 1000 or more counts as corrupted, is deleted, and data
     * is requested from 0.
     */
    private void requestRecordFileData() {
        int collectSize = RecordFileUtils.getFileSize(currentFileInfo.getMbbFileName());
        if (collectSize >= currentFileInfo.getFileSize()) {
            collectSize = 0;
            LogUtils.w(TAG, "requestRecordFileData but cache file corrupted");
            RecordFileUtils.deleteRecordFile(currentFileInfo.getMbbFileName());
        }
        currentFileInfo.setCollectSize(collectSize);
        cmdApi.requestFileData(mac, currentFileInfo.getMbbFileName(), collectSize,
            currentFileInfo.getFileSize(), null);
        LogUtils.i(TAG, "requestFileData: %d/%d file[%s]", currentFileIndex, totalFileCount,
            currentFileInfo.getMbbFileName());
    }

    /**
     * The counter is checked before it is increased. Stalled ticks at counts 0, 1 and 2 each
     * retry, and the fourth stalled tick reports the loss ratio and ends with -3.
     */
    private void resumeTransfer() {
        LogUtils.i(TAG, "transfer timeout retry times = %d", transferTimeoutRetryTimes);
        if (transferTimeoutRetryTimes >= REQUEST_RETRY_MAX_TIME) {
            transferTimeoutRetryTimes = 0;
            stopTransferTimeoutChecker();
            RecordDottingUtils.reportPacketLossRatio(scene, packetLossCount,
                currentFileInfo.getCollectSize() / packageSize);
            packetLossCount = 0;
            if (saveProgressListener != null) {
                saveProgressListener.onResult(-3);
            }
            return;
        }
        retryFileDataRequest();
        transferTimeoutRetryTimes++;
    }

    /**
     * Cancels the current data request and, after a one-second wait, requests again from the
     * cached offset. A failed cancel ends with -4.
     */
    private void retryFileDataRequest() {
        cmdApi.cancelFileData(mac, currentFileInfo.getMbbFileName(), new IResultListener() {
            // 提交下次录音数据传输的命令
            private void requestRecordData() {
                // Skips the re-request if the user cancelled during the one-second wait.
                if (currentFileInfo.getSaveState() == RecordSaveState.CANCEL) {
                    return;
                }
                requestRecordFileData();
            }

            @Override
            public void onSuccess(byte[] data) {
                LogUtils.i(TAG, "[%s] cancelFileDataRequest success",
                    BluetoothUtils.convertMac(mac));
                ThreadUtils.schedule(this::requestRecordData, 1L, TimeUnit.SECONDS);
            }

            @Override
            public void onFailed(int code) {
                LogUtils.e(TAG, "[%s] lossPsn and cancelFileDataRequest fail: %d",
                    BluetoothUtils.convertMac(mac), code);
                if (saveProgressListener != null) {
                    saveProgressListener.onResult(-4);
                }
            }
        });
    }

    private void setDataRequestResultListener() {
        // Only code 100000 counts as an accepted data request; any other code is ignored and the
        // request timer keeps running.
        requestResultListener = (mac, errCode) -> {
            if (!isCurrentMac(mac)) {
                return;
            }
            if (100000 != errCode) {
                return;
            }
            saveProgressListener.onMessage("");
            changeSaveState(RecordSaveState.RECEIVING_DATA);

            // Swaps timers: the file-info retry timer stops and the stall timer takes over for the
            // data phase.
            stopRequestTimeoutChecker();
            startTransferTimeoutChecker();
        };
        cmdApi.addRequestResultListener(requestResultListener);
    }

    private void setFileDataListener() {
        // Appends each chunk to the cache file and adds its length to collectSize before reporting
        // progress. Chunks are dropped once the state is CANCEL or while no file name is set.
        fileDataListener = (mac, data) -> {
            if (!isCurrentMac(mac)) {
                return;
            }
            if (currentFileInfo.getSaveState() == RecordSaveState.CANCEL) {
                return;
            }
            if (TextUtils.isEmpty(currentFileInfo.getMbbFileName())) {
                return;
            }
            AudioFileWriter.getInstance()
                .writeData(RecordFileUtils.getFilePath(currentFileInfo.getMbbFileName()),
                    data);
            packageSize = Math.max(packageSize, data.length);
            currentFileInfo.addCollectSize(data.length);
            // With no known size, the chunk is still written, but no percentage is computed and
            // the stall flag is not set.
            if (currentFileInfo.getFileSize() == 0) {
                return;
            }
            // The long cast keeps collectSize * 100 from overflowing int; a 30,000,000-byte size
            // would pass the int limit.
            int fileProgress = (int) ((long) currentFileInfo.getCollectSize() * 100 / currentFileInfo
                .getFileSize());
            saveProgressListener.onProgress(getDisplayProgress(fileProgress));
            isDataTransferInProgress = true;
            // Completion is detected only when the collected bytes exactly equal the reported
            // size.
            if (currentFileInfo.getCollectSize() == currentFileInfo.getFileSize()) {
                stopTransferTimeoutChecker();
                // 录音数据接收完成，进行转码
                convert2M4A();
                // collectSize / packageSize estimates how many packets were sent. For example,
                // 10000 bytes with 500-byte chunks gives 20.
                RecordDottingUtils.reportPacketLossRatio(scene, packetLossCount,
                    currentFileInfo.getCollectSize() / packageSize);
                packetLossCount = 0;
            }
        };
        cmdApi.addFileDataListener(fileDataListener);
    }

    private void setFileInfoListener() {
        // Handles the info reply: errors 200002 and 200003 branch off, and a zero size is ignored,
        // leaving the request timer to re-send. Otherwise it records size, export time and display
        // name, then requests the data.
        fileInfoListener = (mac, fileInfo) -> {
            if (!isCurrentMac(mac)) {
                return;
            }
            if (fileInfo.getErrorCode() == 200002) {
                handleFileSilentExportingError(mac);
                return;
            }
            if (fileInfo.getErrorCode() == 200003) {
                requestTimeoutRetryTimes = 0;
                stopRequestTimeoutChecker();
                if (saveProgressListener != null) {
                    saveProgressListener.onResult(-6);
                }
                return;
            }
            if (fileInfo.getSize() == 0) {
                return;
            }
            currentFileInfo.setFileSize(fileInfo.getSize());
            currentFileInfo.setExportTime(System.currentTimeMillis());
            currentFileInfo.setFileName(
                RecordFileUtils.buildDisplayFileName(currentFileInfo.getMbbFileName()));
            requestRecordFileData();
        };
        cmdApi.addFileInfoListener(fileInfoListener);
    }

    private void setFileParamsListener() {
        fileParamsListener = (mac, fileParams) -> {
            if (!isCurrentMac(mac)) {
                return;
            }
            // The total is taken before queryRecordFileInfo removes the first entry, so it equals
            // the full sorted list size.
            totalFileCount = infoList.size();
            queryRecordFileInfo(mac);
        };
        cmdApi.addFileParamsListener(fileParamsListener);
    }

    private void setLossPsnListener() {
        // Each loss notice increases the count and restarts the request from the bytes already
        // cached.
        lossPsnListener = (mac, lossPsnCount) -> {
            if (!isCurrentMac(mac)) {
                return;
            }
            LogUtils.i(TAG, "lossPsn retry times = %d", ++packetLossCount);
            retryFileDataRequest();
        };
        cmdApi.addPacketLossListener(lossPsnListener);
    }

    private void sortRecordList() {
        // Entries whose file name contains the priority side's string move first. Collections.sort
        // is stable, so order is kept within each group.
        String priorityRequest = cmdApi.getPriorityRequestSide(mac).toString();
        Collections.sort(infoList, (item1, item2) -> {
            boolean item1BelongsToPriorityRequestSide =
                item1.getMbbFileName().contains(priorityRequest);
            boolean item2BelongsToPriorityRequestSide =
                item2.getMbbFileName().contains(priorityRequest);
            if (item1BelongsToPriorityRequestSide == item2BelongsToPriorityRequestSide) {
                return 0;
            }
            return item1BelongsToPriorityRequestSide ? -1 : 1;
        });
    }

    /**
     * First fires 3 s after start, then every 3 s. Each tick re-sends getFileInfo until three
     * re-sends have been made; the next tick ends with -4.
     */
    private void startRequestTimeoutChecker() {
        requestDisposable = ThreadUtils.schedulePeriodically(
            3000L, () -> {
                LogUtils.w(TAG, "[%s] files params request time out retry times[%d]",
                    BluetoothUtils.convertMac(mac), requestTimeoutRetryTimes);

                if (requestTimeoutRetryTimes >= REQUEST_RETRY_MAX_TIME) {
                    requestTimeoutRetryTimes = 0;
                    stopRequestTimeoutChecker();
                    if (saveProgressListener != null) {
                        saveProgressListener.onResult(-4);
                    }
                    return;
                }
                cmdApi.getFileInfo(mac, currentFileInfo.getMbbFileName());
                requestTimeoutRetryTimes++;
            }, 3000L, TimeUnit.MILLISECONDS);
        LogUtils.i(TAG, "RequestTimeoutChecker -> START");
    }

    /**
     * Each 3 s tick with no new chunk calls resumeTransfer. A tick that finds the flag set only
     * clears it.
     */
    private void startTransferTimeoutChecker() {
        if (transferDisposable != null) {
            return;
        }

        transferDisposable = ThreadUtils.schedulePeriodically(3000L,
            () -> {
                if (isDataTransferInProgress) {
                    isDataTransferInProgress = false;
                    return;
                }
                LogUtils.w(TAG, "[%s] transfer time out, try to resumeTransfer",
                    BluetoothUtils.convertMac(mac));
                resumeTransfer();
            }, 3000L, TimeUnit.MILLISECONDS);
        LogUtils.i(TAG, "TransferTimeoutChecker -> START");
    }

    private void stopRequestTimeoutChecker() {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
            requestDisposable = null;
            LogUtils.i(TAG, "RequestTimeoutChecker -> STOP");
        }
    }

    /**
     * Also clears the flag, so a later timer does not skip its first stalled tick.
     */
    private void stopTransferTimeoutChecker() {
        if (transferDisposable != null && !transferDisposable.isDisposed()) {
            transferDisposable.dispose();
            transferDisposable = null;
            isDataTransferInProgress = false;
            LogUtils.i(TAG, "TransferTimeoutChecker -> STOP");
        }
    }

    /**
     * The cancel result arrives later, so -2 is sent right away. A failed cancel can still send -4
     * after it. The CANCEL state makes the data callback and a pending re-request stop.
     */
    public void cancelSaveFile() {
        cmdApi.cancelFileData(mac, currentFileInfo.getMbbFileName(), new IResultListener() {
            @Override
            public void onSuccess(byte[] data) {
                LogUtils.i(TAG, "[%s] cancelSaveFile success", BluetoothUtils.convertMac(mac));
            }

            @Override
            public void onFailed(int code) {
                LogUtils.e(TAG, "[%s] cancelSaveFile fail: %d", BluetoothUtils.convertMac(mac),
                    code);
                if (saveProgressListener != null) {
                    saveProgressListener.onResult(-4);
                }
            }
        });
        currentFileIndex = 0;
        changeSaveState(RecordSaveState.CANCEL);
        transferTimeoutRetryTimes = 0;
        requestTimeoutRetryTimes = 0;
        stopTransferTimeoutChecker();
        stopRequestTimeoutChecker();
        saveProgressListener.onResult(-2);
    }

    /**
     * Removes every callback added by initListener from the shared cmdApi and stops both timers.
     */
    public void release() {
        cmdApi.removeFileParamsListener(fileParamsListener);
        cmdApi.removeFileInfoListener(fileInfoListener);
        cmdApi.removeRequestResultListener(requestResultListener);
        cmdApi.removeFileDataListener(fileDataListener);
        cmdApi.removePacketLossListener(lossPsnListener);
        stopRequestTimeoutChecker();
        stopTransferTimeoutChecker();
    }

    /**
     * An invalid mac returns without calling the listener; an empty or null list reports -5. The
     * list is copied, sorted and timed before the params query, whose callback starts the first
     * file.
     */
    public void startSaveFile(List<EarbudsRecordInfo> recordInfoList,
        TaskListener listener) {
        if (!BluetoothUtils.checkMac(mac)) {
            LogUtils.w(TAG, "startSaveFile fail: invalid mac");
            return;
        }
        if (recordInfoList == null || recordInfoList.isEmpty()) {
            LogUtils.w(TAG, "startSaveFile fail: Earbuds record file is empty");
            listener.onResult(-5);
            return;
        }
        LogUtils.i(TAG, "[%s] startSaveFile [%d]", BluetoothUtils.convertMac(mac),
            recordInfoList.size());
        infoList.clear();
        infoList.addAll(recordInfoList);
        sortRecordList();
        calcRecordDuration();
        this.saveProgressListener = listener;
        currentFileIndex = 0;
        cmdApi.queryFileParams(mac);
    }
}
