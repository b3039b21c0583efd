package wearing;

/**
 * The steps of the gesture guidance, in the order the user goes through them: take the earbuds
 * out, wear them, try the tap and the other gestures, close the case cover, see the result.
 */
public enum WearingStep {
    TAKE_OUT,
    WEARING,
    TAPPING,
    PRACTICE,
    CLOSE_COVER,
    RESULT
}
