/*
 * Model with no operations; it only declares a private log tag constant.
 */
package app.evnedex.longpress;

import app.mvp.MvpModel;

public class TouchSettingModel implements MvpModel {

    private static final String TAG = TouchSettingPresenter.class.getSimpleName();

}
