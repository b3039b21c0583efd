// Stand-in for the ArkUI-X Android adapter's StageApplication (ohos.stage.ability.adapter), which no
// registry serves. The real one boots the ArkUI-X stage runtime; here it is a plain Application.
package ohos.stage.ability.adapter;

import android.app.Application;

public class StageApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
