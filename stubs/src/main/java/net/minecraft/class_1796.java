// Stand-in for Minecraft 1.21.1's ItemCooldownManager (intermediary class_1796); not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1796 {
    public final Map<class_1792, Integer> cooldowns = new LinkedHashMap<>();

    public boolean method_7904(class_1792 item) { return cooldowns.getOrDefault(item, 0) > 0; }

    public void method_7906(class_1792 item, int ticks) { cooldowns.put(item, ticks); }

    void tick() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
