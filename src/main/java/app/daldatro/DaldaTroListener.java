/*
 * Callbacks for DaldaTro progress, touch tracking and angle changes; each has an empty default, so
 * implementers override only the ones they need.
 */
package app.daldatro;

import com.huawei.audiodevicekit.daldatro.DaldaTro;

public interface DaldaTroListener {

    default void onProgressChanged(DaldaTro seekBar, int progress, boolean fromUser) {
    }

    default void onStartTrackingTouch(DaldaTro seekBar) {
    }

    default void onStopTrackingTouch(DaldaTro seekBar) {
    }

    default void onAngleChanged(DaldaTro seekBar, float angle) {
    }
}
