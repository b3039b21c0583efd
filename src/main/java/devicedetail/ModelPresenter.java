/*
 * Presenter that only keeps the ModelView it was built with and defines no other behaviour.
 */
package devicedetail;

public class ModelPresenter implements ModelContract {
    private ModelView view;

    public ModelPresenter(ModelView view) {
        this.view = view;
    }
}
