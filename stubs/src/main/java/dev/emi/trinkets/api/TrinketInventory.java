// Stand-in for Trinkets' TrinketInventory: one slot of one slot type; not the Trinkets mod's code.
package dev.emi.trinkets.api;

import java.util.Set;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_7923;

public class TrinketInventory implements class_1263 {
    private final SlotType slotType;
    private final Set<String> accepted;
    private class_1799 stack = class_1799.field_8037;

    public TrinketInventory(SlotType slotType, Set<String> accepted) {
        this.slotType = slotType;
        this.accepted = accepted;
    }

    public SlotType getSlotType() { return slotType; }

    public boolean accepts(class_1799 stack) {
        return accepted.contains(String.valueOf(class_7923.field_41178.getId(stack.method_7909())));
    }

    /**
     * Any index reads and writes the one stack, where Trinkets keeps one stack per slot.
     */
    @Override
    public class_1799 method_5438(int slot) { return stack; }

    @Override
    public void method_5447(int slot, class_1799 stack) { this.stack = stack; }
}
