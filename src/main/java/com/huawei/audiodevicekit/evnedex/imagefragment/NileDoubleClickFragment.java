/*
 * Shows the double-click animation: onCreateView inflates the layout and keeps its animator view,
 * and onDestroy stops that animator when the fragment is destroyed.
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
import com.huawei.audiodevicekit.evnedex.niletouchsettings.view.DoubleClickAnimator;

/**
 * Hosts the double-click animation view and stops its animations when the fragment is destroyed.
 */
public class NileDoubleClickFragment extends Fragment {

    /**
     * Set in onCreateView from the inflated layout and read only by onDestroy.
     */
    private DoubleClickAnimator doubleClickAnimator;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater
                .inflate(R.layout.fragment_nile_double_click, container, false);
        doubleClickAnimator =
                rootView.findViewById(R.id.doubleClickAnimator);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is still null if onDestroy runs without onCreateView having run, so stop is
        // called only on an animator that was found.
        if (doubleClickAnimator != null) {
            doubleClickAnimator.stop();
        }
    }
}
