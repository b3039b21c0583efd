package tutorial;

/**
 * 佩戴教程步骤
 */
public enum TutorialStep {
    /**
     * 佩戴检测
     */
    WEARING_DETECTION,
    /**
     * 学习中
     */
    LEARNING,
    /**
     * 已完成学习
     */
    FINISHED,
    /**
     * 未完成学习
     */
    UNFINISHED
}
