package cache;

import android.content.Context;

import app.symetro.DialogCallback;
import app.symetro.StorageListener;
import app.download.DownloadCallback;
import feature.ability.FeatureAbility;

/**
 * 缓存设置相关接口
 */

public interface CacheManager extends FeatureAbility {
    /**
     * 打开app权限设置界面
     */
    void openSettings(Context context,String title);

    /**
     * 弹出对话框
     */
    void showDialog(Context context,String title,String text,String path,DialogCallback dialogCallback);

    /**
     * 设置存储状态监听器
     */
    void setStorageListener(String path, StorageListener storageListener);

    /**
     * 获取当前缓存大小
     */
    long getCacheSize();

    /**
     * 获取缓存目录
     */
    String getCachePath(Context context, long cacheSize);

    /**
     * 获取缓存的文本描述
     */
    String getCacheSizeText(Context context,long cacheSize);

    /**
     * 清理缓存
     */
    void cleanCache(Context context,long expectSize);

    /**
     * 检测缓存大小，进行清理动作
     */
    void updateCache(Context context,String path,String regex,long expectSize,DownloadCallback callback);
}
