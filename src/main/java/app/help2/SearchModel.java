package app.help2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.huawei.audiodevicekit.help.bean.SearchBean;
import com.huawei.audiodevicekit.help.bean.Tags;
import com.huawei.audiodevicekit.help.net.ReqCallBack;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import qp.b0_2;
import qp.c0_2;
import qp.d0_2;
import qp.e_2;
import qp.f_2;
import qp.x_2;
import qp.z_2;

/**
 * Posts help-search requests as JSON and delivers the reply body or failure to the callback on the
 * main thread.
 */
public class SearchModel {
    private Handler mainHandler;

    private z_2 client;

    private b0_2 buildRequest(String url, Tags tags){
        c0_2 body = c0_2.e(x_2.g("text/json; charset=utf-8"), new Gson().toJson(tags));
        LogUtils.i("ContentValues", "RequestBody ==%s", new Gson().toJson(tags));
        return new b0_2.a_2().j(url).g(body).b();
    }

    private void handleResponse(d0_2 response, ReqCallBack callback) throws IOException {
        // The body is read on the network callback thread; only the resulting string is posted to
        // the main thread.
        final String body = response.s().string();
        LogUtils.d("SeachModel,result", body);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onReqSuccess(body);
            }
        });
    }

    /**
     * The callback receives the call's toString; the IOException itself is not passed on.
     */
    private void handleFailure(e_2 call, ReqCallBack callback) {
        LogUtils.e("SeachModel,IService", call.toString());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onReqFailed(call.toString());
            }
        });
    }

    /**
     * Handler and client are created together, so mainHandler is set whenever client is. The
     * client uses three 20-second timeouts.
     */
    private void initClient(){
        mainHandler = new Handler(Looper.getMainLooper());
        z_2.a_2 builder = new z_2.a_2();
        client = builder
                .d(20, TimeUnit.SECONDS)
                .K(20, TimeUnit.SECONDS)
                .M(20, TimeUnit.SECONDS)
                .b();
    }
    public void search(final ReqCallBack callback, SearchBean parmBean,
        String url) {
        if(client==null){
            initClient();
        }
        LogUtils.d("SeachModel","parmBean="+parmBean.getUrl());
        // The request goes to parmBean.getUrl(), and the whole bean is serialized as the JSON
        // body.
        b0_2 request = buildRequest(parmBean.getUrl(), parmBean);
        client.a(request).d(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                handleFailure(call, callback);
            }

            @Override
            public void onResponse(e_2 call, d0_2 response) throws IOException {
                handleResponse(response, callback);
            }
        });
    }
}
