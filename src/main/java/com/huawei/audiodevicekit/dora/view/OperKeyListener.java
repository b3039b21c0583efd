/*
 * Reports a chosen option to BiReportUtils.dotting under the event "oper_key". The first choice
 * sends keys[0] and the second sends keys[1]; a null keys array sends an empty string instead.
 */
package com.huawei.audiodevicekit.dora.view;

import com.huawei.audiodevicekit.bigdata.utils.BiReportUtils;

import callback.ChoiceCallback;

class OperKeyListener implements ChoiceCallback
{
    final ShortAudioActivity activity;

    final String[] keys;

    OperKeyListener(ShortAudioActivity activity, String[] keys)
    {
        this.activity = activity;
        this.keys = keys;
    }

    @Override
    public void onSecondChoice()
    {
        String str = "";
        String[] arrayOfString = this.keys;
        // A non-null keys array must hold at least two entries, or this read of index 1 throws.
        if (arrayOfString != null) {
            str = arrayOfString[1];
        }
        BiReportUtils.dotting("oper_key", str);
    }

    @Override
    public void onFirstChoice()
    {
        String str = "";
        String[] arrayOfString = this.keys;
        if (arrayOfString != null) {
            str = arrayOfString[0];
        }
        BiReportUtils.dotting("oper_key", str);
    }
}
