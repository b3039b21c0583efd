package app.cynono;

import android.view.View;

import com.huawei.audiodevicekit.fentavia.core.cynono.bean.EqModeBean;
import com.huawei.audiodevicekit.cynono.bean.EqModeCloud;

import app.ui.model.SelectableItem;

import java.util.List;

import app.mvp.base.BaseView;

/**
 * Every callback except onUpdate has an empty default, so a listener overrides only the events it
 * cares about.
 */
public interface CynoNoListener extends BaseView {

    default void onCloudModesLoaded(List<EqModeCloud> header) {
    }

    default void onCloudModeClick(EqModeCloud item, View view) {
    }

    default void onModeListLoaded(int finalIndex, List<SelectableItem<EqModeBean>> groupItems) {
    }

    default void onBandsUpdated(int index, List<SelectableItem<EqModeBean>> eqModes, List<SelectableItem<EqModeBean>> updateModes) {
    }

    default void onLoadingChanged(boolean loading) {
    }

    default void onRefresh() {
    }

    default void onIndexChanged(boolean connected, int selectedIndex) {
    }

    default void onModeSaveResult(final boolean result, final EqModeBean eqModeBean) {
    }

    default void onCloudSyncFinished() {

    }

    default void onConnectionChanged(boolean connected) {
    }

    /**
     * The one callback without a default; every listener must implement it.
     */
    void onUpdate();
}
