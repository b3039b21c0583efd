/*
 * Declares the REST calls that the HMS restclient library turns into HTTP requests; each method
 * takes a full URL through @Url and returns a Submit holding the raw ResponseBody, so callers do
 * their own parsing.
 */
package rest;

import com.huawei.hms.framework.network.restclient.Submit;
import com.huawei.hms.framework.network.restclient.annotate.Body;
import com.huawei.hms.framework.network.restclient.annotate.GET;
import com.huawei.hms.framework.network.restclient.annotate.HeaderMap;
import com.huawei.hms.framework.network.restclient.annotate.POST;
import com.huawei.hms.framework.network.restclient.annotate.Url;
import com.huawei.hms.framework.network.restclient.hwhttp.RequestBody;
import com.huawei.hms.framework.network.restclient.hwhttp.ResponseBody;

import java.util.Map;

public interface HttpService {


    //post请求
    @POST
    Submit<ResponseBody> post(@Url String url,@Body RequestBody apParams);


    /**
     * Sends the same POST as post, with each map entry added as a request header.
     */
    @POST
    Submit<ResponseBody> postWithHeaders(@Url String url, @Body RequestBody apParams,
                                         @HeaderMap Map<String, String> pHeaders);


    //get请求
    @GET
    Submit<ResponseBody> get(@Url String pURL);
}
