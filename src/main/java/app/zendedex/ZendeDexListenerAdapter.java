/*
 * Implements ZendeDexListener with no behaviour; the constructor accepts a callback and ignores
 * it.
 */
package app.zendedex;

public class ZendeDexListenerAdapter implements ZendeDexListener {

    public ZendeDexListenerAdapter(Callback callback) {
    }
}
