/*
 * Video-content list view contract used by a presenter. It covers showing, clearing and partly
 * refreshing the list, selecting an item, and the error, empty, more and loading states.
 * updateContentRange refreshes only itemCount entries starting at positionStart, while
 * refreshContent and clearContent act on the whole list.
 */
package app.zendedex.ui;

import com.huawei.audiodevicekit.net.model.ZendeDexBean;

import java.util.List;

import app.mvp.base.BaseView;

public interface ContentListView extends BaseView {
    /**
     * 展示视频列表
     */
    void showContentList(List<ZendeDexBean.ColumnInfoExsDTO.ContentSimpleInfosDTO> dataList);

    /**
     * 刷新视频列表
     */
    void refreshContent();

    /**
     * 清空视频列表
     */
    void clearContent();

    /**
     * 局部刷新视频列表
     */
    void updateContentRange(int positionStart, int itemCount);

    /**
     * 隐藏视频列表
     */
    void hideContentList();

    /**
     * 滚动到顶部
     */
    void scrollToTop();

    /**
     * 选择播放当前视频
     */
    void selectContent(int position);

    /**
     * 显示失败
     */
    void showContentError();

    /**
     * 显示更多
     */
    void showContentMore();

    /**
     * 显示视频列表空白页
     */
    void showContentEmpty();

    /**
     * 显示视频加载进度条
     */
    void showContentLoading();

    /**
     * 隐藏视频加载进度条
     */
    void hideContentLoading();
}
