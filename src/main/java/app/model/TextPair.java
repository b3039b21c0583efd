/*
 * Mutable holder of two public strings.
 */
package app.model;

public class TextPair {

    public String first;
    public String second;

    /**
     * Defaults both fields to empty strings rather than null.
     */
    public TextPair() {
        this.first = "";
        this.second = "";
    }

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

}
