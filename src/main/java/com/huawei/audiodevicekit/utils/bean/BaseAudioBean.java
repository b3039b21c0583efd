package com.huawei.audiodevicekit.utils.bean;

import java.io.Serializable;

/**
 * Base of the beans that are stored and handed between screens (devices, themes, hearing data).
 */
public class BaseAudioBean implements Serializable {
    private static final long serialVersionUID = 4237112349087655124L;
}
