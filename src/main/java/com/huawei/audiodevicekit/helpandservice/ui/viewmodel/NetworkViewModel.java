/*
 * Turns network listener callbacks into a LiveData flag that is true while the network is reported
 * lost. The listener is registered under toString() in the constructor and removed in onCleared.
 * The networkAvailable field makes only real transitions post a value. A reconnection clears the
 * flag through a delayed task rather than at once.
 */
package com.huawei.audiodevicekit.helpandservice.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.NetworkStatusManager;

import com.huawei.audiodevicekit.utils.ThreadUtils;

public final class NetworkViewModel extends ViewModel implements NetworkStatusManager.NetworkChangeListener {
    private MutableLiveData<Boolean> unavailableState;

    private boolean networkAvailable;

    public NetworkViewModel() {
        final NetworkStatusManager networkMgr = NetworkStatusManager.getInstance();
        networkMgr.registerNetworkListener(toString(), this);
    }

    private void clearUnavailable() {
        getUnavailableState().postValue(false);
    }

    @Override
    public void onDisconnected() {
        LogUtils.i("NetworkViewModel", "network onUnavailable");
        // networkAvailable starts false, so a disconnect reported before any connect posts
        // nothing.
        if (!networkAvailable) {
            return;
        }
        networkAvailable = false;
        getUnavailableState().postValue(true);
    }

    public MutableLiveData<Boolean> getUnavailableState() {
        if (unavailableState == null) {
            unavailableState = new MutableLiveData<>();
        }
        return unavailableState;
    }

    @Override
    public void onConnected() {
        LogUtils.i("NetworkViewModel", "network onAvailable");
        if (networkAvailable) {
            return;
        }
        networkAvailable = true;
        // The false value is posted from a task passed to ThreadUtils.runDelayed with a delay of
        // 1.
        ThreadUtils.runDelayed(this::clearUnavailable, 1L);
    }

    @Override
    protected void onCleared() {
        NetworkStatusManager.getInstance().unregisterNetworkListener(toString());
        super.onCleared();
    }
}
