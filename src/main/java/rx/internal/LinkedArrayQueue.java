package rx.internal;

import io.reactivex.Observer;
import io.reactivex.internal.util.NotificationLite;

/**
 * A queue made from fixed-size segments; the last slot of each
 * segment links to the next segment.
 *
 * @param <T> the element type
 */
public class LinkedArrayQueue<T> {
    /** The capacity of each segment. */
    final int capacity;

    /** The head segment. */
    final Object[] head;

    /** The tail segment. */
    Object[] tail;
    /** The current producer index. */
    int producerIndex;


    /**
     * Hands the stored values in order to the observer until one dispatch returns true.
     * @param observer the observer receiving the values
     * @return true if a dispatch returned true, false once all values were handed over
     */
    public <U> boolean forEachWhile(Observer<? super U> observer) {
        int n = capacity;
        Object[] segment = head;
        while (segment != null) {
            for (int i = 0; i < n; i++) {
                Object o = segment[i];
                // A null slot marks the end of stored values, so null must never be offered.
                if (o == null) {
                    break;
                }
                if (NotificationLite.acceptFull(o, observer)) {
                    return true;
                }
            }
            // Follow the link slot; it is null on the last segment.
            segment = (Object[])segment[n];
        }
        return false;
    }

    /**
     * Constructs an empty queue with the given capacity.
     * @param capacity the capacity of a segment
     */
    public LinkedArrayQueue(int capacity) {
        this.capacity = capacity;
        // One extra slot per segment holds the link to the next segment, so capacity 4 gives
        // arrays of length 5.
        Object[] b = new Object[capacity + 1];
        this.head = b;
        this.tail = b;
    }

    /**
     * Offers a value to the queue.
     * @param value the value to offer, not null
     */
    public void offer(T value) {
        int c = capacity;
        int o = producerIndex;
        // The current segment is full: chain a new one from its link slot and restart at index 0.
        if (o == c) {
            Object[] next = new Object[c + 1];
            tail[c] = next;
            tail = next;
            o = 0;
        }
        tail[o] = value;
        producerIndex = o + 1;
    }

    /**
     * Sets the first element of the head array.
     * @param value the value
     */
    public void setFirst(T value) {
        head[0] = value;
    }

}
