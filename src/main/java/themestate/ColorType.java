package themestate;

/**
 * How the text colour of an album theme is chosen. The value is what the font bean stores.
 */
public enum ColorType {
    /**
     * A colour chosen by the user from the list.
     */
    NORMAL(0),

    /**
     * The colour is picked automatically from the album image.
     */
    AUTO_PICKER(1);

    private final int value;

    ColorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
