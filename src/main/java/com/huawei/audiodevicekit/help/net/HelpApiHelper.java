/*
 * Static entry points for help-service requests. Each method gets the Retrofit service from
 * RetrofitHelper's shared instance and posts to the full address it is given. The request runs on
 * the I/O scheduler, and the CallbackBean or the error message is delivered to the CommonCallback
 * on the Android main thread. No state is kept between calls.
 */
package com.huawei.audiodevicekit.help.net;

import android.annotation.SuppressLint;

import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.PublicParamBean;
import com.huawei.audiodevicekit.helpandservice.bean.TopQuestionsBean;
import com.huawei.audiodevicekit.net.retrofit.RetrofitHelper;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class HelpApiHelper {
    private static final String TAG = "HelpApiHelper";

    private static HelpApiService getApiService() {
        return RetrofitHelper.getInstance().getApiService(HelpApiService.class);
    }

    @SuppressLint("CheckResult")
    public static void getKnowledgeDetail(String serverAdd, String knowledgeId, final CommonCallback<CallbackBean> callback) {
        // The knowledge id is wrapped into a PublicParamBean request body by paramInfo.
        getApiService().getKnowledgeDetail(serverAdd ,paramInfo(knowledgeId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CallbackBean>() {
                    @Override
                    public void accept(CallbackBean helpCallbackBean) throws Exception {
                        LogUtils.d("NpsIntervalsResponseBean = " + helpCallbackBean.toString());
                        callback.onSuccess(helpCallbackBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d("NpsIntervalsResponseBean", "throwable = " + throwable);
                        // A failure passes on only the throwable's message, which can be null.
                        callback.onFail(throwable.getMessage());
                    }
                });
    }
    @SuppressLint("CheckResult")
    public static void getTopQuestions(String serverAdd, TopQuestionsBean topQuestionsBean, final CommonCallback<CallbackBean> callback) {
        // Same pipeline as getKnowledgeDetail, except that the caller supplies the whole request
        // body.
        getApiService().getTopQuestions(serverAdd,topQuestionsBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CallbackBean>() {
                    @Override
                    public void accept(CallbackBean helpCallbackBean) throws Exception {
                        LogUtils.d("NpsIntervalsResponseBean = " + helpCallbackBean.toString());
                        callback.onSuccess(helpCallbackBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d("NpsIntervalsResponseBean", "throwable = " + throwable);
                        callback.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * The body carries only the knowledge id; every other field keeps its default.
     */
    private static PublicParamBean paramInfo(String knowId) {

        PublicParamBean publicParamBean = new PublicParamBean();
        publicParamBean.setKnowledgeId(knowId);
        return publicParamBean;
    }
}
