/*
 * Inflates a fixed long-press layout and keeps its MyLongClickAnimator, so the animator's
 * animations can be stopped when the fragment is destroyed.
 */
package com.huawei.audiodevicekit.evnedex.imagefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huawei.audiodevicekit.evnedex.R;
import com.huawei.audiodevicekit.evnedex.niletouchsettings.view.MyLongClickAnimator;

public class NileLongPressFragment extends Fragment {

    private MyLongClickAnimator longPressAnimator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View rootView = inflater
                .inflate(R.layout.fragment_nile_long_press, container, false);
        longPressAnimator =
                rootView.findViewById(R.id.longClickAnimator);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field stays null if onCreateView never ran, and the check skips the call in that
        // case.
        if (longPressAnimator != null) {
            longPressAnimator.stopAnimations();
        }
    }
}
