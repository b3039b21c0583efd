/*
 * Mutable holder for one step of a data transfer: enabled and complete flags, offset, length,
 * total and sequence counters, a payload, a label and a list of indexes. Every field starts at its
 * Java default (false, 0 or null) until its setter runs. The payload array and index list are
 * stored and returned by reference, so a caller changing them changes this object.
 */
package com.huawei.audiodevicekit.brabevia.layer.protocol.mbb;

import java.util.ArrayList;

public class TransferInfo {
    private boolean enabled;
    private int offset;
    private int length;
    private boolean complete;

    private int total;
    private int sequence;
    private boolean ack;
    /**
     * Null until setPayload; the same array is handed back by getPayload.
     */
    private byte[] payload;
    private String label;
    /**
     * Null until setIndexList; getIndexList returns this same list, not a copy.
     */
    private ArrayList<Integer> indexList;

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public int getTotal() {
        return total;
    }

    public String getLabel() {
        return label;
    }

    public byte[] getPayload() {
        return payload;
    }

    public ArrayList<Integer> getIndexList() {
        return indexList;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setIndexList(ArrayList<Integer> indexList) {
        this.indexList = indexList;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setAck(boolean ack) {
        this.ack = ack;
    }
}
