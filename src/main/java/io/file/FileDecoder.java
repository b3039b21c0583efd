package io.file;

import androidx.annotation.NonNull;

import load.Options;
import load.ResourceDecoder;

import resource.Resource;

import java.io.File;

/**
 * 文件解码器
 */
public class FileDecoder implements ResourceDecoder<File, File> {
    @Override
    public Resource<File> decode(@NonNull File source, int width, int height, @NonNull Options options) {
        return new FileResource(source);
    }

    // 可以处理所有文件
    @Override
    public boolean handles(@NonNull File source, @NonNull Options options) {
        return true;
    }
}
