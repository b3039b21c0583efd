/*
 * Runs a feedback submission as one blocking chain on a background task: upload builds a
 * ProblemSubmitRequest, optionally pushes the log, uploads each attachment, then posts the
 * problem, with post turning every asynchronous OkHttp callback into a blocking wait. Any failure
 * along the chain becomes an exception that submit turns into a failed result. The shared progress
 * callback hears 25, 50 and 75 during the log steps and 100 after the problem reply.
 */
package yj;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.security.Sha256Utils;
import com.huawei.audiodevicekit.logreport.upload.FileUpload;
import com.huawei.audiodevicekit.logreport.upload.UploadRequest;
import com.huawei.audiodevicekit.net.okhttp.OkHttpUtil;
import com.huawei.audiodevicekit.questionandfeedback.bean.ProblemSubmitBean;
import com.huawei.audiodevicekit.questionandfeedback.model.CountingRequestBody;
import com.huawei.audiodevicekit.questionandfeedback.model.FeedbackModel;
import com.huawei.audiodevicekit.questionandfeedback.model.constants.FeedbackConstants;
import com.huawei.audiodevicekit.questionandfeedback.model.request.ProblemSubmitRequest;
import com.huawei.audiodevicekit.questionandfeedback.model.response.SubmitResponse;
import com.huawei.audiodevicekit.questionandfeedback.model.response.UploadAttachmentResponse;
import com.huawei.audiodevicekit.storage.db.room.table.DeviceMessage;
import com.huawei.audiodevicekit.storage.db.room.utils.DBDataHelper;
import com.huawei.audiodevicekit.utils.AppContext;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.RegionUtils;
import com.huawei.audiodevicekit.utils.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.grs.GrsUrlManager;
import config.EndpointKey;
import config.PackageName;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Submits a question and feedback form: the log (LogCollector) goes to the log server through the
 * log report upload steps (FileUpload), each attached picture or video to the feedback service
 * (FeedbackConstants.PATH_SUBMIT_MEDIA), then the problem itself (PATH_SUBMIT_PROBLEMS). The log
 * upload callback hears the progress of the steps, the submit callback the result with the
 * problem id.
 */
public final class LogUploadManager {
    private static final String TAG = "LogUploadManager";

    private static final LogUploadManager INSTANCE = new LogUploadManager();

    /**
     * The service's response code for an accepted attachment or problem; any other code fails the
     * step.
     */
    private static final String SUCCESS = "0";

    private static final long REPLY_SECONDS = 30L;

    /**
     * Set and cleared by callers on any thread and read from the upload task, hence volatile; null
     * means progress goes unreported.
     */
    private volatile FeedbackModel.LogUploadCallback logUploadCallback;

    private LogUploadManager() {
    }

    public static LogUploadManager getInstance() {
        return INSTANCE;
    }

    public void reset() {
        logUploadCallback = null;
    }

    public void setLogUploadCallback(FeedbackModel.LogUploadCallback callback) {
        logUploadCallback = callback;
    }

    /**
     * Deletes the collected log and the copies of the attachments.
     */
    public void clearCache() {
        // Lists only the direct entries of the feedback cache directory, where the log zips and
        // attachment copies are written; a null listing, as when the directory is absent, leaves
        // nothing to do.
        File[] files = new File(AppContext.getContext().getCacheDir(), FeedbackConstants.CACHE_DIR_NAME).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Uploads the form's log and attachments, then submits it; runs off the calling thread.
     *
     * @param bean the form
     * @param callback told the result
     */
    public void submit(ProblemSubmitBean bean, FeedbackModel.Callback callback) {
        ThreadUtils.execute(() -> {
            String problemId = null;
            try {
                // Both I/O and runtime exceptions leave problemId null, so the callback below
                // reports failure instead of the exception escaping the task.
                problemId = upload(bean);
            } catch (IOException | RuntimeException e) {
                LogUtils.e(TAG, "submit failed: %s", e.getClass().getSimpleName());
            }
            // Called on the background task for success and failure alike; success is exactly a
            // non-null problem id.
            callback.onSubmitResult(problemId != null, bean.getActivityId(), problemId, bean.getChosenMac());
        });
    }

    private String upload(ProblemSubmitBean bean) throws IOException {
        Context context = AppContext.getContext();
        ProblemSubmitRequest request = new ProblemSubmitRequest();
        request.setIsUploadLog(bean.isUploadLog() ? 1 : 0);
        if (bean.isUploadLog()) {
            // Blocks while the zip is built; a cancelled or failed collection returns null and
            // aborts the whole submit.
            File log = LogCollector.getInstance().collect(context, bean.getChosenMac());
            if (log == null) {
                throw new IOException("no log collected");
            }
            progress(25);
            // Without a stored device record the product id and serial passed on are empty
            // strings, and model and version are not set below.
            DeviceMessage device = DBDataHelper.getDbDeviceMessageDaoManager().queryDevice(bean.getChosenMac());
            UploadRequest uploadRequest = UploadRequest.create(device == null ? "" : device.getProductId(),
                    Sha256Utils.getSha256(device == null ? "" : device.getSn()), log);
            // The four log steps run in this order on the same UploadRequest; an exception from
            // any of them ends the submit without posting the problem.
            FileUpload fileUpload = Plugin.get(FileUpload.class);
            fileUpload.getLogServer(uploadRequest);
            fileUpload.getUploadInfo(uploadRequest);
            progress(50);
            fileUpload.uploadFile(uploadRequest);
            progress(75);
            fileUpload.notifyUploadSuccess(uploadRequest);
            request.setLogFileName(uploadRequest.getCompressFile().getName());
            if (device != null) {
                request.setModel(device.getProductId());
                request.setSoftVersion(device.getDeviceSoftVersion());
            }
        }
        String base = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.LOG_SERVICE);
        List<String> attachIds = new ArrayList<>();
        // Attachments upload one at a time in list order, so the ids line up with the URIs; the
        // first failure stops the loop and no problem is posted.
        for (Uri uri : bean.getAttaches()) {
            attachIds.add(uploadAttachment(context, base, uri));
        }
        request.setAttaches(attachIds);
        request.setAppId(FeedbackConstants.APP_ID);
        request.setCategoryCode(bean.getCategoryCode());
        request.setContact(bean.getContact());
        request.setDescription(bean.getDescription());
        request.setCountryCode(RegionUtils.getCountryCode());
        request.setLanguageCode(RegionUtils.getLanguageCode());
        request.setOsType("android");
        request.setOsVersion(Build.VERSION.RELEASE);
        SubmitResponse response = post(base + FeedbackConstants.PATH_SUBMIT_PROBLEMS, RequestBody.create(
                new Gson().toJson(request), MediaType.get(FeedbackConstants.JSON_MEDIA_TYPE)), SubmitResponse.class);
        // Reported once a reply parses, before its code is checked, so a refused problem still
        // reaches 100.
        progress(100);
        // Accepted only with code "0" and a non-empty problem id, which becomes the submit result.
        if (!SUCCESS.equals(response.getResponseCode()) || response.getResponseData() == null
                || TextUtils.isEmpty(response.getResponseData().getProblemId())) {
            throw new IOException("problem refused: " + response.getResponseDesc());
        }
        return response.getResponseData().getProblemId();
    }

