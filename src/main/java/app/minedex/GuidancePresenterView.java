package app.minedex;

import android.content.Intent;

import com.huawei.audiodevicekit.minedex.bean.GuidanceBean;

import app.mvp.base.BaseView;

/**
 * GuidancePresenterView
 */
public interface GuidancePresenterView extends BaseView {
    /**
     * GetGuidanceBean
     *
     * @return GuidanceBean
     */
    GuidanceBean getGuidanceBean();

    /**
     * ShowNextStep
     */
    void showNextStep();

    /**
     * ShowPreviousStep
     */
    void showPreviousStep();

    /**
     * FinishPractice
     */
    void finishPractice();

    /**
     * IsPracticeFinished
     *
     * @return boolean
     */
    boolean isPracticeFinished();

    /**
     * SetIntent
     *
     * @param intent Intent
     */
    void setIntent(Intent intent);

    /**
     * StartPractice
     */
    void startPractice();

    /**
     * ShowDemo
     */
    void showDemo();
}
