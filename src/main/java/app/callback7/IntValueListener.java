package app.callback7;

// 定义多个 int 参数回调
public interface IntValueListener {
    // 单 int 参数
    void onPlay(int index);

    // 双 int 参数
    void onSeekStart(int index, int progress);

    // 单 int 参数
    void onEdit(int index);

    // 双 int 参数
    void onSeekStop(int index, int progress);

    // 单 int 参数
    void onShare(int index);

    // 单 int 参数
    void onDelete(int index);
}
