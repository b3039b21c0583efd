/*
 * Launch screen view contract: handle an incoming Intent and show error or retry layouts.
 */
package launch;

import android.content.Intent;

import app.mvp.base.BaseView;

public interface LaunchView extends BaseView {
    void handleIntent(Intent intent);

    /**
     * 显示失败布局提示
     */
    void showErrorView();

    /**
     * 显示重试布局
     */
    void showRetryView();
}
