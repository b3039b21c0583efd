/*
 * Each constant overrides getFilter to build its own filter, so every call returns a new object
 * rather than a shared one; a filter whose type() names a constant is the one that constant
 * builds.
 */
package com.huawei.audiodevicekit.kitutils.sensitive;

/**
 * Kinds of sensitive values; each makes the filter that hides its values.
 */
public enum SensitiveType {
    /**
     * Common builds the base SensitiveFilter itself and not a subclass.
     */
    Common {
        @Override
        public SensitiveFilter getFilter() {
            return new SensitiveFilter();
        }
    },
    /**
     * MacFilter only accepts values that match its whole-string MAC regex.
     */
    Mac {
        @Override
        public SensitiveFilter getFilter() {
            return new MacFilter();
        }
    },
    /**
     * Every value that SnFilter accepts becomes the same fixed label.
     */
    Sn {
        @Override
        public SensitiveFilter getFilter() {
            return new SnFilter();
        }
    },
    Phone {
        @Override
        public SensitiveFilter getFilter() {
            return new PhoneFilter();
        }
    },
    Token {
        @Override
        public SensitiveFilter getFilter() {
            return new TokenFilter();
        }
    },
    User {
        @Override
        public SensitiveFilter getFilter() {
            return new UserFilter();
        }
    },
    NickName {
        @Override
        public SensitiveFilter getFilter() {
            return new NickNameFilter();
        }
    };

    /**
     * A new filter for values of this kind.
     */
    public abstract SensitiveFilter getFilter();
}
