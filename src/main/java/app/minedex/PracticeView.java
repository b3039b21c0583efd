package app.minedex;

import com.huawei.audiodevicekit.minedex.bean.PracticeFunctionBean;

import java.util.HashMap;
import java.util.List;

import app.mvp.base.BaseView;

/**
 * PracticeView
 */
public interface PracticeView extends BaseView {
    /**
     * 设备是否已连接
     *
     * @return 设备是否已连接
     */
    boolean isDeviceConnected();

    /**
     * 确认弹窗
     *
     * @param cancelable       是否可以取消
     * @param contentString    信息
     * @param showLeftButton   是否显示左按钮
     * @param positiveListener 确定回调
     */
    void showConfirmDialog(
        boolean cancelable, String contentString, boolean showLeftButton,
        Runnable positiveListener);

    /**
     * 刷新页面
     */
    void refreshPage();

    /**
     * 重置触控指引
     */
    void reset();

    /**
     * 滚动到指定位置
     *
     * @param position 位置
     */
    void scrollToPosition(int position);

    /**
     * 显示加载动画
     */
    void showLoading();

    /**
     * 隐藏错误
     */
    void hideError();

    /**
     * 显示提示文案
     *
     * @param content 提示文案
     */
    void showToast(String content);

    /**
     * 隐藏所有元素
     */
    void showEmpty();

    /**
     * showPracticeResult
     *
     * @param functionBean   functionBean
     * @param result         result
     * @param trueDoneList   trueDoneList
     * @param practiceStatus practiceStatus
     */
    void showPracticeResult(PracticeFunctionBean functionBean,
        HashMap<PracticeFunctionBean, Integer> result, List<String> trueDoneList,
        int practiceStatus);
}
