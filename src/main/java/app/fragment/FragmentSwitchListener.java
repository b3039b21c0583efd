/*
 * Single callback that reports a fragment switch with a flag, string and int.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentSwitchListener {
    void onFragmentSwitched(boolean flag, String str, Fragment fragment, int i);
}
