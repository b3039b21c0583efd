package app.valdaria;

import android.widget.TextView;

import com.huawei.audiodevicekit.uikit.widget.MultiLayerTextView;

import app.mvp.base.BaseView;

/**
 * 视图
 */
public interface MultiLayerView extends BaseView {
    /**
     *  set title view
     *
     * @param titleView titleView
     */
    void setTitleView(TextView titleView);

    /**
     *  set title view
     *
     * @param titleView titleView
     */
    void setMultiTitleView(MultiLayerTextView titleView);

    /**
     *  subtitle view
     *
     * @param subtitleView subtitleView
     */
    void setSubtitleView(TextView subtitleView);

    /**
     *  subtitle view
     *
     * @param subtitleView subtitleView
     */
    void setMultiSubtitleView(MultiLayerTextView subtitleView);

    /**
     *  layout
     */
    void refreshLayout();
}
