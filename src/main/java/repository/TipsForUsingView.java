/*
 * Model contract for posting a JSON string to a URL and receiving the reply through
 * ResponseCallback. The reply comes back either parsed as a CallbackBean or as raw text.
 */
package repository;

import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;

import app.mvp.MvpModel;
import helpservice.ResponseCallback;

public interface TipsForUsingView extends MvpModel {
    interface TipsForUsingCallback {
    }

    void fetchTipsForUsing(String url,String param, ResponseCallback<CallbackBean> cb);

    void fetchTipsForUsingText(String url,String param, ResponseCallback<String> cb);

}