    /**
     * Copies the content behind the URI into the cache directory and posts that copy as a body
     * typed with the resolver's MIME type, returning the attach id from the reply; the copy stays
     * until clearCache.
     */
    private String uploadAttachment(Context context, String base, Uri uri) throws IOException {
        File dir = new File(context.getCacheDir(), FeedbackConstants.CACHE_DIR_NAME);
        File copy = new File(dir, "attach_" + System.nanoTime());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("no cache directory");
        }
        String type = context.getContentResolver().getType(uri);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // The resolver may return null for a URI it cannot open; the copy file has already
            // been opened for writing by then.
            if (in == null) {
                throw new IOException("attachment unreadable");
            }
            in.transferTo(out);
        }
        UploadAttachmentResponse response = post(base + FeedbackConstants.PATH_SUBMIT_MEDIA,
                new CountingRequestBody(copy, MediaType.parse(type == null ? "application/octet-stream" : type)),
                UploadAttachmentResponse.class);
        if (!SUCCESS.equals(response.getResponseCode()) || response.getResponseData() == null) {
            throw new IOException("attachment refused: " + response.getResponseDesc());
        }
        return response.getResponseData().getAttachId();
    }

    /**
     * Turns the callback-based OkHttpUtil post into a blocking call: the listener completes a
     * future with the body text or an exception, and this thread waits on it for up to
     * REPLY_SECONDS and parses the JSON into type.
     */
    private static <T> T post(String url, RequestBody body, Class<T> type) throws IOException {
        CompletableFuture<String> reply = new CompletableFuture<>();
        OkHttpUtil.getInstance(AppContext.getContext()).requestBodyPost(url, body, new OkHttpUtil.OkHttpListener() {
            @Override
            public void onResult(Response response) {
                try (Response closing = response) {
                    if (closing.code() != 200 || closing.body() == null) {
                        reply.completeExceptionally(new IOException("request failed " + closing.code()));
                    } else {
                        reply.complete(closing.body().string());
                    }
                } catch (IOException e) {
                    reply.completeExceptionally(e);
                }
            }

            @Override
            public void onFailure(IOException exception) {
                reply.completeExceptionally(exception);
            }
        });
        try {
            T result = new Gson().fromJson(reply.get(REPLY_SECONDS, TimeUnit.SECONDS), type);
            // Gson yields null for an empty body, which is treated as a failed reply.
            if (result == null) {
                throw new IOException("empty reply");
            }
            return result;
        } catch (ExecutionException | TimeoutException | JsonSyntaxException e) {
            throw new IOException("no readable reply", e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that get cleared, so the submit task can still see it.
            Thread.currentThread().interrupt();
            throw new IOException("interrupted", e);
        }
    }

    private void progress(int percent) {
        // Read once into a local so a concurrent reset between the null check and the call cannot
        // cause a NullPointerException.
        FeedbackModel.LogUploadCallback callback = logUploadCallback;
        if (callback != null) {
            callback.onUploadProgressChange(percent);
        }
    }
}
