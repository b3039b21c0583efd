package com.huawei.audiodevicekit.uikit.interfaces;

/**
 * A card of the device page, known by its tag name.
 */
public interface IBaseCard {
    /**
     * The tag that names this card.
     *
     * @return the tag name
     */
    String getTagName();
}
