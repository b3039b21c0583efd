/*
 * Posts a JSON string as a raw request body to a caller-given URL through the NpsApi obtained from
 * the RetrofitHelper singleton. Both fetch methods subscribe on the IO scheduler and observe on
 * the Android main thread, so responseCallback runs on the main thread. fetchTipsForUsing parses
 * the body into a CallbackBean with Gson, and fetchTipsForUsingText passes the raw string through.
 * Each reports 0 as the second onSuccess argument and the throwable's message on failure.
 */
package repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.google.gson.Gson;
import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.net.retrofit.RetrofitHelper;
import com.huawei.audiodevicekit.utils.LogUtils;

import helpservice.HelpAndServiceUtils;
import helpservice.ResponseCallback;
import nps.NpsApi;

public class TipsForUsingRepository implements TipsForUsingView {
    private TipsForUsingCallback callback;
    private Context context;

    public TipsForUsingRepository(TipsForUsingCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void fetchTipsForUsing(String url, String jsonStr, ResponseCallback<CallbackBean> responseCallback) {
        // HelpAndServiceUtils.buildRequestBody wraps jsonStr before the call; the URL is used
        // exactly as passed in.
        getApi().submitRaw(url, HelpAndServiceUtils.buildRequestBody(jsonStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((String body) ->  responseCallback.onSuccess(new Gson().fromJson(body, CallbackBean.class), 0),
                        throwable -> {
                            LogUtils.d("TipsForUsingRepository","ResponseBeanthrowable = " + throwable);
                            // getMessage() can be null for exceptions without a message, so
                            // onReqFailed may receive null.
                            responseCallback.onReqFailed(throwable.getMessage());
                        });
    }

    @Override
    public void fetchTipsForUsingText(String url, String jsonStr, ResponseCallback<String> responseCallback) {
        getApi().submitRaw(url, HelpAndServiceUtils.buildRequestBody(jsonStr))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((String body) ->  responseCallback.onSuccess(body, 0),
                        throwable -> responseCallback.onReqFailed(throwable.getMessage()));
    }

    /**
     * The API is fetched from the singleton on every call instead of being cached in a field.
     */
    private static NpsApi getApi() {
        return RetrofitHelper.getInstance().getApiService(NpsApi.class);
    }
}
