// Stand-in for the ArkUI-X Android adapter's StageActivity (ohos.stage.ability.adapter), which no
// registry serves. It keeps the instance name of the stage ability it hosts and shows an empty
// content frame in place of the ArkUI page.
package ohos.stage.ability.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class StageActivity extends Activity {
    private String instanceName;

    public void setInstanceName(String name) {
        instanceName = name;
    }

    public String getInstanceName() {
        return instanceName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
