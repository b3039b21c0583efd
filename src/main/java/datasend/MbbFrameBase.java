/*
 * Holds the flag, group and code header bytes shared by frame objects, plus their hex text.
 * Subclasses in this package write these fields directly.
 */
package datasend;

public abstract class MbbFrameBase {
    byte code;

    byte flag;

    byte group;

    /**
     * Flag、Group、Code的16进制文本
     */
    String text = "";

    /**
     * 获取Code
     */
    public byte getCode() {
        return code;
    }

    /**
     * 获取Group
     */
    public byte getGroup() {
        return group;
    }

    /**
     * 获取text
     */
    public String getText() {
        return text;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public void setGroup(byte group) {
        this.group = group;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }
}
