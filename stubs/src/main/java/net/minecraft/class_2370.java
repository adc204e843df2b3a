// Stand-in for Minecraft 1.21.1's SimpleRegistry (intermediary class_2370); not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2370<T> implements class_7922<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    @Override
    public <E extends T> E add(class_2960 id, E entry) {
        // Registries here are never frozen, so adding still works after startup, unlike the game.
        if (entries.putIfAbsent(id, entry) != null) throw new IllegalStateException("Duplicate registration for " + id);
        return entry;
    }

    @Override
    public T get(class_2960 id) { return entries.get(id); }

    @Override
    public class_2960 getId(T entry) {
        for (Map.Entry<class_2960, T> e : entries.entrySet()) if (e.getValue() == entry) return e.getKey();
        return null;
    }

    @Override
    public Map<class_2960, T> entries() { return entries; }
}
