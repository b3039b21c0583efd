package app.ui2;

import android.os.Bundle;

import app.mvp.base.BaseView;

/**
 * Contract the connect screen implements, so a presenter can show, update and refresh a device and
 * save or restore its state through Bundles.
 */
public interface ConnectView extends BaseView
{
  /**
   * show device view.
   *
   * @param deviceInfo device's bondInfo, including bondState
   */
  void showDevice(Bundle deviceInfo);

  /**
   * update deviceState.
   *
   * @param deviceInfo  device's bondInfo, including bondState.
   */
  void updateDevice(Bundle deviceInfo);

  /**
   * when refresh device, show loading view.
   */
  void showLoading();

  /**
   * finish device list view.
   */
  void finishView();

  /**
   * restoreState.
   *
   * @param savedInstanceState saved State.
   */
  void restoreState(Bundle savedInstanceState);

  /**
   * saveState.
   *
   * @param savedInstanceState saved State.
   */
  void saveState(Bundle savedInstanceState);

  /**
   * refresh under scanning period.
   */
  void refreshView();
}
