/*
 * Callbacks that deliver equalizer screen data: cloud modes, local modes, standard and custom EQ
 * lists, a loaded mode, and spatial-audio switch and visibility state. Every method except
 * onUpdate has an empty default, so an implementer overrides only what it shows; onUpdate is the
 * one it must provide.
 */
package app.cynono;

import android.view.View;

import com.huawei.audiodevicekit.fentavia.core.cynono.bean.EqModeBean;
import com.huawei.audiodevicekit.cynono.bean.EqModeCloud;

import app.ui.model.SelectableItem;

import java.util.List;

import app.mvp.base.BaseView;

public interface CynoNoListener extends BaseView {

    default void onCloudListLoaded(List<EqModeCloud> clouds) {
    }

    default void fillShareView(EqModeCloud cloud, View rootView) {
    }

    default void onLocalModesLoaded(int modeId, List<SelectableItem<EqModeBean>> modeBeans) {
    }

    default void renderEqList(int currentEqType, List<SelectableItem<EqModeBean>> standardEq, List<SelectableItem<EqModeBean>> customEq) {
    }

    default void setSpatialSoundEffectsEnabled(boolean enabled) {
    }

    default void refreshSpatialSwitch() {
    }

    default void setStatusBarColor(boolean showMask, int colorId) {
    }

    default void onEqModeLoaded(final boolean featured, final EqModeBean eqModeBean) {
    }

    default void hideEqPanel() {

    }

    default void setSpatialVisible(boolean visible) {
    }

    void onUpdate();
}
