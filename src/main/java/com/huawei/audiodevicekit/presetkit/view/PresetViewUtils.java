/*
 * Declares an empty final class; it has no fields or methods.
 */
package com.huawei.audiodevicekit.presetkit.view;

public final class PresetViewUtils {
}
