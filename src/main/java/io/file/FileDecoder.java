/*
 * A Glide ResourceDecoder that passes a File through unchanged, wrapped in a FileResource; width,
 * height and options are ignored.
 */
package io.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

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
        // Returns true for every source, so this decoder accepts any File it is offered.
        return true;
    }
}
