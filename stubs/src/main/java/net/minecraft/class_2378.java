// Stand-in for Minecraft 1.21.1's Registry (intermediary class_2378); not the game's code.
package net.minecraft;

import java.util.Map;

public interface class_2378<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) { return registry.add(id, entry); }

    static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return registry.add(key.getValue(), entry);
    }

    <E extends T> E add(class_2960 id, E entry);

    T get(class_2960 id);

    class_2960 getId(T entry);

    Map<class_2960, T> entries();
}
