/*
 * Keeps a list of sensitive strings for one type and replaces each occurrence of them in text with
 * a masked label. add stores a value in blacklist only if isMatch accepts it, and puts its label
 * from desensitize at the same index in desensitizedBlacklist. remove and clear change both lists
 * together so the pairs stay aligned. Subclasses override isMatch, desensitize and type.
 * Exceptions from isMatch and desensitize are logged, and the code falls back to no match or the
 * "Common(***)" label.
 */
package com.huawei.audiodevicekit.kitutils.sensitive;

import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.logger.compress.SkipCompressLogScanning;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@SkipCompressLogScanning
public class SensitiveFilter {

    private static final String TAG = "SensitiveFilter";

    /**
     * Entry i here pairs with entry i of desensitizedBlacklist. Every mutator is synchronized so
     * the two lists change together.
     */
    private final List<String> blacklist = new CopyOnWriteArrayList<>();

    private final List<String> desensitizedBlacklist = new CopyOnWriteArrayList<>();

    private String desensitizeByDefault(String value) {
        return SensitiveType.Common.name() + "(***)";
    }

    private String doDesensitize(String value) {
        try {
            return desensitize(value);
        } catch (Exception e) {
            Logger.logger().e(TAG, "desensitize %s failed, cause=%s", type().name(), e.getMessage());
            return desensitizeByDefault(value);
        }
    }

    private boolean doMatch(String value) {
        try {
            return isMatch(value);
        } catch (Exception e) {
            Logger.logger().e(TAG, "match %s failed, cause=%s", type().name(), e.getMessage());
            return false;
        }
    }

    /**
     * Empty values are ignored, so stored items are never empty, which the private filter loop
     * needs in order to advance. Adding the same value twice stores it twice, and the second copy
     * finds nothing left to replace.
     */
    public final synchronized void add(String value) {
        if (StringUtils.isEmpty(value)) {
            return;
        }

        if (doMatch(value)) {
            blacklist.add(value);

            String desensitizedItem = doDesensitize(value);
            desensitizedBlacklist.add(desensitizedItem);

            Logger.logger().i(TAG, "add sensitive item, type=%s, value=%s", type().name(), desensitizedItem);

        } else {
            Logger.logger().e(TAG, "sensitive item non match, type=%s, value=%s", type().name(), value);
        }
    }

    public final synchronized void clear() {
        // Returns early so an already empty filter logs nothing.
        if (blacklist.isEmpty()) {
            return;
        }

        Logger.logger().i(TAG, "clear all sensitive item, type=%s, size=%d", type().name(), blacklist.size());
        blacklist.clear();
        desensitizedBlacklist.clear();
    }

    public String desensitize(String value) {
        return desensitizeByDefault(value);
    }

    /**
     * Items are tried in insertion order. Every item found is replaced, each one applied to the
     * result of the items before it.
     */
    public final FilterResult filter(String value) {
        List<String> items;
        List<String> labels;
        // Both lists are copied under the lock so a concurrent add or remove cannot shift items
        // away from their labels during the loop.
        synchronized (this) {
            items = new ArrayList<>(blacklist);
            labels = new ArrayList<>(desensitizedBlacklist);
        }
        String current = value;
        boolean matched = false;

        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            String desensitizedItem = labels.get(i);

            FilterResult result = filter(current, item, desensitizedItem);
            if (result.isMatch()) {
                current = result.getFiltered();
                matched = true;
            }
        }
        // If no item was found, the shared NON_MATCH constant is returned instead of the unchanged
        // text.
        return matched ? FilterResult.of(true, current) : FilterResult.NON_MATCH;
    }

    /**
     * The base class accepts every non-empty value, and subclasses narrow this.
     */
    public boolean isMatch(String value) {
        return true;
    }

    public final synchronized void remove(String value) {
        // indexOf finds only the first copy of a duplicate, and the label at the same index is
        // removed with it.
        int index = blacklist.indexOf(value);
        if (index >= 0) {
            blacklist.remove(index);
            String desensitizedItem = desensitizedBlacklist.remove(index);
            Logger.logger().i(TAG, "remove sensitive item, type=%s, value=%s", type().name(), desensitizedItem);
        }
    }

    public SensitiveType type() {
        return SensitiveType.Common;
    }

    /**
     * Replaces every non-overlapping occurrence from left to right. For "a tok b tok" with item
     * "tok" and label "Token(***)", matches at 2 and 8 give "a Token(***) b Token(***)". The
     * trailing append is skipped because segmentStart reaches 11, the length.
     */
    private FilterResult filter(String value, String toFilter, String desensitizedItem) {
        int textLen = toFilter.length();
        // Text shorter than the item cannot contain it, so it returns NON_MATCH without a search.
        if (value.length() < textLen) {
            return FilterResult.NON_MATCH;
        }

        int start = value.indexOf(toFilter);
        if (start < 0) {
            return FilterResult.NON_MATCH;
        }

        int segmentStart = 0;
        StringBuilder builder = new StringBuilder();
        while (start >= 0) {
            builder.append(value, segmentStart, start);
            builder.append(desensitizedItem);

            segmentStart = start + textLen;
            start = value.indexOf(toFilter, segmentStart);
        }
        if (segmentStart < value.length()) {
            builder.append(value, segmentStart, value.length());
        }
        return FilterResult.of(true, builder.toString());
    }
}
