/*
 * requestCategories answers from a copy of the cached list when it holds data, otherwise starts an
 * asynchronous GET whose reply handleResponse checks and parses; only a parsed non-empty list is
 * stored, and the cache and the callback each get their own copy.
 */
package yj;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.audiodevicekit.net.okhttp.OkHttpUtil;
import com.huawei.audiodevicekit.questionandfeedback.bean.ProblemCategoryBean;
import com.huawei.audiodevicekit.questionandfeedback.model.constants.FeedbackConstants;
import com.huawei.audiodevicekit.questionandfeedback.model.response.ProblemCategoryResponse;
import com.huawei.audiodevicekit.utils.ContextUtils;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.grs.GrsUrlManager;
import config.EndpointKey;
import config.PackageName;
import okhttp3.Response;

/**
 * Loads the feedback problem categories from the feedback service (GET
 * FeedbackConstants.PATH_REQUEST_CATEGORY beside the log service) and keeps them for the process.
 * The callback gets the categories once a reply with data has arrived; a failed request is only
 * logged, and the next call asks again.
 */
public final class ProblemCategoryLoader {
    private static final String TAG = "ProblemCategoryLoader";

    private static final ProblemCategoryLoader INSTANCE = new ProblemCategoryLoader();

    /**
     * Written from the reply callback and read by later callers on other threads, hence volatile;
     * null until the first reply with data.
     */
    private volatile List<ProblemCategoryBean> categories;

    private ProblemCategoryLoader() {
    }

    public static ProblemCategoryLoader getInstance() {
        return INSTANCE;
    }

    public void requestCategories(CategoryCallback callback) {
        List<ProblemCategoryBean> loaded = categories;
        if (loaded != null && !loaded.isEmpty()) {
            // A copy, so changes the caller makes cannot reach the cached list.
            callback.onCategoriesLoaded(new ArrayList<>(loaded));
            return;
        }
        String url = GrsUrlManager.getInstance().getGrsUrl(PackageName.AUDIO_DEVICE_KIT, EndpointKey.LOG_SERVICE)
                + FeedbackConstants.PATH_REQUEST_CATEGORY;
        // Calls made before any reply arrives each start their own request, and each callback is
        // fed by its own reply.
        OkHttpUtil.getInstance(ContextUtils.getContext()).asyncGetRequest(url, new OkHttpUtil.OkHttpListener() {
            @Override
            public void onResult(Response response) {
                handleResponse(response, callback);
            }

            @Override
            public void onFailure(IOException exception) {
                // The callback is not called on a failed request or on any rejected reply below.
                LogUtils.e(TAG, "request categories failed");
            }
        });
    }

    private void handleResponse(Response response, CategoryCallback callback) {
        // For example, a 404 reply is logged with its code and ignored.
        if (response.code() != 200 || response.body() == null) {
            LogUtils.e(TAG, "request categories code %s", String.valueOf(response.code()));
            return;
        }
        ProblemCategoryResponse result;
        try {
            // Reads the whole body as text; an unreadable body or malformed JSON drops the reply.
            result = new Gson().fromJson(response.body().string(), ProblemCategoryResponse.class);
        } catch (IOException | JsonSyntaxException e) {
            LogUtils.e(TAG, "categories reply is not readable");
            return;
        }
        if (result == null || result.getData() == null || result.getData().isEmpty()) {
            LogUtils.i(TAG, "no categories");
            return;
        }
        // A later reply with data replaces the stored list.
        categories = new ArrayList<>(result.getData());
        callback.onCategoriesLoaded(new ArrayList<>(result.getData()));
    }

    /**
     * Receives the loaded categories.
     */
    public interface CategoryCallback {
        void onCategoriesLoaded(List<ProblemCategoryBean> categories);
    }
}
