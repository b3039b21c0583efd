package app.minedex;

import app.mvp.base.BaseView;

/**
 * ScoreView
 */
public interface ScoreView extends BaseView {
    /**
     * showScore
     *
     * @param score score
     * @param total total
     */
    void showScore(int score, int total);
}
