/*
 * Model implementation that only stores its callback and performs no work.
 */
package app.onboarding;

public class OptionalPresenter implements OptionalContract {
    private OptionalCallback callback;

    public OptionalPresenter(OptionalCallback callback) {
        this.callback = callback;
    }
}
