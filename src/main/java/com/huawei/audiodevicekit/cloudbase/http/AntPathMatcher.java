package com.huawei.audiodevicekit.cloudbase.http;

/**
 * Matches a path against a pattern whose segments may be "{name}" (any one segment), "*" (any
 * one segment) or "**" (any number of segments).
 */
public class AntPathMatcher {
    /**
     * Whether the path matches the pattern.
     *
     * @param pattern the pattern
     * @param path the path
     * @return true when it matches
     */
    public boolean match(String pattern, String path) {
        if (pattern == null || path == null) {
            return false;
        }
        return match(split(pattern), 0, split(path), 0);
    }

    private static String[] split(String value) {
        String trimmed = value;
        while (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }

    private static boolean match(String[] pattern, int patternIndex, String[] path, int pathIndex) {
        if (patternIndex == pattern.length) {
            return pathIndex == path.length;
        }
        String segment = pattern[patternIndex];
        if ("**".equals(segment)) {
            for (int i = pathIndex; i <= path.length; i++) {
                if (match(pattern, patternIndex + 1, path, i)) {
                    return true;
                }
            }
            return false;
        }
        if (pathIndex == path.length) {
            return false;
        }
        boolean isVariable = segment.startsWith("{") && segment.endsWith("}");
        if (isVariable || "*".equals(segment) || segment.equals(path[pathIndex])) {
            return match(pattern, patternIndex + 1, path, pathIndex + 1);
        }
        return false;
    }
}
