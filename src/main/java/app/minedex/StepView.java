package app.minedex;

import app.mvp.base.BaseView;

/**
 * StepView
 */
public interface StepView extends BaseView {
    /**
     * showStep
     *
     * @param step step
     */
    void showStep(int step);

    /**
     * updateCounter
     *
     * @param current current
     * @param total total
     */
    void updateCounter(int current, int total);
}
