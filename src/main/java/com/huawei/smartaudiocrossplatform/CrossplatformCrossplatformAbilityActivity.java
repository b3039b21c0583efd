/*
 * Activity built on StageActivity whose onCreate logs a marker at error level, then sets the
 * ability instance name, and only after that runs the StageActivity creation.
 */
package com.huawei.smartaudiocrossplatform;

import android.os.Bundle;
import android.util.Log;

import ohos.stage.ability.adapter.StageActivity;

/**
 * CrossplatformAbilityActivity
 */
public class CrossplatformCrossplatformAbilityActivity extends StageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e("HiHelloWorld","CrossplatformCrossplatformAbilityActivity");
        setInstanceName("com.huawei.smartaudiocrossplatform:crossplatform:CrossplatformAbility:");
        super.onCreate(savedInstanceState);
    }
}
