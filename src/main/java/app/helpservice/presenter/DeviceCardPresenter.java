/*
 * Presenter that creates a GuidePresenter as its model and passes itself to it as the
 * GuideView.GuideCallback, keeping the response callback given at construction in a field.
 */
package app.helpservice.presenter;

import com.huawei.audiodevicekit.helpandservice.bean.CallbackBean;

import app.mvp.base.BaseMvpPresenter;
import helpservice.ResponseCallback;
import app.mvp.base.BaseView;
import repository.GuideView;
import repository.GuidePresenter;

public class DeviceCardPresenter extends BaseMvpPresenter<BaseView, GuideView>
        implements BaseView, GuideView.GuideCallback {
    private ResponseCallback<CallbackBean> callback;

    public DeviceCardPresenter(ResponseCallback<CallbackBean> callback) {
        this.callback = callback;
    }

    @Override
    public GuideView createModel() {
        return new GuidePresenter(this);
    }
}
