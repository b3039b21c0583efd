/*
 * Names the two earphone box connection states; each overrides toString to return a fixed English
 * description.
 */
package app.pritatec.model;

import androidx.annotation.NonNull;

/**
 * 耳机盒连接方式
 *
 */
public enum EarphoneBoxType {
    IN_BOX() {
        @Override
        @NonNull
        public String toString() {
            return "Dual headphones in the box";
        }
    },
    OUT_BOX() {
        @Override
        @NonNull
        public String toString() {
            return "With earphones out of the box";
        }
    }
}
