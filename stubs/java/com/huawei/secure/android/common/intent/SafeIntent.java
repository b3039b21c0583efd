// Stand-in for the Huawei secure SDK's SafeIntent (com.huawei.secure.android:securitybase), which
// no registry serves: an Intent wrapper. Only the members the app uses (the type).
package com.huawei.secure.android.common.intent;

import android.content.Intent;

public class SafeIntent extends Intent {
    public SafeIntent(Intent intent) {
        super(intent == null ? new Intent() : intent);
    }
}
