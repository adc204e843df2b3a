// Stand-in for Minecraft 1.21.1's LivingEntity (intermediary class_1309); not the game's code.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float field_6283;
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    public final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_1937 world) { super(world); }

    /** Ticks the entity, then counts each status effect down and ends it at 0. */
    @Override
    public void tick() {
        super.tick();
        effects.values().forEach(effect -> effect.duration--);
        effects.values().removeIf(effect -> effect.duration <= 0);
    }

    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack;
        else offHand = stack;
    }

    public class_1799 method_6047() { return mainHand; }

    public class_1799 method_6079() { return offHand; }

    /** Keeps the stronger effect, or the longer one of equal strength. */
    public boolean method_6092(class_1293 effect) {
        class_1293 old = effects.get(effect.type);
        if (old != null && (effect.amplifier < old.amplifier || effect.amplifier == old.amplifier && effect.duration <= old.duration)) return false;
        effects.put(effect.type, effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> type) { return effects.remove(type) != null; }

    public boolean hasStatusEffect(class_6880<class_1291> type) { return effects.containsKey(type); }
}
