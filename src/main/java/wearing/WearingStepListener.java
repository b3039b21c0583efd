package wearing;

/**
 * Told when the gesture guidance moves to another step.
 */
public interface WearingStepListener {
    void onStepChanged(WearingStep wearingStep);
}
