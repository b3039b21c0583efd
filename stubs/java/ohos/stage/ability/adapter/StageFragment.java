// Stand-in for the ArkUI-X Android adapter's StageFragment (ohos.stage.ability.adapter), which no
// registry serves. It keeps the instance name of the stage ability it hosts, owns the BridgeManager
// that plugins of that page register on, and shows an empty frame in place of the ArkUI page.
package ohos.stage.ability.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import ohos.ace.adapter.capability.bridge.BridgeManager;

public class StageFragment extends Fragment {
    private final BridgeManager bridgeManager = new BridgeManager();
    private String instanceName;

    public void setInstanceName(String name) {
        instanceName = name;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public BridgeManager getBridgeManager() {
        return bridgeManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onDestroy() {
        bridgeManager.clear();
        super.onDestroy();
    }
}
