/*
 * Stand-in for the ROM-only HvsAudioEffect (com.huawei.android.media) of the vendor framework, which
 * no registry serves: the type and id of the vendor's HVS audio effect. The stand-in host lists no
 * audio effect with them.
 */
package com.huawei.android.media;

import java.util.UUID;

public final class HvsAudioEffect {
    public static final UUID HVS_TYPE = UUID.nameUUIDFromBytes("com.huawei.android.media.HvsAudioEffect.type".getBytes());
    public static final UUID HVS_ID = UUID.nameUUIDFromBytes("com.huawei.android.media.HvsAudioEffect.id".getBytes());

    private HvsAudioEffect() {
    }
}
