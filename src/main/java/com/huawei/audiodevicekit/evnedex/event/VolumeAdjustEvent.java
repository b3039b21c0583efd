/*
 * Puts the volume-adjust switch behind the shared event interface. Only get responses matched by
 * their command bytes do anything: the parsed open value goes to the listener as a non-left entry
 * keyed "volume_adjust". Set results and leave reports are ignored.
 */
package com.huawei.audiodevicekit.evnedex.event;

import com.huawei.audiodevicekit.evnedex.api.VolumeAdjustHelper;

import evnedex.repository.FunctionRepository.FunctionListener;

public class VolumeAdjustEvent implements StatusEvent {
    private static final String TAG = "VolumeAdjustEvent";

    @Override
    public void setLeaveReportData(byte[] response) {
        // do nothing
    }

    @Override
    public boolean isGetJudge(byte command1, byte command2) {
        return command1 == 0x2B && command2 == (byte) 0xB2;
    }

    @Override
    public boolean isSetJudge(byte command1, byte command2) {
        // Set responses are recognised here, but setEventResult does nothing with them.
        return command1 == 0x01 && command2 == 0x1F;
    }

    @Override
    public void getEventResult(FunctionListener listener, byte[] response, boolean isLeaving) {
        listener.onFunctionChanged(VolumeAdjustHelper.parseSwitchStatus(response).getOpenValue(), false, false,
                "volume_adjust");
    }

    @Override
    public void setEventResult(FunctionListener listener, byte[] response, int left, int right, boolean isLeaving) {
        // do nothing
    }
}
