/*
 * Feature ability that hands out a Fragment through getFragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import feature.ability.FeatureAbility;

public interface FragmentHost extends FeatureAbility {
    Fragment getFragment();
}
