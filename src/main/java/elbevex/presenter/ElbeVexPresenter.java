package elbevex.presenter;

import com.huawei.audiodevicekit.elbevex.bean.ElbeVexBean;

import adaptive.ElbeVexContract;
import adaptive.ElbeVexRepository;
import app.adaptive.ElbeVexListener;
import app.adaptive.MessageListener;
import app.mvp.base.BaseMvpPresenter;

/**
 * Hands the mode list that the page received as JSON to the repository, and each parsed mode to
 * the page.
 */
public class ElbeVexPresenter extends BaseMvpPresenter<ElbeVexListener, ElbeVexContract>
        implements MessageListener, ElbeVexContract.ModeListener {
    @Override
    public ElbeVexContract createModel() {
        return new ElbeVexRepository(this);
    }

    @Override
    public void onMessage(String msg) {
        getModel().parseAdaptiveModes(msg);
    }

    @Override
    public void onModeParsed(ElbeVexBean bean) {
        if (getView() != null) {
            getView().onModeChanged(bean);
        }
    }
}
