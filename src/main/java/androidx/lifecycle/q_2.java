package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class q_2<K, V> {
    public final Map<K, V> a;

    public q_2(int expectedSize) {
        this.a = new LinkedHashMap<>(expectedSize);
    }
}
