/*
 * Contract for presenters that build their own model and then receive it.
 */
package app.mvp;

public interface MvpPresenter<M extends MvpModel> {
    /**
     * 创建Model
     */
    M createModel();

    /**
     * 关联model
     */
    void attachModel(M model);
}
