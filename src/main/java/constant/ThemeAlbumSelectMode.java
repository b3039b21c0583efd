package constant;

/**
 * Selection mode of the album list: normal taps, or multiple selection for deleting.
 */
public enum ThemeAlbumSelectMode {
    NORMAL,
    MULTIPLE
}
