/*
 * Retrofit declarations of the two help POST calls. Each call takes its full request address
 * through @Url and sends its bean as a JSON body. Each returns an Observable that emits the parsed
 * CallbackBean.
 */
package com.huawei.audiodevicekit.help.net;

import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.PublicParamBean;
import com.huawei.audiodevicekit.helpandservice.bean.TopQuestionsBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Instances come from RetrofitHelper.getApiService, and a request is sent only when its Observable
 * is subscribed.
 */
public interface HelpApiService {
    /**
     * 获取知识详情
     *
     * @param serverAdd 请求地址
     * @param publicParamBean 知识ID参数
     * @return Observable<CallbackBean>
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Observable<CallbackBean> getKnowledgeDetail(@Url String serverAdd, @Body PublicParamBean publicParamBean);

    /**
     * 获取FAQ
     *
     * @param serverAdd 请求地址
     * @param topQuestionsBean 查询参数
     * @return Observable<CallbackBean>
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Observable<CallbackBean> getTopQuestions(@Url String serverAdd, @Body TopQuestionsBean topQuestionsBean);
}
