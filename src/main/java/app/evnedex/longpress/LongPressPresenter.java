/*
 * Connects the long-press fragment to LongPressModel. On construction it asks the model for the
 * current left position. When a reply arrives it sets the voice and music checks in the fragment
 * on the UI thread, and user choices go out through loadLongPressFunction. Both callbacks do
 * nothing when the fragment has no activity.
 */
package app.evnedex.longpress;

import com.huawei.audiodevicekit.evnedex.roctouchsettings.RocEvneDexLongPressFragment;
import com.huawei.audiodevicekit.utils.LogUtils;

import mvp.base.FragmentPresenter;

public class LongPressPresenter extends FragmentPresenter<RocEvneDexLongPressFragment, LongPressModel> implements LongPressModel.LeftPositionCallback, LongPressModel.LongPressFunctionCallback {

    private static final String TAG = TouchSettingPresenter.class.getSimpleName();

    private void queryLeftPosition() {
        model.queryLeftPosition(this);
    }

    /**
     * The query starts inside the constructor, so the reply may arrive once the view and model
     * fields are set.
     */
    public LongPressPresenter(RocEvneDexLongPressFragment view, LongPressModel model) {
        super(view, model);
        queryLeftPosition();
    }

    public void loadLongPressFunction(int position) {
        model.setLongPressFunction(position, this);
    }

    @Override
    public void onLeftPositionReceived(int leftPosition) {
        // The two checks are exclusive: 0 checks voice only, 13 checks music only, and any other
        // value clears both.
        boolean isVoiceChecked = model.isLeftFunction(leftPosition);
        boolean isMusicChecked = model.isRightFunction(leftPosition);
        if (view.getActivity() != null)
            view.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    view.setVoiceChecked(isVoiceChecked);
                    view.setMusicChecked(isMusicChecked);
                }
            });
    }

    @Override
    public void onLongPressFunctionSet(int position, boolean isSuccess) {
        // Without an activity there is no UI thread to post to, so the result is dropped.
        if (view.getActivity() == null)
            return;
        view.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Success checks the chosen option and clears the other; failure does the reverse.
                // For position 0 that means voice on and music off when the write succeeds, and
                // voice off and music on when it fails.
                if (position == 0) {
                    view.setVoiceChecked(isSuccess);
                    view.setMusicChecked(!isSuccess);
                } else if (position == 13) {
                    view.setMusicChecked(isSuccess);
                    view.setVoiceChecked(!isSuccess);
                } else {
                    LogUtils.d(TAG, "function = " + position);
                }
            }
        });
    }
}
