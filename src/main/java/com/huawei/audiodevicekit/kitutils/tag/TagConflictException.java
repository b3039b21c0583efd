package com.huawei.audiodevicekit.kitutils.tag;

import java.util.Objects;

/**
 * A tag registered twice where the {@link TagConflictHandler} rejects the second.
 */
public class TagConflictException extends RuntimeException {
    private static final long serialVersionUID = 2671509738522465731L;

    public TagConflictException(String tag, Object key) {
        super("Tag[" + Objects.toString(key) + "] is already registered in " + tag);
    }
}
