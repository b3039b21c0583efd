package app.util.listener;

/**
 * 隐私声明检查结果回调
 */
public interface PrivacyCallback {
    /**
     * 检查结果
     *
     * @param isSuccess 检查是否完成
     * @param isAgreed 是否已同意
     */
    void onCheckResult(boolean isSuccess, boolean isAgreed);
}
