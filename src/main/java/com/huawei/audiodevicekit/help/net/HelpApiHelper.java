package com.huawei.audiodevicekit.help.net;

import android.annotation.SuppressLint;

import com.huawei.audiodevicekit.help.bean.HelpCallbackBean;
import com.huawei.audiodevicekit.help.bean.PublicParamBean;
import com.huawei.audiodevicekit.helpandservice.bean.TopQuestionsBean;
import com.huawei.audiodevicekit.net.retrofit.RetrofitHelper;
import com.huawei.audiodevicekit.net.retrofit.listener.CommonCallback;
import com.huawei.audiodevicekit.utils.LogUtils;

import functions.Consumer;

import go.SchedulerProvider;

import on.ObserverScheduler;

public class HelpApiHelper {
    private static final String TAG = "HelpApiHelper";

    private static HelpApiService getApiService() {
        return RetrofitHelper.getInstance().getApiService(HelpApiService.class);
    }

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread, so
     * callbacks may touch views. The subscription handle is not kept, so the call cannot be
     * cancelled from here.
     */
    @SuppressLint("CheckResult")
    public static void getKnowledgeDetail(String serverAdd, String knowledgeId, final CommonCallback<HelpCallbackBean> callback) {
        getApiService().getKnowledgeDetail(serverAdd ,paramInfo(knowledgeId))
                .subscribeOn(SchedulerProvider.io())
                .observeOn(ObserverScheduler.main())
                .subscribe(new Consumer<HelpCallbackBean>() {
                    @Override
                    public void accept(HelpCallbackBean helpCallbackBean) throws Throwable {
                        LogUtils.d("NpsIntervalsResponseBean = " + helpCallbackBean.toString());
                        callback.onSuccess(helpCallbackBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        LogUtils.d("NpsIntervalsResponseBean", "throwable = " + throwable);
                        // getMessage can return null, so onFail may receive null.
                        callback.onFail(throwable.getMessage());
                    }
                });
    }
    /**
     * Uses the same threading as getKnowledgeDetail, and the bean is sent as the request body
     * without changes.
     */
    @SuppressLint("CheckResult")
    public static void getTopQuestions(String serverAdd, TopQuestionsBean topQuestionsBean, final CommonCallback<HelpCallbackBean> callback) {
        getApiService().getTopQuestions(serverAdd,topQuestionsBean)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(ObserverScheduler.main())
                .subscribe(new Consumer<HelpCallbackBean>() {
                    @Override
                    public void accept(HelpCallbackBean helpCallbackBean) throws Throwable {
                        LogUtils.d("NpsIntervalsResponseBean = " + helpCallbackBean.toString());
                        callback.onSuccess(helpCallbackBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        LogUtils.d("NpsIntervalsResponseBean", "throwable = " + throwable);
                        callback.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * The request body carries only the knowledge id.
     */
    private static PublicParamBean paramInfo(String knowId) {

        PublicParamBean publicParamBean = new PublicParamBean();
        publicParamBean.setKnowledgeId(knowId);
        return publicParamBean;
    }
}
