package app.cynono;

import android.app.Activity;

import app.mvp.base.BaseView;

import com.huawei.audiodevicekit.devicemanager.bean.EqGroupList;
import com.huawei.audiodevicekit.fentavia.core.cynono.bean.EqModeBean;
import com.huawei.audiodevicekit.cynono.bean.EqModeCloud;
import com.huawei.audiodevicekit.cynono.bean.EqOperation;
import com.huawei.uikit.hwadvancedcardview.widget.HwAdvancedCardView;

import java.util.List;

/**
 * Presenter contract for the EQ adjust screen, extending BaseView from mvp.presenter rather than
 * app.mvp.base.
 */
public interface CynoNoPresenter extends BaseView {

    List<EqGroupList> getEqGroups();

    void applyEqMode(final EqModeBean preMode, final EqOperation operation);

    /**
     * 清除缓存数据
     */
    void clearCache();

    void destroy();

    /**
     * Builds a mode bean from a mode number, a display name and one value per group.
     */
    EqModeBean buildEqMode(final int mode, final String name, final List<Integer> groupValues);

    /**
     * Defaults to false, so an implementation that does not override it never reports a selection
     * match.
     */
    default boolean checkSelection(String device, String mode) {
        return false;
    }

    /**
     * get selected index
     */
    int getSelectedIndex();

    /**
     * query the spatial audio switch state of the given device
     */
    int querySpatialSwitch(final String mac);

    void resetData();

    /**
     * 下载参数，并显示详细界面
     */
    void downloadCloudMode(Activity context, EqModeCloud mode);

    void onModeSaved(boolean result, EqModeBean item);

    void loadData();

    /**
     * re-send the selected mode to the device, only when shouldApply is true
     */
    void applySelectedMode(boolean shouldApply);

    void refreshView();

    void setCynoNo(String mode, int operationType);

    /**
     * Initialize data
     */
    void init();

    void showCardTip(HwAdvancedCardView cardView, String reason);

    void setSpatialSwitch(String mac, int mode);

    void uploadCloudMode(final EqModeCloud cloudMode);

    boolean isConnected();

    boolean hasUnsavedChanges();

    /**
     * Update the eq value of one band
     *
     * @param index eq band index
     * @param value eq value
     */
    void updateBands(int index, int value, List<Integer> bandValue);

    void setDeviceName(String deviceName);

    /**
     * Takes the name to save under together with the mode it was derived from and the operation
     * applied to it.
     */
    void saveEqMode(String submitName, EqModeBean preMode, EqOperation operation);
}
