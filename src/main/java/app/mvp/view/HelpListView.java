package app.mvp.view;

import com.huawei.audiodevicekit.helpandservice.bean.RListInfo;

import java.util.List;

import app.mvp.base.BaseView;

/**
 * The FAQ list page, as its presenter sees it.
 */
public interface HelpListView extends BaseView {
    void showHelpList(List<RListInfo.RListData> entity);

    void showTitle(String errorTitle);

    void showEmptyView();

    void hideProgress();
}
