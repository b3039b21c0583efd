/*
 * Base for the OTA entities, adding an int file type to BaseMbbEntity.
 */
package ota;

import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.BaseMbbEntity;

public class OtaEntityBase extends BaseMbbEntity {
    private int fileType;

    /**
     * 获取OTA文件类型
     *
     * @return OTA文件类型
     */
    public int getFileType() {
        return fileType;
    }

    /**
     * 判断OTA文件是否是BIN格式
     *
     * @return 是否是BIN格式
     */
    public boolean isBinary() {
        // Only type 1 counts as binary; 0 (the default) or 2 both give false.
        return fileType == 1;
    }

    /**
     * 设置OTA文件类型
     *
     * @param fileType OTA文件类型
     */
    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    @Override
    public String toString() {
        // Does not call super.toString(), so subclasses that prepend it show the file type but
        // none of the base entity's text.
        return "OTAEntityBase{" +
                "fileType=" + fileType +
                '}';
    }
}
