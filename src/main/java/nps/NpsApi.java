package nps;

import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.PublicParamBean;
import com.huawei.audiodevicekit.helpandservice.bean.TopQuestionsBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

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
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Observable<CallbackBean> queryNpsIntervals(@Url String urlPath,
                                                  @Body PublicParamBean bean);

    /**
     * 查询弹窗问题
     *
     * @param urlPath 请求参数
     * @return 返回值
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Observable<CallbackBean> queryTopQuestions(@Url String urlPath,
                                                  @Body TopQuestionsBean bean);

    /**
     * 上传问卷内容
     *
     * @param urlPath 请求参数
     * @return 返回值
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Observable<String> submitRaw(@Url String urlPath,
                                                               @Body RequestBody answerContent);
}
