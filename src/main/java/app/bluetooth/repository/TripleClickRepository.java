/*
 * Queries and sets the triple-click gesture of each earbud through a routed TouchSettingService.
 * Replies from that service arrive one side at a time through onResult and are merged into one
 * shared KeyFunctionTableB. getTripleClickFunction resets both sides to -1 and the reply counter,
 * and onResult reports success once both sides hold values from 0 to 255. It reports failure once
 * two replies have arrived without reaching that state. When the service lookup returns null,
 * every request only logs and returns.
 */
package app.bluetooth.repository;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.KeyFunctionTableB;
import com.huawei.audiodevicekit.utils.ConvertUtils2;
import com.huawei.audiodevicekit.utils.LogUtils;

import app.touch.service.TouchSettingService;
import datasend.ProtocolCommands;
import router.FentaViaHelper;

public class TripleClickRepository implements TripleClickView, TouchSettingService.TouchSettingListener {
    private TouchSettingService touchSettingService;
    protected TripleClickCallback callback;
    /**
     * The same instance is reused across queries and handed to the callback, so its contents keep
     * changing after the callback returns.
     */
    private KeyFunctionTableB tripleClickResult;
    /**
     * Counts onResult calls since the last getTripleClickFunction, including replies to set
     * requests.
     */
    private int resultCount = 0;

    public TripleClickRepository(TripleClickCallback callback) {
        touchSettingService = FentaViaHelper.getService(TouchSettingService.class, "/evnedex/service/TouchSettingHelper");
        if (touchSettingService == null) {
            LogUtils.e("TripleClickRepository", "----TripleClickRepository-----mTouchSettingService is null");
        } else {
            // Registers this object as the result listener, using an empty device id.
            touchSettingService.initDevice("", this);
        }
        tripleClickResult = new KeyFunctionTableB();
        this.callback = callback;
    }

    @Override
    public void setTripleClickFunction(int leftGestureType, int rightGestureType) {
        if (touchSettingService == null) {
            LogUtils.e("TripleClickRepository", "----setTripleClickFunction-----mTouchSettingService is null");
            return;
        }
        // Each side goes as its own command, left first, with null in the other side's slot. If
        // both sides are -1, nothing is sent.
        if (leftGestureType != -1) {
            byte[] bytes = ProtocolCommands.buildTwoByteCommandM((byte) leftGestureType, null);
            String cmdLeft = ConvertUtils2.bytesToCommaString(bytes);
            LogUtils.d("TripleClickRepository", "----setTripleClickFunction-----cmdLeft = " + cmdLeft);
            touchSettingService.getTouchFunction("touch_triple_click", cmdLeft, "", "");
        }
        if (rightGestureType != -1) {
            byte[] bytes = ProtocolCommands.buildTwoByteCommandM(null, (byte) rightGestureType);
            String cmdRight = ConvertUtils2.bytesToCommaString(bytes);
            LogUtils.d("TripleClickRepository", "----setTripleClickFunction-----cmdRight = " + cmdRight);
            touchSettingService.getTouchFunction("touch_triple_click", cmdRight, "", "");
        }
    }

    @Override
    public void onResult(String touchType, int earPuds, String currentState, int functionValue) {
        LogUtils.d("TripleClickRepository", "---------getTripleClickFunction touchType = " + touchType
                + ", earPuds = " + earPuds + ", currentState = " + currentState
                + ", functionValue = " + functionValue);
        // The count goes up before the side check, so a reply for an unknown earPuds value still
        // counts toward the failure threshold of 2.
        resultCount++;
        // earPuds 0 fills the left value, 1 fills the right value, and any other value only writes
        // a log line.
        if (earPuds == 0) {
            tripleClickResult.setLeft(functionValue);
        } else if (earPuds == 1) {
            tripleClickResult.setRight(functionValue);
        } else {
            LogUtils.i("TripleClickRepository", "---------getTripleClickFunction touchType = %s, earPuds = %s, currentState = %s", touchType, earPuds, currentState);
        }

        // For example, after a reset a left reply of 3 gives (3, -1), which fails the check at
        // count 1, so no callback is made. A right reply of 7 then gives (3, 7) and success. Once
        // both values are valid, every later onResult reports success again until the next query
        // resets them.
        if(tripleClickResult.getLeft()>=0&&tripleClickResult.getLeft()<=255
               &&tripleClickResult.getRight()>=0&&tripleClickResult.getRight()<=255){
            LogUtils.i("TripleClickRepository", "---------getTripleClickFunction onCheckTripleClickFunctionResult = ");
            callback.onTripleClickResult(true, tripleClickResult);
        }else{
            if (resultCount >= 2) {
                callback.onTripleClickResult(false, null);
            }
        }
    }

    @Override
    public void getTripleClickFunction() {
        if (touchSettingService == null) {
            LogUtils.e("TripleClickRepository", "----getTripleClickFunction-----mTouchSettingService is null");
            return;
        }
        // Both the counter and the two sides are reset before the query is sent, so values from an
        // earlier query cannot complete this one.
        resultCount = 0;
        String cmd = ConvertUtils2.bytesToCommaString(ProtocolCommands.buildOptionalQueryQ(false));
        tripleClickResult.setLeft(-1);
        tripleClickResult.setRight(-1);
        touchSettingService.getTouchFunction("touch_triple_click", cmd, "", "");
    }

}
