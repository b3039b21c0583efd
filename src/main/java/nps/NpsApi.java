package nps;

import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.PublicParamBean;
import com.huawei.audiodevicekit.helpandservice.bean.TopQuestionsBean;

import pn.j_2;

import qp.c0_2;

import vs.a_2;
import vs.k_2;
import vs.o_2;
import vs.y_2;

/**
 * 调查问卷联网类
 */
public interface NpsApi {
    /**
     * 查询间隔时间
     *
     * @param urlPath 请求参数
     * @return 返回值
     */
    @k_2("Content-Type: application/json;charset=UTF-8")
    @o_2()
    j_2<CallbackBean> queryNpsIntervals(@y_2 String urlPath,
                                                  @a_2 PublicParamBean bean);

    /**
     * 查询弹窗问题
     *
     * @param urlPath 请求参数
     * @return 返回值
     */
    @k_2("Content-Type: application/json;charset=UTF-8")
    @o_2()
    j_2<CallbackBean> queryTopQuestions(@y_2 String urlPath,
                                                  @a_2 TopQuestionsBean bean);

    /**
     * 上传问卷内容
     *
     * @param urlPath 请求参数
     * @return 返回值
     */
    @k_2("Content-Type: application/json;charset=UTF-8")
    @o_2()
    j_2<String> submitRaw(@y_2 String urlPath,
                                                               @a_2 c0_2 answerContent);
}
