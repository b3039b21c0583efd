/*
 * Posts a search request as JSON over OkHttp and delivers the raw response body, or a failure
 * string, to a ReqCallBack on the main thread. The client and the main-thread Handler are built
 * together on the first search call and reused afterwards. The request goes to the URL carried by
 * the SearchBean, whose Gson serialization forms the body.
 */
package app.help2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.huawei.audiodevicekit.help.bean.SearchBean;
import com.huawei.audiodevicekit.helpandservice.bean.Tags;
import com.huawei.audiodevicekit.help.net.ReqCallBack;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SearchModel {
    private Handler mainHandler;

    private OkHttpClient client;

    private Request buildRequest(String url, Tags tags){
        // The SearchBean arrives here typed as Tags, so its full Gson output becomes the text/json
        // UTF-8 body.
        RequestBody body = RequestBody.create(MediaType.parse("text/json; charset=utf-8"), new Gson().toJson(tags));
        LogUtils.i("ContentValues", "RequestBody ==%s", new Gson().toJson(tags));
        return new Request.Builder().url(url).post(body).build();
    }

    /**
     * Runs on an OkHttp worker thread: the body is read there and only the callback is posted to
     * the main Looper. Any HTTP status reaches this path, so error statuses are also delivered
     * through onReqSuccess.
     */
    private void handleResponse(Response response, ReqCallBack callback) throws IOException {
        final String body = response.body().string();
        LogUtils.d("SeachModel,result", body);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onReqSuccess(body);
            }
        });
    }

    /**
     * The text given to onReqFailed is the Call's toString, not the IOException message.
     */
    private void handleFailure(Call call, ReqCallBack callback) {
        LogUtils.e("SeachModel,IService", call.toString());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onReqFailed(call.toString());
            }
        });
    }

    /**
     * Must run before handleResponse or handleFailure, which use mainHandler; search ensures this
     * whenever client is null. Connect, read and write each time out after 20 seconds.
     */
    private void initClient(){
        mainHandler = new Handler(Looper.getMainLooper());
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        client = builder
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }
    public void search(final ReqCallBack callback, SearchBean parmBean,
        String url) {
        if(client==null){
            initClient();
        }
        LogUtils.d("SeachModel","parmBean="+parmBean.getUrl());
        Request request = buildRequest(parmBean.getUrl(), parmBean);
        // The call is enqueued asynchronously, so search returns at once and the callback fires
        // later on the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleFailure(call, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handleResponse(response, callback);
            }
        });
    }
}
