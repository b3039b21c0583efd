package com.huawei.audiodevicekit.kitutils.jdk8compatible;

/**
 * Two values, read and written as fields.
 */
public class Pair<K, V> {
    public K k;

    public V v;

    public Pair() {
    }

    public Pair(K k, V v) {
        this.k = k;
        this.v = v;
    }

    @Override
    public String toString() {
        return "Pair{" + k + ", " + v + "}";
    }
}
