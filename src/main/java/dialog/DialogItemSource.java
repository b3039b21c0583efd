/*
 * Feature ability whose nested Listener receives the chosen DialogItem.
 */
package dialog;

import feature.ability.FeatureAbility;

public interface DialogItemSource extends FeatureAbility {
    interface Listener{
        void onItemSelected(DialogItem item);
    }

}
