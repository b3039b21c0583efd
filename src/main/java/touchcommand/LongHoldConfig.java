package touchcommand;

/**
 * Long-hold setting of both earbuds as the device reports it: the function code of each ear, the
 * sub mode of each ear and the list of supported function codes. -1 marks a value not reported.
 */
public class LongHoldConfig {
    private int left = -1;
    private int right = -1;
    private int leftSubMode = -1;
    private int rightSubMode = -1;
    private byte[] list;

    public int getLeft() {
        return left;
    }

    public int getLeftSubMode() {
        return leftSubMode;
    }

    public byte[] getList() {
        return list;
    }

    public int getRight() {
        return right;
    }

    public int getRightSubMode() {
        return rightSubMode;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setLeftSubMode(int leftSubMode) {
        this.leftSubMode = leftSubMode;
    }

    public void setList(byte[] list) {
        this.list = list;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public void setRightSubMode(int rightSubMode) {
        this.rightSubMode = rightSubMode;
    }
}
