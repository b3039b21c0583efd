package com.huawei.audiodevicekit.dora.view;

import android.app.Activity;

/**
 * The short audio message screen ("/dora/activity/ShortAudioActivity"). Its one caller,
 * OperKeyListener, only holds it; nothing starts it and no route loader entry names it, so it has
 * no content of its own.
 */
public class ShortAudioActivity extends Activity {
}
