/*
 * Wraps a String-keyed map in one Serializable field so it can go through putExtra. The receiver
 * casts getSerializableExtra back and calls getMap.
 */
package fenlatro.oep.utils;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a map through an Intent extra as one Serializable. The map's values must be
 * Serializable themselves.
 */
public class SerializableMap<T> implements Serializable {

    private Map<String, T> map;

    public Map<String, T> getMap() {
        return map;
    }

    public void setMap(Map<String, T> map) {
        this.map = map;
    }
}
