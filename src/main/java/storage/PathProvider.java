package storage;

import android.content.Context;

import com.huawei.audiodevicekit.kitutils.plugin.Pluggable;

/**
 * 路径提供者接口，作为共性组件中的插口
 */
@Pluggable
public interface PathProvider {
    /**
     * 获取路径
     *
     * @param context Context
     * @return 路径字符串
     */
    String getPath(Context context);
}
