package com.huawei.audiodevicekit.bannercard.bean;

/**
 * Click settings of a cloud banner card, as the banner config JSON carries them. No caller reads
 * its fields yet, so it holds none.
 */
public class ClickConfig {
}
