package app.callback7;

// 定义多个 int 参数回调
public interface IntValueListener {
    // 单 int 参数
    void onValueA(int valueA);

    // 双 int 参数
    void onValueB(int a, int b);

    // 单 int 参数
    void onValueC(int valueC);

    // 双 int 参数
    void onValueD(int d1, int d2);

    // 单 int 参数
    void onValueE(int valueE);

    // 单 int 参数
    void onValueF(int valueF);
}
