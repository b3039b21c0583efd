/*
 * Final class with no members, so it holds no tags or behavior.
 */
package com.huawei.audioappnearby.ui.view;

public final class NearbyTags {
}
