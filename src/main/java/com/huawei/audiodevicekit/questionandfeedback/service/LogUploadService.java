/*
 * Runs a feedback log upload inside a foreground service and mirrors the shared
 * LogUploadViewModel's progress, state and problem-ID LiveData into a single notification.
 * startUpload binds to create the service, passes the callback and submit bean through
 * LocalBinder, then sends ACTION_START, whose handler shows the initial notification and calls
 * LogUploadManager.submit with those two fields, so both setters must run before ACTION_START is
 * handled. onCreate registers forever-observers on the view model from LogUploadViewModelStore,
 * and onDestroy removes them and releases that store. Progress, success and failure notifications
 * all reuse NOTIFICATION_ID, so each one replaces the previous one, and stopUpload sends
 * ACTION_STOP to end the service.
 */
package com.huawei.audiodevicekit.questionandfeedback.service;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.audiodevicekit.questionandfeedback.R;
import com.huawei.audiodevicekit.questionandfeedback.bean.ProblemSubmitBean;
import com.huawei.audiodevicekit.questionandfeedback.model.FeedbackModel;
import com.huawei.audiodevicekit.questionandfeedback.ui.QuestionAndFeedbackActivity;
import com.huawei.audiodevicekit.questionandfeedback.viewmodel.LogUploadViewModel;
import com.huawei.audiodevicekit.questionandfeedback.viewmodel.LogUploadViewModelStore;
import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.audiodevicekit.utils.LogUtils;

import ek.DialogEvent;

import java.text.NumberFormat;

import ng.NotificationChannelManager;

import yj.LogUploadManager;

/**
 * <p>日志上传服务<br> 在前台服务中上传日志，并通过通知展示上传进度和结果<br>
 */
public class LogUploadService extends Service {
    /**
     * 上传任务开始
     */
    public static final String ACTION_START = "com.huawei.audiodevicekit.questionandfeedback.devicelogupload.ACTION_START";

    /**
     * 上传任务结束
     */
    public static final String ACTION_STOP = "com.huawei.audiodevicekit.questionandfeedback.devicelogupload.ACTION_STOP";

    /**
     * 前台通知的ID
     */
    public static final int NOTIFICATION_ID = 7101;

    private static final String TAG = LogUploadService.class.getSimpleName();

    /**
     * Handed to LogUploadManager.submit on ACTION_START; set through LocalBinder in
     * handleServiceConnected before the start intent is sent.
     */
    private FeedbackModel.Callback callback;

    /**
     * Stays null until handleServiceConnected sets it; while null, showFailureNotification returns
     * without showing anything.
     */
    private ProblemSubmitBean submitBean;

    /**
     * Progress value behind the last progress notification update; -1 until the first update.
     */
    private int lastProgress = -1;

    /**
     * Assigned in onCreate from LogUploadViewModelStore, so it is the same instance the feedback
     * screens use and its LiveData drives every notification here.
     */
    private LogUploadViewModel viewModel;

    /**
     * The three observers are kept as fields so unregisterObservers can remove exactly the
     * instances that were registered; a fresh method reference would not match them.
     */
    private final Observer<Integer> progressObserver = this::onProgressChanged;

    private final Observer<String> problemIdObserver = this::showSuccessNotification;

    private final Observer<DialogEvent> stateObserver = this::onServiceStateChanged;

    public LogUploadService() {
    }

    private void setSubmitBean(ProblemSubmitBean submitBean) {
        this.submitBean = submitBean;
    }

