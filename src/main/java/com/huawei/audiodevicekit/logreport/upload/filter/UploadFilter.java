package com.huawei.audiodevicekit.logreport.upload.filter;

import android.content.Context;

import com.huawei.audiodevicekit.kitutils.file.DirAppender;
import com.huawei.audiodevicekit.kitutils.plugin.Priority;
import com.huawei.audiodevicekit.logreport.policy.UploadPolicy;
import com.huawei.audiodevicekit.logreport.upload.exception.UploadException;

/**
 * 文件上传过滤
 */
public interface UploadFilter extends Priority {

    /**
     * 是否上传此文件
     *
     * @param context 上下文
     * @param policy 上传策略
     * @param logFile 日志目录
     * @return 过滤结果
     * @throws UploadException 否定结果，异常有子类详细说明
     */
    FilterResult filter(Context context, UploadPolicy policy, DirAppender logFile) throws UploadException;
}
