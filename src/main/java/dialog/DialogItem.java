package dialog;

import android.content.Context;

/**
 * 弹窗处理器
 *
 */
public interface DialogItem {
    /**
     * onPositiveClick
     * @param context context
     */
    void onPositiveClick(Context context);

    /**
     * onNegativeClick
     */
    void onNegativeClick();

    /**
     * getPriority
     * @return
     */
    int getPriority();

    /**
     * getTitle
     *
     * @return
     */
    String getTitle();

    /**
     * getContentText
     *
     * @return
     */
    String getContentText();

    /**
     * getPositiveText
     *
     * @return
     */
    String getPositiveText();

    /**
     * getKey and getDottingKey are two separate strings.
     */
    String getNegativeText();

    String getKey();

    String getDottingKey();
}
