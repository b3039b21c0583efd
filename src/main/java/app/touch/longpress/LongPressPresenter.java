/*
 * Links the long-press fragment to LongPressRepository. It starts a position query as soon as it
 * is built, and sends long-press changes to the repository. Results come back on the repository's
 * callback threads and are posted to the activity's UI thread before they touch the view. When the
 * fragment has no activity, the result is dropped.
 */
package app.touch.longpress;

import com.huawei.audiodevicekit.evnedex.walrustouchsettings.WalrusEvneDexLongClickFragment;

import mvp.base.FragmentPresenter;

public class LongPressPresenter extends FragmentPresenter<WalrusEvneDexLongClickFragment, LongPressRepository>
        implements LongPressRepository.PositionListener, LongPressRepository.LongPressListener {

    public LongPressPresenter(WalrusEvneDexLongClickFragment view, LongPressRepository repository) {
        super(view, repository);
        // Passing false makes the repository report the right-side value of the response.
        loadPositions();
    }

    private void loadPositions() {
        model.queryEarPosition(false, this);
    }

    public void applyLongPress(int i) {
        // The repository sends i in both value slots of its command.
        model.setLongPressFunction(i, this);
    }

    @Override
    public void onPositionReceived(int position) {
        // A fragment with no activity, such as one that is detached, gets no update and the result
        // is lost.
        if (view.getActivity() != null) {
            view.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.setNoiseMode(position);
                }
            });
        }
    }

    @Override
    public void onLongPressSet(int function, boolean success) {
        if (view.getActivity() != null) {
            view.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The success flag is not read, so the view shows the requested function.
                    view.setNoiseMode(function);
                }
            });
        }
    }
}
