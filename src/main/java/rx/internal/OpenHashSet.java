/*
 * Open-addressing hash set with linear probing. Items sit directly in a power-of-two slot array,
 * and an item's home slot is its mixed hash masked to the array size. add probes forward from the
 * home slot until it finds an equal item or an empty slot, and it doubles the array once size
 * reaches the threshold. remove closes the gap by shifting later entries of the probe run back, so
 * no tombstones are needed and probes stop at the first null. Null items cannot be stored, because
 * null marks an empty slot.
 */
package rx.internal;

public final class OpenHashSet<T> {
    T[] slots;
    /**
     * Always equals slots.length - 1, so "& mask" wraps any index into the array.
     */
    int mask;
    int size;
    final float loadFactor;
    /**
     * When add brings size up to this value, it triggers resize; for 16 slots at 0.75 the value is
     * 12.
     */
    int resizeThreshold;

    /**
     * Creates an OpenHashSet with a default initial capacity of 16.
     */
    public OpenHashSet() {
        this(16, 0.75f);
    }

    /**
     * Scrambles the hashCode with a multiply and folds the high bits into the low bits, since the
     * mask keeps only the low bits.
     */
    static int hash(int fh) {
        fh *= 0x9E3779B9;
        return fh ^ (fh >>> 16);
    }

    /**
     * Creates an OpenHashSet with the given initial capacity and load factor.
     * @param capacity the initial capacity
     * @param loadFactor the load factor
     */
    public OpenHashSet(int capacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // A requested capacity of 10 becomes 16 slots with mask 15.
        int c = PowerOfTwo.nextPowerOfTwo(capacity);
        this.mask = c - 1;
        // The product is truncated; 16 * 0.75 gives 12.
        this.resizeThreshold = (int)(c * loadFactor);
        this.slots = (T[])new Object[c];
    }

    /**
     * Tries to add the item to this set and return true if successful, false
     * if the item is already present.
     * @param value the value to add, not null
     * @return true if the value has been successfully added, false otherwise
     */
    @SuppressWarnings("unchecked")
    public boolean add(T value) {
        T[] ks = slots;
        int mask = this.mask;
        // value must be non-null, because its hashCode is called.
        int pos = hash(value.hashCode()) & mask;
        T curr = ks[pos];
        if (curr != null) {
            if (curr.equals(value)) {
                return false;
            }
            // Steps one slot at a time and wraps past the end, stopping at an empty slot or an
            // equal item.
            for (;;) {
                pos = (pos + 1) & mask;
                curr = ks[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(value)) {
                    return false;
                }
            }
        }
        ks[pos] = value;
        int s = ++size;
        // With the default settings, the 12th insert doubles the array from 16 slots to 32.
        if (s >= this.resizeThreshold) {
            resize();
        }
        return true;
    }

    /**
     * Returns the backing array itself in slot order, with null entries for empty slots, not a
     * compact copy.
     */
    public Object[] toArray() {
        return slots;
    }

    @SuppressWarnings("unchecked")
    void resize() {
        T[] ks = slots;
        int capacity = ks.length;
        int newCapacity = capacity << 1;
        int newMask = newCapacity - 1;
        Object[] newKeys = new Object[newCapacity];
        // Moves exactly size items. The scan runs down from the last old slot, skipping nulls, and
        // reinserts each item at its home slot in the doubled array, probing forward on a
        // collision.
        for (int j = size; j-- != 0;) {
            while (true) {
                --capacity;
                if (ks[capacity] != null) {
                    break;
                }
            }
            int pos = hash(ks[capacity].hashCode()) & newMask;
            if (newKeys[pos] != null) {
                for (;;) {
                    pos = (pos + 1) & newMask;
                    if (newKeys[pos] == null) {
                        break;
                    }
                }
            }
            newKeys[pos] = ks[capacity];
        }
        this.mask = newMask;
        this.resizeThreshold = (int)(newCapacity * loadFactor);
        this.slots = (T[])newKeys;
    }

    @SuppressWarnings("unchecked")
    public boolean remove(T value) {
        T[] ks = slots;
        int mask = this.mask;
        int pos = hash(value.hashCode()) & mask;
        T curr = ks[pos];
        if (curr == null) {
            return false;
        }
        if (curr.equals(value)) {
            return backwardShift(pos, ks, mask);
        }

        for (;;) {
            pos = (pos + 1) & mask;
            curr = ks[pos];
            if (curr == null) {
                return false;
            }
            if (curr.equals(value)) {
                return backwardShift(pos, ks, mask);
            }
        }
    }

    /**
     * Empties the slot at pos, then walks forward from it. Any later entry whose home slot does
     * not lie cyclically in (pos, curr] is moved into the gap, and the gap moves to that entry's
     * old slot. At the first null the current gap is cleared, so every entry stays reachable from
     * its home slot.
     */
    boolean backwardShift(int pos, T[] slots, int mask) {
        size--;
        for (;;) {
            for (int curr = pos + 1;; curr++) {
                curr &= mask;
                T c = slots[curr];
                if (c == null) {
                    slots[pos] = null;
                    return true;
                }
                int cpos = hash(c.hashCode()) & mask;
                boolean shift;
                // No wrap between the gap and curr: the entry stays put only if its home slot is
                // in (pos, curr].
                if (pos <= curr) {
                    shift = !(pos < cpos && cpos <= curr);
                } else {
                    // The scan has wrapped past index 0. For example, with mask 15, pos 14 and
                    // curr 1, an entry whose home is 14 moves, while one whose home is 1 stays.
                    shift = pos >= cpos && cpos > curr;
                }
                if (shift) {
                    slots[pos] = c;
                    // The moved entry's old slot becomes the new gap, and the scan resumes just
                    // after it.
                    pos = curr;
                    break;
                }
            }
        }
    }

}
