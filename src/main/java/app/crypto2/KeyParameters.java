/*
 * Holds the settings for one key: an alias, a key size, a KeyPurpose and an enabled flag. The
 * fields are set only through a constructor and read through getters. Builder2 gathers the values
 * step by step and hands them to the four-argument constructor. The alias and purposes fields
 * carry paramcheck annotations, but nothing in this class checks them.
 */
package app.crypto2;

import paramcheck.NonEmpty;
import paramcheck.Required;

public class KeyParameters {

    @NonEmpty
    @Required
    private String alias;
    private int keySize;
    @Required
    private KeyPurpose purposes;
    private boolean enabled;

    public KeyParameters(String alias, int keySize, KeyPurpose purposes) {
        // Callers that leave out the flag get a key that is enabled.
        this(alias, keySize, purposes, true);
    }

    public KeyParameters(String alias, int keySize, KeyPurpose purposes, boolean enabled) {
        this.alias = alias;
        this.keySize = keySize;
        this.purposes = purposes;
        this.enabled = enabled;
    }

    public String getAlias() {
        return this.alias;
    }

    public int getKeySize() {
        return this.keySize;
    }

    public KeyPurpose getPurposes() {
        return this.purposes;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public static class Builder2 {
        private String alias;
        private int keySize;
        private KeyPurpose purposes;
        /**
         * Builder2 has no setter for this flag, so every build() gives enabled true; an unset
         * keySize stays 0 and an unset alias or purposes stays null.
         */
        private boolean enabled = true;

        public Builder2 setAlias(String alias) {
            this.alias = alias;
            return this;
        }

        public Builder2 setKeySize(int keySize) {
            this.keySize = keySize;
            return this;
        }

        public Builder2 setPurposes(KeyPurpose purposes) {
            this.purposes = purposes;
            return this;
        }

        public KeyParameters build() {
            // No checks run here, so a missing alias or purposes reaches the instance as null.
            return new KeyParameters(this.alias, this.keySize, this.purposes, this.enabled);
        }
    }
}
