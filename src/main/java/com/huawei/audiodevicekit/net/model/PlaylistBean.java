package com.huawei.audiodevicekit.net.model;

/**
 * Body of a playlist upload to the audio cloud. Nothing in the app builds one yet, so no fields
 * are mapped.
 */
public class PlaylistBean {
}
