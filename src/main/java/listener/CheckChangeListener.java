package listener;

/**
 * Told whether a feedback category is selected (FeedbackCategoryAdapter).
 */
public interface CheckChangeListener {
    void onCheckChanged(boolean isSelectCategory);
}
