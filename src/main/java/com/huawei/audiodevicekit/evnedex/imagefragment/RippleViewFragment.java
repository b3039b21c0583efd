/*
 * Shows a RippleView and restarts its ripple animation at a fixed interval while the fragment is
 * resumed. A single java.util.Timer runs the ticks on its own background thread. onResume
 * schedules a fresh TimerTask with period animationTime, and each tick posts startRippleAnimation
 * to the view's UI thread. onPause cancels the task, and onDestroy cancels the whole timer.
 */
package com.huawei.audiodevicekit.evnedex.imagefragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.uikit.widget.RippleView;
import com.huawei.audiodevicekit.utils.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class RippleViewFragment extends Fragment {
    private static final String TAG = "RippleViewFragment";
    private int layoutId;
    private String currentAnim;
    private RippleView rippleView;
    /**
     * Cancelled in onDestroy; a cancelled Timer throws IllegalStateException on any later schedule
     * call, so it cannot be reused after that.
     */
    private final Timer timer = new Timer();
    private TimerTask refreshTask;
    private int animationTime;

    public static RippleViewFragment newInstance(int layoutId, String currentAnim, int animationTime) {
        RippleViewFragment fragment = new RippleViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("current_layout", layoutId);
        bundle.putString("current_anim", currentAnim);
        bundle.putInt("animation_time", animationTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView(View rootView) {
        rippleView = rootView.findViewById(R.id.ripple_view);
        // An empty or null currentAnim sets one drawable as the view's background; otherwise a
        // different drawable is set as its image.
        if (TextUtils.isEmpty(currentAnim)) {
            rippleView.setBackgroundResource(R.drawable.shark_evnedex_tips);
        } else {
            rippleView.setImageByResId(R.drawable.walrus_evnedex_tips);
        }
    }

    private void startRippleAnimation() {
        if (rippleView != null) {
            rippleView.startAnimation();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            layoutId = getArguments().getInt("current_layout");
            currentAnim = getArguments().getString("current_anim");
            // 2200 ms applies only when the key is absent, and newInstance always stores one. A
            // stored value of 0 or less makes Timer.schedule throw IllegalArgumentException in
            // onResume.
            animationTime = getArguments().getInt("animation_time", 2200);
        }
        LogUtils.d(TAG, "currentLayout:" + layoutId + ",currentAnim:" + currentAnim);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (layoutId <= 0) {
            return null;
        }
        View rootView = inflater.inflate(layoutId, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        if (rippleView != null) {
            rippleView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancels any leftover task first so that two tasks never tick at the same time.
        if (refreshTask != null) {
            refreshTask.cancel();
            refreshTask = null;
        }
        refreshTask = new TimerTask() {
            private void startRippleOnUi() {
                startRippleAnimation();
            }

            @Override
            public void run() {
                // run executes on the Timer thread; posting to rippleView moves the animation call
                // onto the UI thread.
                rippleView.post(this::startRippleOnUi);
            }
        };
        // A delay of 0 starts the first ripple at once, then one follows every animationTime ms,
        // e.g. every 2.2 s with the default.
        this.timer.schedule(refreshTask, 0, animationTime);
    }
}
