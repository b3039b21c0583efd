/*
 * Model contract for the touch board: query its lock state, lock or unlock it, and check whether a
 * gesture's expanding function is supported, with results reported through EvneDexListener.
 */
package evnedex.repository;

import app.mvp.MvpModel;

import com.huawei.audiodevicekit.evnedex.bean.CurrentPageBean;

public interface EvneDexContract extends MvpModel {

    void queryTouchBoardState();//查询是否锁止

    void lockTouch();

    void unlockTouch();

    void checkTouchExpandingFunction(CurrentPageBean data, String touch2MbbPages);

    interface EvneDexListener {
        void onLockStateChanged(boolean locked);

        void onExpandingFunctionReady(CurrentPageBean bean);
    }
}
