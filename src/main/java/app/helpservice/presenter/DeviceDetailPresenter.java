/*
 * Presenter for the product detail screen. It creates a HelpViewPresenter model with itself as the
 * HelpView.HelpViewCallback, and it sends tag-based POST requests whose replies go to the callback
 * given at construction.
 */
package app.helpservice.presenter;

import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;
import com.huawei.audiodevicekit.helpandservice.bean.Tags;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.mvp.base.BaseMvpPresenter;
import app.mvp.view.AboutView;
import app.mvp.view.HelpInfoView;
import helpservice.HelpAndServiceUtils;
import helpservice.ResponseCallback;
import repository.HelpView;
import repository.HelpViewPresenter;

/**
 * 产品详情 ..Presenter
 *
 */
public class DeviceDetailPresenter extends BaseMvpPresenter<HelpInfoView, HelpView>
        implements AboutView, HelpView.HelpViewCallback {
    /**
     * Set once by the constructor and handed unchanged to every sendPost request, so all replies
     * go to that one callback.
     */
    private ResponseCallback<CallbackBean> callback;

    /**
     * DeviceDetailPresenter
     *
     * @param callback the ResponseCallback<CallbackBean>
     */
    public DeviceDetailPresenter(ResponseCallback<CallbackBean> callback) {
        this.callback = callback;
    }

    @Override
    public HelpView createModel() {
        return new HelpViewPresenter(this);
    }

    /**
     * sendPost
     *
     * @param url  The net request url
     * @param tags The user selected tags
     */
    public void sendPost(String url, Tags tags) {
        LogUtils.d("DeviceDetailPresenter", "doPost");
        // Each call makes a new HelpAndServiceUtils, and the reply arrives asynchronously through
        // the stored callback rather than as a return value.
        new HelpAndServiceUtils().requestCallbackBean(url, tags, callback);
    }
}
