/*
 * Wraps an insertion-ordered LinkedHashMap, presized for the expected number of entries, that
 * callers fill directly.
 */
package app.di;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MapBuilder<K, V> {
    public final Map<K, V> map;

    public MapBuilder(int expectedSize) {
        this.map = new LinkedHashMap<>(expectedSize);
    }
}
