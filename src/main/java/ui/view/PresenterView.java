package ui.view;

import feature.ability.FeatureAbility;

/**
 * PresenterView
 *
 */
public interface PresenterView extends FeatureAbility {
    /**
     * @param title title
     */
    void showTitle(String title);

    /**
     * showMessage
     *
     * @param content content
     */
    void showMessage(String content);
}
