/*
 * Overrides both ways of inserting into a HashMap, so null values never enter it: put drops them,
 * and putAll sends each entry through put instead of HashMap's bulk copy.
 */
package fenlatro.oep.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * A HashMap for query conditions that leaves out null values: putting a null value stores
 * nothing, so an unset filter is simply not sent.
 */
public class NotNullValueMap<K, V> extends HashMap<K, V> {

    /**
     * A null value is skipped and the map stays as it was; the return value is then null.
     */
    @Override
    public V put(K key, V value) {
        if (value == null) {
            // A skipped null also leaves any existing value under the key in place, rather than
            // removing it.
            return null;
        }
        return super.put(key, value);
    }

    /**
     * Goes through put, so null values of the other map are skipped too.
     */
    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        for (Map.Entry<? extends K, ? extends V> entry : m.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }
}
