/*
 * Model implementation that only stores its callback and does nothing else.
 */
package app.onboarding;

public class PlaceholderPresenter implements PlaceholderContract {
    private PlaceholderCallback callback;

    public PlaceholderPresenter(PlaceholderCallback callback) {
        this.callback = callback;
    }
}
