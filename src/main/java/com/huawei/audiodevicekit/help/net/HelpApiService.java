package com.huawei.audiodevicekit.help.net;

import com.huawei.audiodevicekit.help.bean.HelpCallbackBean;
import com.huawei.audiodevicekit.help.bean.PublicParamBean;
import com.huawei.audiodevicekit.helpandservice.bean.TopQuestionsBean;

import http.Body;
import http.Headers;
import http.POST;
import http.Url;

import reactive.ReactiveResult;

public interface HelpApiService {
    /**
     * 获取知识详情
     *
     * @param serverAdd 请求地址
     * @param publicParamBean 知识ID参数
     * @return ReactiveResult<HelpCallbackBean>
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    ReactiveResult<HelpCallbackBean> getKnowledgeDetail(@Url String serverAdd, @Body PublicParamBean publicParamBean);

    /**
     * 获取FAQ
     *
     * @param serverAdd 请求地址
     * @param topQuestionsBean 查询参数
     * @return ReactiveResult<HelpCallbackBean>
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    ReactiveResult<HelpCallbackBean> getTopQuestions(@Url String serverAdd, @Body TopQuestionsBean topQuestionsBean);
}
