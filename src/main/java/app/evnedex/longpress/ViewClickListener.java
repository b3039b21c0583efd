package app.evnedex.longpress;

import android.view.View;

/**
 * ViewClickListener
 */
public interface ViewClickListener {
    /**
     * 控件点击事件
     *
     * @param v view
     */
    void onViewClick(View v);
}
