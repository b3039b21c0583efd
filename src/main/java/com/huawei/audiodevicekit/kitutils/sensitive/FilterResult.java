package com.huawei.audiodevicekit.kitutils.sensitive;

/**
 * Result of filtering a text: whether a blacklisted item was found, and the text with it replaced.
 */
public final class FilterResult {
    /**
     * Nothing found.
     */
    public static final FilterResult NON_MATCH = new FilterResult(false, null);

    private final boolean match;

    private final String filtered;

    private FilterResult(boolean match, String filtered) {
        this.match = match;
        this.filtered = filtered;
    }

    public static FilterResult of(boolean match, String filtered) {
        return new FilterResult(match, filtered);
    }

    public boolean isMatch() {
        return match;
    }

    public String getFiltered() {
        return filtered;
    }
}
