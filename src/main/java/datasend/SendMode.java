package datasend;

/**
 * How a sent command is matched with its reply: REGULAR by flag, group and code; WITH_TYPE also by
 * the third app byte, the type of the first TLV entry.
 */
public enum SendMode {
    REGULAR,
    WITH_TYPE
}