    /**
     * A negative percent leaves out the progress bar, which success and failure use by passing -1;
     * progress updates pass 0 to 100 against a maximum of 100. Sound and vibration are cleared, so
     * the frequent progress reposts stay silent.
     */
    private NotificationCompat.Builder buildNotification(PendingIntent pendingIntent, String contentTitle,
                                                         String contentText, int percent) {
        String channelId = NotificationChannelManager.getInstance().getChannelId();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId).setSmallIcon(
            getAppIconResId(AppContext.getContext())).setContentTitle(contentTitle).setContentText(contentText).setContentIntent(
            pendingIntent).setPriority(NotificationCompat.PRIORITY_DEFAULT).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setSound(
            null).setVibrate(null).setNumber(0);
        if (percent >= 0) {
            builder.setProgress(100, percent, false);
        }
        return builder;
    }

    /**
     * Tapping opens the feedback activity with extras asking it to stop the upload service and
     * restore the submitted form. Request codes 0, 1 and 2 keep the progress, success and failure
     * PendingIntents apart, because intents that differ only in extras would otherwise match and
     * share one PendingIntent.
     */
    private NotificationCompat.Builder createFailureNotificationBuilder() {
        LogUtils.i(TAG, "createFailureNotificationBuilder");
        Intent intent = createActivityIntent();
        intent.putExtra("STOP_UPLOAD_SERVICE", true);
        intent.putExtra("RESTORE_SUBMIT_INFO", true);

        return buildNotification(PendingIntent.getActivity(this, 2, intent, PendingIntent.FLAG_MUTABLE),
            getResources().getString(R.string.feedback_upload_failed),
            getResources().getString(R.string.feedback_retry_prompt), -1);
    }

    /**
     * Shown at 0 percent and not auto-cancelled, so it stays visible while the upload runs.
     */
    private Notification createInitialNotification() {
        return createProgressNotificationBuilder(0).setAutoCancel(false).build();
    }

    /**
     * Tapping reopens the feedback screen flagged as uploading. The percent text is formatted for
     * the current locale, for example progress 45 becomes 0.45f and is shown as "45%" in an
     * English locale.
     */
    private NotificationCompat.Builder createProgressNotificationBuilder(int progress) {
        LogUtils.i(TAG, "createNotificationBuilder");
        Intent intent = createActivityIntent();
        intent.putExtra("RESTORE_SUBMIT_INFO", true);
        intent.putExtra("LOG_IS_UPLOADING", true);

        return buildNotification(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE),
            getResources().getString(R.string.feedback_uploading), getResources().getString(
                R.string.feedback_upload_progress, NumberFormat.getPercentInstance().format(progress / 100.f)),
            progress);
    }

    /**
     * The channel has to exist before any notification is posted on it, which is why onCreate
     * calls this before any startForeground.
     */
    private void createNotificationChannel() {
        NotificationChannelManager.getInstance().createChannel();
    }

    /**
     * The tap intent carries no extras, so the feedback screen opens without restoring the form or
     * stopping the service.
     */
    private NotificationCompat.Builder createSuccessNotificationBuilder(String problemID) {
        return buildNotification(PendingIntent.getActivity(this, 1, createActivityIntent(), PendingIntent.FLAG_MUTABLE),
            getResources().getString(R.string.feedback_upload_success),
            getResources().getString(R.string.feedback_thank_you), -1);
    }

    private void unregisterObservers() {
        viewModel.uploadProgressLiveData.removeObserver(progressObserver);
        viewModel.stateLiveData.removeObserver(stateObserver);
        viewModel.problemIdLiveData.removeObserver(problemIdObserver);
    }

    /**
     * Uses the app's own launcher icon and falls back to the bundled logo if the package lookup
     * fails.
     */
    private int getAppIconResId(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).icon;
        } catch (PackageManager.NameNotFoundException exception) {
            LogUtils.e(TAG, "get app icon failure：", exception.getMessage());
        }
        return R.mipmap.ic_audio_logo;
    }

    /**
     * NEW_TASK is required because the activity is started from a service context rather than an
     * activity; the other two flags bring an existing feedback screen forward.
     */
    private Intent createActivityIntent() {
        Intent intent = new Intent(this, QuestionAndFeedbackActivity.class);
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        return intent;
    }

    /**
     * observeForever is used because a Service is not a LifecycleOwner. The observers therefore
     * stay attached until unregisterObservers removes them in onDestroy.
     */
    private void observeViewModel() {
        this.viewModel = new ViewModelProvider(LogUploadViewModelStore.getInstance()).get(LogUploadViewModel.class);
        viewModel.uploadProgressLiveData.observeForever(progressObserver);
        viewModel.stateLiveData.observeForever(stateObserver);
        viewModel.problemIdLiveData.observeForever(problemIdObserver);
    }

    private void onProgressChanged(Integer progress) {
        // Updates only while the view model reports an upload in progress, and skips when the
        // LiveData value equals lastProgress, for example lastProgress 30 with a new value of 30
        // does not post again.
        if (!Integer.valueOf(lastProgress).equals(viewModel.uploadProgressLiveData.getValue()) && viewModel.isUploading()) {
            lastProgress = progress;
            updateProgressNotification(progress);
        }
    }

    private void onServiceStateChanged(DialogEvent dialogEvent) {
        LogUtils.i(TAG, "serviceEnum change %s", dialogEvent);
        // Only SUBMIT_FAIL produces a notification; every other dialog event is handled by the UI,
        // not here.
        if (dialogEvent == DialogEvent.SUBMIT_FAIL) {
            showFailureNotification();
        }
    }

    /**
     * Runs in the bind callback. It stores the callback and bean on the bound instance before
     * sending ACTION_START, so onStartCommand can read them. A binder of any other type is logged
     * and ignored, and the upload is not started.
     */
    private static void handleServiceConnected(IBinder service, FeedbackModel.Callback callback, ProblemSubmitBean bean,
                                               Context context) {
        LogUtils.i(TAG, "logUploadService connected");
        if (!(service instanceof LocalBinder)) {
            LogUtils.e(TAG, "service is not LogUploadService.LocalBinder");
            return;
        }
        LogUploadService logUploadService = ((LocalBinder) service).getService();
        logUploadService.setCallback(callback);
        logUploadService.setSubmitBean(bean);

        Intent intentAction = new Intent(context, LogUploadService.class);
        intentAction.setAction(ACTION_START);

        // startForegroundService obliges the service to call startForeground soon after; the
        // ACTION_START branch of onStartCommand does so.
        context.startForegroundService(intentAction);
    }

    private void setCallback(FeedbackModel.Callback callback) {
        this.callback = callback;
    }

    /**
     * 启动上传服务
     *
     * @param bean 提交请求的消息体
     * @param callback 提交接口的回调
     */
    public static void startUpload(ProblemSubmitBean bean, FeedbackModel.Callback callback) {
        LogUtils.i(TAG, "start DeviceLogUploadService");
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, LogUploadService.class);
        // BIND_AUTO_CREATE creates the service if needed. Unbinding right after
        // handleServiceConnected does not stop it, because by then it has been started with
        // startForegroundService.
        context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                handleServiceConnected(service, callback, bean, AppContext.getContext());
                context.unbindService(this);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Service.BIND_AUTO_CREATE);
    }

    /**
     * 停止上传服务
     *
     * @param context 上下文
     */
    public static void stopUpload(Context context) {
        LogUtils.i(TAG, "stop DeviceLogUploadService");
        Intent intent = new Intent(context, LogUploadService.class);
        intent.setAction(ACTION_STOP);
        // Delivered as a command rather than a direct stop so that onStartCommand's ACTION_STOP
        // branch removes the notification and calls stopSelf.
        context.startService(intent);
    }

    private void showFailureNotification() {
        // Shows only for beans that upload logs with share type 2, the same condition under which
        // LogUploadViewModel routes the submission through this service.
        if (submitBean == null || !submitBean.isUploadLog() || submitBean.getLogShareType() != 2) {
            return;
        }
        LogUtils.i(TAG, "submitFailureNotification");
        Notification failureBuilder = createFailureNotificationBuilder().setAutoCancel(true).build();
        // Without notification permission the built notification is dropped and the current
        // foreground notification stays as it was.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startForeground(NOTIFICATION_ID, failureBuilder);
    }

    private void showSuccessNotification(String problemId) {
        // A null ID is ignored; the result activity posts null when it closes.
        if (problemId == null) {
            return;
        }
        LogUtils.i(TAG, "submitSuccessNotification");
        Notification successBuilder = createSuccessNotificationBuilder(problemId).setAutoCancel(true).build();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startForeground(NOTIFICATION_ID, successBuilder);
    }

    private void updateProgressNotification(int progress) {
        // Progress 0 and 100 are skipped, so only intermediate values repost. 0 is already covered
        // by the initial notification.
        if (progress == 100 || progress == 0) {
            return;
        }
        LogUtils.i(TAG, "updateNotificationProgress");
        Notification progessBuilder = createProgressNotificationBuilder(progress).setAutoCancel(false).build();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startForeground(NOTIFICATION_ID, progessBuilder);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Gives a same-process client such as handleServiceConnected direct access to this
        // instance through getService.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
        observeViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the foreground notification before the observers and the shared store are
        // released.
        stopForeground(true);
        unregisterObservers();
        LogUploadViewModelStore.getInstance().release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.i(TAG, "onStartCommand");
        // A sticky restart delivers a null intent, which lands here and ends with
        // START_NOT_STICKY, so no upload is resumed.
        if (intent == null || intent.getAction() == null) {
            LogUtils.d(TAG, "intent is null or intent action is null");
            return START_NOT_STICKY;
        }

        String action = intent.getAction();
        if (ACTION_START.equals(action)) {
            Notification notification = createInitialNotification();
            // From Android S the data-sync foreground service type is passed explicitly; older
            // versions use the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }

            // submitBean and callback come from the binder handoff that ran before this intent was
            // sent.
            LogUploadManager.getInstance().submit(submitBean, callback);
            return START_STICKY;
        } else if (ACTION_STOP.equals(action)) {
            stopForeground(true);
            stopSelf();
        }

        return START_NOT_STICKY;
    }

    /**
     * 本地服务的绑定器
     */
    public class LocalBinder extends Binder {
        /**
         * 获取服务实例
         *
         * @return 当前服务实例
         */
        public LogUploadService getService() {
            return LogUploadService.this;
        }
    }
}
