/*
 * Empty final class with no fields, constructors or methods.
 */
package com.huawei.audiodevicekit.help.ui;

public final class ReservedHelpUiOne {
}
