package velbezo;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.evnedex.bean.CurrentPageBean;

import java.util.List;

/**
 * View side of the touch settings screen: shows the gesture pages and the touch lock state.
 */
public interface CurrentPageView extends BaseView {
    void showCurrentPages(List<CurrentPageBean> pages, boolean isFirst);

    void setPageLoading(boolean isUnlock);
}
