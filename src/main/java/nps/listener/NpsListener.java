package nps.listener;

/**
 * Nps流程结束回调接口: the survey flow reports why it stopped.
 */
public interface NpsListener {
    void onError(String error);
}
