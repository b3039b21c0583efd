package app.listener3;

import app.mvp.base.BaseView;

/**
 * model 变更监听
 */
public interface StatusListener extends BaseView {
    /**
     *  modelId 变更监听
     *
     * @param productId 变更之前的productId
     * @param modelId 变更之后的modelId
     */
    default void onModelChanged(String productId, String modelId) {

    }

    /**
     * 子model 变更监听
     *
     * @param subProductId 变更之前的subProductId
     * @param subModelId 变更之后的subModelId
     */
    default void onSubModelChanged(String subProductId, String subModelId) {

    }



}
