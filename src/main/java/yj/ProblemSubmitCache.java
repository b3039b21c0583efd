package yj;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.huawei.audiodevicekit.questionandfeedback.bean.ProblemSubmitBean;
import com.huawei.audiodevicekit.questionandfeedback.devicelogupload.UriListTypeAdapter;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import storage.PreferenceStore;

/**
 * Drafts of the question and feedback form. put/remove keep a draft for this process only;
 * persist/delete also write it to (or clear it from) the preferences, so that a draft whose log
 * upload is still running survives a restart. get looks in memory first, then in the preferences.
 * The attached media URIs are stored through UriListTypeAdapter.
 */
public final class ProblemSubmitCache {
    private static final String TAG = "ProblemSubmitCache";

    private static final String PREFIX = "problem_submit_cache_";

    private static final ProblemSubmitCache INSTANCE = new ProblemSubmitCache();

    private final Map<String, ProblemSubmitBean> drafts = new ConcurrentHashMap<>();

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(new TypeToken<ArrayList<Uri>>() {
            }.getType(), new UriListTypeAdapter())
            .create();

    private ProblemSubmitCache() {
    }

    public static ProblemSubmitCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, ProblemSubmitBean bean) {
        if (key == null || bean == null) {
            return;
        }
        drafts.put(key, bean);
    }

    public ProblemSubmitBean get(String key) {
        if (key == null) {
            return null;
        }
        ProblemSubmitBean bean = drafts.get(key);
        if (bean != null) {
            return bean;
        }
        String json = PreferenceStore.getInstance().getString(PREFIX + key);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            bean = gson.fromJson(json, ProblemSubmitBean.class);
        } catch (JsonSyntaxException e) {
            LogUtils.e(TAG, "stored draft is not readable");
            return null;
        }
        if (bean != null) {
            drafts.put(key, bean);
        }
        return bean;
    }

    public void remove(String key) {
        if (key != null) {
            drafts.remove(key);
        }
    }

    public void persist(String key, ProblemSubmitBean bean) {
        if (key == null || bean == null) {
            return;
        }
        drafts.put(key, bean);
        PreferenceStore.getInstance().putString(PREFIX + key, gson.toJson(bean));
    }

    public void delete(String key) {
        if (key == null) {
            return;
        }
        drafts.remove(key);
        PreferenceStore.getInstance().remove(PREFIX + key);
    }
}
