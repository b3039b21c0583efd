package app.mvp.view;

import com.huawei.audiodevicekit.helpandservice.bean.RListInfo;

import java.util.List;

import app.mvp.base.BaseView;

/**
 * The tips-for-using card, as its presenter sees it.
 */
public interface FaqListView extends BaseView {
    void setFaqVisible(boolean isVisible);

    void showFaqList(List<RListInfo.RListData> questionsList);
}
