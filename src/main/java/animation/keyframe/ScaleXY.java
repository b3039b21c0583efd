package animation.keyframe;

/**
 * 用于存储scale动效属性的XY坐标信息的类
 *
 */
public class ScaleXY {
    // 保存X坐标值
    private float x;
    // 保存Y坐标值
    private float y;

    /**
     * ScaleXY的构造。X和Y的坐标数值默认为1。
     * */
    public ScaleXY() {
        this(1f, 1f);
    }

    // 比较 x y 是否相等
    public boolean isEqualTo(float x, float y) {
        return this.x == x && this.y == y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
    // 设置x y的值
    public void setXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * getX和getY组合成字符串
     *
     * @return 字符串结果值
     * */
    @Override
    public String toString() {
        return getX() + "" + getY();
    }

    /**
     * ScaleXY的构造。开发者通过调用此方法，指定关键点X和Y的坐标数值。
     *
     * @param x 指定关键点的X坐标准
     * @param y 指定关键点的Y坐标准
     * */
    public ScaleXY(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
