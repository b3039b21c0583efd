package app.ui2;

import android.os.Bundle;

import com.huawei.audioappnearby.bean.DeviceBatteryInfo;

import app.mvp.base.BaseView;

/**
 * Contract for the device detail screen. Device info and status arrive as Bundles and battery data
 * as DeviceBatteryInfo. Progress has separate show and hide calls, and instance state is saved and
 * restored through Bundles.
 */
public interface DeviceDetailView extends BaseView
{
  /**
   * showDeviceInfo.
   *
   * @param devDetail device's bondInfo, including bondState.
   */
  void showDeviceInfo(Bundle devDetail);

  /**
   * showStatus.
   *
   * @param status status.
   */
  void showStatus(Bundle status);

  /**
   * isVisible.
   *
   * @return isVisible.
   */
  boolean isVisible();

  /**
   * saveInstanceState.
   *
   * @param savedInstanceState savedInstanceState.
   */
  void saveInstanceState(Bundle savedInstanceState);

  /**
   * refresh UI.
   */
  void refreshUi();

  /**
   * setLoading.
   *
   * @param isTrue isTrue.
   */
  void setLoading(boolean isTrue);

  /**
   * restoreInstanceState.
   *
   * @param savedInstanceState savedInstanceState.
   */
  void restoreInstanceState(Bundle savedInstanceState);

  /**
   * dismissDialog.
   */
  void dismissDialog();

  /**
   * showProgress.
   *
   * @param progress progress.
   */
  void showProgress(int progress);

  /**
   * hideProgress.
   */
  void hideProgress();

  /**
   * showBatteryInfo.
   *
   * @param batteryInfo batteryInfo.
   */
  void showBatteryInfo(DeviceBatteryInfo batteryInfo);
}
