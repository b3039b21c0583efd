/*
 * Static helpers that send survey requests through Retrofit. Each fetch gets an NpsApi service
 * from the RetrofitHelper singleton and runs the POST on the io scheduler. The result is delivered
 * on the Android main thread to a CommonCallback, as onSuccess with the response bean or onFail
 * with the throwable's message. fetchIntervals first wraps the token id in a PublicParamBean, and
 * fetchTopQuestions posts the caller's bean as given.
 */
package nps;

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

/**
 * 调查问卷联网类
 */
public class NpsRequests {

    /**
     * NpsRequests public construction
     */
    public NpsRequests() {
        // NpsRequests public construction
    }

    /**
     * Fetches the service from the helper on every call; this class keeps no reference to it.
     */
    private static NpsApi getApi() {
        final RetrofitHelper mRetrofitHelper = RetrofitHelper.getInstance();

        return mRetrofitHelper.getApiService(NpsApi.class);
    }

    /**
     * 获取调查问卷的间隔时间
     *
     * @param urlPath  请求参数--请求地址
     * @param tonkenId 请求参数--tonkenId
     * @param callback 返回内容
     */
    @SuppressLint("CheckResult")
    public static void fetchIntervals(final String urlPath, final String tonkenId,
                                      final CommonCallback<CallbackBean> callback) {
        // The token id goes into the bean's knowledge id, the only field this class sets.
        final PublicParamBean publicParamBean = buildPublicParam(tonkenId);
        // The Disposable returned by subscribe is not kept, which is why CheckResult is
        // suppressed; nothing here can cancel the request once it starts.
        getApi().queryNpsIntervals(urlPath, publicParamBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CallbackBean>() {
            @Override
            public void accept(CallbackBean npsResponseBeanResponse) throws Exception {
                // Calling toString on the bean makes a null emission fail here before onSuccess;
                // RxJava rejects null emissions anyway.
                LogUtils.d("NpsIntervalsResponseBean = " + npsResponseBeanResponse.toString());
                callback.onSuccess(npsResponseBeanResponse);
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.d("NpsIntervalsResponseBean", "throwable = " + throwable);
                // Throwable.getMessage() may be null, so onFail can receive null.
                callback.onFail(throwable.getMessage());
            }
        });
    }

    /**
     * 查询调查问卷的问题列表
     *
     * @param urlPath                 请求参数--请求地址
     * @param topQuestionsParamsBigBean 请求参数--调查问卷参数
     * @param callback                返回值
     */
    @SuppressLint("CheckResult")
    public static void fetchTopQuestions(final String urlPath,
                                         final TopQuestionsBean topQuestionsParamsBigBean,
                                         final CommonCallback<CallbackBean> callback) {
        // Uses the same threading and callback routing as fetchIntervals, with the caller's bean
        // posted unchanged.
        getApi().queryTopQuestions(urlPath, topQuestionsParamsBigBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CallbackBean>() {
                    @Override
                    public void accept(CallbackBean npsResponseBeanResponse) throws Exception {
                        LogUtils.d("NpsIntervalsResponseBean = " + npsResponseBeanResponse.toString());
                        callback.onSuccess(npsResponseBeanResponse);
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
     * Builds a fresh bean per request with only the knowledge id set.
     */
    private static PublicParamBean buildPublicParam(String tonkenId) {
        final PublicParamBean publicParamBean = new PublicParamBean();
        publicParamBean.setKnowledgeId(tonkenId);
        return publicParamBean;
    }
}
