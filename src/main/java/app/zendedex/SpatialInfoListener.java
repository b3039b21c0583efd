package app.zendedex;

import com.huawei.audiodevicekit.net.model.ZendeDexBean;

import java.util.List;

/**
 * 空间音效信息回调类
 *
 */
public interface SpatialInfoListener {
    /**
     * 空间音效信息回调
     * @param list 内容信息
     */
    void onInfoLoaded(List<ZendeDexBean.ColumnInfoExsDTO.ContentSimpleInfosDTO> list);

    /**
     * 空间音效信息更新回调
     */
    void onInfoUpdated();
}
