// Stand-in for Minecraft 1.21.1's ItemStack (intermediary class_1799); not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private int damage;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    /**
     * An empty stack here has no item, so this returns null, whereas the game's empty stack holds
     * air and getItem returns the air item.
     */
    public class_1792 method_7909() { return method_7960() ? null : item; }

    public boolean method_7960() { return item == null || count <= 0; }

    public boolean method_31574(class_1792 item) { return method_7909() == item; }

    public int method_7947() { return count; }

    public void method_7939(int count) { this.count = count; }

    public int method_7919() { return damage; }

    public void method_7974(int damage) { this.damage = Math.max(0, Math.min(damage, item.getMaxDamage())); }

    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        // Only components set on this stack are seen; unlike the game, the item contributes no
        // default components, so any type not set gives the fallback.
        return components.containsKey(type) ? (T) components.get(type) : fallback;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public Map<class_9331<?>, Object> components() { return components; }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        copy.components.putAll(components);
        return copy;
    }

    @Override
    public String toString() {
        if (method_7960()) return "empty";
        StringBuilder text = new StringBuilder(item + " x" + count + " damage " + damage);
        components.forEach((type, value) -> text.append(' ').append(class_7923.field_49658.getId(type)).append('=').append(value));
        return text.toString();
    }
}
